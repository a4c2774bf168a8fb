/*
 * Models a nested response: a top-level object with ActionCode and three String fields, where
 * ActionCode splits into an upload part and an apply-data part. The upload part holds a prefix
 * string and two lists of file entries, and an empty subclass gives both lists the fields of
 * LstDoctorCardUploadBean. The apply-data part holds two lists of records that share eleven fields
 * and differ only in their last one, TechName versus StoreName. Every level is a plain holder with
 * getters and setters, so any nested reference is null until set and must be checked before
 * descending.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Unlike CraftsSearchBean and CreateServiceOrderBean, this class extends nothing, so it declares
 * ErrCode, ErrMsg and OperateIp itself.
 */
public class DoctorApplyBean {


    /**
     * Null until setActionCode is called. Reaching a file list takes three getter steps, e.g.
     * getActionCode().getDoctorApplyUpload().getLstDoctorCardUpload(), and any of them can return
     * null.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode is a String, so compare it with equals rather than ==.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;


    /**
     * Returns the same ActionCodeBean instance, so changes to it are visible through this object.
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
     * Static nested holder pairing the upload section and the apply-data section; the two are set
     * independently.
     */
    public static class ActionCodeBean {

        private DoctorApplyUploadBean DoctorApplyUpload;
        private LstApplyDataBean LstApplyData;

        public DoctorApplyUploadBean getDoctorApplyUpload() {
            return DoctorApplyUpload;
        }

        public void setDoctorApplyUpload(DoctorApplyUploadBean DoctorApplyUpload) {
            this.DoctorApplyUpload = DoctorApplyUpload;
        }

        public LstApplyDataBean getLstApplyData() {
            return LstApplyData;
        }

        public void setLstApplyData(LstApplyDataBean LstApplyData) {
            this.LstApplyData = LstApplyData;
        }

        /**
         * Holds the two record lists; either may be null or empty independently of the other.
         */
        public static class LstApplyDataBean {
            private List<LstApplyStoreBean> LstApplyStore;
            private List<LstApplyTechBean> LstApplyTech;

            /**
             * Returns the stored list reference, so changes made through it are seen by this bean.
             */
            public List<LstApplyStoreBean> getLstApplyStore() {
                return LstApplyStore;
            }

            public void setLstApplyStore(List<LstApplyStoreBean> LstApplyStore) {
                this.LstApplyStore = LstApplyStore;
            }

            public List<LstApplyTechBean> getLstApplyTech() {
                return LstApplyTech;
            }

            public void setLstApplyTech(List<LstApplyTechBean> LstApplyTech) {
                this.LstApplyTech = LstApplyTech;
            }

            /**
             * Shares its first eleven fields with LstApplyStoreBean but no common supertype, so
             * code that handles both kinds must be written once for each class.
             */
            public static class LstApplyTechBean {

                private String ApplyDate;
                /**
                 * ApplyNo and SortNo are ints defaulting to 0, while ApplyStatus, CompleteApply
                 * and DeleteApply are Strings held as given.
                 */
                private int ApplyNo;
                private String ApplyStatus;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                /**
                 * ProductTypeId is a String here but an int in CreateServiceOrderBean.DataBean, so
                 * matching the two needs Integer.parseInt or String.valueOf.
                 */
                private String ProductTypeId;
                private String ProductTypeName;
                /**
                 * SortNo is only stored; no list in this file is sorted by it.
                 */
                private int SortNo;
                /**
                 * SotreTitleFileName and SotreTitleFilePath are kept as separate Strings; no
                 * joining of name and path happens here.
                 */
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                /**
                 * TechName is the one field LstApplyStoreBean lacks; that class has StoreName in
                 * its place.
                 */
                private String TechName;

                public String getApplyDate() {
                    return ApplyDate;
                }

                public void setApplyDate(String ApplyDate) {
                    this.ApplyDate = ApplyDate;
                }

                /**
                 * Returns 0 when ApplyNo was never set, so 0 cannot be told apart from a missing
                 * value.
                 */
                public int getApplyNo() {
                    return ApplyNo;
                }

                public void setApplyNo(int ApplyNo) {
                    this.ApplyNo = ApplyNo;
                }

                public String getApplyStatus() {
                    return ApplyStatus;
                }

                public void setApplyStatus(String ApplyStatus) {
                    this.ApplyStatus = ApplyStatus;
                }

                public String getCompleteApply() {
                    return CompleteApply;
                }

                public void setCompleteApply(String CompleteApply) {
                    this.CompleteApply = CompleteApply;
                }

                public String getDeleteApply() {
                    return DeleteApply;
                }

                public void setDeleteApply(String DeleteApply) {
                    this.DeleteApply = DeleteApply;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }

                public String getProductTypeId() {
                    return ProductTypeId;
                }

                public void setProductTypeId(String ProductTypeId) {
                    this.ProductTypeId = ProductTypeId;
                }

                public String getProductTypeName() {
                    return ProductTypeName;
                }

