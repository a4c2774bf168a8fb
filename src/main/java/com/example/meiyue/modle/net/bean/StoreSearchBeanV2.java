/*
 * Wraps one page of nearby shops: getResult gives a ResultBean whose totalCount counts all matches
 * and whose items hold this page. Each ItemsBean is Serializable and is either created through its
 * four-argument constructor or filled through its setters.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shops found near the user, paged.
 */
public class StoreSearchBeanV2 extends NetBaseBeanV2 {

    /**
     * Null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Overall count, which can exceed items.size(). For example, 42 shops may come with a page
         * of 10 entries.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One shop; passed between screens as a Serializable extra. distance is in km (0 = unknown).
         */
        public static class ItemsBean implements Serializable {

            private int id;
            private String shopName;
            private String fullAddress;
            private String headImage;
            private String shopAreaName;
            /**
             * A plain double, so a shop at exactly 0 km reads the same as one with no distance.
             */
            private double distance;
            /**
             * starNumber is a double and evaluationNumber an int, and neither is derived from the
             * other here.
             */
            private double starNumber;
            private int evaluationNumber;

            /**
             * The only constructor. It sets id, shopName, fullAddress and headImage, and leaves
             * shopAreaName null and distance, starNumber and evaluationNumber at 0 until their
             * setters run. No no-argument constructor is declared, so code that creates instances
             * without arguments has none to call.
             */
            public ItemsBean(String shopName, String fullAddress, String headImage, int id) {
                this.shopName = shopName;
                this.fullAddress = fullAddress;
                this.headImage = headImage;
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getShopAreaName() {
                return shopAreaName;
            }

            public void setShopAreaName(String shopAreaName) {
                this.shopAreaName = shopAreaName;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public double getStarNumber() {
                return starNumber;
            }

            public void setStarNumber(double starNumber) {
                this.starNumber = starNumber;
            }

            public int getEvaluationNumber() {
                return evaluationNumber;
            }

            public void setEvaluationNumber(int evaluationNumber) {
                this.evaluationNumber = evaluationNumber;
            }
        }
    }
}
