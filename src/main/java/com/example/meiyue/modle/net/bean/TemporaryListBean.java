/*
 * Stores the old API's list of pages under data, each with an Id, a page Url, an ImgUrl for its
 * picture and a PraiseNum count; the classes only store and return these values.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Coming-soon pages of the old API (api/Temporary).
 */
public class TemporaryListBean extends NetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Id and PraiseNum are ints, so they read 0 when the answer leaves them out.
         */
        private int Id;
        private String Url;
        private String ImgUrl;
        private int PraiseNum;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int PraiseNum) {
            this.PraiseNum = PraiseNum;
        }
    }
}
