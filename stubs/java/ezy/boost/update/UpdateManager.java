// Stand-in for czy1121/update 1.x (ezy.boost.update.UpdateManager), which the registry does not serve. The real
// library downloads the update description from the url, parses it and offers to install a new APK. This
// build installs nothing: check() keeps the request and finds no update (no request is sent, the parser is
// not called, nothing is shown).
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

        /** Finds no update. */
        public void check() {
        }
    }
}
