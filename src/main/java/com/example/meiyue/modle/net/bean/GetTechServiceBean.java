/*
 * Plain data holder for one result object built from several sections: a service entity, a list of
 * group entries, a comment block, an evaluation list and a latest-service list. The class extends
 * NetBaseBeanV2 and adds only the result field; its nested ResultBean borrows element types from
 * GetServiceListBean, GetPagedCommentBean and SellerProductDetailBean, so changing those classes
 * changes the shape here too. Nothing computes or validates anything. Each getter returns exactly
 * what was last stored, and each reference field stays null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GetTechServiceBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called, so a chained call such as getResult().getServiceEntity()
     * needs a null check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The five sections are independent of each other; none is derived from another, and any of
     * them can be null when it was never supplied.
     */
    public static class ResultBean {

        /**
         * Each element has whatever shape GetServiceListBean.ResultBean defines, so this list
         * follows that class when it changes.
         */
        private List<GetServiceListBean.ResultBean> latestServiceList;
        /**
         * A single comment object, not a list. evaluationList below is a separate list of a
         * different type, and the two are not kept in step.
         */
        private GetPagedCommentBean.ResultBean commentDto;
        private List<TogetherListBean> togetherList;

        private ServiceEntityBean serviceEntity;

        private List<SellerProductDetailBean.ResultBean.EvaluationListBean> evaluationList;

        public List<GetServiceListBean.ResultBean> getLatestServiceList() {
            return latestServiceList;
        }

        public void setLatestServiceList(List<GetServiceListBean.ResultBean> latestServiceList) {
            this.latestServiceList = latestServiceList;
        }

        public GetPagedCommentBean.ResultBean getCommentDto() {
            return commentDto;
        }

        public void setCommentDto(GetPagedCommentBean.ResultBean commentDto) {
            this.commentDto = commentDto;
        }

        public List<TogetherListBean> getTogetherList() {
            return togetherList;
        }

        public void setTogetherList(List<TogetherListBean> togetherList) {
            this.togetherList = togetherList;
        }

        public ServiceEntityBean getServiceEntity() {
            return serviceEntity;
        }

        public void setServiceEntity(ServiceEntityBean serviceEntity) {
            this.serviceEntity = serviceEntity;
        }

        public List<SellerProductDetailBean.ResultBean.EvaluationListBean> getEvaluationList() {
            return evaluationList;
        }

        public void setEvaluationList(List<SellerProductDetailBean.ResultBean.EvaluationListBean> evaluationList) {
            this.evaluationList = evaluationList;
        }

        /**
         * One group entry held as a flat record. togetherCount and currentCount sit side by side
         * with no check between them, so values such as 3 and 5 are kept exactly as given.
         */
        public static class TogetherListBean {

            private int goodsId;
            private String image;
            private int togetherCount;
            private int currentCount;
            /**
             * expiryTime and creationTime are raw strings; no parsing happens here, so the reader
             * decides how to interpret their format.
             */
            private String expiryTime;
            private int userId;
            private String headImage;
            private String name;
            /**
             * userIdArrStr and userIdArr store user ids in two forms, a String and a
             * List<Integer>. Neither setter updates the other, so the two can disagree.
             */
            private String userIdArrStr;
            private int toUserId;
            private int state;
            private int type;
            private String creationTime;
            /**
             * Typed as Object, so the stored value comes back uncast; callers must check its
             * runtime type before using it.
             */
            private Object lastModificationTime;
            private Object lastModifierUserId;
            /**
             * Unset int fields read as 0, so a missing id and an id of 0 cannot be told apart.
             */
            private int id;
            private List<Integer> userIdArr;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getTogetherCount() {
                return togetherCount;
            }

            public void setTogetherCount(int togetherCount) {
                this.togetherCount = togetherCount;
            }

            public int getCurrentCount() {
                return currentCount;
            }

            public void setCurrentCount(int currentCount) {
                this.currentCount = currentCount;
            }

            public String getExpiryTime() {
                return expiryTime;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserIdArrStr() {
                return userIdArrStr;
            }

            public void setUserIdArrStr(String userIdArrStr) {
                this.userIdArrStr = userIdArrStr;
            }

            public int getToUserId() {
                return toUserId;
            }

            public void setToUserId(int toUserId) {
                this.toUserId = toUserId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public Object getLastModificationTime() {
                return lastModificationTime;
            }

            public void setLastModificationTime(Object lastModificationTime) {
                this.lastModificationTime = lastModificationTime;
            }

            public Object getLastModifierUserId() {
                return lastModifierUserId;
            }

            public void setLastModifierUserId(Object lastModifierUserId) {
                this.lastModifierUserId = lastModifierUserId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<Integer> getUserIdArr() {
                return userIdArr;
            }

            public void setUserIdArr(List<Integer> userIdArr) {
                this.userIdArr = userIdArr;
            }
        }

        /**
         * Many fields, such as techId, star, distance, togetherPrice, isTop and likeNumber, have a
         * getter but no setter. Within this class they therefore keep their Java defaults (0, 0.0,
         * false, null) unless something writes the field directly.
         */
        public static class ServiceEntityBean {
            private int techId;
            private String techName;
            private String headImage;
            private int beautifulClass;
            private String shopName;
            private double star;
            private String jobTitle;
            private double distance;
            /**
             * togetherPrice, price and discountPrice are three independent doubles. Nothing here
             * picks one of them based on isTogether or isDiscount. For example, price 100.0,
             * discountPrice 80.0 and isDiscount false all come back unchanged, and the caller
             * decides which price applies.
             */
            private double togetherPrice;
            private double price;
            private double discountPrice;
            /**
             * Boolean fields named isX are reached through isX() and setX(boolean), so for example
             * the field isDiscount is set by calling setDiscount.
             */
            private boolean isTogether;
            private boolean isDiscount;
            private boolean isPopularize;
            private boolean isTop;
            private boolean isNew;
            private boolean hasAttention;
            private boolean hasLike;
            private int likeNumber;
            private int priceLabelId;
            private int commentNumber;
            private int attentionCount;
            private int techLikeNumber;
            private String introduction;
            /**
             * A separate field from introduction; setting one leaves the other unchanged.
             */
            private String introduction2;

            private String word;
            private String service;
            private String time;
            private String brandSoure;
            private String useBrand;
            private String videoCover;
            private String video;
            private List<String> image;
            private List<String> commodityDescArrayStr;
            /**
             * Starts at false and has no setter. It is read only through isDropOff(), whose name
             * differs from the field's.
             */
            private boolean isDeleted=false;

            public String getIntroduction2() {
                return introduction2;
            }

            public void setIntroduction2(String introduction2) {
                this.introduction2 = introduction2;
            }

            public int getAttentionCount() {
                return attentionCount;
            }

            public int getTechLikeNumber() {
                return techLikeNumber;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getPriceLabelId() {
                return priceLabelId;
            }

            public void setPriceLabelId(int priceLabelId) {
                this.priceLabelId = priceLabelId;
            }

            public boolean isHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(boolean hasAttention) {
                this.hasAttention = hasAttention;
            }

            public boolean isDiscount() {
                return isDiscount;
            }

            /**
             * The parameter is named discount rather than isDiscount, so the assignment reaches
             * the field without needing this.
             */
            public void setDiscount(boolean discount) {
                isDiscount = discount;
            }

            public boolean isPopularize() {
                return isPopularize;
            }

            public void setPopularize(boolean popularize) {
                isPopularize = popularize;
            }

            public double getTogetherPrice() {
                return togetherPrice;
            }

            public boolean isTogether() {
                return isTogether;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public boolean isTop() {
                return isTop;
            }

            public boolean isNew() {
                return isNew;
            }

            public String getShopName() {
                return shopName;
            }

            public double getDistance() {
                return distance;
            }

            public String getTechName() {
                return techName;
            }

            public double getStar() {
                return star;
            }

            public int getBeautifulClass() {
                return beautifulClass;
            }

            public int getTechId() {
                return techId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            /**
             * Declared after its accessors, which has no effect on access in Java; the field is
             * null until setTips runs.
             */
            private String tips;

            public int getBeautifulType() {
                return beautifulType;
            }

            public void setBeautifulType(int beautifulType) {
                this.beautifulType = beautifulType;
            }

            /**
             * Holds its own value, independent of beautifulClass; beautifulClass has only a
             * getter, while this field has both a getter and a setter.
             */
            private int beautifulType;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getService() {
                return service;
            }

            public void setService(String service) {
                this.service = service;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }



            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getUseBrand() {
                return useBrand;
            }

            public void setUseBrand(String useBrand) {
                this.useBrand = useBrand;
            }

            public String getBrandSoure() {
                return brandSoure;
            }

            public void setBrandSoure(String brandSoure) {
                this.brandSoure = brandSoure;
            }

            public List<String> getCommodityDescArrayStr() {
                return commodityDescArrayStr;
            }

            public void setCommodityDescArrayStr(List<String> commodityDescArrayStr) {
                this.commodityDescArrayStr = commodityDescArrayStr;
            }

            /**
             * A list of strings here, whereas TogetherListBean.image is a single String.
             */
            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }



            /**
             * Returns isDeleted, which stays false because nothing in this class assigns it after
             * initialisation.
             */
            public boolean isDropOff() {
                return isDeleted;
            }

        }
    }
}
