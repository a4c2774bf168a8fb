/*
 * Holds the tag dictionary as an ordered list of key and value string pairs. getResult is null
 * until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Tag dictionary of the commodity pages: a list of key/value pairs.
 */
public class TagDictionBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Nothing makes keys unique, so a lookup by key must choose among duplicates, for example
     * taking the first in list order.
     */
    public static class ResultBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
