/*
 * Holds a response shape: error code and message, the operate IP, and an ActionCode object. That
 * object groups four application lists (school, doctor, store, tech) plus an untyped
 * DoctorApplyUpload value. Data is reached as ActionCode, then LstApplyData, then one of the four
 * lists. The lists use element classes nested in ApplyListBean.ActionCodeBean, so the
 * LstApplyTechBean and LstApplyStoreBean classes declared here are separate types those lists do
 * not hold. Every method is a plain accessor with no checks.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * ActionCode here is a single object, not a list, and no class in this file implements
 * Serializable.
 */
public class RemoveDoctorBean {


    /**
     * OperateIp : string
     * ErrCode : 1
     * ErrMsg : string
     * ActionCode : {"LstApplyData":{"LstApplySchool":[],"LstApplyDoctor":[{"ApplyNo":-1764881020,"CompleteApply":"string","DeleteApply":"string","DoctorName":"string","ImageFullPath":"string","ProductTypeId":"string","ProductTypeName":"string","ResumeFileName":"string","SotreTitleFileName":"string","SotreTitleFilePath":"string","SortNo":-6862560}],"LstApplyStore":[],"LstApplyTech":[]},"DoctorApplyUpload":null}
     */

    private String OperateIp;
    /**
     * Held as a String even though the sample above shows a bare number, so compare it with equals
     * on its text form.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set. Reading a list needs a null check at each level: ActionCode, then
     * LstApplyData, then the chosen list.
     */
    private ActionCodeBean ActionCode;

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

    public void setActionCode(ActionCodeBean actionCode) {
        ActionCode = actionCode;
    }

    public static class ActionCodeBean {
        /**
         * LstApplyData : {"LstApplySchool":[],"LstApplyDoctor":[{"ApplyNo":-1764881020,"CompleteApply":"string","DeleteApply":"string","DoctorName":"string","ImageFullPath":"string","ProductTypeId":"string","ProductTypeName":"string","ResumeFileName":"string","SotreTitleFileName":"string","SotreTitleFilePath":"string","SortNo":-6862560}],"LstApplyStore":[],"LstApplyTech":[]}
         * DoctorApplyUpload : null
         */

        private LstApplyDataBean LstApplyData;
        /**
         * Typed as Object, so any value can be stored. Callers must test with instanceof before
         * casting, since a wrong cast throws ClassCastException.
         */
        private Object DoctorApplyUpload;

        public Object getDoctorApplyUpload() {
            return DoctorApplyUpload;
        }

        public void setDoctorApplyUpload(Object doctorApplyUpload) {
            DoctorApplyUpload = doctorApplyUpload;
        }

        public LstApplyDataBean getLstApplyData() {
            return LstApplyData;
        }

        public void setLstApplyData(LstApplyDataBean lstApplyData) {
            LstApplyData = lstApplyData;
        }

        /**
         * The four lists hold ApplyListBean.ActionCodeBean element types. Editing the classes
         * nested below therefore does not change what these lists contain or how their entries
         * look.
         */
        public static class LstApplyDataBean {
            private List<ApplyListBean.ActionCodeBean.LstApplySchoolBean> LstApplySchool;
            private List<ApplyListBean.ActionCodeBean.LstApplyDoctorBean> LstApplyDoctor;
            private List<ApplyListBean.ActionCodeBean.LstApplyStoreBean> LstApplyStore;
            private List<ApplyListBean.ActionCodeBean.LstApplyTechBean> LstApplyTech;

            /**
             * Each getter returns the stored list itself and each setter keeps the caller's list,
             * so edits made on either side are shared.
             */
            public List<ApplyListBean.ActionCodeBean.LstApplySchoolBean> getLstApplySchool() {
                return LstApplySchool;
            }

            public void setLstApplySchool(List<ApplyListBean.ActionCodeBean.LstApplySchoolBean> lstApplySchool) {
                LstApplySchool = lstApplySchool;
            }

            public List<ApplyListBean.ActionCodeBean.LstApplyDoctorBean> getLstApplyDoctor() {
                return LstApplyDoctor;
            }

            public void setLstApplyDoctor(List<ApplyListBean.ActionCodeBean.LstApplyDoctorBean> lstApplyDoctor) {
                LstApplyDoctor = lstApplyDoctor;
            }

            public List<ApplyListBean.ActionCodeBean.LstApplyStoreBean> getLstApplyStore() {
                return LstApplyStore;
            }

            public void setLstApplyStore(List<ApplyListBean.ActionCodeBean.LstApplyStoreBean> lstApplyStore) {
                LstApplyStore = lstApplyStore;
            }

            public List<ApplyListBean.ActionCodeBean.LstApplyTechBean> getLstApplyTech() {
                return LstApplyTech;
            }

            public void setLstApplyTech(List<ApplyListBean.ActionCodeBean.LstApplyTechBean> lstApplyTech) {
                LstApplyTech = lstApplyTech;
            }

            /**
             * Within this file, no field uses this type. It describes a tech entry with TechName,
             * where LstApplyStoreBean has StoreName.
             */
            public static class LstApplyTechBean {
                private int ApplyNo;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                private String ProductTypeId;
                private String ProductTypeName;
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                private String TechName;
                /**
                 * SortNo, ApplyDate and ApplyStatus are absent from the sample listed further
                 * down. SortNo defaults to 0 when never set.
                 */
                private int SortNo;

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int sortNo) {
                    SortNo = sortNo;
                }

