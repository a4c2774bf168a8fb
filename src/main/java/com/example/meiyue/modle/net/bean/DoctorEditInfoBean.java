/*
 * Models the edit-info response for a personal filing. It has a top-level ErrCode, ErrMsg and
 * OperateIp, and one ActionCodeBean holding the doctor's profile strings, two image objects and
 * three option lists. Each accessor only reads or overwrites its field, so the content comes
 * entirely from whoever fills the object, and anything unset stays null or 0. The nested image
 * classes are distinct from the same-named ones in DoctorEditBean. The three list fields share
 * element types with DoctorEditBean through DoctorApplyInfoBean, so those lists can move between
 * the two responses without conversion.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * 个人备案，编辑信息接口
 */
public class DoctorEditInfoBean {

    /**
     * ActionCode : {"DoctorCardImage":{"FileName":"","FilePath":"","ImageFullPath":""},"DoctorIntroduction":"","DoctorName":"","DoctorNo":"","DoctorPosition":"","DoctorStyle":"","DoctorTileImage":{"FileName":"","FilePath":"","ImageFullPath":""},"DoctorTitle":"","ExperienceYear":"","LstDoctorIntroduction":[],"LstDoctorStyle":[],"LstProductType":[],"ProductTypeId":0,"ProductTypeShow":""}
     * ErrCode : 20000
     * ErrMsg : 成功
     */

    private ActionCodeBean ActionCode;
    /**
     * Held as a String, so a success check must compare text such as the sample's 20000 as a
     * string, not as an int.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Absent from the sample above; if nothing sets it, getOperateIp returns null.
     */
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
     * Uses ProductTypeId and ProductTypeShow where DoctorEditBean's payload uses
     * ApplyProductTypeId and ApplyProductTypeShow. It also carries DoctorNo, which that payload
     * lacks, so moving data between the two needs explicit field-by-field mapping.
     */
    public static class ActionCodeBean {
        /**
         * DoctorCardImage : {"FileName":"","FilePath":"","ImageFullPath":""}
         * DoctorIntroduction :
         * DoctorName :
         * DoctorNo :
         * DoctorPosition :
         * DoctorStyle :
         * DoctorTileImage : {"FileName":"","FilePath":"","ImageFullPath":""}
         * DoctorTitle :
         * ExperienceYear :
         * LstDoctorIntroduction : []
         * LstDoctorStyle : []
         * LstProductType : []
         * ProductTypeId : 0
         * ProductTypeShow :
         */

        private DoctorCardImageBean DoctorCardImage;
        private String DoctorIntroduction;
        private String DoctorName;
        /**
         * Kept as text, and the sample shows it empty. Callers should treat an empty string as
         * well as null as "no value".
         */
        private String DoctorNo;
        private String DoctorPosition;
        private String DoctorStyle;
        private DoctorTileImageBean DoctorTileImage;
        private String DoctorTitle;
        /**
         * Text rather than a number, and empty in the sample, so parsing it without a check fails
         * on that case.
         */
        private String ExperienceYear;
        /**
         * An int, so the sample's 0 and a value that was never set look the same.
         */
        private int ProductTypeId;
        private String ProductTypeShow;
        /**
         * Element types come from DoctorApplyInfoBean, the same ones DoctorEditBean uses. A list
         * read from either response can be set into the other as is.
         */
        private List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> LstDoctorIntroduction;
        private List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> LstDoctorStyle;
        private List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> LstProductType;


        public DoctorCardImageBean getDoctorCardImage() {
            return DoctorCardImage;
        }

        public void setDoctorCardImage(DoctorCardImageBean DoctorCardImage) {
            this.DoctorCardImage = DoctorCardImage;
        }

        public String getDoctorIntroduction() {
            return DoctorIntroduction;
        }

        public void setDoctorIntroduction(String DoctorIntroduction) {
            this.DoctorIntroduction = DoctorIntroduction;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getDoctorNo() {
            return DoctorNo;
        }

        public void setDoctorNo(String DoctorNo) {
            this.DoctorNo = DoctorNo;
        }

        public String getDoctorPosition() {
            return DoctorPosition;
        }

        public void setDoctorPosition(String DoctorPosition) {
            this.DoctorPosition = DoctorPosition;
        }

        public String getDoctorStyle() {
            return DoctorStyle;
        }

        public void setDoctorStyle(String DoctorStyle) {
            this.DoctorStyle = DoctorStyle;
        }

        public DoctorTileImageBean getDoctorTileImage() {
            return DoctorTileImage;
        }

        public void setDoctorTileImage(DoctorTileImageBean DoctorTileImage) {
            this.DoctorTileImage = DoctorTileImage;
        }

        public String getDoctorTitle() {
            return DoctorTitle;
        }

        public void setDoctorTitle(String DoctorTitle) {
            this.DoctorTitle = DoctorTitle;
        }

        public String getExperienceYear() {
            return ExperienceYear;
        }

        public void setExperienceYear(String ExperienceYear) {
            this.ExperienceYear = ExperienceYear;
        }

        public int getProductTypeId() {
            return ProductTypeId;
        }

        public void setProductTypeId(int ProductTypeId) {
            this.ProductTypeId = ProductTypeId;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> getLstDoctorIntroduction() {
            return LstDoctorIntroduction;
        }

        public void setLstDoctorIntroduction(List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> LstDoctorIntroduction) {
            this.LstDoctorIntroduction = LstDoctorIntroduction;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> getLstDoctorStyle() {
            return LstDoctorStyle;
        }

        public void setLstDoctorStyle(List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> LstDoctorStyle) {
            this.LstDoctorStyle = LstDoctorStyle;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }


        /**
         * Fields are private here, unlike DoctorEditBean's card image, so access goes only through
         * the accessors.
         */
        public static class DoctorCardImageBean {
            /**
             * FileName :
             * FilePath :
             * ImageFullPath :
             */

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

        /**
         * Has the same three fields as DoctorCardImageBean but is not a subclass, so neither class
         * is assignable to the other. Copying a card image into the tile slot means copying each
         * field.
         */
        public static class DoctorTileImageBean {
            /**
             * FileName :
             * FilePath :
             * ImageFullPath :
             */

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
