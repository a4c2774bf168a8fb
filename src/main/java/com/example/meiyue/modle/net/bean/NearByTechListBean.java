/*
 * Holds the fields of a nearby-technician response shaped like the sample JSON in its comments:
 * OperateIp, ErrCode and ErrMsg at the top, and an ActionCode with a page number, two option lists
 * and two result lists. LstNeighbouringIdentity and LstNeighbouringSort each give an id, display
 * text, SortNo and an int IsDefault flag per option; LstTech gives one entry per technician with
 * counts, prices, store fields, a style text and a nested TechImage. LstStore is declared with a
 * wildcard element type, so its entries carry no typed fields here. Getters return stored values
 * as is and setters store arguments unchanged, so nothing is ordered, defaulted or validated here.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * <p>
 * 描述：进行附近的服务人员
 */
public class NearByTechListBean {

    /**
     * ActionCode : {"PageNo":1,"LstNeighbouringIdentity":[{"NeighbouringIdentityId":"1","NeighbouringIdentityShow":"30天左右","SortNo":0,"IsDefault":1},{"NeighbouringIdentityId":"2","NeighbouringIdentityShow":"30天内","SortNo":1,"IsDefault":0},{"NeighbouringIdentityId":"3","NeighbouringIdentityShow":"60天内","SortNo":2,"IsDefault":0},{"NeighbouringIdentityId":"4","NeighbouringIdentityShow":"1年内","SortNo":4,"IsDefault":0},{"NeighbouringIdentityId":"5","NeighbouringIdentityShow":"1~2年内","SortNo":5,"IsDefault":0},{"NeighbouringIdentityId":"6","NeighbouringIdentityShow":"2~3年内","SortNo":6,"IsDefault":0},{"NeighbouringIdentityId":"7","NeighbouringIdentityShow":"3~5年内","SortNo":7,"IsDefault":0},{"NeighbouringIdentityId":"8","NeighbouringIdentityShow":"5年内","SortNo":8,"IsDefault":0}],"LstNeighbouringSort":[{"NeighbouringSortId":"1","NeighbouringSortShow":"点赞最多","SortNo":1,"IsDefault":0},{"NeighbouringSortId":"2","NeighbouringSortShow":"最受点赞","SortNo":2,"IsDefault":0},{"NeighbouringSortId":"3","NeighbouringSortShow":"等级最高","SortNo":3,"IsDefault":1},{"NeighbouringSortId":"4","NeighbouringSortShow":"离我最近","SortNo":4,"IsDefault":0}],"LstStore":[],"LstTech":[{"TechNo":"171719658","ProductType":1,"ScheduleUpCount":0,"TechExperienceYear":"13","ServiceDiscountPrice":"0.01","ServiceMktPrice":"0.01","SayGoodCount":0,"DistanceShow":"0m","StoreNoForTech":"171719433","StoreBusinessForTech":"按照手机号的排列格式，可以将手机分成三类：非安全手机、安全手机、更安全手机。","ViewCount":81,"TechImage":{"ImageFileName":"c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImagePath":"/T/20170106/t_171719658_17010619472159_s.jpg"},"TechStyle":"辅助矫形、姿势调整、无痛分娩；化解分娩疼痛的方法;调节神经与生理平衡的治疗原则；专注为温婉可爱，可盈可缓的美女做美体造型；手法舒展、灵活，爱你哟么么哒(*¯3¯)╭♡；专注为温婉可爱，可盈可缓的美女做美体造型的小女四司仪主持人专注为温婉可爱，可盈可缓的美女做美体造型的小女司仪主持人"}]}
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
     * Returns null until an ActionCode is set, so check it before reaching the page number or any
     * list.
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

    public static class ActionCodeBean {
        /**
         * PageNo : 1
         * LstNeighbouringIdentity : [{"NeighbouringIdentityId":"1","NeighbouringIdentityShow":"30天左右","SortNo":0,"IsDefault":1},{"NeighbouringIdentityId":"2","NeighbouringIdentityShow":"30天内","SortNo":1,"IsDefault":0},{"NeighbouringIdentityId":"3","NeighbouringIdentityShow":"60天内","SortNo":2,"IsDefault":0},{"NeighbouringIdentityId":"4","NeighbouringIdentityShow":"1年内","SortNo":4,"IsDefault":0},{"NeighbouringIdentityId":"5","NeighbouringIdentityShow":"1~2年内","SortNo":5,"IsDefault":0},{"NeighbouringIdentityId":"6","NeighbouringIdentityShow":"2~3年内","SortNo":6,"IsDefault":0},{"NeighbouringIdentityId":"7","NeighbouringIdentityShow":"3~5年内","SortNo":7,"IsDefault":0},{"NeighbouringIdentityId":"8","NeighbouringIdentityShow":"5年内","SortNo":8,"IsDefault":0}]
         * LstNeighbouringSort : [{"NeighbouringSortId":"1","NeighbouringSortShow":"点赞最多","SortNo":1,"IsDefault":0},{"NeighbouringSortId":"2","NeighbouringSortShow":"最受点赞","SortNo":2,"IsDefault":0},{"NeighbouringSortId":"3","NeighbouringSortShow":"等级最高","SortNo":3,"IsDefault":1},{"NeighbouringSortId":"4","NeighbouringSortShow":"离我最近","SortNo":4,"IsDefault":0}]
         * LstStore : []
         * LstTech : [{"TechNo":"171719658","ProductType":1,"ScheduleUpCount":0,"TechExperienceYear":"13","ServiceDiscountPrice":"0.01","ServiceMktPrice":"0.01","SayGoodCount":0,"DistanceShow":"0m","StoreNoForTech":"171719433","StoreBusinessForTech":"按照手机号的排列格式，可以将手机分成三类：非安全手机、安全手机、更安全手机。","ViewCount":81,"TechImage":{"ImageFileName":"c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImagePath":"/T/20170106/t_171719658_17010619472159_s.jpg"},"TechStyle":"辅助矫形、姿势调整、无痛分娩；化解分娩疼痛的方法;调节神经与生理平衡的治疗原则；专注为温婉可爱，可盈可缓的美女做美体造型；手法舒展、灵活，爱你哟么么哒(*¯3¯)╭♡；专注为温婉可爱，可盈可缓的美女做美体造型的小女四司仪主持人专注为温婉可爱，可盈可缓的美女做美体造型的小女司仪主持人"}]
         */

