/*
 * Holds a shop's goods categories as a flat list of id and name pairs, reached through getResult.
 * The list is null until it is set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Goods categories of a shop.
 */
public class StoreGoodsTypeBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One category. id stays 0 and cateName stays null when their setters never run.
     */
    public static class ResultBean {

        private int id;
        private String cateName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }
}
