/*
 * Gives a two-level list of search conditions. Each DataBean labels one group in its value field
 * and holds the choices of that group as ListBean entries, and each entry has a value of its own.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Search conditions for technicians (api/Product/GetTechServiceCondition): categories and their values.
 */
public class ArtisanSearchBean extends NetBaseBean {

    /**
     * Builds on the older NetBaseBean envelope and keeps its payload under data, unlike the
     * NetBaseBeanV2 beans next to it, which use result.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String value;
        private List<ListBean> list;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
