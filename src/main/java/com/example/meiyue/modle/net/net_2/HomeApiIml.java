package com.example.meiyue.modle.net.net_2;

/**
 * Holder of the HomeApiInterface proxy that Net.getHomeApiIml() hands out. Nothing in the app calls
 * a home endpoint yet; callers reach them through apiInterface.
 */
public class HomeApiIml {

    private static volatile HomeApiIml sInstance;

    public HomeApiInterface apiInterface;

    private HomeApiIml() {
    }

    public static HomeApiIml getInstance() {
        if (sInstance == null) {
            synchronized (HomeApiIml.class) {
                if (sInstance == null) {
                    sInstance = new HomeApiIml();
                }
            }
        }
        return sInstance;
    }

    /** Builds the Retrofit proxy (shared client, AppConfig.NET_HOST) on first use. */
    public HomeApiIml create() {
        if (apiInterface == null) {
            apiInterface = (HomeApiInterface) RetrofitUtil.getInstance().create(HomeApiInterface.class);
        }
        return this;
    }
}
