/*
 * Holds a store management response: ActionCode wraps a list of LstStoreManagementBean rows beside
 * the ErrCode, ErrMsg and OperateIp strings. Each row describes one store with its counters, a
 * StoreImageBean and a position string. Values flow only through get and set pairs; nothing
 * validates, converts or copies, so unset ints read 0 and unset objects and lists read null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class TechManageStoreBean {

    private ActionCodeBean ActionCode;
    private String ErrCode;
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

    /**
     * Adds one level over TechListBean: reaching a row means calling getActionCode, then
     * getLstStoreManagement. Either step can return null, so both need a check before iterating.
     */
    public static class ActionCodeBean {
        private List<LstStoreManagementBean> LstStoreManagement;

        public List<LstStoreManagementBean> getLstStoreManagement() {
            return LstStoreManagement;
        }

        public void setLstStoreManagement(List<LstStoreManagementBean> LstStoreManagement) {
            this.LstStoreManagement = LstStoreManagement;
        }

        public static class LstStoreManagementBean {

            /**
             * FgIsDefault and ProductType are plain ints with no checked set of values. Both read
             * 0 when unset, indistinguishable from an explicit 0.
             */
            private int FgIsDefault;
            private int ProductType;
            private int SayGoodCount;
            /**
             * Spelled ScheduleUpCount here but SchedleUpCount in TechListBean, so code moving a
             * value between the two classes must call each class's own getter and setter.
             */
            private int ScheduleUpCount;
            private String StoreBusiness;
            /**
             * Single nested image object, null until set, so reading its paths needs a null check
             * first.
             */
            private StoreImageBean StoreImage;
            /**
             * Kept as an int, so an unset id reads 0.
             */
            private int StoreManagementMapId;
            private String StoreName;
            private String StoreNo;
            private String StoreStyle;
            private String TechPositionOfStore;

            public int getFgIsDefault() {
                return FgIsDefault;
            }

            public void setFgIsDefault(int FgIsDefault) {
                this.FgIsDefault = FgIsDefault;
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

            public int getStoreManagementMapId() {
                return StoreManagementMapId;
            }

            public void setStoreManagementMapId(int StoreManagementMapId) {
                this.StoreManagementMapId = StoreManagementMapId;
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

            public String getTechPositionOfStore() {
                return TechPositionOfStore;
            }

            public void setTechPositionOfStore(String TechPositionOfStore) {
                this.TechPositionOfStore = TechPositionOfStore;
            }

            /**
             * Same three path strings as the image holders in the detail beans. ImageFullPath is
             * stored independently and not derived from FilePath and FileName.
             */
            public static class StoreImageBean {

                private String FileName;
                private String FilePath;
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
