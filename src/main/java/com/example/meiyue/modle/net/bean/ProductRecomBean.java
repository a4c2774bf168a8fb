/*
 * Holds the categories of the recommended-commodity area as a plain list with no paging count.
 * Each entry gives an id, a display name and a banner image address.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Categories of the recommended-commodity area (commodity/GetBoutAreaCate).
 */
public class ProductRecomBean extends NetBaseBeanV2 {

    /**
     * Null until set, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String bannerImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }
    }
}
