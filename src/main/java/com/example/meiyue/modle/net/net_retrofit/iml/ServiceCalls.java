package com.example.meiyue.modle.net.net_retrofit.iml;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What ShopServiceIml and UserServiceIml share: the constants their wrapper methods fill in, the subscription
 * of a call, and the conversions of the loosely typed arguments that callers pass.
 */
abstract class ServiceCalls {

    /** Page size for the list calls whose callers do not pass one. */
    static final int PAGE_SIZE = 20;
    /** Page size where a caller wants the whole list at once. */
    static final int LIST_ALL_SIZE = 100;
    /** The SystemCode that the old "api/..." endpoints take (the callers pass the same value). */
    static final String SYSTEM_CODE = "Meiyue20";
    /** Comment/like target type of a store's goods, as StoreGoodsDetailActivity posts it. */
    static final int STORE_GOODS_COMMENT_TYPE = 10;
    /** Comment target type of a writing (production) in the old comment endpoints. */
    static final int WRITING_TARGET_TYPE = 2;
    /** Share type of a WeChat share in cutAttr/AddLeaderCutShare. */
    static final int SHARE_TYPE_WECHAT = 1;

    static <T> Subscription toSubscribe(Observable<T> observable, LifecycleProvider<?> provider,
                                Subscriber<? super T> subscriber) {
        Observable<T> o = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (provider != null) {
            o = o.compose(provider.<T>bindToLifecycle());
        }
        return o.subscribe(subscriber);
    }

    /** The phone number the user logged in with. */
    static String loginPhone() {
        return Hawk.get("username", "");
    }

    static String leafOr(String leaf, String parent) {
        return leaf == null || leaf.isEmpty() ? parent : leaf;
    }

    /** Lists go to the form fields as their JSON text. */
    static String toJson(Object value) {
        return value == null ? null : new Gson().toJson(value);
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    static int toInt(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Integer toInteger(Object value) {
        if (value == null || value.toString().trim().isEmpty()) return null;
        return toInt(value);
    }

    static long toLong(Object value) {
        if (value == null) return 0L;
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static double toDouble(Object value) {
        if (value == null) return 0d;
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    static Double toDoubleObj(Object value) {
        if (value == null || value.toString().trim().isEmpty()) return null;
        return toDouble(value);
    }

    static boolean toBool(Object value) {
        return value != null && Boolean.parseBoolean(value.toString().trim());
    }

    static Boolean toBoolObj(Object value) {
        return value == null || value.toString().trim().isEmpty() ? null : toBool(value);
    }

    /** The last known location that the app keeps in Hawk, as the services expect it. */
    static double lat() {
        Double v = Hawk.get("LATITUDE", 0d);
        return v == null ? 0d : v;
    }

    static double lng() {
        Double v = Hawk.get("LONGITUDE", 0d);
        return v == null ? 0d : v;
    }
}
