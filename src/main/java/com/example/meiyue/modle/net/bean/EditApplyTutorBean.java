/*
 * Holds, as plain mutable objects, a result made of ErrCode, ErrMsg and OperateIp strings plus one
 * ActionCodeBean payload. The payload pairs LstApplyDataBean, which keeps three separate lists of
 * application entries (doctor, store and tech), with DoctorApplyUploadBean, which keeps an upload
 * prefix string and two lists of file entries. Data moves only downward: a caller fills the outer
 * bean through setters, and a reader reaches ActionCode, then the nested lists, then their items.
 * No method checks, copies or derives anything, so every getter returns exactly what was last set,
 * or null (0 for int fields) if nothing was.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * 美问获得申请导师列表
 */
public class EditApplyTutorBean {

    /**
     * Null until setActionCode is called, so a caller reaching LstApplyData or DoctorApplyUpload
     * through it must handle that null first.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are free strings; nothing here compares them to any expected value, so
     * deciding whether ActionCode can be used is left to whoever reads this bean.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay null. The same holds for each this.-style setter in these classes.
     */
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
     * Static nested, so it can be built on its own as new EditApplyTutorBean.ActionCodeBean() with
     * no outer instance; its two parts are independent and either may be null.
     */
    public static class ActionCodeBean {

        private LstApplyDataBean LstApplyData;
        private DoctorApplyUploadBean DoctorApplyUpload;
        public DoctorApplyUploadBean getDoctorApplyUpload() {
            return DoctorApplyUpload;
        }

        public void setDoctorApplyUpload(DoctorApplyUploadBean doctorApplyUpload) {
            DoctorApplyUpload = doctorApplyUpload;
        }

        public LstApplyDataBean getLstApplyData() {
            return LstApplyData;
        }

        public void setLstApplyData(LstApplyDataBean LstApplyData) {
            this.LstApplyData = LstApplyData;
        }
        /**
         * Its fields are public and also have accessors, so code may write UploadPreString or the
         * lists directly or through the setters; both paths touch the same storage, and a direct
         * write bypasses nothing because the setters only assign.
         */
        public static class DoctorApplyUploadBean{
            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String uploadPreString) {
                UploadPreString = uploadPreString;
            }

            public String UploadPreString;
            /**
             * The getter hands back the same List object that was set, not a copy, so adding to or
             * clearing the returned list changes this bean.
             */
            public List<LstDoctorCardUploadBean> LstDoctorCardUpload;

            public List<LstDoctorCardUploadBean> getLstDoctorCardUpload() {
                return LstDoctorCardUpload;
            }

            /**
             * Here the parameter is lower camel case and the field is capitalised, so the bare
             * name on the left already means the field and no this. is needed; renaming the
             * parameter to match the field would silently turn this into a self-assignment.
             */
            public void setLstDoctorCardUpload(List<LstDoctorCardUploadBean> lstDoctorCardUpload) {
                LstDoctorCardUpload = lstDoctorCardUpload;
            }

            public List<LstDoctorTitleUploadBean> getLstDoctorTitleUpload() {
                return LstDoctorTitleUpload;
            }

            public void setLstDoctorTitleUpload(List<LstDoctorTitleUploadBean> lstDoctorTitleUpload) {
                LstDoctorTitleUpload = lstDoctorTitleUpload;
            }

            /**
             * Its element type is a subclass of LstDoctorCardUploadBean, so each title entry can
             * be passed where a card entry is expected, but a List of title entries is not a List
             * of card entries and cannot be assigned to LstDoctorCardUpload.
             */
            public List<LstDoctorTitleUploadBean>LstDoctorTitleUpload;
            /**
             * Declares nothing of its own, so it carries exactly FileName, FilePath and UploadUrl
             * from LstDoctorCardUploadBean; the separate type only keeps title entries apart from
             * card entries at compile time.
             */
            public static class LstDoctorTitleUploadBean extends LstDoctorCardUploadBean{

            }
            /**
             * One file entry of three strings; all of them start null, and no getter supplies a
             * default.
             */
            public static class LstDoctorCardUploadBean{
                public String FileName;
                public String FilePath;
                public String UploadUrl;

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String fileName) {
                    FileName = fileName;
                }

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String filePath) {
                    FilePath = filePath;
                }

                public String getUploadUrl() {
                    return UploadUrl;
                }

