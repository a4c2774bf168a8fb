/*
 * Holds a scan result as a plain data tree. The top level carries OperateIp, ErrCode and ErrMsg
 * beside an ActionCode payload, and that payload holds one ScanTarget with its image plus two
 * lists. Nothing here validates, computes or copies: each setter stores the given reference and
 * each getter returns it, so unset objects and lists read as null and the one int reads as 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class Scan2DBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    private ActionCodeBean ActionCode;

    public String getOperateIp() {
        return OperateIp;
    }

    /**
     * The parameter differs from the field only in letter case, and Java treats those as distinct
     * names, so this plain assignment reaches the field; renaming the parameter to OperateIp would
     * turn it into a self-assignment and leave the field null.
     */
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

    /**
     * Here the parameter has exactly the field's name, so the this. prefix is what reaches the
     * field; without it the parameter would be assigned to itself.
     */
    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean {

        private ScanTargetBean ScanTarget;
        /**
         * The element type is AddTechListBean's nested class rather than one declared here, so
         * both beans share a single definition of an identity entry and a change there changes
         * this payload too.
         */
        private List<AddTechListBean.ActionCodeBean.LstScanIdentityBean> LstScanIdentity;
        private List<LstScanSelectRpyBean> LstScanSelectRpy;

        public ScanTargetBean getScanTarget() {
            return ScanTarget;
        }

        public void setScanTarget(ScanTargetBean ScanTarget) {
            this.ScanTarget = ScanTarget;
        }

        public List<AddTechListBean.ActionCodeBean.LstScanIdentityBean> getLstScanIdentity() {
            return LstScanIdentity;
        }

        public void setLstScanIdentity(List<AddTechListBean.ActionCodeBean.LstScanIdentityBean> LstScanIdentity) {
            this.LstScanIdentity = LstScanIdentity;
        }

        public List<LstScanSelectRpyBean> getLstScanSelectRpy() {
            return LstScanSelectRpy;
        }

        public void setLstScanSelectRpy(List<LstScanSelectRpyBean> LstScanSelectRpy) {
            this.LstScanSelectRpy = LstScanSelectRpy;
        }

        public static class ScanTargetBean {

            private String TargetNo;
            private String TargetName;
            private String TargetIntroduction;
            /**
             * Null until set, so callers must check it before reading any image path through it.
             */
            private TargetImageBean TargetImage;

            public String getTargetNo() {
                return TargetNo;
            }

            public void setTargetNo(String TargetNo) {
                this.TargetNo = TargetNo;
            }

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String TargetName) {
                this.TargetName = TargetName;
            }

            public String getTargetIntroduction() {
                return TargetIntroduction;
            }

            public void setTargetIntroduction(String TargetIntroduction) {
                this.TargetIntroduction = TargetIntroduction;
            }

            public TargetImageBean getTargetImage() {
                return TargetImage;
            }

            public void setTargetImage(TargetImageBean TargetImage) {
                this.TargetImage = TargetImage;
            }

            public static class TargetImageBean {

                private String FilePath;
                private String FileName;
                /**
                 * Stored as its own value: nothing here joins FilePath and FileName into it, so
                 * updating those two leaves ImageFullPath unchanged.
                 */
                private String ImageFullPath;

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

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }
            }
        }

        public static class LstScanSelectRpyBean {

            /**
             * An int, so an unset sort number reads as 0 and cannot be told apart from a real 0.
             */
            private int SortNo;
            /**
             * A String that shares its name with the outer ActionCode object but has no link to
             * it, because the two belong to different classes.
             */
            private String ActionCode;
            private String ActionShow;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getActionCode() {
                return ActionCode;
            }

            public void setActionCode(String ActionCode) {
                this.ActionCode = ActionCode;
            }

            public String getActionShow() {
                return ActionShow;
            }

            public void setActionShow(String ActionShow) {
                this.ActionShow = ActionShow;
            }
        }
    }
}
