/*
 * Holds the fields of a response shaped like the sample JSON in its comments: OperateIp, ErrCode
 * and ErrMsg at the top and an ActionCode object below them. ActionCode carries ProductTypeShow,
 * TechName and an ordered list of image entries. The types nest as MostPicSubmitBean, then
 * ActionCodeBean, then LstCompleteApplyIntroImageBean, and each level is reached only through its
 * parent's getter. Every field name matches its sample key letter for letter, capital first letter
 * included, so renaming a field breaks any mapping done by field name. No method checks or changes
 * a value, and each setter stores what it is given, null included.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * <p>
 * 描述：对应提交最多照片的实体类
 */
public class MostPicSubmitBean {

    /**
     * OperateIp : 0.0.0.0
     * ErrCode : 0
     * ErrMsg :
     * ActionCode : {"ProductTypeShow":"沙龙请添加一张沙龙全景照（正面照）","LstCompleteApplyIntroImage":[{"SortNo":1,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718284","IsDefault":"Y"},{"SortNo":2,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718285","IsDefault":"N"},{"SortNo":3,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718286","IsDefault":"N"}]}
     */

    private String OperateIp;
    /**
     * ErrCode is kept as a String, so the sample's 0 arrives as "0" and must be compared as text
     * with equals, not as a number.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Stays null until set, so callers need a null check here before reaching ProductTypeShow or
     * the image list.
     */
    private ActionCodeBean ActionCode;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean {
        /**
         * ProductTypeShow : 沙龙请添加一张沙龙全景照（正面照）
         * LstCompleteApplyIntroImage : [{"SortNo":1,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718284","IsDefault":"Y"},{"SortNo":2,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718285","IsDefault":"N"},{"SortNo":3,"FilePath":"xxxxxx","FileName":"xxxxx","UploadPreString":"171718286","IsDefault":"N"}]
         */

        private String TechName;
        private String ProductTypeShow;
        /**
         * The sample list holds three entries with SortNo 1, 2 and 3, and only the first is marked
         * IsDefault "Y".
         */
        private List<LstCompleteApplyIntroImageBean> LstCompleteApplyIntroImage;

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<LstCompleteApplyIntroImageBean> getLstCompleteApplyIntroImage() {
            return LstCompleteApplyIntroImage;
        }

        public void setLstCompleteApplyIntroImage(List<LstCompleteApplyIntroImageBean> LstCompleteApplyIntroImage) {
            this.LstCompleteApplyIntroImage = LstCompleteApplyIntroImage;
        }

        public static class LstCompleteApplyIntroImageBean {
            /**
             * SortNo : 1
             * FilePath : xxxxxx
             * FileName : xxxxx
             * UploadPreString : 171718284
             * IsDefault : Y
             */

            private int SortNo;
            private String FilePath;
            private String FileName;
            private String UploadPreString;
            /**
             * IsDefault is a String holding "Y" or "N" in the sample, unlike the int 1 or 0 flags
             * in the nearby-list beans, so test it with equals("Y").
             */
            private String IsDefault;

            /**
             * SortNo is a primitive int, so an entry without that key reads as 0, the same as an
             * explicit 0.
             */
            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String UploadPreString) {
                this.UploadPreString = UploadPreString;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
