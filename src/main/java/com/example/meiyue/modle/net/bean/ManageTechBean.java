/*
 * Models a response with the shape of the sample in the class comment, and its field names match
 * that sample's keys one for one. ActionCode holds two lists: LstStorePositionSel with selectable
 * position options, and LstTechManagement with one row per person, each row having an optional
 * nested TechImage. Only LstStorePositionSelBean implements Serializable, so of these classes only
 * its instances can go through Java serialization. All other members just store and return what
 * they are given, with null for unset objects and 0 for unset ints.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class ManageTechBean {

    /**
     * ActionCode : {"LstStorePositionSel":[{"ScanIdentitySelectId":0,"ScanIdentitySelectShow":"string","SortNo":0}],"LstTechManagement":[{"ProductType":0,"SayGoodCount":0,"ScheduleUpCount":0,"TechExperienceYear":"string","TechImage":{"FileName":"string","FilePath":"string","ImageFullPath":"string"},"TechManagementMapId":0,"TechNickName":"string","TechNo":"string","TechStyle":"string","TechPositionOfStore":"string"}]}
     * ErrCode : string
     * ErrMsg : string
     * OperateIp : string
     */

    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are raw strings; no method here checks them.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
    }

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Holds the two lists; both are null until set.
     */
    public static class ActionCodeBean {
        /**
         * The options and the rows are separate lists; no field ties a row to an option by
         * ScanIdentitySelectId.
         */
        private List<LstStorePositionSelBean> LstStorePositionSel;
        private List<LstTechManagementBean> LstTechManagement;

        public List<LstStorePositionSelBean> getLstStorePositionSel() {
            return LstStorePositionSel;
        }

        public void setLstStorePositionSel(List<LstStorePositionSelBean> LstStorePositionSel) {
            this.LstStorePositionSel = LstStorePositionSel;
        }

        public List<LstTechManagementBean> getLstTechManagement() {
            return LstTechManagement;
        }

        public void setLstTechManagement(List<LstTechManagementBean> LstTechManagement) {
            this.LstTechManagement = LstTechManagement;
        }

        /**
         * Serializable so that one option can be passed where Java serialization is required. With
         * no serialVersionUID declared, the id is computed from the class, so adding or removing
         * fields changes it and breaks reading older serialized forms.
         */
        public static class LstStorePositionSelBean implements Serializable {
            /**
             * ScanIdentitySelectId : 0
             * ScanIdentitySelectShow : string
             * SortNo : 0
             */

            private int ScanIdentitySelectId;
            private String ScanIdentitySelectShow;
            /**
             * SortNo is only stored; nothing here sorts the options by it.
             */
            private int SortNo;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public int getScanIdentitySelectId() {
                return ScanIdentitySelectId;
            }

            public void setScanIdentitySelectId(int ScanIdentitySelectId) {
                this.ScanIdentitySelectId = ScanIdentitySelectId;
            }

            public String getScanIdentitySelectShow() {
                return ScanIdentitySelectShow;
            }

            public void setScanIdentitySelectShow(String ScanIdentitySelectShow) {
                this.ScanIdentitySelectShow = ScanIdentitySelectShow;
            }
        }

        /**
         * One row per person, combining int counters and ids with string fields and an image
         * object.
         */
        public static class LstTechManagementBean {
            /**
             * ProductType : 0
             * SayGoodCount : 0
             * ScheduleUpCount : 0
             * TechExperienceYear : string
             * TechImage : {"FileName":"string","FilePath":"string","ImageFullPath":"string"}
             * TechManagementMapId : 0
             * TechNickName : string
             * TechNo : string
             * TechStyle : string
             * TechPositionOfStore : string
             */

            private int ProductType;
            /**
             * SayGoodCount and ScheduleUpCount read as 0 when not set.
             */
            private int SayGoodCount;
            private int ScheduleUpCount;
            /**
             * TechExperienceYear is a string, not a number, so it must be parsed before it can be
             * compared or sorted.
             */
            private String TechExperienceYear;
            /**
             * May be null; reading an image path needs a check here and again on the path string.
             */
            private TechImageBean TechImage;
            /**
             * TechManagementMapId is an int and TechNo is a string; the two are stored separately
             * and neither is derived from the other.
             */
            private int TechManagementMapId;
            private String TechNickName;
            private String TechNo;
            private String TechStyle;
            /**
             * TechPositionOfStore is free text; nothing matches it against the options in
             * LstStorePositionSel.
             */
            private String TechPositionOfStore;

            public int getTechManagementMapId() {
                return TechManagementMapId;
            }

            public void setTechManagementMapId(int TechManagementMapId) {
                this.TechManagementMapId = TechManagementMapId;
            }

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String TechNo) {
                this.TechNo = TechNo;
            }

            public String getTechNickName() {
                return TechNickName;
            }

            public void setTechNickName(String TechNickName) {
                this.TechNickName = TechNickName;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }


            public String getTechExperienceYear() {
                return TechExperienceYear;
            }

            public void setTechExperienceYear(String TechExperienceYear) {
                this.TechExperienceYear = TechExperienceYear;
            }

            public String getTechStyle() {
                return TechStyle;
            }

            public void setTechStyle(String TechStyle) {
                this.TechStyle = TechStyle;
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

            public TechImageBean getTechImage() {
                return TechImage;
            }

            public void setTechImage(TechImageBean TechImage) {
                this.TechImage = TechImage;
            }

            public String getTechPositionOfStore() {
                return TechPositionOfStore;
            }

            public void setTechPositionOfStore(String TechPositionOfStore) {
                this.TechPositionOfStore = TechPositionOfStore;
            }



            /**
             * Three independent image strings; no method builds ImageFullPath from FilePath and
             * FileName.
             */
            public static class TechImageBean {
                /**
                 * FileName : string
                 * FilePath : string
                 * ImageFullPath : string
                 */

                private String FilePath;
                private String FileName;
                private String ImageFullPath;

                public String getFilePath() {
                    return FilePath;
                }

                /**
                 * The parameter is lower-case, so the assignment reaches the field without this.
                 */
                public void setFilePath(String filePath) {
                    FilePath = filePath;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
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
