/*
 * Carries one bargain as ResultBean: the product and its prices, the business, the person's name
 * and avatar, a list of cut records and a nested block of service data about the technician and
 * shop. The nested types only hold data; nothing here computes a price or moves the state on.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A bargain started by the user (bargain/GetBargainInitiatorById), with the cut records.
 */
public class BarginDetailBean extends NetBaseBeanV2 {

    /**
     * Result is null when the data carries no result, so check it before reading any field below.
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
         * Every int and double in ResultBean reads 0 when the data omits it, so an id such as
         * productId or businessId of 0 cannot be told apart from a missing one.
         */
        private int id;
        private int state; // 0 bargaining, 1 done, 2 failed, 3 expired
        /**
         * EndTime is kept as the raw text the data sends; this class neither parses it nor
         * compares it with the current time, so any countdown must parse it itself.
         */
        private String endTime;
        private int productId;
        private String productName;
        private String productPictureUrl;
        private int parentTypeId;
        /**
         * Price, hasBargainedPrice and remainPrice are three separate doubles, and nothing here
         * derives one from the others. For example, with price 100 and hasBargainedPrice 30,
         * remainPrice shows 70 only if the data sends 70.
         */
        private double price;
        private double hasBargainedPrice;
        private double remainPrice;
        /**
         * This bargainNumber is separate from the one in GetServiceListByWhereOutputBean; the two
         * are filled independently and may differ.
         */
        private int bargainNumber;
        private int businessId;
        private String businessName;
        private String businessHeadImage;
        private String jobTitle;
        private String name;
        private String headImage;
        /**
         * BargainRecordList is null, not empty, when absent. Each entry is one cut with a name, an
         * avatar, the amount cut and a count.
         */
        private List<BargainRecordListBean> bargainRecordList;
        /**
         * The accessors are getGetServiceListByWhereOutput and setGetServiceListByWhereOutput,
         * with a doubled Get, because the field name itself already starts with get.
         */
        private GetServiceListByWhereOutputBean getServiceListByWhereOutput;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPictureUrl() {
            return productPictureUrl;
        }

        public void setProductPictureUrl(String productPictureUrl) {
            this.productPictureUrl = productPictureUrl;
        }

        public int getParentTypeId() {
            return parentTypeId;
        }

        public void setParentTypeId(int parentTypeId) {
            this.parentTypeId = parentTypeId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getHasBargainedPrice() {
            return hasBargainedPrice;
        }

        public void setHasBargainedPrice(double hasBargainedPrice) {
            this.hasBargainedPrice = hasBargainedPrice;
        }

        public double getRemainPrice() {
            return remainPrice;
        }

        public void setRemainPrice(double remainPrice) {
            this.remainPrice = remainPrice;
        }

        public int getBargainNumber() {
            return bargainNumber;
        }

        public void setBargainNumber(int bargainNumber) {
            this.bargainNumber = bargainNumber;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinessHeadImage() {
            return businessHeadImage;
        }

        public void setBusinessHeadImage(String businessHeadImage) {
            this.businessHeadImage = businessHeadImage;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public List<BargainRecordListBean> getBargainRecordList() {
            return bargainRecordList;
        }

        public void setBargainRecordList(List<BargainRecordListBean> bargainRecordList) {
            this.bargainRecordList = bargainRecordList;
        }

        public GetServiceListByWhereOutputBean getGetServiceListByWhereOutput() {
            return getServiceListByWhereOutput;
        }

        public void setGetServiceListByWhereOutput(GetServiceListByWhereOutputBean getServiceListByWhereOutput) {
            this.getServiceListByWhereOutput = getServiceListByWhereOutput;
        }

        public static class BargainRecordListBean {

            private String name;
            private String headImage;
            /**
             * BargainedPrice is the amount of this one cut. The entries are not summed anywhere
             * here, so hasBargainedPrice on the result is never recomputed from this list.
             */
            private double bargainedPrice;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public double getBargainedPrice() {
                return bargainedPrice;
            }

            public void setBargainedPrice(double bargainedPrice) {
                this.bargainedPrice = bargainedPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class GetServiceListByWhereOutputBean {

            private int techId;
            private String shopName;
            private String beautifulTypeName;
            /**
             * Distance reads 0.0 when omitted, the same as a shop at zero distance.
             */
            private double distance; // km
            /**
             * Stock is an int that defaults to 0, so an omitted stock and a stock of 0 look the
             * same to anyone reading this bean.
             */
            private int stock;
            private int bargainNumber;

            public int getTechId() {
                return techId;
            }

            public void setTechId(int techId) {
                this.techId = techId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getBeautifulTypeName() {
                return beautifulTypeName;
            }

            public void setBeautifulTypeName(String beautifulTypeName) {
                this.beautifulTypeName = beautifulTypeName;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getBargainNumber() {
                return bargainNumber;
            }

            public void setBargainNumber(int bargainNumber) {
                this.bargainNumber = bargainNumber;
            }
        }
    }
}