                public void setUploadUrl(String uploadUrl) {
                    UploadUrl = uploadUrl;
                }
            }

        }

        /**
         * Keeps the three kinds of application in separate lists; nothing links an entry in one
         * list to an entry in another, and a list that was never set is null rather than empty.
         */
        public static class LstApplyDataBean {
            private List<LstApplyDoctorBean> LstApplyDoctor;
            private List<LstApplyStoreBean> LstApplyStore;
            private List<LstApplyTechBean> LstApplyTech;

            public List<LstApplyDoctorBean> getLstApplyDoctor() {
                return LstApplyDoctor;
            }

            public void setLstApplyDoctor(List<LstApplyDoctorBean> LstApplyDoctor) {
                this.LstApplyDoctor = LstApplyDoctor;
            }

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
             * Unlike the store and tech entries, it adds ApplyRtnReason, ApplyStatusId, EditApply
             * and the DoctorTitle file pair and has no CompleteApply. The three entry classes
             * share no common supertype, so code that handles all three cannot read them through
             * one type.
             */
            public static class LstApplyDoctorBean {

                private String ApplyDate;
                /**
                 * ApplyNo, ApplyStatusId and SortNo are ints, so an unset value reads as 0 rather
                 * than null and cannot be told apart from a real 0.
                 */
                private int ApplyNo;
                private String ApplyRtnReason;
                /**
                 * ApplyStatus as a string and ApplyStatusId as an int are held side by side, and
                 * nothing keeps them consistent; setting one leaves the other unchanged.
                 */
                private String ApplyStatus;
                private int ApplyStatusId;
                /**
                 * DeleteApply and EditApply are plain strings, not booleans, so any test on them
                 * has to compare text and allow for null.
                 */
                private String DeleteApply;
                private String DoctorFullPath;
                private String DoctorName;
                private String DoctorTitleFileName;
                private String DoctorTitleFilePath;
                private String EditApply;
                private String ProductTypeId;
                private String ProductTypeName;
                private int SortNo;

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

                public String getApplyRtnReason() {
                    return ApplyRtnReason;
                }

                public void setApplyRtnReason(String ApplyRtnReason) {
                    this.ApplyRtnReason = ApplyRtnReason;
                }

                public String getApplyStatus() {
                    return ApplyStatus;
                }

                public void setApplyStatus(String ApplyStatus) {
                    this.ApplyStatus = ApplyStatus;
                }

                public int getApplyStatusId() {
                    return ApplyStatusId;
                }

                public void setApplyStatusId(int ApplyStatusId) {
                    this.ApplyStatusId = ApplyStatusId;
                }

                public String getDeleteApply() {
                    return DeleteApply;
                }

                public void setDeleteApply(String DeleteApply) {
                    this.DeleteApply = DeleteApply;
                }

                public String getDoctorFullPath() {
                    return DoctorFullPath;
                }

                public void setDoctorFullPath(String DoctorFullPath) {
                    this.DoctorFullPath = DoctorFullPath;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String DoctorName) {
                    this.DoctorName = DoctorName;
                }

                public String getDoctorTitleFileName() {
                    return DoctorTitleFileName;
                }

                public void setDoctorTitleFileName(String DoctorTitleFileName) {
                    this.DoctorTitleFileName = DoctorTitleFileName;
                }

                public String getDoctorTitleFilePath() {
                    return DoctorTitleFilePath;
                }

                public void setDoctorTitleFilePath(String DoctorTitleFilePath) {
                    this.DoctorTitleFilePath = DoctorTitleFilePath;
                }

                public String getEditApply() {
                    return EditApply;
                }

                public void setEditApply(String EditApply) {
                    this.EditApply = EditApply;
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
            }
   /**
    * Nested inside LstApplyDataBean, as is LstApplyStoreBean below, so its full name is
    * EditApplyTutorBean.ActionCodeBean.LstApplyDataBean.LstApplyTechBean. Its fields match
    * LstApplyStoreBean one for one, except that TechName takes the place of StoreName.
    */
   public static class LstApplyTechBean {

                private String ApplyDate;
                private int ApplyNo;
                private String ApplyStatus;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                private String ProductTypeId;
                private String ProductTypeName;
                /**
                 * SortNo is stored per entry, but the list keeps whatever order it was given, and
                 * nothing here sorts by this value.
                 */
                private int SortNo;
                /**
                 * The title file is held as a separate name and path, and ImageFullPath is a
                 * third, independent value; nothing here joins or checks them against each other.
                 */
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                private String TechName;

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

                public String getTechName() {
                    return TechName;
                }

                public void setTechName(String TechName) {
                    this.TechName = TechName;
                }
            }

     /**
      * Same shape as LstApplyTechBean, with StoreName instead of TechName. The two are unrelated
      * types, so a store entry cannot be passed where a tech entry is expected even though their
      * other accessors match.
      */
     public static class LstApplyStoreBean {

                private String ApplyDate;
                private int ApplyNo;
                private String ApplyStatus;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                private String ProductTypeId;
                private String ProductTypeName;
                private int SortNo;
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                /**
                 * StoreName is the only field in this class that LstApplyTechBean lacks.
                 */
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
    }
}
