/*
 * Part of the backend stand-in (see BackendStandIn): builds the JSON answer of an endpoint from the
 * bean class that the app parses it into, by reflection over the bean's fields (Gson names), filled
 * from the stand-in's stored records. No answer is written out by hand.
 */
package meiyue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns a Java type plus source data into JSON in that type's Gson shape.
 * <ul>
 * <li>Envelope fields keep the app's success path: ABP beans get success/error/unAuthorizedRequest,
 * NetBaseBean gets status "00000000", NetBean gets Result true and a ViewModel, the express answer
 * gets ERRORCODE "0"; a failed request flips them.</li>
 * <li>The payload goes into the field named "result" (any case, not a boolean), else "data", when there is one,
 * else the top-level object is shaped from it. A List result gets the page of records, a result
 * with an "items" list gets {items, totalCount}, any other result gets the single record.</li>
 * <li>Fields missing from a record get the request's special values (tokens and the like) or a
 * neutral default: "", 0, false, [], or a nested default object (a few levels deep).</li>
 * </ul>
 */
final class BeanShaper {

    /** What an endpoint answers with: a page of records (with the total) and/or one record. */
    static final class Payload {
        List<Map<String, Object>> page = new ArrayList<>();
        long total;
        Map<String, Object> single;
        Object scalar;
        /** The read named one record by its own id (GetXxxById?id=): a wrapper of one list is that record's own list. */
        boolean byOwnId;
    }

    /** Per-request values: special field values and the failure state. */
    static final class Ctx {
        final Map<String, Object> specials = new HashMap<>();
        boolean failed;
        String message = "";
        /** The old session was taken over by another login (ProgressSubscriber's "00009601"). */
        boolean remoteLogin;
    }

    private static final int MAX_DEFAULT_DEPTH = 4;
    private static final int MAX_DEPTH = 14;
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private BeanShaper() {
    }

    /** The whole answer of an endpoint whose bean type is {@code type}. */
    static JsonElement answer(Type type, Payload payload, Ctx ctx) {
        Class<?> raw = rawClass(type);
        if (raw == null || raw == Object.class) {
            return payload.single != null ? toJson(payload.single) : JsonNull.INSTANCE;
        }
        if (isLeaf(raw) || List.class.isAssignableFrom(raw) || raw.isArray()) {
            return payloadFor(type, payload, ctx, Map.of(), 0);
        }
        Map<TypeVariable<?>, Type> vars = bindings(type);
        Field resultField = null;
        for (Field f : fields(raw)) {
            if (jsonName(f).equalsIgnoreCase("result") && f.getType() != boolean.class
                    && f.getType() != Boolean.class) {
                resultField = f;
            }
        }
        // beans without a "result" carry their payload in "data" ({"success", "data": [...] or {items}})
        for (Field f : fields(raw)) {
            if (resultField == null && jsonName(f).equals("data") && !isLeaf(f.getType())) resultField = f;
        }
        Map<String, Object> src = new LinkedHashMap<>();
        if (resultField == null) {
            if (payload.single != null) {
                src.putAll(payload.single);
            } else {
                Field list = firstBeanList(raw);
                if (list != null) {
                    src.put(jsonName(list), payload.page);
                }
            }
        }
        JsonObject out = new JsonObject();
        for (Field f : fields(raw)) {
            String name = jsonName(f);
            Type ft = resolve(f.getGenericType(), vars);
            if (f == resultField) {
                out.add(name, payloadFor(ft, payload, ctx, vars, 1));
            } else {
                out.add(name, field(raw, name, ft, src, ctx, vars, 1, payload));
            }
        }
        return out;
    }

