/*
 * Holds the fields of a nearby-list response with the same top-level shape as NearByTechListBean:
 * OperateIp, ErrCode, ErrMsg and an ActionCode with PageNo, identity options, sort options, stores
 * and technicians. Unlike that class, its store list is typed as LstStoreBean and its technician
 * list reuses the top-level NearTechListBean, so entries of both lists can be read field by field.
 * The option classes here are separate copies with the same fields, so values from one class's
 * lists cannot be passed where the other's types are expected. No method checks, copies or
 * defaults anything.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class NearbyItemBean {

    /**
     * ActionCode : {"PageNo":1,"LstNeighbouringIdentity":[{"NeighbouringIdentityId":"1","NeighbouringIdentityShow":"30天左右","SortNo":0,"IsDefault":1},{"NeighbouringIdentityId":"2","NeighbouringIdentityShow":"30天内","SortNo":1,"IsDefault":0},{"NeighbouringIdentityId":"3","NeighbouringIdentityShow":"60天内","SortNo":2,"IsDefault":0},{"NeighbouringIdentityId":"4","NeighbouringIdentityShow":"1年内","SortNo":4,"IsDefault":0},{"NeighbouringIdentityId":"5","NeighbouringIdentityShow":"1~2年内","SortNo":5,"IsDefault":0},{"NeighbouringIdentityId":"6","NeighbouringIdentityShow":"2~3年内","SortNo":6,"IsDefault":0},{"NeighbouringIdentityId":"7","NeighbouringIdentityShow":"3~5年内","SortNo":7,"IsDefault":0},{"NeighbouringIdentityId":"8","NeighbouringIdentityShow":"5年内","SortNo":8,"IsDefault":0}],"LstNeighbouringSort":[{"NeighbouringSortId":"1","NeighbouringSortShow":"点赞最多","SortNo":1,"IsDefault":0},{"NeighbouringSortId":"2","NeighbouringSortShow":"最受点赞","SortNo":2,"IsDefault":0},{"NeighbouringSortId":"3","NeighbouringSortShow":"等级最高","SortNo":3,"IsDefault":1},{"NeighbouringSortId":"4","NeighbouringSortShow":"离我最近","SortNo":4,"IsDefault":0}],"LstStore":[],"LstTech":[{"DistanceShow":"3m","ProductType":1,"SayGoodCount":0,"ScheduleUpCount":0,"ServiceDiscountPrice":"0.00","ServiceMktPrice":"0.00","StoreBusinessForTech":"","StoreNameForTech":"","StoreNoForTech":"","TechCount":4,"TechExperienceYear":"3","TechImage":{"ImageFileName":"4517af08-0a5d-4b24-8850-e7ab8f4c144b1041.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/4517af08-0a5d-4b24-8850-e7ab8f4c144b1041.jpg","ImagePath":"/T/20161122/t_171719675_16112209470031_s.jpg"},"TechNo":"171719675","TechStyle":"师承国际染烫造型大师，美发专业教育；思想开放，新颖个性；","ViewCount":22}]}
     * OperateIp : 0.0.0.0
     * ErrCode : 0
     * ErrMsg :
     */

    private ActionCodeBean ActionCode;
    /**
     * ErrCode is kept as text, "0" in the sample, so check it with equals("0").
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    /**
     * Null until set; PageNo and every list are reachable only through it.
     */
    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    /**
     * Same shape as NearByTechListBean's ActionCodeBean except for the element types of LstStore
     * and LstTech, so code written against one does not compile against the other.
     */
    public static class ActionCodeBean {
        /**
         * PageNo : 1
         * LstNeighbouringIdentity : [{"NeighbouringIdentityId":"1","NeighbouringIdentityShow":"30天左右","SortNo":0,"IsDefault":1},{"NeighbouringIdentityId":"2","NeighbouringIdentityShow":"30天内","SortNo":1,"IsDefault":0},{"NeighbouringIdentityId":"3","NeighbouringIdentityShow":"60天内","SortNo":2,"IsDefault":0},{"NeighbouringIdentityId":"4","NeighbouringIdentityShow":"1年内","SortNo":4,"IsDefault":0},{"NeighbouringIdentityId":"5","NeighbouringIdentityShow":"1~2年内","SortNo":5,"IsDefault":0},{"NeighbouringIdentityId":"6","NeighbouringIdentityShow":"2~3年内","SortNo":6,"IsDefault":0},{"NeighbouringIdentityId":"7","NeighbouringIdentityShow":"3~5年内","SortNo":7,"IsDefault":0},{"NeighbouringIdentityId":"8","NeighbouringIdentityShow":"5年内","SortNo":8,"IsDefault":0}]
         * LstNeighbouringSort : [{"NeighbouringSortId":"1","NeighbouringSortShow":"点赞最多","SortNo":1,"IsDefault":0},{"NeighbouringSortId":"2","NeighbouringSortShow":"最受点赞","SortNo":2,"IsDefault":0},{"NeighbouringSortId":"3","NeighbouringSortShow":"等级最高","SortNo":3,"IsDefault":1},{"NeighbouringSortId":"4","NeighbouringSortShow":"离我最近","SortNo":4,"IsDefault":0}]
         * LstStore : []
         * LstTech : [{"DistanceShow":"3m","ProductType":1,"SayGoodCount":0,"ScheduleUpCount":0,"ServiceDiscountPrice":"0.00","ServiceMktPrice":"0.00","StoreBusinessForTech":"","StoreNameForTech":"","StoreNoForTech":"","TechCount":4,"TechExperienceYear":"3","TechImage":{"ImageFileName":"4517af08-0a5d-4b24-8850-e7ab8f4c144b1041.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/4517af08-0a5d-4b24-8850-e7ab8f4c144b1041.jpg","ImagePath":"/T/20161122/t_171719675_16112209470031_s.jpg"},"TechNo":"171719675","TechStyle":"师承国际染烫造型大师，美发专业教育；思想开放，新颖个性；","ViewCount":22}]
         */

        private int PageNo;
        /**
         * Identity options keep the sample's SortNo gap (0, 1, 2, then 4), so SortNo is an
         * ordering key, not an index: the option with SortNo 4 sits at position 3.
         */
        private List<LstNeighbouringIdentityBean> LstNeighbouringIdentity;
        private List<LstNeighbouringSortBean> LstNeighbouringSort;
        /**
         * Typed LstStoreBean list, empty in the sample; unlike NearByTechListBean's List<?>, its
         * entries expose store fields directly.
         */
        private List<LstStoreBean> LstStore;
        /**
         * Technician entries use the top-level NearTechListBean, so the same class serves here and
         * anywhere a NearTechListBean is read alone.
         */
        private List<NearTechListBean> LstTech;

        public int getPageNo() {
            return PageNo;
        }

        /**
         * PageNo is an int; the sample's first page is 1, and a missing key reads 0.
         */
        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public List<LstNeighbouringIdentityBean> getLstNeighbouringIdentity() {
            return LstNeighbouringIdentity;
        }

        public void setLstNeighbouringIdentity(List<LstNeighbouringIdentityBean> LstNeighbouringIdentity) {
            this.LstNeighbouringIdentity = LstNeighbouringIdentity;
        }

        public List<LstNeighbouringSortBean> getLstNeighbouringSort() {
            return LstNeighbouringSort;
        }

        public void setLstNeighbouringSort(List<LstNeighbouringSortBean> LstNeighbouringSort) {
            this.LstNeighbouringSort = LstNeighbouringSort;
        }

        public List<LstStoreBean> getLstStore() {
            return LstStore;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getLstStore.
         */
        public void setLstStore(List<LstStoreBean> LstStore) {
            this.LstStore = LstStore;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this bean.
         */
        public List<NearTechListBean> getLstTech() {
            return LstTech;
        }

        public void setLstTech(List<NearTechListBean> LstTech) {
            this.LstTech = LstTech;
        }

        /**
         * One identity option with a String id, "1" to "8" in the sample, display text, an int
         * SortNo and an int IsDefault.
         */
        public static class LstNeighbouringIdentityBean {
            /**
             * NeighbouringIdentityId : 1
             * NeighbouringIdentityShow : 30天左右
             * SortNo : 0
             * IsDefault : 1
             */

            private String NeighbouringIdentityId;
            private String NeighbouringIdentityShow;
            /**
             * SortNo is 0 for the first sample option, and a missing key also reads 0, so the two
             * cannot be told apart.
             */
            private int SortNo;
            /**
             * IsDefault is an int flag, 1 for the default option in the sample and 0 for the rest;
             * an absent key also reads 0.
             */
            private int IsDefault;

            public String getNeighbouringIdentityId() {
                return NeighbouringIdentityId;
            }

            public void setNeighbouringIdentityId(String NeighbouringIdentityId) {
                this.NeighbouringIdentityId = NeighbouringIdentityId;
            }

            public String getNeighbouringIdentityShow() {
                return NeighbouringIdentityShow;
            }

            public void setNeighbouringIdentityShow(String NeighbouringIdentityShow) {
                this.NeighbouringIdentityShow = NeighbouringIdentityShow;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * Same fields as LstNeighbouringIdentityBean under Sort names; the sample SortNo runs 1 to
         * 4 with no gap, while the identity list starts at 0.
         */
        public static class LstNeighbouringSortBean {
            /**
             * NeighbouringSortId : 1
             * NeighbouringSortShow : 点赞最多
             * SortNo : 1
             * IsDefault : 0
             */

            private String NeighbouringSortId;
            private String NeighbouringSortShow;
            private int SortNo;
            /**
             * Sort options in the sample mark only the one with SortNo 3 as IsDefault 1; nothing
             * here stops a response from marking several.
             */
            private int IsDefault;

            public String getNeighbouringSortId() {
                return NeighbouringSortId;
            }

            public void setNeighbouringSortId(String NeighbouringSortId) {
                this.NeighbouringSortId = NeighbouringSortId;
            }

            public String getNeighbouringSortShow() {
                return NeighbouringSortShow;
            }

            public void setNeighbouringSortShow(String NeighbouringSortShow) {
                this.NeighbouringSortShow = NeighbouringSortShow;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * One store: display distance, counts, name, number, business and style texts and a nested
         * StoreImage; unlike NearByMapListBean's store it has no coordinate or TechCount fields.
         */
        public static class LstStoreBean {

            /**
             * Display text such as "3m", unit included, not a number.
             */
            private String DistanceShow;
            /**
             * ProductType, SayGoodCount, ScheduleUpCount and ViewCount are primitive ints, so an
             * absent key reads 0.
             */
            private int ProductType;
            private int SayGoodCount;
            private int ScheduleUpCount;
            /**
             * StoreBusiness and StoreStyle are free text, and their setters store them whole, with
             * no trimming or length limit.
             */
            private String StoreBusiness;
            /**
             * Null when the store has no image, so guard before reading its paths.
             */
            private StoreImageBean StoreImage;
            private String StoreName;
            /**
             * StoreNo is kept as text, so ids such as "171722424" keep any leading zeros and are
             * compared with equals.
             */
            private String StoreNo;
            private String StoreStyle;
            private int ViewCount;

            public String getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(String DistanceShow) {
                this.DistanceShow = DistanceShow;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getScheduleUpCount() {
                return ScheduleUpCount;
            }

            public void setScheduleUpCount(int ScheduleUpCount) {
                this.ScheduleUpCount = ScheduleUpCount;
            }

            public String getStoreBusiness() {
                return StoreBusiness;
            }

            public void setStoreBusiness(String StoreBusiness) {
                this.StoreBusiness = StoreBusiness;
            }

            public StoreImageBean getStoreImage() {
                return StoreImage;
            }

            public void setStoreImage(StoreImageBean StoreImage) {
                this.StoreImage = StoreImage;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public String getStoreStyle() {
                return StoreStyle;
            }

            public void setStoreStyle(String StoreStyle) {
                this.StoreStyle = StoreStyle;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            /**
             * Same three path fields as NearByMapListBean's StoreImageBean, declared in another
             * order, but a separate class, so instances cannot be passed between the two.
             */
            public static class StoreImageBean {

                private String FileName;
                private String FilePath;
                /**
                 * In NearByMapListBean's sample the same keys hold an ImageFullPath equal to
                 * FilePath; no code here joins FileName onto FilePath.
                 */
                private String ImageFullPath;

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
                }

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String FilePath) {
                    this.FilePath = FilePath;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }
            }
        }
    }
}
