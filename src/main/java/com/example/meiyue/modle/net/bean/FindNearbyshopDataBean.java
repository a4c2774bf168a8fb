/*
 * Response model for a page of nearby shops: FindNearbyshopDataBean adds a ResultBean to the
 * status fields it inherits from NetBaseBeanV2, and ResultBean holds the page's list of ItemsBean.
 * Each ItemsBean carries a shop's ids, name, image, address, category, price text, booking count,
 * distance and promotion numbers. Every member is a plain getter or setter with no checks.
 * Primitive fields read 0 or 0.0 when never set, so a missing value cannot be told apart from a
 * real zero.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Nearby shops of the find page. distance is in km; price is text, perCosume the average spend.
 */
public class FindNearbyshopDataBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs, so check getResult() before calling getItems() on it or the read
     * throws a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * type 1: full-reduction (maxNum off minNum), 2: discount (discountNum).
             */
            private int id;
            /**
             * A second int id kept beside id; the class does not relate the two, and both read 0
             * when absent.
             */
            private int leaderId;
            private String shopName;
            private String shopImg;
            private String detailAddress;
            /**
             * firstType is a numeric code while secondTypeName is text; this class holds no table
             * mapping type codes to names.
             */
            private int firstType;
            private String secondTypeName;
            /**
             * price is a String while perCosume is an int, so price can be shown as received but
             * needs parsing before any arithmetic, whereas perCosume can be summed or compared
             * directly.
             */
            private String price;
            private int perCosume;
            /**
             * Reads 0 both for a shop with no bookings and for an answer that never set the value.
             */
            private int totalAppointNum;
            /**
             * A double, so a value such as 1.25 keeps its fraction; rounding for display is up to
             * the caller.
             */
            private double distance;
            private int type;
            /**
             * Nothing in this class ties discountNum, maxNum or minNum to type: each is set on its
             * own and stays 0.0 if never set, so a reader must pick the relevant ones from type
             * itself.
             */
            private double discountNum;
            private double maxNum;
            private double minNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLeaderId() {
                return leaderId;
            }

            public void setLeaderId(int leaderId) {
                this.leaderId = leaderId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public int getFirstType() {
                return firstType;
            }

            public void setFirstType(int firstType) {
                this.firstType = firstType;
            }

            public String getSecondTypeName() {
                return secondTypeName;
            }

            public void setSecondTypeName(String secondTypeName) {
                this.secondTypeName = secondTypeName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getPerCosume() {
                return perCosume;
            }

            public void setPerCosume(int perCosume) {
                this.perCosume = perCosume;
            }

            public int getTotalAppointNum() {
                return totalAppointNum;
            }

            public void setTotalAppointNum(int totalAppointNum) {
                this.totalAppointNum = totalAppointNum;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getDiscountNum() {
                return discountNum;
            }

            public void setDiscountNum(double discountNum) {
                this.discountNum = discountNum;
            }

            public double getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(double maxNum) {
                this.maxNum = maxNum;
            }

            public double getMinNum() {
                return minNum;
            }

            public void setMinNum(double minNum) {
                this.minNum = minNum;
            }
        }
    }
}
