/*
 * Models a video recommendation response: the top-level bean extends NetBaseBean and holds one
 * DataBean. DataBean combines a paged course list (ProductCourseListBean with page counters and a
 * list of ModelBean items), banners of two kinds (BannerList using the externally declared
 * BannerListBean, and lstBanner using the nested LstBannerBean), and three filter lists for style
 * type, sort order and price. All members are private fields with plain accessors; nothing derives
 * one value from another, so page counts, ordering and filter choices are taken exactly as stored.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class RecommendVideoListBean  extends NetBaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ProductCourseListBean ProductCourseList;
        /**
         * BannerList and lstBanner are separate lists of different element types; setting one does
         * not affect the other.
         */
        private List<BannerListBean> BannerList;
        private List<LstStyleTypeBean> lstStyleType;
        private List<LstSortListBean> lstSortList;
        private List<LstHasPriceBean> lstHasPrice;
        private List<LstBannerBean> lstBanner;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public ProductCourseListBean getProductCourseList() {
            return ProductCourseList;
        }

        public void setProductCourseList(ProductCourseListBean ProductCourseList) {
            this.ProductCourseList = ProductCourseList;
        }

        public List<LstStyleTypeBean> getLstStyleType() {
            return lstStyleType;
        }

        public void setLstStyleType(List<LstStyleTypeBean> lstStyleType) {
            this.lstStyleType = lstStyleType;
        }

        public List<LstSortListBean> getLstSortList() {
            return lstSortList;
        }

        public void setLstSortList(List<LstSortListBean> lstSortList) {
            this.lstSortList = lstSortList;
        }

        public List<LstHasPriceBean> getLstHasPrice() {
            return lstHasPrice;
        }

        public void setLstHasPrice(List<LstHasPriceBean> lstHasPrice) {
            this.lstHasPrice = lstHasPrice;
        }

        public List<LstBannerBean> getLstBanner() {
            return lstBanner;
        }

        public void setLstBanner(List<LstBannerBean> lstBanner) {
            this.lstBanner = lstBanner;
        }

        /**
         * Page counters plus the page's items; the counters are stored independently, so
         * TotalCount 45 with PageSize 20 would imply 3 pages, yet TotalPages reports only what was
         * set and may disagree.
         */
        public static class ProductCourseListBean {

            /**
             * All four counters are ints defaulting to 0 when not set, so a page index of 0 is
             * indistinguishable from an absent one.
             */
            private int PageIndex;
            private int PageSize;
            private int TotalCount;
            private int TotalPages;

            private List<ModelBean> Model;

            public List<ModelBean> getModel() {
                return Model;
            }

            /**
             * The setter assigns the field without this. because the parameter name model differs
             * in case from the field Model.
             */
            public void setModel(List<ModelBean> model) {
                Model = model;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public void setPageSize(int PageSize) {
                this.PageSize = PageSize;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getTotalPages() {
                return TotalPages;
            }

            public void setTotalPages(int TotalPages) {
                this.TotalPages = TotalPages;
            }

            /**
             * ModelBean adds no members; it inherits everything from
             * NewVideoListBean.LstProductCourseBean, so an instance can be passed where that type
             * is expected, and changes to that class change this one.
             */
            public static class ModelBean extends NewVideoListBean.LstProductCourseBean {

            }
        }

        /**
         * Style type entry with an int ContentType on top of the String K, String V, int D layout
         * shared with the sort and price entries.
         */
        public static class LstStyleTypeBean {

            private int ContentType;
            private String K;
            private String V;
            private int D;

            public int getContentType() {
                return ContentType;
            }

            public void setContentType(int ContentType) {
                this.ContentType = ContentType;
            }

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * Same K, V, D layout as LstHasPriceBean and the K/V/D part of LstStyleTypeBean, but
         * declared as its own class, so a list of one cannot be assigned to a list of another.
         */
        public static class LstSortListBean {

            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * Price filter entry with fields identical to LstSortListBean, but a distinct type.
         */
        public static class LstHasPriceBean {

            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * One banner entry with ids, an order position, text fields, three URL strings, and a
         * content type and id.
         */
        public static class LstBannerBean {

            private int RecommendId;
            private int ClounmId;
            /**
             * OrderIndex is only stored; the list is not sorted by it here, so display order
             * follows list order unless the caller sorts.
             */
            private int OrderIndex;
            private String ShowPostionRemark;
            private String Title;
            private String Description;
            /**
             * ImgUrl, TargetUrl and VideoUrl are plain strings with no format check; any of them
             * may be null.
             */
            private String ImgUrl;
            private String TargetUrl;
            private String VideoUrl;
            /**
             * ContentType is an int while ContentId is a String, so the id is never parsed as a
             * number here.
             */
            private int ContentType;
            private String ContentId;

            public int getRecommendId() {
                return RecommendId;
            }

            public void setRecommendId(int RecommendId) {
                this.RecommendId = RecommendId;
            }

            public int getClounmId() {
                return ClounmId;
            }

            public void setClounmId(int ClounmId) {
                this.ClounmId = ClounmId;
            }

            public int getOrderIndex() {
                return OrderIndex;
            }

            public void setOrderIndex(int OrderIndex) {
                this.OrderIndex = OrderIndex;
            }

            public String getShowPostionRemark() {
                return ShowPostionRemark;
            }

            public void setShowPostionRemark(String ShowPostionRemark) {
                this.ShowPostionRemark = ShowPostionRemark;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getTargetUrl() {
                return TargetUrl;
            }

            public void setTargetUrl(String TargetUrl) {
                this.TargetUrl = TargetUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public int getContentType() {
                return ContentType;
            }

            public void setContentType(int ContentType) {
                this.ContentType = ContentType;
            }

            public String getContentId() {
                return ContentId;
            }

            public void setContentId(String ContentId) {
                this.ContentId = ContentId;
            }
        }
    }
}
