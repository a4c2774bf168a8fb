/*
 * Adds a data object to NetBaseBean. data holds two lists, B and C, and both are typed with CBean.
 * CBean is an entry with an id, a title, two URL strings, a description and an int type. Each
 * accessor only reads or writes its field, so lists start as null and ints start as 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class IntroductionBean extends NetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * B and C have the same element type, so code written for one list's entries works
         * unchanged on the other's.
         */
        private List<CBean> B;
        private List<CBean> C;

        public List<CBean> getB() {
            return B;
        }

        public void setB(List<CBean> B) {
            this.B = B;
        }

        public List<CBean> getC() {
            return C;
        }

        public void setC(List<CBean> C) {
            this.C = C;
        }

        public static class BBean {

            private int Id;
            private String Ttile;
            private String Url;
            private String H5Url;
            private String Description;
            private int Type;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTtile() {
                return Ttile;
            }

            public void setTtile(String Ttile) {
                this.Ttile = Ttile;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public String getH5Url() {
                return H5Url;
            }

            public void setH5Url(String h5Url) {
                H5Url = h5Url;
            }
        }

        /**
         * One entry. It holds both Url and H5Url and chooses neither, so the caller picks which
         * one to use, and either may be null.
         */
        public static class CBean {

            private int Id;
            /**
             * The field is spelled Ttile, and its accessors follow that spelling as getTtile and
             * setTtile.
             */
            private String Ttile;
            /**
             * Url and H5Url are independent strings; neither is derived from the other.
             */
            private String Url;
            private String H5Url;
            private String Description;
            /**
             * Type is an int code with no mapping here; when absent it reads as 0.
             */
            private int Type;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTtile() {
                return Ttile;
            }

            public void setTtile(String Ttile) {
                this.Ttile = Ttile;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getH5Url() {
                return H5Url;
            }

            public void setH5Url(String H5Url) {
                this.H5Url = H5Url;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