    /**
     * Two shapes of one answer in one: {@code first}'s keys and values, plus the keys only {@code second} has;
     * objects merge key by key and lists element by element; where both have a key, {@code first}'s value stands
     * unless it is null.
     */
    static JsonElement merge(JsonElement first, JsonElement second) {
        if (first == null || first.isJsonNull()) return second == null ? first : second;
        if (first.isJsonObject() && second != null && second.isJsonObject()) {
            JsonObject out = first.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : second.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), out.has(e.getKey()) ? merge(out.get(e.getKey()), e.getValue()) : e.getValue());
            }
            return out;
        }
        if (first.isJsonArray() && second != null && second.isJsonArray()) {
            JsonArray a = first.getAsJsonArray(), b = second.getAsJsonArray(), out = new JsonArray();
            for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
                out.add(i >= a.size() ? b.get(i) : i >= b.size() ? a.get(i) : merge(a.get(i), b.get(i)));
            }
            return out;
        }
        return first;
    }

    /** The payload in the shape of the result field's type. */
    private static JsonElement payloadFor(Type type, Payload p, Ctx ctx, Map<TypeVariable<?>, Type> vars, int depth) {
        Class<?> raw = rawClass(type);
        if (raw == null || raw == Object.class) {
            if (p.single != null) return toJson(p.single);
            return p.scalar != null ? toJson(p.scalar) : JsonNull.INSTANCE;
        }
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            return shape(type, new ArrayList<Object>(p.page), ctx, vars, depth, true);
        }
        if (isLeaf(raw)) {
            Object v = p.scalar != null ? p.scalar : (p.single != null ? p.single.get("id") : null);
            return shape(type, v, ctx, vars, depth, true);
        }
        Field items = null;
        for (Field f : fields(raw)) {
            if (jsonName(f).equalsIgnoreCase("items") && List.class.isAssignableFrom(f.getType())) {
                items = f;
            }
        }
        // a wrapper that holds nothing but a list ({"list": [...]}) is a page too
        if (items == null && fields(raw).size() == 1 && List.class.isAssignableFrom(fields(raw).get(0).getType())) {
            if (p.byOwnId && p.single != null) {
                // ... unless it is the named record's own list (a good's shopSkuList), empty when the record has none
                Map<String, Object> own = new LinkedHashMap<>();
                Object list = lookup(p.single, jsonName(fields(raw).get(0)));
                own.put(jsonName(fields(raw).get(0)), list != null ? list : new ArrayList<>());
                return shape(type, own, ctx, vars, depth, true);
            }
            items = fields(raw).get(0);
        }
        if (items == null) {
            JsonElement page = countedPage(type, raw, p, ctx, vars, depth);
            if (page != null) return page;
        }
        if (items != null) {
            Map<String, Object> src = new LinkedHashMap<>();
            src.put(jsonName(items), p.page);
            src.put("totalCount", p.total);
            return shape(type, src, ctx, vars, depth, true);
        }
        return shape(type, p.single != null ? p.single : new LinkedHashMap<String, Object>(), ctx, vars, depth, true);
    }

    /**
     * A page whose list is not named items ({PageIndex, TotalCount, Model: [...]}) once rows are stored flat (a comment
     * just posted): the list gets the rows (a record stored in the page's shape gives its own rows in its place) and
     * TotalCount their number; the page's other fields come from such a stored page. Null when it is not such a page.
     */
    private static JsonElement countedPage(Type type, Class<?> raw, Payload p, Ctx ctx, Map<TypeVariable<?>, Type> vars,
                                           int depth) {
        Field list = firstBeanList(raw);
        if (list == null || !hasField(raw, "TotalCount") || p.page.isEmpty()) return null;
        String name = jsonName(list);
        Map<String, Object> src = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        boolean flat = false;
        for (Map<String, Object> r : p.page) {
            Object held = lookup(r, name);
            if (held instanceof List) {
                if (src.isEmpty()) src.putAll(r);
                rows.addAll((List<?>) held);
            } else {
                rows.add(r);
                flat = true;
            }
        }
        if (!flat) return null;
        src.put(name, rows);
        src.put("TotalCount", rows.size());
        return shape(type, src, ctx, vars, depth, true);
    }

    /** JSON of {@code value} in the shape of {@code type}. */
    static JsonElement shape(Type type, Object value, Ctx ctx, Map<TypeVariable<?>, Type> outer, int depth,
                             boolean fromData) {
        Type t = resolve(type, outer);
        Class<?> raw = rawClass(t);
        if (raw == null || raw == Object.class || Map.class.isAssignableFrom(raw)) {
            if (value == null) {
                return raw != null && Map.class.isAssignableFrom(raw) ? new JsonObject() : JsonNull.INSTANCE;
            }
            return toJson(value);
        }
        if (raw == String.class || raw == CharSequence.class) return new JsonPrimitive(asString(value));
        if (raw == boolean.class || raw == Boolean.class) return new JsonPrimitive(asBoolean(value));
        if (raw == char.class || raw == Character.class) {
            String s = asString(value);
            return new JsonPrimitive(s.isEmpty() ? " " : s.substring(0, 1));
        }
        if (isIntegral(raw)) return new JsonPrimitive(asLong(value));
        if (raw == double.class || raw == Double.class || raw == float.class || raw == Float.class
                || raw == Number.class) {
            return new JsonPrimitive(asDouble(value));
        }
        if (raw.isEnum()) return JsonNull.INSTANCE;
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            Type elem = elementType(t);
            JsonArray arr = new JsonArray();
            if (depth > MAX_DEPTH) return arr;
            for (Object o : grouped(rawClass(elem), asList(value))) {
                arr.add(shape(elem, rawClass(elem) == String.class ? text(o) : o, ctx, Map.of(), depth + 1, true));
            }
            return arr;
        }
        if (raw.getName().startsWith("java.") || raw.getName().startsWith("android.")) {
            return value == null ? JsonNull.INSTANCE : toJson(value);
        }
        // a bean
        Map<String, Object> src = asMap(value);
        if (src == null) {
            if (depth > MAX_DEFAULT_DEPTH) return JsonNull.INSTANCE;
            src = new LinkedHashMap<>();
        }
        if (depth > MAX_DEPTH) return JsonNull.INSTANCE;
        Map<TypeVariable<?>, Type> vars = bindings(t);
        JsonObject out = new JsonObject();
        for (Field f : fields(raw)) {
            String name = jsonName(f);
            out.add(name, field(raw, name, resolve(f.getGenericType(), vars), src, ctx, vars, depth + 1, null));
        }
        return out;
    }

    /**
     * A list whose element bean has no id of its own but holds its rows in a nested bean list (a cart's rows under
     * their seller) is a view over rows: a row stored flat goes into the group whose fields it shares (all that both
     * have agree), else into a new group made of its group fields. Records already grouped stay as they are.
     */
    @SuppressWarnings("unchecked")
    static List<Object> grouped(Class<?> group, List<Object> values) {
        if (group == null || isLeaf(group) || group.getName().startsWith("java.") || hasField(group, "id")) return values;
        Field nested = firstBeanList(group);
        if (nested == null) return values;
        Class<?> row = rawClass(elementType(nested.getGenericType()));
        String key = jsonName(nested);
        List<String> groupFields = new ArrayList<>();
        for (Field f : fields(group)) {
            if (isLeaf(f.getType())) groupFields.add(jsonName(f));
        }
        List<Object> out = new ArrayList<>();
        java.util.Set<Object> copies = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (Object v : values) {
            Map<String, Object> m = asMap(v);
            if (m == null || lookup(m, key) != null || present(row, m) <= present(group, m)) {
                out.add(v);
                continue;
            }
            int at = -1;
            for (int i = 0; i < out.size() && at < 0; i++) {
                Map<String, Object> g = asMap(out.get(i));
                if (g != null && lookup(g, key) instanceof List && sameGroup(groupFields, g, m)) at = i;
            }
            Map<String, Object> target;
            if (at < 0) {
                target = new LinkedHashMap<>();
                for (String n : groupFields) {
                    if (lookup(m, n) != null) target.put(n, lookup(m, n));
                }
                target.put(key, new ArrayList<>());
                out.add(target);
                copies.add(target);
            } else if (!copies.contains(out.get(at))) {
                // a stored group: answer a copy, the record itself stays as stored
                target = new LinkedHashMap<>(asMap(out.get(at)));
                target.put(key, new ArrayList<>((List<Object>) lookup(target, key)));
                out.set(at, target);
                copies.add(target);
            } else {
                target = asMap(out.get(at));
            }
            ((List<Object>) lookup(target, key)).add(m);
        }
        return out;
    }

    /** A stored record in a list of strings (report reasons) is its text: its first string field. */
    private static Object text(Object o) {
        Map<String, Object> m = asMap(o);
        if (m == null) return o;
        for (Object v : m.values()) {
            if (v instanceof String) return v;
        }
        return o;
    }

    private static int present(Class<?> bean, Map<String, Object> m) {
        int n = 0;
        for (Field f : fields(bean)) {
            if (lookup(m, jsonName(f)) != null) n++;
        }
        return n;
    }

    private static boolean sameGroup(List<String> groupFields, Map<String, Object> g, Map<String, Object> m) {
        int shared = 0;
        for (String n : groupFields) {
            Object a = lookup(g, n);
            Object b = lookup(m, n);
            if (a == null || b == null) continue;
            if (!asString(a).equals(asString(b))) return false;
            shared++;
        }
        return shared > 0;
    }

    /** One field of a bean: from the source record, a special value, or a default. */
    private static JsonElement field(Class<?> owner, String name, Type type, Map<String, Object> src, Ctx ctx,
                                     Map<TypeVariable<?>, Type> vars, int depth, Payload payload) {
        Object v = lookup(src, name);
        if (v != null) {
            return shape(type, v, ctx, vars, depth, true);
        }
        if (flattened(name, type, src)) {
            // a record stored flat fills the nested "xxxDto"/"xxxInfo" object its detail bean wraps it in
            return shape(type, src, ctx, vars, depth, true);
        }
        JsonElement env = envelope(owner, name, type, ctx, payload);
        if (env != null) {
            return env;
        }
        if (ctx.specials.containsKey(name)) {
            return shape(type, ctx.specials.get(name), ctx, vars, depth, true);
        }
        return shape(type, null, ctx, vars, depth, false);
    }

    /** Envelope fields of the app's answer styles (ABP, NetBaseBean, NetBean, express). */
    private static JsonElement envelope(Class<?> owner, String name, Type type, Ctx ctx, Payload payload) {
        Class<?> raw = rawClass(type);
        switch (name) {
            case "success":
                return raw == boolean.class || raw == Boolean.class ? new JsonPrimitive(!ctx.failed) : null;
            case "error":
                if (!ctx.failed) return JsonNull.INSTANCE;
                if (raw == String.class) return new JsonPrimitive(ctx.message);
                JsonObject err = new JsonObject();
                err.addProperty("code", 0);
                err.addProperty("message", ctx.message);
                err.add("details", JsonNull.INSTANCE);
                return err;
            case "unAuthorizedRequest":
                return new JsonPrimitive(false);
            case "__abp":
                return new JsonPrimitive(true);
            case "targetUrl":
                return JsonNull.INSTANCE;
            case "ERRORCODE":
                return new JsonPrimitive(ctx.failed ? "1" : "0");
            case "status":
                if (raw == String.class && hasField(owner, "msg")) {
                    return new JsonPrimitive(ctx.remoteLogin ? "00009601" : ctx.failed ? "00008888" : "00000000");
                }
                return null;
            case "msg":
                return raw == String.class && hasField(owner, "status") ? new JsonPrimitive(ctx.message) : null;
            case "Result":
                return (raw == boolean.class || raw == Boolean.class) && hasField(owner, "ViewModel")
                        ? new JsonPrimitive(!ctx.failed) : null;
            case "ViewModel":
                if (raw != String.class) return null;
                if (ctx.remoteLogin) return new JsonPrimitive("00009601");
                if (ctx.failed) return new JsonPrimitive(ctx.message);
                if (payload == null) return new JsonPrimitive("");
                Object model = payload.single != null ? payload.single : payload.page;
                return new JsonPrimitive(toJson(model).toString());
            default:
                return null;
        }
    }

    /** Whether a missing nested object named like a wrapper (…Dto, …Info, …Detail) can take the record itself. */
    private static boolean flattened(String name, Type type, Map<String, Object> src) {
        if (src == null || src.isEmpty() || !name.matches("(?i).*(dto|info|detail|entity)$")) return false;
        Class<?> raw = rawClass(type);
        if (raw == null || isLeaf(raw) || raw.getName().startsWith("java.") || List.class.isAssignableFrom(raw)) {
            return false;
        }
        int shared = 0;
        for (Field f : fields(raw)) {
            if (lookup(src, jsonName(f)) != null) shared++;
        }
        return shared >= 2;
    }

    // ---------------------------------------------------------------- reflection helpers

    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> x = k; x != null && x != Object.class; x = x.getSuperclass()) {
                chain.add(0, x);
            }
            for (Class<?> x : chain) {
                Field[] declared;
                try {
                    declared = x.getDeclaredFields();
                } catch (Throwable e) {
                    continue;
                }
                for (Field f : declared) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    out.add(f);
                }
            }
            return out;
        });
    }

    static String jsonName(Field f) {
        SerializedName sn = f.getAnnotation(SerializedName.class);
        return sn != null ? sn.value() : f.getName();
    }

    private static boolean hasField(Class<?> owner, String name) {
        for (Field f : fields(owner)) {
            if (jsonName(f).equals(name)) return true;
        }
        return false;
    }

    private static Field firstBeanList(Class<?> raw) {
        for (Field f : fields(raw)) {
            if (List.class.isAssignableFrom(f.getType())) {
                Class<?> e = rawClass(elementType(f.getGenericType()));
                if (e != null && !isLeaf(e)) return f;
            }
        }
        return null;
    }

    static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType) return Object[].class;
        if (t instanceof WildcardType) {
            Type[] up = ((WildcardType) t).getUpperBounds();
            return up.length > 0 ? rawClass(up[0]) : Object.class;
        }
        if (t instanceof TypeVariable) {
            Type[] b = ((TypeVariable<?>) t).getBounds();
            return b.length > 0 ? rawClass(b[0]) : Object.class;
        }
        return null;
    }

    private static Type elementType(Type t) {
        if (t instanceof ParameterizedType) {
            Type[] a = ((ParameterizedType) t).getActualTypeArguments();
            return a.length > 0 ? a[0] : Object.class;
        }
        if (t instanceof GenericArrayType) return ((GenericArrayType) t).getGenericComponentType();
        if (t instanceof Class && ((Class<?>) t).isArray()) return ((Class<?>) t).getComponentType();
        return Object.class;
    }

    private static Map<TypeVariable<?>, Type> bindings(Type t) {
        Map<TypeVariable<?>, Type> m = new HashMap<>();
        if (t instanceof ParameterizedType) {
            Class<?> raw = rawClass(t);
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            TypeVariable<?>[] params = raw.getTypeParameters();
            for (int i = 0; i < params.length && i < args.length; i++) m.put(params[i], args[i]);
        }
        return m;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> vars) {
        if (t instanceof TypeVariable && vars.containsKey(t)) return vars.get(t);
        if (t instanceof WildcardType) {
            Type[] up = ((WildcardType) t).getUpperBounds();
            return up.length > 0 ? resolve(up[0], vars) : Object.class;
        }
        return t;
    }

    private static boolean isIntegral(Class<?> c) {
        return c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class || c == byte.class || c == Byte.class;
    }

    static boolean isLeaf(Class<?> c) {
        return c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class
                || c == Character.class || c == CharSequence.class || c.isEnum();
    }

    // ---------------------------------------------------------------- value conversion

    static Object lookup(Map<String, Object> src, String name) {
        if (src == null) return null;
        Object v = src.get(name);
        if (v != null) return v;
        for (Map.Entry<String, Object> e : src.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    static String asString(Object v) {
        if (v == null) return "";
        if (v instanceof String) return (String) v;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            return v.toString();
        }
        if (v instanceof Map || v instanceof List) return toJson(v).toString();
        return String.valueOf(v);
    }

    static long asLong(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        if (v instanceof String) {
            try {
                return (long) Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static double asDouble(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static boolean asBoolean(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        if (v instanceof String) {
            String s = ((String) v).trim();
            return s.equalsIgnoreCase("true") || s.equals("1");
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object v) {
        if (v instanceof List) return (List<Object>) v;
        if (v instanceof Object[]) return List.of((Object[]) v);
        if (v instanceof String) {
            String s = ((String) v).trim();
            if (s.startsWith("[")) {
                try {
                    return (List<Object>) fromJson(new JsonParser().parse(s));
                } catch (RuntimeException ignored) {
                    // not JSON: split below
                }
                s = s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length());
            }
            List<Object> out = new ArrayList<>();
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) out.add(part.trim());
            }
            return out;
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object v) {
        if (v instanceof Map) return (Map<String, Object>) v;
        if (v instanceof String && ((String) v).trim().startsWith("{")) {
            try {
                return (Map<String, Object>) fromJson(new JsonParser().parse((String) v));
            } catch (RuntimeException ignored) {
                return null;
            }
        }
        return null;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return o;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(toJson(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Plain Java values (Map, List, String, Double, Boolean) of a JSON tree. */
    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return p.getAsDouble();
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) out.add(fromJson(x));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.put(x.getKey(), fromJson(x.getValue()));
        return out;
    }
}
