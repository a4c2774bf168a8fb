/*
 * Holds the fields of a nearby-store response shaped like the sample JSON in its comments:
 * OperateIp, ErrCode and ErrMsg at the top, and an ActionCode carrying MyPosition, AssignPosition
 * and a list of stores. Each store entry holds counts, coordinates, a display distance and a
 * nested StoreImage with three path strings. The nesting runs NearByMapListBean, ActionCodeBean,
 * LstStoreBean, StoreImageBean, and every getter returns the stored reference or value as is, with
 * no parsing or checks. Field names follow the sample keys exactly, including the capital first
 * letter.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/** 用于高德地图进行的附近的服务人员
 */
public class NearByMapListBean {

    /**
     * ActionCode : {"MyPosition":"110000","AssignPosition":"110000","LstStore":[{"ProductType":1,"ScheduleUpCount":0,"StoreLatitude":"39.90972328836979","StoreLongitude":"116.39723024758638","StoreNo":"171722424","DistanceShow":"0m","SayGoodCount":0,"ViewCount":0,"TechCount":62,"StoreImage":{"ImageFullPath":"/OSS/202/Demo/P_171718285.jpg","FileName":"5e9dd6d4a4db4a6ab008dbe651674801.jpg","FilePath":"/OSS/202/Demo/P_171718285.jpg"}}]}
     * OperateIp : 0.0.0.0
     * ErrCode : 0
     * ErrMsg : 数据库中没有相关的门店数据！
     */

    private ActionCodeBean ActionCode;
    private String ErrCode;
    /**
     * In the sample, ErrCode "0" comes with a non-empty ErrMsg, so a "0" code alone does not mean
     * ErrMsg is empty; read both.
     */
    private String ErrMsg;
    private String OperateIp;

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
         * MyPosition : 110000
         * AssignPosition : 110000
         * LstStore : [{"ProductType":1,"ScheduleUpCount":0,"StoreLatitude":"39.90972328836979","StoreLongitude":"116.39723024758638","StoreNo":"171722424","DistanceShow":"0m","SayGoodCount":0,"ViewCount":0,"TechCount":62,"StoreImage":{"ImageFullPath":"/OSS/202/Demo/P_171718285.jpg","FileName":"5e9dd6d4a4db4a6ab008dbe651674801.jpg","FilePath":"/OSS/202/Demo/P_171718285.jpg"}}]
         */

        private String MyPosition;
        /**
         * MyPosition and AssignPosition are both "110000" in the sample and are kept as Strings,
         * so leading zeros or other text survive unchanged.
         */
        private String AssignPosition;
        /**
         * Null until set, so check it before iterating; each entry is one store with its own
         * StoreImage, which may also be null.
         */
        private List<LstStoreBean> LstStore;

        public String getMyPosition() {
            return MyPosition;
        }

        public void setMyPosition(String MyPosition) {
            this.MyPosition = MyPosition;
        }

        public String getAssignPosition() {
            return AssignPosition;
        }

        public void setAssignPosition(String AssignPosition) {
            this.AssignPosition = AssignPosition;
        }

        public List<LstStoreBean> getLstStore() {
            return LstStore;
        }

        public void setLstStore(List<LstStoreBean> LstStore) {
            // Stores the given list reference as is, so later changes to that list show through
            // getLstStore.
            this.LstStore = LstStore;
        }

        public static class LstStoreBean {
            /**
             * ProductType : 1
             * ScheduleUpCount : 0
             * StoreLatitude : 39.90972328836979
             * StoreLongitude : 116.39723024758638
             * StoreNo : 171722424
             * DistanceShow : 0m
             * SayGoodCount : 0
             * ViewCount : 0
             * TechCount : 62
             * StoreImage : {"ImageFullPath":"/OSS/202/Demo/P_171718285.jpg","FileName":"5e9dd6d4a4db4a6ab008dbe651674801.jpg","FilePath":"/OSS/202/Demo/P_171718285.jpg"}
             */

            private int ProductType;
            /**
             * ProductType, ScheduleUpCount, SayGoodCount, ViewCount and TechCount are primitive
             * ints, so a missing key reads as 0 and cannot be told apart from a real 0.
             */
            private int ScheduleUpCount;
            /**
             * Latitude and longitude are Strings such as "39.90972328836979"; using them as
             * numbers requires parsing, and Double.parseDouble throws NumberFormatException on
             * empty or non-numeric text and NullPointerException on null.
             */
            private String StoreLatitude;
            private String StoreLongitude;
            /**
             * StoreName has no key in the sample, so it stays null unless the response carries it.
             */
            private String StoreName;
            private String StoreNo;
            /**
             * DistanceShow is ready-made display text such as "0m", unit included, not a number to
             * compute with.
             */
            private String DistanceShow;
            private int SayGoodCount;
            private int ViewCount;
            private int TechCount;
            /**
             * Null when the response has no StoreImage, so guard before reading its paths.
             */
            private StoreImageBean StoreImage;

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

            public String getStoreLatitude() {
                return StoreLatitude;
            }

            public void setStoreLatitude(String StoreLatitude) {
                this.StoreLatitude = StoreLatitude;
            }

            public String getStoreLongitude() {
                return StoreLongitude;
            }

            public void setStoreLongitude(String StoreLongitude) {
                this.StoreLongitude = StoreLongitude;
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

            public String getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(String DistanceShow) {
                this.DistanceShow = DistanceShow;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getTechCount() {
                return TechCount;
            }

            public void setTechCount(int TechCount) {
                this.TechCount = TechCount;
            }

            public StoreImageBean getStoreImage() {
                return StoreImage;
            }

            public void setStoreImage(StoreImageBean StoreImage) {
                this.StoreImage = StoreImage;
            }

            /**
             * Holds three path strings; in the sample ImageFullPath and FilePath hold the same
             * path while FileName is a separate name, and no code here joins or checks them.
             */
            public static class StoreImageBean {
                /**
                 * ImageFullPath : /OSS/202/Demo/P_171718285.jpg
                 * FileName : 5e9dd6d4a4db4a6ab008dbe651674801.jpg
                 * FilePath : /OSS/202/Demo/P_171718285.jpg
                 */

                private String ImageFullPath;
                private String FileName;
                private String FilePath;

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }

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
            }
        }
    }
}
