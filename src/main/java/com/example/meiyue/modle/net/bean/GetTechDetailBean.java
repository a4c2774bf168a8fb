/*
 * Gathers everything the technician page shows in one answer: result holds a TechBean with the
 * technician and shop data, attention and like counts, three service lists, evaluations and group
 * buys. The service lists reuse GetServiceListBean.ResultBean and the evaluations reuse
 * SellerProductDetailBean's evaluation type, so those items share their shape with those beans and
 * a change there changes this answer. TogetherListBean sits at the top level rather than inside
 * ResultBean, though here only togetherList refers to it. None of the classes compute anything;
 * they hold the values as given.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Technician home page: the technician, their shop, services, evaluations and group buys.
 */
public class GetTechDetailBean extends NetBaseBeanV2 {

    /**
     * Null when the answer carries no result; every field below hangs off it.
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
         * Null when absent; the technician and shop fields of the page all come from it.
         */
        private TechBean tech;
        /**
         * Read it with isIsAttention(), not isAttention(); it is false when absent.
         */
        private boolean isAttention;
        /**
         * Both counts default to 0 when absent.
         */
        private int attentionCount;
        private int likeCount;
        /**
         * Three lists of the same item type, told apart only by which field holds them; each may
         * be null on its own.
         */
        private List<GetServiceListBean.ResultBean> topServices;
        private List<GetServiceListBean.ResultBean> discountServices;
        private List<GetServiceListBean.ResultBean> newServices;
        /**
         * Reuses the evaluation item from SellerProductDetailBean, so its fields follow that
         * class.
         */
        private List<SellerProductDetailBean.ResultBean.EvaluationListBean> evaluation;
        /**
         * Null or empty when the technician has no group buys.
         */
        private List<TogetherListBean> togetherList;

        public TechBean getTech() {
            return tech;
        }

        public void setTech(TechBean tech) {
            this.tech = tech;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<GetServiceListBean.ResultBean> getTopServices() {
            return topServices;
        }

        public void setTopServices(List<GetServiceListBean.ResultBean> topServices) {
            this.topServices = topServices;
        }

        public List<GetServiceListBean.ResultBean> getDiscountServices() {
            return discountServices;
        }

        public void setDiscountServices(List<GetServiceListBean.ResultBean> discountServices) {
            this.discountServices = discountServices;
        }

        public List<GetServiceListBean.ResultBean> getNewServices() {
            return newServices;
        }

        public void setNewServices(List<GetServiceListBean.ResultBean> newServices) {
            this.newServices = newServices;
        }

        public List<SellerProductDetailBean.ResultBean.EvaluationListBean> getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(List<SellerProductDetailBean.ResultBean.EvaluationListBean> evaluation) {
            this.evaluation = evaluation;
        }

        public List<TogetherListBean> getTogetherList() {
            return togetherList;
        }

        public void setTogetherList(List<TogetherListBean> togetherList) {
            this.togetherList = togetherList;
        }

        /**
         * Combines the technician's own fields with those of the shop they belong to, so one
         * object feeds both parts of the page.
         */
        public static class TechBean {

            private String techName;
            private String headImage;
            private String jobTitle;
            /**
             * Kept as a raw int; the meanings of its values are not defined here.
             */
            private int businessType;
            private int sellCount;
            /**
             * Shop id as an int; 0 when absent.
             */
            private int shopId;
            private String shopName;
            private String shopAddress;
            private String shopPhoneNumber;
            /**
             * List of strings, null when absent; nothing here limits its length.
             */
            private List<String> shopImageArray;
            /**
             * lat and lng are doubles defaulting to 0.0, which is a real point on the map, so an
             * absent location cannot be told apart from one at 0,0.
             */
            private double lat;
            private double lng;

            public String getTechName() {
                return techName;
            }

            public void setTechName(String techName) {
                this.techName = techName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public int getSellCount() {
                return sellCount;
            }

            public void setSellCount(int sellCount) {
                this.sellCount = sellCount;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopPhoneNumber() {
                return shopPhoneNumber;
            }

            public void setShopPhoneNumber(String shopPhoneNumber) {
                this.shopPhoneNumber = shopPhoneNumber;
            }

            public List<String> getShopImageArray() {
                return shopImageArray;
            }

            public void setShopImageArray(List<String> shopImageArray) {
                this.shopImageArray = shopImageArray;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }

    /**
     * A group buy ("together") the technician takes part in, open until expiryTime.
     */
    public static class TogetherListBean {

        /**
         * Primitive int, 0 when absent.
         */
        private int goodsId;
        private String name;
        private String headImage;
        /**
         * image and headImage are separate picture fields, so whichever one a view binds decides
         * what it shows.
         */
        private String image;
        /**
         * Kept as a string and not parsed; comparing it against the current time is left to
         * callers.
         */
        private String expiryTime;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }
    }
}