                public void setProductTypeName(String ProductTypeName) {
                    this.ProductTypeName = ProductTypeName;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

                public String getSotreTitleFileName() {
                    return SotreTitleFileName;
                }

                public void setSotreTitleFileName(String SotreTitleFileName) {
                    this.SotreTitleFileName = SotreTitleFileName;
                }

                public String getSotreTitleFilePath() {
                    return SotreTitleFilePath;
                }

                public void setSotreTitleFilePath(String SotreTitleFilePath) {
                    this.SotreTitleFilePath = SotreTitleFilePath;
                }

                public String getTechName() {
                    return TechName;
                }

                public void setTechName(String TechName) {
                    this.TechName = TechName;
                }
            }

            /**
             * Same layout as LstApplyTechBean except for StoreName in the last position; a change
             * to the shared fields has to be made in both classes to keep them alike.
             */
            public static class LstApplyStoreBean {

                private String ApplyDate;
                private int ApplyNo;
                private String ApplyStatus;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                /**
                 * Also a String here, matching LstApplyTechBean.
                 */
                private String ProductTypeId;
                private String ProductTypeName;
                private int SortNo;
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                private String StoreName;

                public String getApplyDate() {
                    return ApplyDate;
                }

                public void setApplyDate(String ApplyDate) {
                    this.ApplyDate = ApplyDate;
                }

                public int getApplyNo() {
                    return ApplyNo;
                }

                public void setApplyNo(int ApplyNo) {
                    this.ApplyNo = ApplyNo;
                }

                public String getApplyStatus() {
                    return ApplyStatus;
                }

                public void setApplyStatus(String ApplyStatus) {
                    this.ApplyStatus = ApplyStatus;
                }

                public String getCompleteApply() {
                    return CompleteApply;
                }

                public void setCompleteApply(String CompleteApply) {
                    this.CompleteApply = CompleteApply;
                }

                public String getDeleteApply() {
                    return DeleteApply;
                }

                public void setDeleteApply(String DeleteApply) {
                    this.DeleteApply = DeleteApply;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }

                public String getProductTypeId() {
                    return ProductTypeId;
                }

                public void setProductTypeId(String ProductTypeId) {
                    this.ProductTypeId = ProductTypeId;
                }

                public String getProductTypeName() {
                    return ProductTypeName;
                }

                public void setProductTypeName(String ProductTypeName) {
                    this.ProductTypeName = ProductTypeName;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

                public String getSotreTitleFileName() {
                    return SotreTitleFileName;
                }

                public void setSotreTitleFileName(String SotreTitleFileName) {
                    this.SotreTitleFileName = SotreTitleFileName;
                }

                public String getSotreTitleFilePath() {
                    return SotreTitleFilePath;
                }

                public void setSotreTitleFilePath(String SotreTitleFilePath) {
                    this.SotreTitleFilePath = SotreTitleFilePath;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public void setStoreName(String StoreName) {
                    this.StoreName = StoreName;
                }
            }
        }

        /**
         * Holds UploadPreString and the two file lists; nothing here combines UploadPreString with
         * any entry's paths or URLs.
         */
        public static class DoctorApplyUploadBean {
            private List<LstDoctorTitleUploadBean> LstDoctorTitleUpload;
            private String UploadPreString;
            /**
             * LstDoctorCardUpload and LstDoctorTitleUpload are set separately; either can be null
             * while the other is filled.
             */
            private List<LstDoctorCardUploadBean> LstDoctorCardUpload;


            /**
             * Returns the prefix text as stored, or null if it was never set.
             */
            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String UploadPreString) {
                this.UploadPreString = UploadPreString;
            }
            /**
             * Returns the list itself, not a copy.
             */
            public List<LstDoctorCardUploadBean> getLstDoctorCardUpload() {
                return LstDoctorCardUpload;
            }

            public void setLstDoctorCardUpload(List<LstDoctorCardUploadBean> LstDoctorCardUpload) {
                this.LstDoctorCardUpload = LstDoctorCardUpload;
            }
            /**
             * The element type is the subclass, so entries of this list can also be read as
             * LstDoctorCardUploadBean, but a card entry cannot be added here.
             */
            public List<LstDoctorTitleUploadBean> getLstDoctorTitleUpload() {
                return LstDoctorTitleUpload;
            }

            public void setLstDoctorTitleUpload(List<LstDoctorTitleUploadBean> LstDoctorTitleUpload) {
                this.LstDoctorTitleUpload = LstDoctorTitleUpload;
            }

            /**
             * Public fields plus getters and setters, so values can be changed either way; no
             * check runs on either path.
             */
            public static class LstDoctorCardUploadBean {

                public String FileName;
                public String FilePath;
                /**
                 * UploadUrl is stored alongside FileName and FilePath with no relation enforced
                 * among the three.
                 */
                public String UploadUrl;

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

                /**
                 * Returns the stored URL text unchanged.
                 */
                public String getUploadUrl() {
                    return UploadUrl;
                }

                public void setUploadUrl(String UploadUrl) {
                    this.UploadUrl = UploadUrl;
                }
            }

            /**
             * Adds nothing, so a title entry has exactly the three fields and accessors of a card
             * entry; the separate type keeps the two lists' element types distinct at compile
             * time.
             */
            public static class LstDoctorTitleUploadBean extends LstDoctorCardUploadBean {
            }
        }
    }
}
