/*
 * Holds a status triple and an ActionCodeBean with four independent lists of application records:
 * school, doctor, store and tech. The four record classes share most fields, such as apply date,
 * number and status text, product type, sort number, and title file name and path. However, they
 * are separate types with no common parent, so a change to a shared field has to be repeated in
 * each. Only the school and doctor records carry a numeric ApplyStatusId beside the status text.
 * Nothing here validates, converts or sorts; every getter returns the last stored value.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ApplyListBean {

    /**
     * Null until setActionCode runs; reading any list through getActionCode needs a null check on
     * it first.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode is a String, so checks against it compare text: "0" and "00" are different codes
     * here.
     */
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
     * The four lists are independent: one can be null or empty while another has entries, and
     * nothing links an entry in one list to an entry in another.
     */
    public static class ActionCodeBean {
        private List<LstApplySchoolBean> LstApplySchool;

        private List<LstApplyDoctorBean> LstApplyDoctor;
        private List<LstApplyStoreBean> LstApplyStore;
        private List<LstApplyTechBean> LstApplyTech;

        /**
         * Returns the stored list reference itself, so adding to or removing from the result
         * changes this bean's list.
         */
        public List<LstApplySchoolBean> getLstApplySchool() {
            return LstApplySchool;
        }

        /**
         * Assigns without "this.", relying on lstApplySchool differing in case from the field;
         * giving the parameter the field's exact name would make this a self-assignment and leave
         * the field null.
         */
        public void setLstApplySchool(List<LstApplySchoolBean> lstApplySchool) {
            LstApplySchool = lstApplySchool;
        }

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
         * School records match store records field for field, and add ApplyStatusId, StatusRemark,
         * StoreCategory and StoreNo.
         */
        public static class LstApplySchoolBean {

            private String ApplyDate;
            /**
             * ApplyNo is an int while ProductTypeId and StoreNo are Strings, so matching a number
             * against one of those ids needs a conversion by the caller.
             */
            private int ApplyNo;
            /**
             * ApplyStatus and ApplyStatusId are stored separately and never checked against each
             * other; setting one leaves the other as it was.
             */
            private String ApplyStatus;
            private int ApplyStatusId;
            /**
             * CompleteApply and DeleteApply are Strings, not booleans, so any flag meaning must be
             * read by the caller from their text.
             */
            private String CompleteApply;
            private String DeleteApply;
            private String ImageFullPath;
            private String ProductTypeId;
            private String ProductTypeName;
            /**
             * An unset SortNo reads 0, so under an ascending sort a record that never got a number
             * lands ahead of one with SortNo 1.
             */
            private int SortNo;
            /**
             * Field and accessor names spell "Sotre" as they stand, and any code reaching these by
             * name must use that spelling.
             */
            private String SotreTitleFileName;
            private String SotreTitleFilePath;
            private String StatusRemark;
            /**
             * StoreCategory is a bare int with no named values defined here; when unset, it reads
             * 0.
             */
            private int StoreCategory;
            private String StoreName;
            private String StoreNo;

            /**
             * Accessors are declared in a different order from the fields, which has no effect on
             * behaviour.
             */
            public int getApplyStatusId() {
                return ApplyStatusId;
            }

            /**
             * Assigns without "this.", relying on applyStatusId differing in case from the field;
             * using the field's exact name for the parameter would leave the field untouched.
             */
            public void setApplyStatusId(int applyStatusId) {
                ApplyStatusId = applyStatusId;
            }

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

            public String getStatusRemark() {
                return StatusRemark;
            }

            public void setStatusRemark(String StatusRemark) {
                this.StatusRemark = StatusRemark;
            }

            public int getStoreCategory() {
                return StoreCategory;
            }

            public void setStoreCategory(int StoreCategory) {
                this.StoreCategory = StoreCategory;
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
        }

        /**
         * Tech records have the same twelve fields as store records, except TechName in place of
         * StoreName, yet the two are separate classes with no shared parent.
         */
        public static class LstApplyTechBean {

            private String ApplyDate;
            /**
             * As in the other record types, an unset ApplyNo reads 0 and cannot be told apart from
             * a real number 0.
             */
            private int ApplyNo;
            /**
             * Tech records have no ApplyStatusId, so only the status text is available for them.
             */
            private String ApplyStatus;
            private String CompleteApply;
            private String DeleteApply;
            private String ImageFullPath;
            private String ProductTypeId;
            private String ProductTypeName;
            private int SortNo;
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
         * Store records hold a StoreName but, unlike school records, no StoreNo, StoreCategory,
         * StatusRemark or ApplyStatusId.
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
             * Null when never set, as is every String field in these records.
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

        /**
         * Doctor records use DoctorFullPath, DoctorName and the DoctorTitle file fields in place
         * of the image, name and SotreTitle fields, and EditApply in place of CompleteApply. Code
         * that handles all four record types therefore has to branch on the type to pick the right
         * getters.
         */
        public static class LstApplyDoctorBean {

            private String ApplyDate;
            private int ApplyNo;
            private String ApplyStatus;
            /**
             * Like the school record, this keeps a numeric status id beside the ApplyStatus text,
             * and this class does not keep the two in step.
             */
            private int ApplyStatusId;
            private String DeleteApply;
            private String DoctorFullPath;
            private String DoctorName;
            private String DoctorTitleFileName;
            private String DoctorTitleFilePath;
            /**
             * A String like DeleteApply, with no meaning built in here; callers must interpret its
             * text.
             */
            private String EditApply;
            private String ProductTypeId;
            private String ProductTypeName;
            /**
             * An unset SortNo reads 0 here too, the same as in the other three record types.
             */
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
    }
}
