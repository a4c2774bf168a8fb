/*
 * Holds a list answer that does not extend the NetBaseBean types: an error flag plus a list of
 * ResultsBean entries, each holding an id, timestamps, a description, source, type, address, a
 * used flag and an author name as given. Every member is a plain accessor, so results stays null
 * and error stays false until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * gank.io data list (api/data/Android/10/1).
 */
public class GankIOBean {

    /**
     * Defaults to false, so an answer that lacks this key reads as a success; check results for
     * null as well.
     */
    private boolean error;
    private List<ResultsBean> results;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        /**
         * The underscore stays in the accessor names too: get_id and set_id.
         */
        private String _id;
        /**
         * createdAt and publishedAt are raw strings; they are not parsed into dates here.
         */
        private String createdAt;
        private String desc;
        private String publishedAt;
        private String source;
        private String type;
        private String url;
        /**
         * Defaults to false when absent.
         */
        private boolean used;
        private String who;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public void setPublishedAt(String publishedAt) {
            this.publishedAt = publishedAt;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public String getWho() {
            return who;
        }

        public void setWho(String who) {
            this.who = who;
        }
    }
}
