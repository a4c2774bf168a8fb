// Stand-in for Umeng U-Share 6.9.x (common.QueuedWork): whether share work runs on a thread pool (only stored).
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
