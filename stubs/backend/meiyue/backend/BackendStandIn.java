/*
 * Backend stand-in for the meiyue app: stands in for the app's remote backend (the ABP
 * "api/services/app/..." services, the older "api/..." endpoints, api/oauth/token, the Qiniu upload
 * token / upload / download, the express-tracking lookups and the old picture upload) during runs
 * and tests. It is an HTTP server (JDK com.sun.net.httpserver) on loopback only.
 *
 * Run on its own:   java -cp <app classes>:<test classes>:<app dependencies> meiyue.backend.BackendStandIn [port] [seed.json]
 *                   (defaults: port 8090, stubs/backend/seed.json) and start the app with -Dmeiyue.host=http://127.0.0.1:<port>/
 * In-process:       BackendStandIn b = BackendStandIn.start(0, Paths.get("stubs/backend/seed.json"));
 *                   System.setProperty("meiyue.host", b.baseUrl());  // before the app's AppConfig loads
 *
 * Answers are derived, not written out: the routes come from the Retrofit interfaces (ShopService,
 * UserService, HomeApiInterface: HTTP annotation, path, parameter keys, Observable<Bean> return type),
 * and each answer is built by BeanShaper from that bean class and the stored records.
 * Records are kept per resource (the path segment after api/services/app/, or the old api/... name):
 * add/create calls store what they send, update/set calls change it, delete/remove/cancel calls drop
 * it, and get/list/paged calls return it filtered by the request's id and key fields and paged by
 * pageIndex/pageSize (PageIndex/PageSize, Paging). The starting records come from the seed file.
 * SMS codes are generated, logged and readable at GET /__stub/sms?phone=...; logins issue tokens that
 * later calls carry in Authorization (an unknown or expired token gets 401) and refresh through
 * api/oauth/token. Payment endpoints create the order and answer without any payment: it stays unpaid.
 */
