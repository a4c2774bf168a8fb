/*
 * Holds two unread counts, one for order or personal notices and one for system notices, plus the
 * newest notice of each kind as a content and creation-time pair. Both recent notices share the
 * RecentNoticeBean type, and the outer bean wraps a single ResultBean that only stores values.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Unread notice counts with the latest order and system notice.
 */
public class MessageCount extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both counts default to 0 when unset, which is the same value as nothing unread.
         */
        private int noLookOrderPersonalNoticeCount;
        private int noLookSystemNoticeCount;
        /**
         * Either notice can be null when none was set, so read content only after a null check.
         */
        private RecentNoticeBean recentOrderNotice;
        private RecentNoticeBean recentSystemNotice;

        public int getNoLookOrderPersonalNoticeCount() {
            return noLookOrderPersonalNoticeCount;
        }

        public void setNoLookOrderPersonalNoticeCount(int noLookOrderPersonalNoticeCount) {
            this.noLookOrderPersonalNoticeCount = noLookOrderPersonalNoticeCount;
        }

        public int getNoLookSystemNoticeCount() {
            return noLookSystemNoticeCount;
        }

        public void setNoLookSystemNoticeCount(int noLookSystemNoticeCount) {
            this.noLookSystemNoticeCount = noLookSystemNoticeCount;
        }

        public RecentNoticeBean getRecentOrderNotice() {
            return recentOrderNotice;
        }

        public void setRecentOrderNotice(RecentNoticeBean recentOrderNotice) {
            this.recentOrderNotice = recentOrderNotice;
        }

        public RecentNoticeBean getRecentSystemNotice() {
            return recentSystemNotice;
        }

        public void setRecentSystemNotice(RecentNoticeBean recentSystemNotice) {
            this.recentSystemNotice = recentSystemNotice;
        }

        /**
         * Reused for both notice kinds, so a field added here appears on both.
         */
        public static class RecentNoticeBean {

            /**
             * The time is kept as text and the content as given; nothing here formats either one.
             */
            private String content;
            private String creationTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }
        }
    }
}