        private int PageNo;
        /**
         * In the sample the identity options carry SortNo 0, 1, 2, 4, 5, 6, 7, 8, skipping 3, so
         * SortNo is an ordering key and not a list index: the option with SortNo 4 sits at
         * position 3.
         */
        private List<LstNeighbouringIdentityBean> LstNeighbouringIdentity;
        /**
         * The sample sort options have exactly one entry with IsDefault 1, the one with SortNo 3;
         * no code here enforces a single default, so a response may mark none or several.
         */
        private List<LstNeighbouringSortBean> LstNeighbouringSort;
        /**
         * Declared as List<?>, so elements come back as Object with no store fields to call; the
         * sample has it as an empty array.
         */
        private List<?> LstStore;
        private List<LstTechBean> LstTech;

        /**
         * PageNo is a primitive int, so without the key it reads 0, while the sample's first page
         * is 1.
         */
        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        /**
         * Returns the stored list itself, so sorting it by SortNo in place reorders the list held
         * by this bean.
         */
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

        public List<?> getLstStore() {
            return LstStore;
        }

        /**
         * Accepts a list of any element type, since the field is List<?>.
         */
        public void setLstStore(List<?> LstStore) {
            this.LstStore = LstStore;
        }

        /**
         * Null until set, so check before iterating; each element is a LstTechBean with its own
         * nested TechImage.
         */
        public List<LstTechBean> getLstTech() {
            return LstTech;
        }

        public void setLstTech(List<LstTechBean> LstTech) {
            this.LstTech = LstTech;
        }

        /**
         * One identity option: NeighbouringIdentityId is a String, "1" to "8" in the sample, while
         * SortNo and IsDefault are ints, IsDefault being 1 for the default entry and 0 otherwise.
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
             * cases cannot be told apart.
             */
            private int SortNo;
            /**
             * IsDefault is an int, so test it with == 1; it is not the "Y"/"N" String used by
             * MostPicSubmitBean's images.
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
         * One sort option with the same shape as the identity option: a String id, display text,
         * an int SortNo and an int IsDefault.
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
                // SortNo starts at 1 in the sample sort list while the identity list starts at 0,
                // so neither list may be assumed to share a base value.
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
         * One technician in the result list; the sample entry has no TechName or StoreNameForTech
         * key, so those two stay null for such a response.
         */
        public static class LstTechBean {
            /**
             * TechNo : 171719658
             * ProductType : 1
             * ScheduleUpCount : 0
             * TechExperienceYear : 13
             * ServiceDiscountPrice : 0.01
             * ServiceMktPrice : 0.01
             * SayGoodCount : 0
             * DistanceShow : 0m
             * StoreNoForTech : 171719433
             * StoreBusinessForTech : 按照手机号的排列格式，可以将手机分成三类：非安全手机、安全手机、更安全手机。
             * ViewCount : 81
             * TechImage : {"ImageFileName":"c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImageFullPath":"/OSS/202/Demo/SU/200012/c0191875-f044-4d64-ba43-7e5b896200cc207.jpg","ImagePath":"/T/20170106/t_171719658_17010619472159_s.jpg"}
             * TechStyle : 辅助矫形、姿势调整、无痛分娩；化解分娩疼痛的方法;调节神经与生理平衡的治疗原则；专注为温婉可爱，可盈可缓的美女做美体造型；手法舒展、灵活，爱你哟么么哒(*¯3¯)╭♡；专注为温婉可爱，可盈可缓的美女做美体造型的小女四司仪主持人专注为温婉可爱，可盈可缓的美女做美体造型的小女司仪主持人
             */

