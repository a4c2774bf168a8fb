/*
 * Extends NetBaseBeanV2 with a single result object of display data: a header image, a name, a
 * position, a shop name, a leader id, two counts and a service item string. It has only getters
 * and setters, with no computation or validation, so each value comes back exactly as stored and
 * each String stays null until set.
 */
package com.example.meiyue.modle.net.bean;

public class HairAppointBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called, so callers must check it before reading any nested value.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String headerImg;
        private String subName;
        /**
         * Stored as a String, not as a numeric index.
         */
        private String position;
        /**
         * sumbitNum and totalNum are stored separately. Nothing checks that sumbitNum stays at or
         * below totalNum or computes a remainder; with 4 and 10, any "6 left" must be worked out
         * by the caller.
         */
        private int sumbitNum;
        private int totalNum;
        /**
         * Reads as 0 when never set, which cannot be told apart from an id of 0.
         */
        private int leaderId;
        private String shopName;
        /**
         * Despite the Arr in its name this is a single String, so any splitting into separate
         * items happens outside this class.
         */
        private String serviceItemArr;

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getSumbitNum() {
            return sumbitNum;
        }

        public void setSumbitNum(int sumbitNum) {
            this.sumbitNum = sumbitNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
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

        public String getServiceItemArr() {
            return serviceItemArr;
        }

        public void setServiceItemArr(String serviceItemArr) {
            this.serviceItemArr = serviceItemArr;
        }
    }
}
