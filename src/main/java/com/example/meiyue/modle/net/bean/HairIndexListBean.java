/*
 * Models the beauty home response. The NetBaseBeanV2 envelope holds one ResultBean with category,
 * recommendation and service lists, plus a banner list that the response itself does not fill.
 * Each class here implements Serializable. Java serialization walks every reachable list, so the
 * element types taken from GetBannerInfoBean and GetServiceListBean must be Serializable too for a
 * write to succeed. None of ResultBean's lists uses ServiceListBean.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Beauty home / service list response. BeautifulTypeListBean lists are passed through Intents.
 */
public class HairIndexListBean extends NetBaseBeanV2 implements Serializable {

    /**
     * Null when the payload has no result object, so check it before reading any list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declares Serializable on its own because Java checks each object's class: an outer class
     * being Serializable does not make a static nested class Serializable.
     */
    public static class ResultBean implements Serializable {

        /**
         * Set on the client from the banner response; not part of this response.
         */
        private List<GetBannerInfoBean.ResultBean.ItemsBean> banner;
        /**
         * beautifulTypeList, recommendList and serviceList are null when the payload omits them,
         * which is distinct from an empty list.
         */
        private List<BeautifulTypeListBean> beautifulTypeList;
        private List<RecommendListBean> recommendList;
        /**
         * The items share the service list item type; ServiceListBean is the older item form.
         */
        private List<GetServiceListBean.ResultBean> serviceList;

        public List<GetBannerInfoBean.ResultBean.ItemsBean> getBanner() {
            return banner;
        }

        /**
         * Replaces any earlier list outright instead of merging, so setting it again discards the
         * old banner items.
         */
        public void setBanner(List<GetBannerInfoBean.ResultBean.ItemsBean> banner) {
            this.banner = banner;
        }

        public List<BeautifulTypeListBean> getBeautifulTypeList() {
            return beautifulTypeList;
        }

        public void setBeautifulTypeList(List<BeautifulTypeListBean> beautifulTypeList) {
            this.beautifulTypeList = beautifulTypeList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<GetServiceListBean.ResultBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<GetServiceListBean.ResultBean> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * One category entry: id identifies it and icon holds an image reference as text. It is
         * Serializable on its own, so a list of these can be serialized without the rest of the
         * result.
         */
        public static class BeautifulTypeListBean implements Serializable {

            private int id;
            private String name;
            private String icon;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * One recommendation card made of three text fields, stored as received with no checks.
         */
        public static class RecommendListBean implements Serializable {

            private String name;
            private String description;
            private String imageUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * None of ResultBean's lists holds this type, so filling serviceList never creates
         * instances of it.
         */
        public static class ServiceListBean implements Serializable {

            /**
             * id is the technician id, serviceId the service shown; distance is in km as text.
             */
            private int id;
            private int serviceId;
            private String service;
            private String techName;
            private String headImage;
            private String shopName;
            private String distance;
            /**
             * price and discountPrice are separate doubles; nothing here checks that discountPrice
             * is below price or derives one from the other.
             */
            private double price;
            private double discountPrice;
            /**
             * video and videoCover are text references, and either may be null when absent.
             */
            private String video;
            private String videoCover;
            /**
             * evaluationNumber and starNumber are ints kept as sent; both read 0 when absent, so a
             * 0 cannot tell a missing value from a real zero.
             */
            private int evaluationNumber;
            private int starNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getService() {
                return service;
            }

            public void setService(String service) {
                this.service = service;
            }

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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public int getEvaluationNumber() {
                return evaluationNumber;
            }

            public void setEvaluationNumber(int evaluationNumber) {
                this.evaluationNumber = evaluationNumber;
            }

            public int getStarNumber() {
                return starNumber;
            }

            public void setStarNumber(int starNumber) {
                this.starNumber = starNumber;
            }
        }
    }
}