            private String TechNo;
            /**
             * ProductType, ScheduleUpCount, SayGoodCount and ViewCount are primitive ints, so a
             * missing key reads as 0.
             */
            private int ProductType;
            private int ScheduleUpCount;
            private String TechName;
            /**
             * TechExperienceYear is a String such as "13", so arithmetic or comparison needs
             * Integer.parseInt, which throws NumberFormatException on empty text.
             */
            private String TechExperienceYear;
            /**
             * Both prices are decimal Strings such as "0.01"; new BigDecimal("0.01") keeps that
             * value exactly, while a double cannot represent 0.01 exactly.
             */
            private String ServiceDiscountPrice;
            private String ServiceMktPrice;
            private int SayGoodCount;
            /**
             * Display text with its unit, "0m" in the sample, not a number.
             */
            private String DistanceShow;
            /**
             * StoreNoForTech links the technician to a store number; in NearTechListBean's sample
             * it is an empty string, so check for empty as well as null.
             */
            private String StoreNoForTech;
            private String StoreNameForTech;
            private String StoreBusinessForTech;
            private int ViewCount;
            /**
             * Null when the response has no TechImage, so guard before reading its paths.
             */
            private TechImageBean TechImage;
            /**
             * TechStyle is free text that can be long, as in the sample, and the setter stores it
             * whole without trimming.
             */
            private String TechStyle;

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String TechNo) {
                this.TechNo = TechNo;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public int getScheduleUpCount() {
                return ScheduleUpCount;
            }

            public void setScheduleUpCount(int ScheduleUpCount) {
                this.ScheduleUpCount = ScheduleUpCount;
            }

            public String getTechName() {
                return TechName;
            }

            public void setTechName(String TechName) {
                this.TechName = TechName;
            }

            public String getTechExperienceYear() {
                return TechExperienceYear;
            }

            public void setTechExperienceYear(String TechExperienceYear) {
                this.TechExperienceYear = TechExperienceYear;
            }

            public String getServiceDiscountPrice() {
                return ServiceDiscountPrice;
            }

            public void setServiceDiscountPrice(String ServiceDiscountPrice) {
                this.ServiceDiscountPrice = ServiceDiscountPrice;
            }

            public String getServiceMktPrice() {
                return ServiceMktPrice;
            }

            public void setServiceMktPrice(String ServiceMktPrice) {
                this.ServiceMktPrice = ServiceMktPrice;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public String getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(String DistanceShow) {
                this.DistanceShow = DistanceShow;
            }

            public String getStoreNoForTech() {
                return StoreNoForTech;
            }

            public void setStoreNoForTech(String StoreNoForTech) {
                this.StoreNoForTech = StoreNoForTech;
            }

            public String getStoreNameForTech() {
                return StoreNameForTech;
            }

            public void setStoreNameForTech(String StoreNameForTech) {
                this.StoreNameForTech = StoreNameForTech;
            }

            public String getStoreBusinessForTech() {
                return StoreBusinessForTech;
            }

            public void setStoreBusinessForTech(String StoreBusinessForTech) {
                this.StoreBusinessForTech = StoreBusinessForTech;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public TechImageBean getTechImage() {
                return TechImage;
            }

            public void setTechImage(TechImageBean TechImage) {
                this.TechImage = TechImage;
            }

            public String getTechStyle() {
                return TechStyle;
            }

            public void setTechStyle(String TechStyle) {
                this.TechStyle = TechStyle;
            }

            /**
             * Three path strings for the technician image; in the sample ImageFileName is the last
             * segment of ImageFullPath while ImagePath names a different file, and no code here
             * builds one from another.
             */
            public static class TechImageBean {
                /**
                 * ImageFileName : c0191875-f044-4d64-ba43-7e5b896200cc207.jpg
                 * ImageFullPath : /OSS/202/Demo/SU/200012/c0191875-f044-4d64-ba43-7e5b896200cc207.jpg
                 * ImagePath : /T/20170106/t_171719658_17010619472159_s.jpg
                 */

                private String ImageFileName;
                private String ImageFullPath;
                private String ImagePath;

                public String getImageFileName() {
                    return ImageFileName;
                }

                public void setImageFileName(String ImageFileName) {
                    this.ImageFileName = ImageFileName;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }

                public String getImagePath() {
                    return ImagePath;
                }

                public void setImagePath(String ImagePath) {
                    this.ImagePath = ImagePath;
                }
            }
        }
    }
}