                /**
                 * ApplyNo : 1914261431
                 * CompleteApply : string
                 * DeleteApply : string
                 * ImageFullPath : string
                 * ProductTypeId : string
                 * ProductTypeName : string
                 * SotreTitleFileName : string
                 * SotreTitleFilePath : string
                 * TechName : string
                 */

                public int getApplyNo() {
                    return ApplyNo;
                }

                public void setApplyNo(int applyNo) {
                    ApplyNo = applyNo;
                }

                public String getApplyDate() {
                    return ApplyDate;
                }

                public void setApplyDate(String applyDate) {
                    ApplyDate = applyDate;
                }

                /**
                 * Declared after its accessors. Field position in a class body does not matter to
                 * Java, so this behaves like a field declared at the top, and it stays null until
                 * set.
                 */
                private String ApplyDate;

                public String getApplyStatus() {
                    return ApplyStatus;
                }

                public void setApplyStatus(String applyStatus) {
                    ApplyStatus = applyStatus;
                }

                /**
                 * Held as a String, unlike the int ApplyState on refund applications, so status
                 * checks here compare text.
                 */
                private String ApplyStatus;

                public String getSotreTitleFileName() {
                    return SotreTitleFileName;
                }

                public void setSotreTitleFileName(String sotreTitleFileName) {
                    SotreTitleFileName = sotreTitleFileName;
                }

                public String getSotreTitleFilePath() {
                    return SotreTitleFilePath;
                }

                public void setSotreTitleFilePath(String sotreTitleFilePath) {
                    SotreTitleFilePath = sotreTitleFilePath;
                }

                /**
                 * CompleteApply and DeleteApply are plain strings, not parsed or interpreted
                 * anywhere in this class.
                 */
                public String getCompleteApply() {
                    return CompleteApply;
                }

                public void setCompleteApply(String completeApply) {
                    CompleteApply = completeApply;
                }

                public String getDeleteApply() {
                    return DeleteApply;
                }

                public void setDeleteApply(String deleteApply) {
                    DeleteApply = deleteApply;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String imageFullPath) {
                    ImageFullPath = imageFullPath;
                }

                public String getTechName() {
                    return TechName;
                }

                public void setTechName(String techName) {
                    TechName = techName;
                }

                public String getProductTypeId() {
                    return ProductTypeId;
                }

                public void setProductTypeId(String productTypeId) {
                    ProductTypeId = productTypeId;
                }

                public String getProductTypeName() {
                    return ProductTypeName;
                }

                public void setProductTypeName(String productTypeName) {
                    ProductTypeName = productTypeName;
                }
            }

            /**
             * Has the same fields as LstApplyTechBean except StoreName in place of TechName. They
             * are separate classes, so a change to one is not picked up by the other.
             */
            public static class LstApplyStoreBean {
                /**
                 * ApplyNo : 2143303587
                 * CompleteApply : string
                 * DeleteApply : string
                 * ImageFullPath : string
                 * ProductTypeId : string
                 * ProductTypeName : string
                 * SotreTitleFileName : string
                 * SotreTitleFilePath : string
                 * StoreName : string
                 */

                private int ApplyNo;
                private String CompleteApply;
                private String DeleteApply;
                private String ImageFullPath;
                private String ProductTypeId;
                private String ProductTypeName;
                private String SotreTitleFileName;
                private String SotreTitleFilePath;
                private String StoreName;
                /**
                 * SortNo is not in the sample above and defaults to 0 when never set.
                 */
                private int SortNo;

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int sortNo) {
                    SortNo = sortNo;
                }

                public int getApplyNo() {
                    return ApplyNo;
                }

                public void setApplyNo(int applyNo) {
                    ApplyNo = applyNo;
                }

                public String getApplyDate() {
                    return ApplyDate;
                }

                public void setApplyDate(String applyDate) {
                    ApplyDate = applyDate;
                }

                /**
                 * Like its counterpart in LstApplyTechBean, declared between accessors and null
                 * until set.
                 */
                private String ApplyDate;

                public String getApplyStatus() {
                    return ApplyStatus;
                }

                public void setApplyStatus(String applyStatus) {
                    ApplyStatus = applyStatus;
                }

                private String ApplyStatus;

                public String getSotreTitleFileName() {
                    return SotreTitleFileName;
                }

                public void setSotreTitleFileName(String sotreTitleFileName) {
                    SotreTitleFileName = sotreTitleFileName;
                }

                public String getSotreTitleFilePath() {
                    return SotreTitleFilePath;
                }

                public void setSotreTitleFilePath(String sotreTitleFilePath) {
                    SotreTitleFilePath = sotreTitleFilePath;
                }

                public String getCompleteApply() {
                    return CompleteApply;
                }

                public void setCompleteApply(String completeApply) {
                    CompleteApply = completeApply;
                }

                public String getDeleteApply() {
                    return DeleteApply;
                }

                public void setDeleteApply(String deleteApply) {
                    DeleteApply = deleteApply;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String imageFullPath) {
                    ImageFullPath = imageFullPath;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public void setStoreName(String storeName) {
                    StoreName = storeName;
                }

                public String getProductTypeId() {
                    return ProductTypeId;
                }

                public void setProductTypeId(String productTypeId) {
                    ProductTypeId = productTypeId;
                }

                public String getProductTypeName() {
                    return ProductTypeName;
                }

                public void setProductTypeName(String productTypeName) {
                    ProductTypeName = productTypeName;
                }
            }
        }
    }
}
