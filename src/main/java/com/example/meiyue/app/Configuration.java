package com.example.meiyue.app;

/**
 * Base addresses of the legacy OkHttp requests (GetModel / PostModel). Both derive from
 * AppConfig.NET_HOST, which ends with "/".
 */
public class Configuration {

    /**
     * Host of the old "value={...}" endpoints: BASE_URL + "MemberLogon" gives "<host>api/MemberLogon".
     */
    public static final String BASE_URL = AppConfig.NET_HOST + "api/";

    /**
     * Host root for the paths that carry their own prefix, such as "cartoon/screen".
     */
    public static final String BASE_HTTP = AppConfig.NET_HOST;

    private Configuration() {
    }
}
