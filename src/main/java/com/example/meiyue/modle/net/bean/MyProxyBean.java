/*
 * Holds a list of people, each with a name, a header image and a creation time, wrapped as result
 * and then items; the members only store and return values.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's proxies (agents), paged.
 */
public class MyProxyBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The same list reference goes in and out, and it is null until set.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String name;
            /**
             * Spelled headerImg and createtime here, unlike headImage and creationTime in the
             * sibling beans, so a shared display helper must map the names.
             */
            private String headerImg;
            private String createtime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public void setHeaderImg(String headerImg) {
                this.headerImg = headerImg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
