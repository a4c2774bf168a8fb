package com.example.meiyue.app;

import com.example.meiyue.modle.net.net_retrofit.Config;

/**
 * App-wide settings: the hosts the app talks to, share links, a few layout values and the
 * WeChat-pay scene.
 * <p>
 * Every host comes from one setting, {@value #HOST_SETTING}: a Java system property of that name,
 * else an environment variable of that name (or MEIYUE_HOST), else {@value #DEFAULT_HOST}, the
 * backend stand-in on this machine. Retrofit, the legacy OkHttp calls, the express lookups, the H5
 * share links and the Qiniu image host and upload host all hang off it, so a run or a test points
 * the whole app at a backend by setting it before the first request. The host values are read at
 * class initialisation and are not compile-time constants.
 */
public class AppConfig {

    /** Name of the setting (system property or environment variable) that holds the host. */
    public static final String HOST_SETTING = "meiyue.host";

    /** Used when the setting is absent: the backend stand-in on loopback. */
    public static final String DEFAULT_HOST = "http://127.0.0.1:8090/";

    /** Development mode: request logging and the server's own error texts in toasts. */
    public static final boolean isDev = Config.DEV_STATUS;

    /**
     * When true, OkClient rewrites between the BASE_* and TEST_* hosts. Both sets resolve to the
     * configured host, so it stays off.
     */
    public static final boolean isOpenDev = false;

    /** Shows "token expired" toasts while the Qiniu token is refreshed. */
    public static final boolean showDecToast = isDev;

    /** Root of the configured host, always ending with "/". */
    private static final String HOST = resolveHost();

    /** Retrofit base URL and root of the legacy "api/..." endpoints. */
    public static final String BASE_NET_HOST = HOST;
    public static final String TEST_BASE_NET_HOST = HOST;
    public static final String NET_HOST = isDev ? TEST_BASE_NET_HOST : BASE_NET_HOST;

    /** H5 pages (share links and in-app web pages). */
    public static final String BASE_H5_HOST = HOST + "h5/";
    public static final String TEST_BASE_H5_HOST = BASE_H5_HOST;
    public static final String H5_HOST = isDev ? TEST_BASE_H5_HOST : BASE_H5_HOST;

    /** Qiniu download host of images: an uploaded file's URL is this host plus its key (hash). */
    public static final String BASE_QINIU_HOST = HOST + "qiniu/";
    public static final String TEST_BASE_QINIU_HOST = BASE_QINIU_HOST;
    public static final String QINIU_HOST = isDev ? TEST_BASE_QINIU_HOST : BASE_QINIU_HOST;

    /** Qiniu download host of videos (same store as the images). */
    public static final String BASE_QINIU_HOST_VIDEO = BASE_QINIU_HOST;
    public static final String TEST_BASE_QINIU_HOST_VIDEO = BASE_QINIU_HOST_VIDEO;
    public static final String QINIU_HOST_VIDEO = isDev ? TEST_BASE_QINIU_HOST_VIDEO : BASE_QINIU_HOST_VIDEO;

    /**
     * Qiniu upload domain as the Qiniu SDK's FixedZone takes it (host[:port]/path, no scheme), and
     * whether it is reached over https.
     */
    public static final String QINIU_UPLOAD_HOST = stripScheme(HOST) + "qiniu/upload";
    public static final boolean QINIU_UPLOAD_HTTPS = HOST.startsWith("https:");

    /** Host of the express (waybill) lookup APIs: searchExpress and queryExpressTrackByNo. */
    public static final String EXPRESS_HOST = HOST;

    // ---- share links: H5 routes that take an id (or more path parts) appended ----
    public static final String STORES_SHARE_URL = H5_HOST + "?#/storedetails/";
    public static final String NOTE_TAG_SHARE = H5_HOST + "?#/notestag/";
    public static final String Local_SHARE_URL = H5_HOST + "?#/notesdetails/";
    public static final String COUPON_SHARE_URL = H5_HOST + "?#/coupondetails/";
    public static final String MY_SHARE_URL = H5_HOST + "?#/userdetails/";
    public static final String BRAND_TAG_SHARE = H5_HOST + "?#/brandtag/";
    public static final String URL_ORDER_SHARE = H5_HOST + "?#/orderdetails/";
    public static final String URL_SCHOOL_SHARE = H5_HOST + "?#/schooldetails/";
    public static final String URL_DOCTOR_SHARE = H5_HOST + "?#/doctordetails/";
    public static final String URL_RECRUIT_DETAIL_SHARE = H5_HOST + "?#/recruitdetails/";
    /** The "入驻说明" page shown from registration. */
    public static final String ADMISSION_STORE_INTRODUCTION = H5_HOST + "?#/admissionintroduction";

    /** Hawk key of the city picked for the nearby lists. */
    public static final String NEARBY_CITY_ID = "NEARBY_CITY_ID";

    /**
     * Height / width of the video views. The video covers are cut as 360 x 480 frames
     * ("?vframe/png/offset/1/w/360/h/480"), so the views keep that ratio.
     */
    public static final float VIEW_VIDEO_SCALE = 480f / 360f;

    /** Height in px of a video cover in the lists (the frame height above). */
    public static final int VIDEO_H = 480;

    /** Gap in px between the cards of the two-column staggered lists. */
    public static final int STAGGE_SPACE = 10;

    /**
     * The screen that started the current WeChat payment (1 hair/drink/stylist, 4 cart, 7 order
     * detail, 0 any other). WXPayEntryActivity reads it to tell that screen the result.
     */
    public static int WX_PAYTYPE = 0;

    /** State of the video player shown last: whether the video is bought / may not be watched. */
    public static boolean Video_IsPurchased = false;
    public static boolean CantLook = false;

    /**
     * Maps the fixed "hostName" header of a request (OkClient) to the host it must reach: the
     * express-tracking host of this configuration.
     */
    public static String hostFor(String hostNameHeader) {
        return EXPRESS_HOST;
    }

    private static String resolveHost() {
        String value = null;
        try {
            value = System.getProperty(HOST_SETTING);
            if (isBlank(value)) {
                value = System.getenv(HOST_SETTING);
            }
            if (isBlank(value)) {
                value = System.getenv("MEIYUE_HOST");
            }
        } catch (SecurityException ignored) {
            // fall back to the default below
        }
        if (isBlank(value)) {
            value = DEFAULT_HOST;
        }
        value = value.trim();
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        return value.endsWith("/") ? value : value + "/";
    }

    private static String stripScheme(String url) {
        int i = url.indexOf("://");
        return i < 0 ? url : url.substring(i + 3);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
