/*
 * Describes the newest Android build under result.androidVersion: a numeric versionCode, a
 * versionName text, update notes, a download url with its md5 text and byte size, and three flags,
 * isForce, isIgnorable and isSilent. The class makes no comparison or choice on its own; it only
 * stores what the answer carries.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Latest app version, parsed by the update checker.
 */
public class UpdateVersionBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the answer has no androidVersion, so read it with a null check.
         */
        private AndroidVersionBean androidVersion;

        public AndroidVersionBean getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(AndroidVersionBean androidVersion) {
            this.androidVersion = androidVersion;
        }

        public static class AndroidVersionBean {

            /**
             * An int, so builds compare as numbers, e.g. 12 > 11; versionName is text, and as text
             * "1.10" sorts before "1.9".
             */
            private int versionCode;
            private String versionName;
            private String updateContent;
            private String url;
            private String md5;
            /**
             * A long, so byte counts above 2,147,483,647 still fit.
             */
            private long size;
            /**
             * The three flags read false when absent; their getters are named isIsForce,
             * isIsIgnorable and isIsSilent.
             */
            private boolean isForce;
            private boolean isIgnorable;
            private boolean isSilent;

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            public boolean isIsForce() {
                return isForce;
            }

            public void setIsForce(boolean isForce) {
                this.isForce = isForce;
            }

            public boolean isIsIgnorable() {
                return isIgnorable;
            }

            public void setIsIgnorable(boolean isIgnorable) {
                this.isIgnorable = isIgnorable;
            }

            public boolean isIsSilent() {
                return isSilent;
            }

            public void setIsSilent(boolean isSilent) {
                this.isSilent = isSilent;
            }
        }
    }
}
