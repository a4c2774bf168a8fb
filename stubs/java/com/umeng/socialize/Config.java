// Stand-in for Umeng U-Share 6.9.x (com.umeng.socialize.Config), which the registry does not serve: global share settings.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