package meiyue.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public final class BackendStandIn {

    static final String[] SERVICES = {
            "com.example.meiyue.modle.net.net_retrofit.interfacce.ShopService",
            "com.example.meiyue.modle.net.net_retrofit.interfacce.UserService",
            "com.example.meiyue.modle.net.net_2.HomeApiInterface",
    };
    /** Packages the app's beans live in (for the endpoints that no Retrofit interface declares). */
    static final String[] BEAN_PACKAGES = {
            "com.example.meiyue.modle.net.bean.", "com.example.meiyue.modle.dao.entity.",
            "com.example.meiyue.modle.net.", "com.example.meiyue.modle.utils.qiniu_image.",
    };
    /**
     * Old "api/<Name>" endpoints that GetModel/PostModel call (OkHttpUICallBack unwraps
     * {"Result", "ViewModel"} and parses ViewModel into this bean), by endpoint name.
     */
    static final Map<String, String> LEGACY_BEANS = Map.of(
            "GetWritingDetail", "ProductionDetailBean",
            "WritingSayGood", "GoodBean",
            "HomeViewRecruitDetail", "RecruitDetailBean",
            "GetPayAttentionOfAccountNo", "AttentionMeStoreBean",
            "GetPayAttentionByAccountNoForStore", "MyAttentionStoreBean",
            "GetPayAttentionByAccountNoForTech", "MyAttentionTechBean",
            "RmvPayAttention", "Agree2AddBean");
    /** Endpoints whose records live in another resource than their path names. */
    static final Map<String, String> RESOURCE_ALIASES = Map.ofEntries(
            Map.entry("accountSetting", "user"),
            Map.entry("Account", "user"),
            Map.entry("user", "user"),
            Map.entry("bale/GetUserDetail", "user"),
            Map.entry("bale/GetUserDetailById", "user"),
            Map.entry("bale/GetCommodityDetail", "commodity"),
            Map.entry("commodity/GetBoutAreaCate", "boutAreaCate"),
            Map.entry("commodity/GetCouponCommodity", "commodity"),
            Map.entry("refund/GetByOrderId", "refund"),
            Map.entry("bale/GetCommodityProxyDetail", "commodity"),
            Map.entry("bale/GetSellerDetail", "sellerInfo"),
            Map.entry("bale/GetTechDetail", "tech"),
            Map.entry("bale/GetTechRank", "techRank"),
            Map.entry("bale/GetNotesTagDetail", "notesTag"),
            Map.entry("sweepCut/GetSubDetail", "cutSub"),
            Map.entry("sweepCut/GetSubaccountLineByLeaderId", "cutSub"),
            Map.entry("bale/GetAllQuery", "allQuery"),
            Map.entry("proxyApply/GetShopDetailByLeaderId", "shopDetail"),
            Map.entry("proxyApply/DeleteShopDetailById", "shopDetail"),
            Map.entry("report/GetReportTags", "reportTag"),
            Map.entry("queryExpressTrackByNo", "express"),
            Map.entry("sjzhApi", "express"),
            // records of another kind than the segment's own (a store's promotion, shop categories, claimed
            // coupons, a user's coupons), kept apart so the segment's lists don't mix them
            Map.entry("proxyApply/AddOrUpdateActivity", "leaderActivity"),
            Map.entry("proxyApply/GetDefaultLeaderActivity", "leaderActivity"),
            Map.entry("proxyApply/GetShopType", "shopType"),
            Map.entry("sweepCut/AddCutShopCoupon", "cutCouponClaim"),
            Map.entry("sweepCut/GetUserCutCoupon", "cutCouponClaim"),
            Map.entry("accountSetting/GetUserCoin", "userCoin"));
    /** Calls whose "id" names an owner or a group, not the record itself: the record field it stands for. */
    static final Map<String, String> ID_MEANS = Map.of(
            "proxyApply/GetDefaultLeaderActivity", "leaderId",
            "proxyApply/GetShopType", "parentId",
            "banner/GetBannerListByMenuId", "menuId",
            "commodity/GetHotCommodityGroup", "commodityTypeParentId",
            "commodityProxy/DeleteByCommodityId", "commodityId",
            "sweepCut/GetCutShopCouponByIdAysnc", "leaderId");
    /** Nouns that split a mixed service into its own resources (sweepCut/AddOrder -> sweepCut.Order). */
    static final String[] SUB_RESOURCES = {"Order", "Coupon", "Comment", "Appointment"};
    /** Request keys that are never record fields or filters. */
    static final Set<String> RESERVED = Set.of("authorization", "membertoken", "operateip", "systemcode",
            "random", "pageindex", "pagesize", "paging", "sorting", "sort", "filter", "value", "registrationid",
            "clientid", "clientsecret", "client_id", "client_secret", "grant_type", "appkey", "ismimiprogram",
            "isminiprogram", "openid", "token", "skipcount", "maxresultcount", "hostname", "__idmeans");
    /** Request keys that are stored but never filter a list (where the caller is, not what it wants). */
    static final Set<String> NOT_FILTERS = Set.of("lat", "lng", "latitude", "longitude", "myposition", "position",
            "distance", "random", "isminiprogram");
    static final String QINIU_PREFIX = "qiniu/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    private final Map<String, Long> nextId = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> uploadBlocks = new ConcurrentHashMap<>();
    private final Set<String> qiniuTokens = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private ServerSocket front;

    /** A login: who it is, its refresh token and its state. */
    static final class Session {
        final long userId;
        final String access;
        final String refresh;
        volatile boolean expired;
        volatile boolean remoteLogin;

        Session(long userId, String access, String refresh) {
            this.userId = userId;
            this.access = access;
            this.refresh = refresh;
        }
    }

    /** One Retrofit method: how it is reached and what it answers with. */
    static final class Route {
        String service;
        String name;
        String http;
        String path;
        Pattern pattern;
        List<String> pathParams = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        Type answer;
    }

    // ====================================================================== life cycle

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendStandIn b = start(port, Files.exists(seed) ? seed : null);
        System.out.println("[stand-in] backend stand-in listening on " + b.baseUrl() + " (" + b.routes.size()
                + " routes, seed " + seed + ")");
    }

    /** Starts on 127.0.0.1:{@code port} (0 = any free port) with the records of {@code seed} (may be null) and of seed/*.json beside it. */
    public static BackendStandIn start(int port, Path seed) throws IOException {
        BackendStandIn b = new BackendStandIn();
        b.loadRoutes();
        if (seed != null) {
            b.loadSeed(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
            // more starting records, one file an area of the app: seed/*.json beside the seed file
            Path more = seed.resolveSibling("seed");
            if (Files.isDirectory(more)) {
                try (java.util.stream.Stream<Path> files = Files.list(more)) {
                    for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                        b.loadSeed(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        b.server.createContext("/", b::handle);
        b.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        b.front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(b::relay);
        return b;
    }

    public void stop() {
        if (server != null) server.stop(0);
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    // ====================================================================== public port

    /**
     * The old GetModel requests put raw JSON in the query ("api/HomeViewRecruitDetail?value={"StoreNo":"S1"}"), which
     * the JDK HttpServer refuses with 400 (URISyntaxException) before any handler runs. The public port is therefore
     * a relay to the HttpServer: it percent-encodes such characters in each request line and passes all else as is.
     */
    private void relay() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                daemon(() -> relay(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            Thread down = daemon(() -> {
                try {
                    back.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException ignored) {
                }
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            });
            InputStream in = new java.io.BufferedInputStream(c.getInputStream());
            OutputStream out = back.getOutputStream();
            String line;
            while ((line = headLine(in)) != null) {
                if (line.isEmpty()) continue;
                StringBuilder head = new StringBuilder(escapeTarget(line)).append("\r\n");
                long length = 0;
                boolean chunked = false;
                while ((line = headLine(in)) != null && !line.isEmpty()) {
                    head.append(line).append("\r\n");
                    String low = line.toLowerCase(Locale.ROOT);
                    if (low.startsWith("content-length:")) length = Long.parseLong(line.substring(15).trim());
                    if (low.startsWith("transfer-encoding:") && low.contains("chunked")) chunked = true;
                }
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                if (chunked) {
                    in.transferTo(out);   // the rest of this connection unchanged
                    break;
                }
                byte[] buf = new byte[8192];
                for (int n; length > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, length))) > 0; length -= n) {
                    out.write(buf, 0, n);
                }
                out.flush();
            }
            back.shutdownOutput();
            down.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** One header line without its CRLF, bytes kept as ISO-8859-1 chars; null at the end of the stream. */
    private static String headLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int ch;
        while ((ch = in.read()) >= 0 && ch != '\n') {
            if (ch != '\r') sb.append((char) ch);
        }
        return ch < 0 && sb.length() == 0 ? null : sb.toString();
    }

    /** The request line with the characters a java.net.URI refuses percent-encoded in its target. */
    static String escapeTarget(String requestLine) {
        int a = requestLine.indexOf(' ');
        int z = requestLine.lastIndexOf(' ');
        if (a < 0 || z <= a) return requestLine;
        StringBuilder sb = new StringBuilder(requestLine.substring(0, a + 1));
        for (char ch : requestLine.substring(a + 1, z).toCharArray()) {
            if (ch > 0x7e || ch < 0x21 || "{}\"|\\^`<>".indexOf(ch) >= 0) {
                sb.append(String.format("%%%02X", ch & 0xff));
            } else {
                sb.append(ch);
            }
        }
        return sb.append(requestLine.substring(z)).toString();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in-relay");
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** The value for the app's "meiyue.host" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to {@code phone}, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The records of one resource (a copy). */
    public List<Map<String, Object>> records(String resource) {
        return new ArrayList<>(table(resource));
    }

    /** Lets {@code accessToken} expire: calls carrying it get 401 until the app refreshes it. */
    public void expire(String accessToken) {
        Session s = sessions.get(strip(accessToken));
        if (s != null) s.expired = true;
    }

    /** Marks {@code accessToken} as logged in elsewhere ("账号异地登陆" in the old endpoints' answers). */
    public void remoteLogin(String accessToken) {
        Session s = sessions.get(strip(accessToken));
        if (s != null) s.remoteLogin = true;
    }

    // ====================================================================== routes and seed

    void loadRoutes() {
        for (String name : SERVICES) {
            Class<?> service;
            try {
                service = Class.forName(name, false, getClass().getClassLoader());
            } catch (Throwable e) {
                System.err.println("[stand-in] no service " + name + ": " + e);
                continue;
            }
            for (Method m : service.getDeclaredMethods()) {
                try {
                    Route r = route(service, m);
                    if (r != null) routes.add(r);
                } catch (Throwable e) {
                    System.err.println("[stand-in] skipped " + service.getSimpleName() + "." + m.getName() + ": " + e);
                }
            }
        }
        // the update check (UpdateManager) reads the app setting by its URL, outside the Retrofit services
        Route update = new Route();
        update.service = "UpdateManager";
        update.name = update.path = "api/services/app/setting/Get";
        update.http = "GET";
        update.pattern = Pattern.compile(Pattern.quote(update.path), Pattern.CASE_INSENSITIVE);
        update.answer = bean("UpdateVersionBean");
        routes.add(update);
    }

    private static Route route(Class<?> service, Method m) {
        Route r = new Route();
        r.service = service.getSimpleName();
        r.name = m.getName();
        for (Annotation a : m.getAnnotations()) {
            String type = a.annotationType().getSimpleName();
            if (type.matches("GET|POST|PUT|DELETE|PATCH")) {
                r.http = type;
                r.path = normalise(annotationValue(a));
            }
        }
        if (r.http == null) return null;
        Annotation[][] pa = m.getParameterAnnotations();
        for (Annotation[] as : pa) {
            for (Annotation a : as) {
                String type = a.annotationType().getSimpleName();
                String key = annotationValue(a);
                if (type.equals("Query") || type.equals("Field") || type.equals("Part")) r.keys.add(key);
                if (type.equals("Path")) r.pathParams.add(key);
            }
        }
        StringBuilder regex = new StringBuilder();
        Matcher pm = Pattern.compile("\\{([^}]+)}").matcher(r.path);
        int last = 0;
        while (pm.find()) {
            regex.append(Pattern.quote(r.path.substring(last, pm.start()))).append("([^/]+)");
            last = pm.end();
        }
        regex.append(Pattern.quote(r.path.substring(last)));
        r.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        Type ret = m.getGenericReturnType();
        r.answer = ret instanceof ParameterizedType ? ((ParameterizedType) ret).getActualTypeArguments()[0] : Object.class;
        return r;
    }

    private static String annotationValue(Annotation a) {
        try {
            Object v = a.annotationType().getMethod("value").invoke(a);
            return v == null ? "" : v.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** Path without scheme/host and leading slash, single slashes. */
    static String normalise(String path) {
        String p = path.trim();
        Matcher abs = Pattern.compile("^[a-zA-Z]+://[^/]+(/.*)?$").matcher(p);
        if (abs.matches()) p = abs.group(1) == null ? "" : abs.group(1);
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    @SuppressWarnings("unchecked")
    void loadSeed(String json) {
        Map<String, Object> seed = (Map<String, Object>) BeanShaper.fromJson(new JsonParser().parse(json));
        if (seed == null) return;
        Object users = seed.get("users");
        if (users instanceof List) {
            for (Object u : (List<Object>) users) insert("user", new LinkedHashMap<>((Map<String, Object>) u));
        }
        Object resources = seed.get("resources");
        if (resources instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) resources).entrySet()) {
                if (e.getValue() instanceof List) {
                    for (Object rec : (List<Object>) e.getValue()) {
                        insert(e.getKey(), new LinkedHashMap<>((Map<String, Object>) rec));
                    }
                }
            }
        }
    }

    // ====================================================================== HTTP

    /** A parsed request. */
    static final class Req {
        String method;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> fileParts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        String authorization;
        byte[] body = new byte[0];
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = parse(ex);
            if (Boolean.getBoolean("meiyue.backend.verbose")) {
                System.out.println("[stand-in] " + req.method + " " + req.path + " " + req.params.keySet());
            }
            dispatch(ex, req);
        } catch (Throwable e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", String.valueOf(e));
            send(ex, 500, o);
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = normalise(ex.getRequestURI().getRawPath() == null ? "" : decode(ex.getRequestURI().getRawPath()));
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(ct, r);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(String contentType, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(b, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(b, headerEnd + 4, Math.max(headerEnd + 4, end));
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (nm.find()) {
                if (fm.find()) {
                    r.fileParts.put(nm.group(1), content);
                    r.fileNames.put(nm.group(1), fm.group(1));
                } else {
                    r.params.put(nm.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ====================================================================== dispatch

    private void dispatch(HttpExchange ex, Req req) throws IOException {
        String path = req.path;
        if (path.startsWith("__stub/")) {
            stubAdmin(ex, req);
            return;
        }
        if (path.equalsIgnoreCase("api/oauth/token")) {
            oauthToken(ex, req);
            return;
        }
        if (path.startsWith(QINIU_PREFIX)) {
            qiniu(ex, req);
            return;
        }
        if (path.equalsIgnoreCase("api/UploadImage")) {
            oldUpload(ex, req);
            return;
        }
        if (path.endsWith("sjzhApi/searchExpress")) {
            BeanShaper.Ctx ctx = new BeanShaper.Ctx();
            BeanShaper.Payload p = read("express", "searchexpress", req, null);
            JsonElement answer = BeanShaper.answer(bean("DeliveryBean"), p, ctx);
            if (answer.isJsonObject()) {
                // the callers read the status code from the raw JSON before parsing DeliveryBean
                answer.getAsJsonObject().addProperty("ERRORCODE", p.single != null ? "0" : "1");
            }
            send(ex, 200, answer);
            return;
        }
        String legacyName = path.startsWith("api/") ? path.substring(4) : path;
        if (LEGACY_BEANS.containsKey(legacyName)) {
            legacy(ex, req, legacyName);
            return;
        }
        Route route = match(req);
        if (route == null) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", "no such endpoint: " + req.method + " /" + path);
            send(ex, 404, o);
            return;
        }
        Session session = null;
        String auth = strip(req.authorization);
        if (!auth.isEmpty()) {
            session = sessions.get(auth);
            if (session == null || session.expired || (session.remoteLogin && path.startsWith("api/services/"))) {
                JsonObject o = new JsonObject();
                o.add("result", null);
                o.addProperty("success", false);
                JsonObject err = new JsonObject();
                err.addProperty("code", 0);
                err.addProperty("message", "Current user did not login to the application!");
                o.add("error", err);
                o.addProperty("unAuthorizedRequest", true);
                o.addProperty("__abp", true);
                send(ex, 401, o);
                return;
            }
        } else {
            session = sessionOf(req.params.get("MemberToken"));
        }
        BeanShaper.Ctx ctx = new BeanShaper.Ctx();
        ctx.remoteLogin = session != null && session.remoteLogin;
        BeanShaper.Payload payload = legacyWriteCode(route.path, route.http, perform(route, req, session, ctx), ctx);
        // one path that several interface methods declare with different beans answers in all their shapes at once
        JsonElement answer = BeanShaper.answer(route.answer, payload, ctx);
        for (Route other : routes) {
            if (other != route && other.http.equals(route.http) && other.path.equalsIgnoreCase(route.path)
                    && !other.answer.equals(route.answer)) {
                try {
                    answer = BeanShaper.merge(answer, BeanShaper.answer(other.answer, payload, ctx));
                } catch (RuntimeException | StackOverflowError e) {
                    // a shape that cannot be built adds nothing; the matched method's shape stands
                }
            }
        }
        send(ex, 200, answer);
    }

    /** An old api/... write that went through answers the record with the old backend's success code (ErrCode). */
    private static BeanShaper.Payload legacyWriteCode(String path, String http, BeanShaper.Payload out, BeanShaper.Ctx ctx) {
        if (!http.equals("POST") || !path.startsWith("api/") || path.startsWith("api/services/") || ctx.failed
                || out.single == null || !verb(lastSegment(path).toLowerCase(Locale.ROOT)).matches("create|update")) {
            return out;
        }
        out.single = new LinkedHashMap<>(out.single);
        out.single.putIfAbsent("ErrCode", "00000000");
        out.single.putIfAbsent("ErrMsg", "");
        return out;
    }

    /** The route of a request; among overloads of one path, the one whose keys fit the request best. */
    private Route match(Req req) {
        Route best = null;
        int bestScore = Integer.MIN_VALUE;
        for (Route r : routes) {
            if (!r.http.equals(req.method)) continue;
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.pathParams.size(); i++) req.params.putIfAbsent(r.pathParams.get(i), m.group(i + 1));
            int score = 0;
            for (String k : req.params.keySet()) score += r.keys.contains(k) ? 2 : -3;
            score -= r.keys.size() / 4;
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        return best;
    }

    // ====================================================================== semantics

    private BeanShaper.Payload perform(Route route, Req req, Session session, BeanShaper.Ctx ctx) {
        String action = lastSegment(route.path);
        String lower = action.toLowerCase(Locale.ROOT);
        String resource = resourceOf(route.path, action);
        Map<String, String> p = req.params;
        String idMeans = ID_MEANS.get(familyKey(route.path));
        if (idMeans != null && first(p, "id", "input.id") != null) {
            p.put(idMeans, p.remove(p.containsKey("id") ? "id" : "input.id"));
            p.put("__idMeans", idMeans);   // records without that field belong to no owner: not listed
        }

        if (lower.contains("sms") && (lower.startsWith("send") || lower.contains("validcodebysms"))
                || lower.equals("withdrawsendsms")) {
            String phone = first(p, "phoneNum", "phoneNumber", "MobileNo", "mobile", "PhoneNo");
            if (phone == null && session != null) phone = BeanShaper.asString(BeanShaper.lookup(user(session.userId), "phoneNumber"));
            if (phone != null) sendSms(phone);
            return new BeanShaper.Payload();
        }
        if (route.path.toLowerCase(Locale.ROOT).endsWith("qiniu/createuploadtoken")) {
            ctx.specials.put("token", qiniuToken());
            return new BeanShaper.Payload();
        }
        if (lower.equals("logout")) {
            if (session != null) {
                // the session ends: its refresh token and every access token issued on it
                refreshTokens.remove(session.refresh);
                sessions.values().removeIf(x -> x.refresh.equals(session.refresh));
            }
            return new BeanShaper.Payload();
        }
        if (isLogin(route.path, lower)) {
            return login(lower, p, ctx);
        }
        if (lower.equals("forgotpassword")) {
            String phone = first(p, "phoneNum", "phoneNumber");
            if (!checkSms(phone, first(p, "smsCode"), ctx)) return new BeanShaper.Payload();
            Map<String, Object> u = userByPhone(phone);
            if (u == null) return fail(ctx, "该手机号未注册");
            u.put("password", first(p, "newPassword"));
            return single(u);
        }
        if (lower.equals("changephonenum")) {
            String phone = first(p, "newPhoneNum");
            if (session == null) return fail(ctx, "请先登录");
            if (!checkSms(phone, first(p, "smsCode"), ctx)) return new BeanShaper.Payload();
            Map<String, Object> u = user(session.userId);
            u.put("phoneNumber", phone);
            u.put("userName", phone);
            return single(u);
        }
        if (first(p, "smsCode", "Code") != null) {
            // any other call that carries an SMS code (a withdrawal) goes through only with the code sent to the caller's phone
            String phone = first(p, "phoneNum", "phoneNumber");
            if (phone == null && session != null) phone = BeanShaper.asString(BeanShaper.lookup(user(session.userId), "phoneNumber"));
            if (!checkSms(phone, first(p, "smsCode", "Code"), ctx)) return new BeanShaper.Payload();
        }
        BeanShaper.Payload written = familyWrite(resource, lower, p, session, ctx);
        if (written != null) return written;
        if (resource.equals("user") && lower.matches("(weixin)?(un)?bind")) {
            // binding WeChat to the signed-in account, or removing it, sets the account's bound flag (the account stays)
            if (session == null) return fail(ctx, "请先登录");
            Map<String, Object> u = user(session.userId);
            boolean bind = !lower.contains("unbind");
            u.put("isBind", bind);
            u.put("wxOpenId", bind ? first(p, "openid") : "");
            if (!bind) u.put("wxUnionId", "");
            return single(u);
        }
        if (lower.equals("setdefault")) {
            Map<String, Object> target = byId(resource, first(p, "id", "Id"));
            if (target == null) return fail(ctx, "记录不存在");
            for (Map<String, Object> r : table(resource)) {
                if (owner(r) == owner(target)) r.put("isDefault", false);
            }
            target.put("isDefault", true);
            return single(target);
        }
        if (lower.matches("(customer|user)?(cancel|cancle).*") && resource.toLowerCase(Locale.ROOT).contains("order")) {
            // a cancelled order is closed (state -1), not removed; deleting it is a separate call
            Map<String, Object> order = byId(resource, first(p, "id", "Id", "orderNumber", "orderId"));
            if (order == null) {
                // named by another key (orderNumber...): the one order those keys pick
                List<Map<String, Object>> hits = filtered(resource, p, null, false);
                if (hits.size() == 1) order = hits.get(0);
            }
            if (order != null) {
                // a record without "state" keeps its state in its own xxxState fields (leaderOrderCutState...)
                boolean own = false;
                for (String k : order.containsKey("state") ? new ArrayList<String>() : new ArrayList<>(order.keySet())) {
                    if (k.endsWith("State")) {
                        order.put(k, -1);
                        own = true;
                    }
                }
                if (!own) {
                    order.put("state", -1);
                    order.put("stateDesc", "已关闭");
                }
                return single(order);
            }
        }
        if (carriesPayBody(route.answer) && (verb(lower).equals("create") || lower.contains("pay"))) {
            // placing or paying an order: the answer carries the pay body for the payment SDK, whose stand-in
            // never pays, so the order stays unpaid
            return payable(resource, lower, p, session, ctx);
        }
        if (familyKey(route.path).equals("techReservation/AddReservation") && first(p, "payType") != null) {
            // booking a technician's service to pay for leaves its price (group price in a group booking) to pay; the
            // pay body goes where BookTechServiceBean carries it (result.result) and the booking stays unpaid
            Map<String, Object> service = byId("techService", first(p, "serviceId"));
            if (service != null && service.get("serviceEntity") instanceof Map) {
                String price = "0".equals(first(p, "togetherState")) ? "discountPrice" : "togetherPrice";
                p.putIfAbsent(price, BeanShaper.asString(BeanShaper.asMap(service.get("serviceEntity")).get(price)));
            }
            BeanShaper.Payload booked = payable(resource, lower, p, session, ctx);
            if (booked.single != null) booked.single.putIfAbsent("isPaid", false);
            if (ctx.specials.containsKey("payBody")) ctx.specials.put("result", ctx.specials.get("payBody"));
            return booked;
        }
        if (familyKey(route.path).equals("techReservation/GetTechAllRestTimeById")) {
            // a technician's bookable week: the seven days from today, each with the technician's rest points stored for
            // that day (techRestTime records, "day": days from today) and, as reservation, the times of the technician's
            // stored bookings that day (a booking's technician is its service's techId)
            List<Map<String, Object>> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String date = java.time.LocalDate.now().plusDays(i).toString();
                List<Object> rest = new ArrayList<>();
                List<Object> booked = new ArrayList<>();
                for (Map<String, Object> r : records("techRestTime")) {
                    if (same(r.get("techId"), p.get("id")) && same(r.get("day"), Integer.toString(i))) {
                        rest.addAll(BeanShaper.asList(r.get("timePoint")));
                    }
                }
                for (Map<String, Object> b : records("techReservation")) {
                    Map<String, Object> service = byId("techService", BeanShaper.asString(b.get("serviceId")));
                    String time = BeanShaper.asString(b.get("reservationTime"));
                    if (service == null || !time.startsWith(date + " ")) continue;
                    Object tech = service.getOrDefault("techId",
                            BeanShaper.lookup(BeanShaper.asMap(service.get("serviceEntity")), "techId"));
                    if (same(tech, p.get("id"))) booked.add(time.substring(11, 16));
                }
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("date", date + " 00:00:00");
                day.put("timePoint", rest);
                day.put("reservation", booked);
                week.add(day);
            }
            return paged(week, p);
        }
        BeanShaper.Payload family = family(familyKey(route.path), resource, p, session);
        if (family != null) return proxiedFor(resource, family, session);
        switch (verb(lower)) {
            case "delete":
                return delete(resource, p, session, ctx);
            case "update":
                return update(resource, lower, p, session, ctx);
            case "create":
                return create(resource, lower, p, session, ctx);
            default:
                return proxiedFor(resource, read(resource, lower, req, session), session);
        }
    }

    // ====================================================================== writes of endpoint families

    /** Writes whose effect the generic verbs miss, by endpoint family; null for any other call. */
    private BeanShaper.Payload familyWrite(String resource, String action, Map<String, String> p, Session session,
                                           BeanShaper.Ctx ctx) {
        if (action.equals("clearing")) return clearing(first(p, "orderNumber"), ctx);
        if (action.equals("receipt") && resource.toLowerCase(Locale.ROOT).contains("order")) return receipt(resource, p, ctx);
        if (action.equals("editshippingaddress")) return shipTo(resource, p, ctx);
        if (verb(action).equals("delete") && action.contains("self") && session != null) return deleteOwn(resource, session);
        if (action.equals("insertcomment") && BeanShaper.asLong(first(p, "OtherId")) > 0) {
            BeanShaper.Payload out = create(resource, action, p, session, ctx);
            reviewed(first(p, "OtherId"));
            return out;
        }
        return null;
    }

    /** Scan to complete (clearing/Clearing): the booking that orderNumber names is done (state 1); the answer is its id. */
    private BeanShaper.Payload clearing(String orderNumber, BeanShaper.Ctx ctx) {
        for (String res : new ArrayList<>(store.keySet())) {
            for (Map<String, Object> r : records(res)) {
                if (orderNumber != null && orderNumber.equals(BeanShaper.asString(r.get("orderNumber"))) && r.containsKey("state")) {
                    r.put("state", 1);
                    return single(r);
                }
            }
        }
        return fail(ctx, "订单不存在");
    }

    /** Confirming receipt of a goods order (state 2, 待收货) completes it: state 3, to be reviewed (待评价). */
    private BeanShaper.Payload receipt(String resource, Map<String, String> p, BeanShaper.Ctx ctx) {
        Map<String, Object> order = byId(resource, first(p, "id", "Id"));
        if (order == null) return fail(ctx, "订单不存在");
        order.put("state", 3);
        order.put("stateDesc", "交易成功");
        return single(order);
    }

    /** A new shipping address for an order: the order's receiver is the address's (the fields its detail reads). */
    private BeanShaper.Payload shipTo(String resource, Map<String, String> p, BeanShaper.Ctx ctx) {
        Map<String, Object> order = byId(resource, first(p, "id", "Id"));
        Map<String, Object> address = byId("shippingAddress", first(p, "shippingAddressId"));
        if (order == null || address == null) return fail(ctx, "地址不存在");
        order.put("shippingAddressId", address.get("id"));
        order.put("receiptName", address.get("name"));
        order.put("receiptPhoneNumber", address.get("phoneNumber"));
        order.put("receiptAddress", address.get("address"));
        order.put("receiptAddressDetail", address.get("detail"));
        return single(order);
    }

    /** The answer to a delete: the records that went, the first of them as the single-object answer. */
    private static BeanShaper.Payload removed(List<Map<String, Object>> gone) {
        BeanShaper.Payload out = new BeanShaper.Payload();
        out.page = gone;
        out.total = gone.size();
        out.single = gone.isEmpty() ? null : gone.get(0);
        return out;
    }

    /** A delete of the caller's own record that names none (UnbundledSelfShop): the caller's records go. */
    private BeanShaper.Payload deleteOwn(String resource, Session session) {
        List<Map<String, Object>> tab = table(resource);
        List<Map<String, Object>> gone = new ArrayList<>();
        synchronized (tab) {
            for (Map<String, Object> r : tab) {
                if (maker(r) == session.userId) gone.add(r);
            }
            tab.removeAll(gone);
        }
        return removed(gone);
    }

    /** A review of a course order (OtherId = its OrderId): the order, wherever it is kept, has its comment now. */
    @SuppressWarnings("unchecked")
    private void reviewed(String orderId) {
        List<Object> todo = new ArrayList<>();
        for (String res : new ArrayList<>(store.keySet())) todo.addAll(records(res));
        while (!todo.isEmpty()) {
            Object o = todo.remove(todo.size() - 1);
            if (o instanceof List) todo.addAll((List<Object>) o);
            if (!(o instanceof Map)) continue;
            Map<String, Object> m = (Map<String, Object>) o;
            if (m.containsKey("HasComment") && same(m.get("OrderId"), orderId)) m.put("HasComment", true);
            todo.addAll(m.values());
        }
    }

    /** Whether an answer hands the app a pay body for the payment SDK (its result's payBody). */
    private static boolean carriesPayBody(Type answer) {
        Class<?> raw = BeanShaper.rawClass(answer);
        for (java.lang.reflect.Field f : raw == null ? new ArrayList<java.lang.reflect.Field>() : BeanShaper.fields(raw)) {
            if (!BeanShaper.jsonName(f).equals("result") || BeanShaper.isLeaf(f.getType())) continue;
            for (java.lang.reflect.Field g : BeanShaper.fields(f.getType())) {
                if (BeanShaper.jsonName(g).equals("payBody")) return true;
            }
        }
        return false;
    }

    /**
     * An order placed (or, for a pay call, the one orderId names) with what it leaves to pay: the answer's payBody
     * is what the app hands the payment SDK of the channel it asked for (payType 0: an Alipay order string; 1: the
     * prepay JSON that WeChatPayOrderBean reads). The order stays unpaid. Where nothing is due there is no pay
     * body and the order is paid; a member-balance payment (payType 2) is refused, as no balance is kept here.
     */
    private BeanShaper.Payload payable(String resource, String action, Map<String, String> p, Session session,
                                       BeanShaper.Ctx ctx) {
        // a cart purchase (commodityOrder/BuyByShoppingCartCoupon) is an order like the others
        String orders = resource.replaceFirst("(?i)(order)\\.\\w+$", "$1");
        String channel = first(p, "payType");
        Map<String, Object> order;
        if (action.contains("pay")) {
            order = byId(orders, first(p, "orderId", "id", "Id"));
            if (order == null) return fail(ctx, "订单不存在");
        } else {
            if ("2".equals(channel) && due(new LinkedHashMap<>(p)) != 0) return fail(ctx, "会员余额不足");
            order = create(orders, action, p, session, ctx).single;
        }
        ctx.specials.put("orderId", order.get("id"));
        double due = due(order);
        if (due == 0) {
            order.put("isPaid", true);
            order.put("state", 1);
            order.put("stateDesc", "已支付");
            return single(order);
        }
        if ("2".equals(channel)) return fail(ctx, "会员余额不足");
        String tradeNo = BeanShaper.asString(order.get("orderNumber"));
        if ("0".equals(channel)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", due < 0 ? "" : String.format(Locale.ROOT, "%.2f", due));
            biz.addProperty("subject", "美约订单" + tradeNo);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String[][] fields = {{"app_id", "YOUR_ALIPAY_APP_ID"}, {"biz_content", biz.toString()}, {"charset", "utf-8"},
                    {"method", "alipay.trade.app.pay"}, {"sign_type", "RSA2"},
                    {"timestamp", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')},
                    {"version", "1.0"}, {"sign", token()}};
            StringBuilder orderString = new StringBuilder();
            for (String[] f : fields) {
                if (orderString.length() > 0) orderString.append('&');
                orderString.append(f[0]).append('=').append(java.net.URLEncoder.encode(f[1], StandardCharsets.UTF_8));
            }
            ctx.specials.put("payBody", orderString.toString());
        } else {
            JsonObject prepay = new JsonObject();
            prepay.addProperty("prepayid", "wx" + Long.toHexString(random.nextLong()));
            prepay.addProperty("noncestr", Long.toHexString(random.nextLong()));
            prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", Long.toHexString(random.nextLong()));
            ctx.specials.put("payBody", prepay.toString());
        }
        return single(order);
    }

    /** What an order (or an order call's fields) leaves to pay: its pay total, its total, or count x unit price; -1 if none is named. */
    private static double due(Map<String, Object> order) {
        for (String k : new String[]{"totalPayPrice", "totalPrice"}) {
            String v = BeanShaper.asString(BeanShaper.lookup(order, k));
            if (!v.isEmpty()) return BeanShaper.asDouble(v);
        }
        for (String k : new String[]{"retailPrice", "discountPrice", "price"}) {
            double unit = BeanShaper.asDouble(BeanShaper.lookup(order, k));
            if (unit > 0) return unit * Math.max(1, BeanShaper.asLong(BeanShaper.lookup(order, "commodityCount")));
        }
        return -1;
    }

    static String verb(String action) {
        if (action.matches("(delete|remove|rmv|del|cancel|clear|unbind|unbundled|shopremove|shopsellerremove).*")) {
            return "delete";
        }
        if (action.matches("(addorupdate|update|upd|set|edit|change|modify|verif|move|receipt|bind|weixinbind"
                + "|complete|returncommodity|looknotice|uploadidcard|techedit|storeedit|schooledit).*|[a-z]+update")
                && !action.contains("forinto")) {
            return "update";
        }
        if (action.matches("(add|create|insert|post|apply|new|buy|register|submit|save|join|scan|free|clearing|receive"
                + "|attenttionadd|storeadd).*")) {
            return "create";
        }
        return "read";
    }

    private static boolean isLogin(String path, String action) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.startsWith("api/account/") && !action.equals("logout")
                || action.startsWith("memberlogon") || action.equals("applyaccount");
    }

    /** The store a path reads and writes. */
    static String resourceOf(String path, String action) {
        if (path.startsWith("/")) path = path.substring(1);   // a few interface paths start with '/'
        String base;
        String[] seg = path.split("/");
        if (path.startsWith("api/services/app/") && seg.length > 3) {
            base = seg[3];
        } else if (path.startsWith("api/") && seg.length > 2) {
            base = seg[1];
        } else {
            String name = seg[seg.length - 1];
            base = name.replaceFirst("^(Get|Add|Update|Upd|Delete|Rmv|Remove|Insert|Set|Edit|Cancel|Query|Search|"
                    + "Recommended|Home|Member|Apply)+", "");
            if (base.isEmpty()) base = name;
        }
        String alias = RESOURCE_ALIASES.get(base + "/" + action);
        if (alias == null) alias = RESOURCE_ALIASES.get(base);
        if (alias == null) alias = RESOURCE_ALIASES.get(action);
        if (alias != null) return alias;
        String noun = null;
        int at = Integer.MAX_VALUE;
        for (String n : SUB_RESOURCES) {
            int i = action.indexOf(n);
            if (i >= 0 && i < at) {
                noun = n;
                at = i;
            }
        }
        if (noun == null || base.toLowerCase(Locale.ROOT).endsWith(noun.toLowerCase(Locale.ROOT))) return base;
        return base + "." + noun;
    }

    private BeanShaper.Payload login(String action, Map<String, String> p, BeanShaper.Ctx ctx) {
        String phone = first(p, "phoneNumber", "phoneNum", "MobileNo", "UserCode");
        String code = first(p, "smsCode", "MobileValidCode", "MobileApplyCode");
        String password = first(p, "password", "UserPw", "AccountPw");
        String openId = first(p, "wxOpenId", "openid", "WXUnionId");
        Map<String, Object> u = phone != null ? userByPhone(phone) : null;
        if (u == null && openId != null) {
            for (Map<String, Object> r : table("user")) {
                if (openId.equals(BeanShaper.asString(r.get("wxOpenId")))) u = r;
            }
        }
        boolean wantsCode = code != null && !code.isEmpty();
        if (wantsCode) {
            if (!checkSms(phone, code, ctx)) return new BeanShaper.Payload();
        } else if (password != null && !password.isEmpty()) {
            if (u == null || !password.equals(BeanShaper.asString(u.get("password")))) return fail(ctx, "账号或密码错误");
        } else if (u == null && (openId == null || phone == null)) {
            // an unbound WeChat login: no account yet, the app goes on to bind a phone
            ctx.specials.put("isUser", false);
            ctx.specials.put("wxOpenId", openId == null ? "" : openId);
            return new BeanShaper.Payload();
        }
        if (u == null) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("phoneNumber", phone);
            rec.put("userName", phone);
            rec.put("name", phone);
            if (password != null && !password.isEmpty()) rec.put("password", password);
            if (openId != null) rec.put("wxOpenId", openId);
            u = insert("user", rec);
        } else if (openId != null && !openId.isEmpty()) {
            u.put("wxOpenId", openId);
        }
        Session s = newSession(BeanShaper.asLong(u.get("id")));
        ctx.specials.put("access_token", s.access);
        ctx.specials.put("accessToken", s.access);
        ctx.specials.put("refresh_token", s.refresh);
        ctx.specials.put("token_type", "bearer");
        ctx.specials.put("expires_in", 7200);
        ctx.specials.put("isUser", true);
        ctx.specials.put("userId", u.get("id"));
        ctx.specials.put("MemberToken", s.access);
        return single(u);
    }

    private BeanShaper.Payload create(String resource, String action, Map<String, String> p, Session session,
                                      BeanShaper.Ctx ctx) {
        String id = first(p, "id", "Id");
        if (action.startsWith("addorupdate") && id != null && byId(resource, id) != null) {
            return update(resource, action, p, session, ctx == null ? new BeanShaper.Ctx() : ctx);
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = fieldKey(e.getKey());
            if (RESERVED.contains(k.toLowerCase(Locale.ROOT)) || k.equalsIgnoreCase("id")) continue;
            rec.put(k, e.getValue());
        }
        if (session != null) {
            rec.put("creatorUserId", session.userId);
            rec.putIfAbsent("userId", session.userId);
        }
        rec.put("creationTime", java.time.LocalDateTime.now().withNano(0).toString());
        joinNested(rec);
        Map<String, Object> saved = insert(resource, rec);
        if (ctx != null && (resource.contains("Order") || action.contains("order") || action.startsWith("buy"))) {
            // an order answers with its id; no payment is made, so it stays unpaid
            ctx.specials.put("orderId", saved.get("id"));
            saved.putIfAbsent("orderNumber", "MY" + saved.get("id"));
            saved.putIfAbsent("isPaid", false);
            saved.putIfAbsent("state", 0);
            saved.putIfAbsent("stateDesc", "待付款");
        }
        return single(saved);
    }

    /**
     * A new record that names an element nested in another resource's record (commoditySkuId: an entry of a
     * commodity's skuList) takes the plain fields it lacks from that element, then from its parent, plus the
     * parent's id (commodityId) and the element's field the reference is named after (commoditySku: its sku),
     * as the backend joins them into what it answers about the new record.
     */
    @SuppressWarnings("unchecked")
    private void joinNested(Map<String, Object> rec) {
        for (Map.Entry<String, Object> ref : new ArrayList<>(rec.entrySet())) {
            String k = ref.getKey();
            if (!k.endsWith("Id") || ref.getValue() == null) continue;
            String stem = k.substring(0, k.length() - 2);
            for (String res : new ArrayList<>(store.keySet())) {
                if (res.length() >= stem.length() || !stem.startsWith(res)) continue;
                String part = stem.substring(res.length()).toLowerCase(Locale.ROOT);
                for (Map<String, Object> parent : records(res)) {
                    for (Map.Entry<String, Object> f : parent.entrySet()) {
                        if (!(f.getValue() instanceof List) || !f.getKey().toLowerCase(Locale.ROOT).startsWith(part)) continue;
                        for (Object el : (List<Object>) f.getValue()) {
                            if (!(el instanceof Map) || !same(((Map<String, Object>) el).get("id"), BeanShaper.asString(ref.getValue()))) {
                                continue;
                            }
                            rec.putIfAbsent(res + "Id", parent.get("id"));
                            for (Map.Entry<String, Object> x : ((Map<String, Object>) el).entrySet()) {
                                // the element's field that the reference is named after: commoditySku <- sku
                                if (stem.equalsIgnoreCase(res + x.getKey())) rec.putIfAbsent(stem, x.getValue());
                            }
                            for (Map<String, Object> from : List.of((Map<String, Object>) el, parent)) {
                                for (Map.Entry<String, Object> x : from.entrySet()) {
                                    if (x.getValue() instanceof Map || x.getValue() instanceof List) continue;
                                    if (x.getKey().matches("id|creatorUserId|userId|creationTime")) continue;
                                    rec.putIfAbsent(x.getKey(), x.getValue());
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    private BeanShaper.Payload update(String resource, String action, Map<String, String> p, Session session,
                                      BeanShaper.Ctx ctx) {
        Map<String, Object> target = byId(resource, first(p, "id", "Id", "inputDto.id", "input.id",
                lastSegment(resource.replace('.', '/')) + "Id"));
        if (target == null && resource.equals("user") && session != null) target = user(session.userId);
        if (target == null && action.contains("self") && session != null) {
            // an update of the caller's own record (UpdateSelfSeller) that names no id: that record, or a new one
            for (Map<String, Object> r : records(resource)) {
                if (target == null && owner(r) == session.userId) target = r;
            }
            if (target == null) return create(resource, "add", p, session, ctx);
        }
        Map<String, Object> element = target == null ? nestedById(resource, p) : null;
        if (element != null) {
            // a record kept inside another's list (an old api's card in its jsonData): its own fields change
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (element.containsKey(e.getKey()) && !e.getKey().endsWith("Id")) element.put(e.getKey(), e.getValue());
            }
            return single(element);
        }
        if (target == null) {
            List<Map<String, Object>> hits = filtered(resource, p, session, false);
            if (hits.size() == 1) target = hits.get(0);
        }
        if (target == null) {
            // nothing to change yet (a first bind, a first setting): the call creates it
            return create(resource, "add", p, session, ctx);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = fieldKey(e.getKey());
            if (RESERVED.contains(k.toLowerCase(Locale.ROOT)) || k.equalsIgnoreCase("id")) continue;
            target.put(k, e.getValue());
        }
        return single(target);
    }

    /** The element of a record's list that a request's xxxId names by that same key (BankCardId), or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> nestedById(String resource, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().endsWith("Id") || e.getValue() == null || e.getValue().isEmpty()) continue;
            for (Map<String, Object> r : records(resource)) {
                for (Object v : r.values()) {
                    if (!(v instanceof List)) continue;
                    for (Object el : (List<Object>) v) {
                        if (el instanceof Map && ((Map<String, Object>) el).containsKey(e.getKey())
                                && same(((Map<String, Object>) el).get(e.getKey()), e.getValue())) {
                            return (Map<String, Object>) el;
                        }
                    }
                }
            }
        }
        return null;
    }

    private BeanShaper.Payload delete(String resource, Map<String, String> p, Session session, BeanShaper.Ctx ctx) {
        List<Map<String, Object>> tab = table(resource);
        Set<String> ids = new HashSet<>();
        for (String k : new String[]{"id", "Id", "ids", "Ids", "idArrayJson", "commonStr"}) {
            String v = p.get(k);
            if (v != null) {
                for (Object o : BeanShaper.asList(v)) ids.add(BeanShaper.asString(o));
            }
        }
        List<Map<String, Object>> gone = new ArrayList<>();
        synchronized (tab) {
            if (!ids.isEmpty()) {
                for (Map<String, Object> r : tab) {
                    if (ids.contains(BeanShaper.asString(r.get("id")))) gone.add(r);
                }
            }
            if (gone.isEmpty()) {
                List<Map<String, Object>> hits = filtered(resource, p, session, false);
                if (hits.size() < tab.size() || matchesAnyKey(tab, p)) gone.addAll(hits);
            }
            tab.removeAll(gone);
        }
        return removed(gone);
    }

    /** The records of a read: the page, its total, and the one record a single-object answer gets. */
    private BeanShaper.Payload read(String resource, String action, Req req, Session session) {
        Map<String, String> p = askerKeysDropped(action, req.params);
        boolean self = action.contains("self") || action.contains("byuser") || action.startsWith("getmy")
                || action.startsWith("my");
        List<Map<String, Object>> hits = filtered(resource, p, self ? session : null, self);
        BeanShaper.Payload out = new BeanShaper.Payload();
        out.total = hits.size();
        int pageIndex = (int) BeanShaper.asLong(first(p, "pageIndex", "PageIndex", "input.pageIndex", "Paging", "paging"));
        int pageSize = (int) BeanShaper.asLong(first(p, "pageSize", "PageSize", "input.pageSize"));
        if (pageIndex > 0 || pageSize > 0) {
            if (pageIndex <= 0) pageIndex = 1;
            if (pageSize <= 0) pageSize = 10;
            int from = Math.min(hits.size(), (pageIndex - 1) * pageSize);
            out.page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + pageSize)));
        } else {
            out.page = hits;
        }
        if (resource.equals("user") && first(p, "id", "Id", "input.id", "userId") == null && session != null) {
            out.single = user(session.userId);
        } else {
            out.single = hits.isEmpty() ? null : hits.get(0);
            out.byOwnId = action.endsWith("byid") && out.single != null && same(out.single.get("id"), BeanShaper.asString(first(p, "id", "Id")));
            // a single answer for a logged-in caller: its own record (creatorUserId) before others'
            for (Map<String, Object> r : hits) {
                if (session != null && r.containsKey("creatorUserId") && owner(r) == session.userId) {
                    out.single = r;
                    break;
                }
            }
        }
        return out;
    }

    /** A read without the keys that name who asks, not what it wants: a comment list's AccountNo (the viewer, for IsSelf). */
    private static Map<String, String> askerKeysDropped(String action, Map<String, String> p) {
        if (!action.startsWith("getlistcomment")) return p;
        Map<String, String> out = new LinkedHashMap<>(p);
        out.remove("AccountNo");
        return out;
    }

    /** Records of a resource that fit the request's key fields (those the records have). */
    private List<Map<String, Object>> filtered(String resource, Map<String, String> p, Session session, boolean self) {
        List<Map<String, Object>> tab = table(resource);
        List<Map<String, Object>> out = new ArrayList<>();
        String text = first(p, "filter", "input.filter", "SearchDetail", "Keyword");
        synchronized (tab) {
            for (Map<String, Object> r : tab) {
                if (self && session != null && r.containsKey("creatorUserId") && owner(r) != session.userId) continue;
                if (self && session == null && r.containsKey("creatorUserId")) continue;
                boolean ok = true;
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = fieldKey(e.getKey());
                    String lk = k.toLowerCase(Locale.ROOT);
                    if (RESERVED.contains(lk) || NOT_FILTERS.contains(lk) || e.getValue() == null || e.getValue().isEmpty()) {
                        continue;
                    }
                    Object have = BeanShaper.lookup(r, k);
                    if (have == null && k.equals(p.get("__idMeans"))) {
                        ok = false;
                        break;
                    }
                    if (have == null) continue;
                    if (!same(have, e.getValue())) {
                        ok = false;
                        break;
                    }
                }
                if (ok && text != null && !text.isEmpty() && !contains(r, text)) ok = false;
                if (ok) out.add(r);
            }
        }
        return out;
    }

    private static boolean matchesAnyKey(List<Map<String, Object>> tab, Map<String, String> p) {
        for (String k : p.keySet()) {
            String fk = fieldKey(k);
            if (RESERVED.contains(fk.toLowerCase(Locale.ROOT))) continue;
            for (Map<String, Object> r : tab) {
                if (BeanShaper.lookup(r, fk) != null) return true;
            }
        }
        return false;
    }

    private static boolean same(Object have, String want) {
        String h = BeanShaper.asString(have);
        if (h.equalsIgnoreCase(want)) return true;
        try {
            return Double.parseDouble(h) == Double.parseDouble(want);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean contains(Map<String, Object> r, String text) {
        return containsText(r.values(), text);
    }

    /** Whether a string among {@code values}, or nested in their objects and lists, holds {@code text}. */
    @SuppressWarnings("unchecked")
    private static boolean containsText(java.util.Collection<Object> values, String text) {
        for (Object v : values) {
            if (v instanceof String && ((String) v).contains(text)) return true;
            if (v instanceof Map && containsText(((Map<String, Object>) v).values(), text)) return true;
            if (v instanceof List && containsText((List<Object>) v, text)) return true;
        }
        return false;
    }

    // ====================================================================== endpoint families

    /** "segment/Action" of an api/services/app path (the key of the tables and rules per endpoint family). */
    static String familyKey(String path) {
        String[] seg = normalise(path).split("/");
        return seg.length > 4 ? seg[3] + "/" + seg[seg.length - 1] : path;
    }

    /**
     * Answers of the endpoint families whose records, filters or owners the generic read and write don't see:
     * what the app's call means by its keys and what its bean's rows hold. Null for all other calls.
     */
    private BeanShaper.Payload family(String key, String resource, Map<String, String> p, Session session) {
        long me = session == null ? -1 : session.userId;
        switch (key) {
            case "attention/GetAttentionListByWhere":
                return attentionUsers(p);
            case "attention/GetSelfAttentionList": {
                // the users the caller follows, each row that user (its id is the user's)
                if (me < 0) return null;
                Map<String, String> mine = new LinkedHashMap<>(p);
                mine.put("id", Long.toString(me));
                mine.put("type", "0");
                BeanShaper.Payload out = attentionUsers(mine);
                for (Map<String, Object> row : out.page) row.put("id", row.get("userId"));
                return out;
            }
            case "proxyApply/GetDefaultLeaderActivity": {
                // the store's promotion is the one saved last (each save with id 0 adds one)
                BeanShaper.Payload out = paged(filtered(resource, p, null, false), p);
                out.single = out.page.isEmpty() ? null : out.page.get(out.page.size() - 1);
                return out;
            }
            case "attention/GetShopSubAttentionList": {
                // the signed-in user's follows of stylists (attentionType 3), each with the stylist's own record
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : records("attention")) {
                    if (maker(r) == me && BeanShaper.asLong(r.get("attentionType")) == 3) {
                        rows.add(joined(r, "cutSub", "subUserId", r.get("attentionId")));
                    }
                }
                return paged(rows, p);
            }
            case "commodityProxy/DeleteByCommodityId": {
                // un-proxying a good: the caller's own proxy record of it
                List<Map<String, Object>> gone = new ArrayList<>();
                for (Map<String, Object> r : records(resource)) {
                    if (same(r.get("commodityId"), p.getOrDefault("commodityId", "")) && maker(r) == me) gone.add(r);
                }
                table(resource).removeAll(gone);
                return paged(gone, p);
            }
            case "commodityProxy/Add": {
                // proxying a good: the caller's proxy record of it, in the caller's store (proxyUserId), with the good's fields
                if (me < 0) return null;
                Map<String, Object> proxy = joined(new LinkedHashMap<>(), "commodity", "id", p.get("commodityId"));
                proxy.remove("id");
                proxy.put("commodityId", p.get("commodityId"));
                proxy.put("proxyUserId", me);
                proxy.put("creatorUserId", me);
                proxy.put("userId", me);
                proxy.put("creationTime", java.time.LocalDateTime.now().withNano(0).toString());
                return single(insert(resource, proxy));
            }
            case "commodityProxy/GetPaged": {
                // a category id sent as the leaf matches goods of that leaf or under that parent (the 全部 tab)
                String type = p.remove("leafCommodityTypeId");
                if (type == null || type.isEmpty()) return null;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : filtered(resource, p, session, false)) {
                    for (String f : new String[]{"leafCommodityTypeId", "commodityTypeId", "commodityTypeParentId"}) {
                        Object have = BeanShaper.lookup(r, f);
                        if (have == null && r.get("commodityDto") instanceof Map) {
                            have = BeanShaper.lookup(BeanShaper.asMap(r.get("commodityDto")), f);
                        }
                        if (have != null && same(have, type)) {
                            rows.add(r);
                            break;
                        }
                    }
                }
                return paged(rows, p);
            }
            case "sweepCut/AddCutShopCoupon": {
                // claiming a salon coupon: the caller's claim, with the coupon's fields
                Map<String, Object> coupon = byId("sweepCut.Coupon", p.get("id"));
                if (coupon == null) return null;
                Map<String, Object> claim = joined(new LinkedHashMap<>(), "sweepCut.Coupon", "id", coupon.get("id"));
                claim.remove("id");
                claim.put("couponId", coupon.get("id"));
                claim.put("creatorUserId", me);
                claim.put("userId", me);
                claim.put("creationTime", java.time.LocalDateTime.now().withNano(0).toString());
                return single(insert(resource, claim));
            }
            case "sweepCut/GetUserCutCoupon":
                return paged(filtered(resource, p, session, true), p);
            case "commodityOrder/GetOrderList": {
                // the caller's orders in the states asked for ("0", "1,2")
                String states = p.remove("stateArrayStr");
                if (states == null || states.isEmpty()) return null;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : filtered(resource, p, session, true)) {
                    for (Object st : BeanShaper.asList(states)) {
                        if (same(r.get("state"), BeanShaper.asString(st))) {
                            rows.add(r);
                            break;
                        }
                    }
                }
                return paged(rows, p);
            }
            case "accountSetting/GetUserCoin": {
                // the caller's coupons of one kind (cashType) in one state (coinUseType 1 unused, 2 used, 3 expired);
                // count and total are of the unused ones
                List<Map<String, Object>> rows = filtered(resource, p, session, true);
                Map<String, String> unusedKeys = new LinkedHashMap<>(p);
                unusedKeys.put("coinUseType", "1");
                double total = 0;
                List<Map<String, Object>> unused = filtered(resource, unusedKeys, session, true);
                for (Map<String, Object> r : unused) total += BeanShaper.asDouble(r.get("coinNum"));
                BeanShaper.Payload out = paged(rows, p);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("count", unused.size());
                info.put("totalCoinNumber", total);
                info.put("userRecordCoinList", Map.of("items", out.page));
                out.single = info;
                return out;
            }
            case "proxyIncome/GetPaged": {
                // incomes made within startTime..endTime (days, both ends included)
                String from = p.remove("startTime");
                String to = p.remove("endTime");
                if ((from == null || from.isEmpty()) && (to == null || to.isEmpty())) return null;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : filtered(resource, p, session, true)) {
                    String day = BeanShaper.asString(r.get("creationTime"));
                    day = day.length() >= 10 ? day.substring(0, 10) : day;
                    if ((from == null || from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                            && (to == null || to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                        rows.add(r);
                    }
                }
                return paged(rows, p);
            }
            case "proxyApply/GetProxyUserDetail": {
                // the users the caller brought in as proxies (their superiorProxyId), as the rows show them
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> u : records("user")) {
                    if (me > 0 && same(u.get("superiorProxyId"), Long.toString(me))) {
                        Map<String, Object> row = new LinkedHashMap<>(u);
                        row.putIfAbsent("headerImg", u.get("headImage"));
                        row.putIfAbsent("createtime", u.get("creationTime"));
                        rows.add(row);
                    }
                }
                return paged(rows, p);
            }
            case "collection/GetPagedCollectionCommodity":
            case "collection/GetPagedCollectionCommodityProxy":
            case "collection/GetPagedCollectionNotesTag": {
                // collected goods (beCollectedType 1) or collected tags (their notesTagType, 2 and up), each with the
                // collected record's own fields; notes (0) are in neither
                boolean tags = key.endsWith("NotesTag");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : filtered(resource, p, session, false)) {
                    long type = BeanShaper.asLong(r.get("beCollectedType"));
                    if (tags ? type >= 2 : type == 1) {
                        rows.add(joined(r, tags ? "notesTag" : "commodity", "id", r.get("beCollectedId")));
                    }
                }
                return paged(rows, p);
            }
            case "techBarbershop/GetApplyList":
            case "sellerOfflineShop/GetApplyList":
            case "techBarbershop/GetSelfWorkerList":
            case "sellerOfflineShop/GetSelfWorkerList": {
                // join requests (an applyRemark, not yet verified) and staff (the shop's own, or accepted requests)
                boolean applies = key.endsWith("GetApplyList");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : filtered(resource, p, null, false)) {
                    boolean request = r.containsKey("applyRemark") && BeanShaper.asLong(r.get("verifyResult")) != 1;
                    if (applies ? request && !r.containsKey("verifyResult")
                            : !request && (maker(r) == me || same(r.get("shopUserId"), Long.toString(me)))) {
                        rows.add(r);
                    }
                }
                return paged(rows, p);
            }
            default:
                return null;
        }
    }

    /**
     * attention/GetAttentionListByWhere: "id" is a user; type "0"/"1" lists the users that user follows, "2" the
     * users who follow that user, each row the other user's name, picture and follower count.
     */
    private BeanShaper.Payload attentionUsers(Map<String, String> p) {
        String user = first(p, "id", "input.id");
        boolean fans = "2".equals(p.get("type"));
        List<Map<String, Object>> follows = new ArrayList<>();
        for (Map<String, Object> r : records("attention")) {
            if (r.get("attentionType") == null && r.get("attentionId") != null) follows.add(r);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : follows) {
            boolean mine = fans ? same(r.get("attentionId"), user) : same(maker(r), user);
            if (!mine) continue;
            long other = fans ? maker(r) : BeanShaper.asLong(r.get("attentionId"));
            Map<String, Object> u = user(other);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.get("id"));
            row.put("attentionId", r.get("attentionId"));
            row.put("userId", other);
            row.put("name", u.get("name"));
            row.put("headImage", u.get("headImage"));
            int fansOf = 0;
            boolean followed = !fans;
            for (Map<String, Object> f : follows) {
                if (same(f.get("attentionId"), Long.toString(other))) fansOf++;
                if (fans && same(f.get("attentionId"), Long.toString(other)) && same(maker(f), user)) followed = true;
            }
            row.put("fansNumber", fansOf);
            row.put("isAttention", followed);
            rows.add(row);
        }
        return paged(rows, p);
    }

    /**
     * Goods (and proxy records' goods, top level and in their commodityDto) as the caller sees them: isProxy is whether
     * the caller has a proxy record of the good (its proxyUserId). Other resources' answers are as they are.
     */
    @SuppressWarnings("unchecked")
    private BeanShaper.Payload proxiedFor(String resource, BeanShaper.Payload out, Session session) {
        boolean proxies = resource.equals("commodityProxy");
        if (!proxies && !resource.equals("commodity")) return out;
        Set<String> mine = new HashSet<>();
        for (Map<String, Object> r : records("commodityProxy")) {
            if (session != null && same(r.get("proxyUserId"), Long.toString(session.userId))) {
                mine.add(BeanShaper.asString(r.get("commodityId")));
            }
        }
        Map<Map<String, Object>, Map<String, Object>> seen = new java.util.IdentityHashMap<>();
        java.util.function.UnaryOperator<Map<String, Object>> mark = r -> r == null ? null : seen.computeIfAbsent(r, k -> {
            Map<String, Object> row = new LinkedHashMap<>(k);
            boolean on = mine.contains(BeanShaper.asString(k.get(proxies ? "commodityId" : "id")));
            row.put("isProxy", on);
            if (row.get("commodityDto") instanceof Map) {
                Map<String, Object> dto = new LinkedHashMap<>((Map<String, Object>) row.get("commodityDto"));
                dto.put("isProxy", on);
                row.put("commodityDto", dto);
            }
            return row;
        });
        if (out.page != null) out.page.replaceAll(mark);
        out.single = mark.apply(out.single);
        return out;
    }

    /** Who made a record (a follow, a claim, a proxy): its creator, else its userId. */
    private static long maker(Map<String, Object> r) {
        return BeanShaper.asLong(r.get("creatorUserId") != null ? r.get("creatorUserId") : r.get("userId"));
    }

    /** A copy of {@code rec} with the fields it lacks taken from the {@code resource} record whose {@code field} is {@code id}. */
    private Map<String, Object> joined(Map<String, Object> rec, String resource, String field, Object id) {
        Map<String, Object> out = new LinkedHashMap<>(rec);
        for (Map<String, Object> r : records(resource)) {
            if (id != null && same(r.get(field), BeanShaper.asString(id))) {
                for (Map.Entry<String, Object> e : r.entrySet()) {
                    if (!e.getKey().matches("creatorUserId|userId|creationTime")) out.putIfAbsent(e.getKey(), e.getValue());
                }
                break;
            }
        }
        return out;
    }

    /** One page of {@code hits} (pageIndex/pageSize as a read pages them), its total and its first record. */
    private static BeanShaper.Payload paged(List<Map<String, Object>> hits, Map<String, String> p) {
        BeanShaper.Payload out = new BeanShaper.Payload();
        out.total = hits.size();
        int pageIndex = (int) BeanShaper.asLong(first(p, "pageIndex", "PageIndex", "input.pageIndex"));
        int pageSize = (int) BeanShaper.asLong(first(p, "pageSize", "PageSize", "input.pageSize"));
        if (pageIndex <= 0) pageIndex = 1;
        if (pageSize <= 0) pageSize = Math.max(1, hits.size());
        int from = Math.min(hits.size(), (pageIndex - 1) * pageSize);
        out.page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + pageSize)));
        out.single = hits.isEmpty() ? null : hits.get(0);
        return out;
    }

    // ====================================================================== special endpoints

    private void legacy(HttpExchange ex, Req req, String name) throws IOException {
        Map<String, String> p = new LinkedHashMap<>(req.params);
        String value = p.remove("value");
        if (value != null && value.trim().startsWith("{")) {
            Map<String, Object> v = BeanShaper.asMap(value);
            if (v != null) v.forEach((k, o) -> p.put(k, BeanShaper.asString(o)));
        }
        Session session = sessionOf(p.get("MemberToken"));
        String resource = resourceOf("api/" + name, name);
        String lower = name.toLowerCase(Locale.ROOT);
        Req r = new Req();
        r.params = p;
        BeanShaper.Ctx ctx = new BeanShaper.Ctx();
        BeanShaper.Payload payload;
        switch (verb(lower)) {
            case "delete":
                payload = delete(resource, p, session, ctx);
                break;
            case "create":
                payload = create(resource, lower, p, session, ctx);
                break;
            default:
                payload = read(resource, lower, r, session);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("Result", !ctx.failed);
        wrapper.addProperty("ViewModel", BeanShaper.answer(bean(LEGACY_BEANS.get(name)), payload, ctx).toString());
        send(ex, 200, wrapper);
    }

    private void oauthToken(HttpExchange ex, Req req) throws IOException {
        // the refresh token stays good until the session ends (logout): each refresh, and two at once, get a new access token
        Session old = refreshTokens.get(req.params.getOrDefault("refresh_token", ""));
        JsonObject o = new JsonObject();
        if (old == null || !"refresh_token".equals(req.params.get("grant_type"))) {
            o.addProperty("error", "invalid_grant");
            send(ex, 400, o);
            return;
        }
        sessions.values().removeIf(x -> x.expired && x.refresh.equals(old.refresh));
        Session s = new Session(old.userId, "at_" + token(), old.refresh);
        sessions.put(s.access, s);
        refreshTokens.put(s.refresh, s);
        BeanShaper.Ctx ctx = new BeanShaper.Ctx();
        ctx.specials.put("access_token", s.access);
        ctx.specials.put("refresh_token", s.refresh);
        ctx.specials.put("token_type", "bearer");
        ctx.specials.put("expires_in", 7200);
        Type bean = Object.class;
        for (Route r : routes) {
            if (r.path.equalsIgnoreCase("api/oauth/token")) bean = r.answer;
        }
        JsonElement answer = BeanShaper.answer(bean, new BeanShaper.Payload(), ctx);
        if (answer.isJsonObject()) {
            answer.getAsJsonObject().add("error", null);
            answer.getAsJsonObject().addProperty("access_token", s.access);
            answer.getAsJsonObject().addProperty("refresh_token", s.refresh);
        }
        send(ex, 200, answer);
    }

    private void stubAdmin(HttpExchange ex, Req req) throws IOException {
        JsonObject o = new JsonObject();
        String what = req.path.substring("__stub/".length());
        switch (what) {
            case "sms":
                o.addProperty("phone", req.params.get("phone"));
                o.addProperty("code", smsCodes.get(req.params.getOrDefault("phone", "")));
                break;
            case "expire":
                expire(req.params.getOrDefault("token", ""));
                o.addProperty("expired", req.params.get("token"));
                break;
            case "remoteLogin":
                remoteLogin(req.params.getOrDefault("token", ""));
                o.addProperty("remoteLogin", req.params.get("token"));
                break;
            case "records":
                o.add("records", gson.toJsonTree(records(req.params.getOrDefault("resource", ""))));
                break;
            default:
                o.addProperty("routes", routes.size());
                o.addProperty("resources", store.size());
        }
        send(ex, 200, o);
    }

    /** Qiniu: form upload, block upload (mkblk/bput/mkfile) and download by key. */
    private void qiniu(HttpExchange ex, Req req) throws IOException {
        String rest = req.path.substring(QINIU_PREFIX.length());
        if (req.method.equals("GET")) {
            byte[] data = files.get(rest);
            if (data == null) {
                sendBytes(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                sendBytes(ex, 200, guessType(rest), data);
            }
            return;
        }
        JsonObject o = new JsonObject();
        String upToken = req.params.get("token");
        String auth = req.authorization == null ? "" : req.authorization.replaceFirst("^UpToken\\s+", "");
        if (!qiniuTokens.contains(upToken == null ? auth : upToken)) {
            o.addProperty("error", "bad token");
            send(ex, 401, o);
            return;
        }
        Matcher mk = Pattern.compile("upload/mkblk/(\\d+)").matcher(rest);
        Matcher bp = Pattern.compile("upload/bput/([^/]+)/(\\d+)").matcher(rest);
        Matcher mf = Pattern.compile("upload/mkfile/(\\d+)(?:/key/([^/]+))?.*").matcher(rest);
        if (mk.matches() || bp.matches()) {
            String ctxId = mk.matches() ? Long.toHexString(random.nextLong()) : bp.group(1);
            ByteArrayOutputStream block = uploadBlocks.computeIfAbsent(ctxId, k -> new ByteArrayOutputStream());
            synchronized (block) {
                block.write(req.body);
            }
            CRC32 crc = new CRC32();
            crc.update(req.body);
            o.addProperty("ctx", ctxId);
            o.addProperty("checksum", "");
            o.addProperty("crc32", crc.getValue());
            o.addProperty("offset", block.size());
            o.addProperty("host", "http://" + req.path);
            send(ex, 200, o);
            return;
        }
        byte[] data;
        String key = null;
        if (mf.matches()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String c : new String(req.body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream b = uploadBlocks.remove(c.trim());
                if (b != null) all.write(b.toByteArray());
            }
            data = all.toByteArray();
            if (mf.group(2) != null) key = new String(Base64.getUrlDecoder().decode(mf.group(2)), StandardCharsets.UTF_8);
        } else {
            data = req.fileParts.getOrDefault("file", new byte[0]);
            key = req.params.get("key");
        }
        String hash = hash(data);
        if (key == null || key.isEmpty()) key = hash;
        files.put(key, data);
        o.addProperty("hash", hash);
        o.addProperty("key", key);
        send(ex, 200, o);
    }

    /** The old picture upload (ImageUploadUtils): stores the file and says where it is. */
    private void oldUpload(HttpExchange ex, Req req) throws IOException {
        byte[] data = req.fileParts.getOrDefault("file", new byte[0]);
        String name = req.fileNames.getOrDefault("file", "image.jpg");
        String key = hash(data) + name.substring(Math.max(0, name.lastIndexOf('.')));
        files.put(key, data);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("FileName", key);
        rec.put("FilePath", key);
        rec.put("FullPath", baseUrl() + QINIU_PREFIX + key);
        send(ex, 200, BeanShaper.answer(bean("UploadImageBean"), single(rec), new BeanShaper.Ctx()));
    }

    // ====================================================================== store helpers

    private List<Map<String, Object>> table(String resource) {
        return store.computeIfAbsent(resource, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    private Map<String, Object> insert(String resource, Map<String, Object> rec) {
        List<Map<String, Object>> tab = table(resource);
        synchronized (tab) {
            long max = nextId.getOrDefault(resource, 1L);
            for (Map<String, Object> r : tab) max = Math.max(max, BeanShaper.asLong(r.get("id")) + 1);
            long id = rec.get("id") != null ? BeanShaper.asLong(rec.get("id")) : max;
            rec.put("id", id);
            nextId.put(resource, Math.max(max, id + 1));
            tab.add(rec);
        }
        return rec;
    }

    private Map<String, Object> byId(String resource, String id) {
        if (id == null || id.isEmpty()) return null;
        for (Map<String, Object> r : table(resource)) {
            if (same(r.get("id"), id)) return r;
        }
        return null;
    }

    private Map<String, Object> user(long id) {
        Map<String, Object> u = byId("user", Long.toString(id));
        return u != null ? u : new LinkedHashMap<>();
    }

    private Map<String, Object> userByPhone(String phone) {
        if (phone == null) return null;
        for (Map<String, Object> r : table("user")) {
            if (phone.equals(BeanShaper.asString(r.get("phoneNumber"))) || phone.equals(BeanShaper.asString(r.get("userName")))) {
                return r;
            }
        }
        return null;
    }

    private static long owner(Map<String, Object> r) {
        return BeanShaper.asLong(r.get("creatorUserId"));
    }

    private Session newSession(long userId) {
        Session s = new Session(userId, "at_" + token(), "rt_" + token());
        sessions.put(s.access, s);
        refreshTokens.put(s.refresh, s);
        return s;
    }

    private Session sessionOf(String memberToken) {
        return memberToken == null ? null : sessions.get(strip(memberToken));
    }

    private void sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
    }

    private boolean checkSms(String phone, String code, BeanShaper.Ctx ctx) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            fail(ctx, "验证码错误");
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private String qiniuToken() {
        String policy = "{\"scope\":\"meiyue\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String t = "standin:" + token() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        qiniuTokens.add(t);
        return t;
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder("Fs");
            for (byte x : d) sb.append(String.format(Locale.ROOT, "%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String guessType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        return "image/jpeg";
    }

    private static BeanShaper.Payload single(Map<String, Object> rec) {
        BeanShaper.Payload p = new BeanShaper.Payload();
        p.single = rec;
        p.page = new ArrayList<>(List.of(rec));
        p.total = 1;
        return p;
    }

    private static BeanShaper.Payload fail(BeanShaper.Ctx ctx, String message) {
        ctx.failed = true;
        ctx.message = message;
        return new BeanShaper.Payload();
    }

    private Type bean(String simpleName) {
        for (String pkg : BEAN_PACKAGES) {
            try {
                return Class.forName(pkg + simpleName, false, getClass().getClassLoader());
            } catch (Throwable ignored) {
                // next package
            }
        }
        return Object.class;
    }

    static String fieldKey(String key) {
        return key.replaceFirst("^(input|inputDto)\\.", "");
    }

    static String lastSegment(String path) {
        String[] seg = path.split("/");
        return seg.length == 0 ? path : seg[seg.length - 1];
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null) return v;
        }
        return null;
    }

    private static String strip(String auth) {
        if (auth == null) return "";
        String a = auth.trim();
        if (a.regionMatches(true, 0, "bearer ", 0, 7)) a = a.substring(7).trim();
        return a.equals("null") ? "" : a;
    }

    /** For tests: the names of the routes read from the Retrofit interfaces. */
    List<String> routeNames() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.service + "." + r.name + " " + r.http + " " + r.path);
        return out;
    }

    /** For tests and the run log: how many routes each service gave. */
    Map<String, Integer> routeCounts() {
        Map<String, Integer> out = new HashMap<>();
        for (Route r : routes) out.merge(r.service, 1, Integer::sum);
        return out;
    }
}
