/*
 * Holds a banner response: ErrCode and ErrMsg plus a list of recommendation entries. Each entry
 * has two int ids, a title, a content type and id, image, video and target addresses, an order
 * index, a position remark, a description and a store number. Unlike the other beans here, the
 * top-level fields are public, so code may read or write them directly and skip the accessors.
 * Getters return whatever was stored, which is null or 0 when unset.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class SchoolBannerBean {

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public List<LstRecommendGenericBean> getLstRecommendGeneric() {
        return LstRecommendGeneric;
    }

    public void setLstRecommendGeneric(List<LstRecommendGenericBean> lstRecommendGeneric) {
        LstRecommendGeneric = lstRecommendGeneric;
    }


    /**
     * These fields are declared after the accessors that use them; Java allows fields anywhere in
     * the class body, so this order has no effect.
     */
    public String ErrCode;
    public String ErrMsg;
    public List<LstRecommendGenericBean> LstRecommendGeneric;



    public static class LstRecommendGenericBean {

        private int RecommendId;
        /**
         * ClounmId is used as spelled, and its accessors keep the same spelling as getClounmId and
         * setClounmId.
         */
        private int ClounmId;
        private String  Title;
        /**
         * ContentType is an int while ContentId is a String, so the two need different handling
         * when compared or stored.
         */
        private int ContentType;
        private  String    ContentId  ;
        private String ImgUrl   ;//;图片地址
        private String    VideoUrl ;//视频地址
        private  String        TargetUrl     ;//目标地址
        /**
         * Nothing here sorts the list by this value, so entries stay in the order they were put
         * in, and every unset entry reads 0.
         */
        private int OrderIndex   ;//顺序号 ;
        private String ShowPostionRemark;
        private   String Description  ;//描述;
        private String   StoreNo;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String storeNo) {
            StoreNo = storeNo;
        }

        public int getClounmId() {
            return ClounmId;
        }

        public void setClounmId(int clounmId) {
            ClounmId = clounmId;
        }

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String contentId) {
            ContentId = contentId;
        }

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int contentType) {
            ContentType = contentType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public int getOrderIndex() {
            return OrderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            OrderIndex = orderIndex;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int recommendId) {
            RecommendId = recommendId;
        }

        public String getShowPostionRemark() {
            return ShowPostionRemark;
        }

        public void setShowPostionRemark(String showPostionRemark) {
            ShowPostionRemark = showPostionRemark;
        }

        public String getTargetUrl() {
            return TargetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            TargetUrl = targetUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }
    }
}
