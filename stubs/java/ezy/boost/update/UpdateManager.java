// Stand-in for czy1121/update 1.x (ezy.boost.update.UpdateManager), which the registry does not serve. The real
// library downloads the update description from the url, parses it and offers to install a new APK. This
// build installs nothing: check() downloads the description on a worker thread and hands it to the app's
// parser, as the library does; a failed download or parse is dropped, and a newer version found is not installed.
package ezy.boost.update;

import android.content.Context;

public class UpdateManager {
    private static boolean sWifiOnly = true;

    public static void setWifiOnly(boolean wifiOnly) {
        sWifiOnly = wifiOnly;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private boolean manual;
        private int notifyId;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        public Builder setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Asks the url for the update description and lets the parser read it; installs nothing. */
        public void check() {
            if (url == null || parser == null) return;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                        parser.parse(body.toString("UTF-8"));
                    } catch (Exception e) {
                        android.util.Log.w("update", "check failed: " + e);
                    }
                }
            }, "update-check").start();
        }
    }
}
