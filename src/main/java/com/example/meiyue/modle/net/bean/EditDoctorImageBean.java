/*
 * Holds a result with the same ErrCode, ErrMsg and OperateIp strings as the neighbouring beans,
 * wrapping an ActionCodeBean that pairs one DoctorUploadBean with an untyped LstMyDoctor list.
 * DoctorUploadBean carries an upload prefix string and a list of title file entries, each made of
 * a name, a path and an upload URL.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditDoctorImageBean {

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

    public static class ActionCodeBean {

        private DoctorUploadBean DoctorUpload;
        /**
         * Declared as List<?>, so through this reference elements can be read only as Object and
         * nothing but null can be added. Giving it a real element type means changing the field,
         * getter and setter together.
         */
        private List<?> LstMyDoctor;

        public DoctorUploadBean getDoctorUpload() {
            return DoctorUpload;
        }

        public void setDoctorUpload(DoctorUploadBean DoctorUpload) {
            this.DoctorUpload = DoctorUpload;
        }

        public List<?> getLstMyDoctor() {
            return LstMyDoctor;
        }

        public void setLstMyDoctor(List<?> LstMyDoctor) {
            this.LstMyDoctor = LstMyDoctor;
        }

        /**
         * Unlike the upload bean in EditApplyTutorBean, its fields are private and it holds only
         * the title list, with no card list.
         */
        public static class DoctorUploadBean {

            private String UploadPreString;
            private List<LstDoctorTitleUploadBean> LstDoctorTitleUpload;

            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String UploadPreString) {
                this.UploadPreString = UploadPreString;
            }

            public List<LstDoctorTitleUploadBean> getLstDoctorTitleUpload() {
                return LstDoctorTitleUpload;
            }

            public void setLstDoctorTitleUpload(List<LstDoctorTitleUploadBean> LstDoctorTitleUpload) {
                this.LstDoctorTitleUpload = LstDoctorTitleUpload;
            }

            /**
             * This is a separate type from the LstDoctorTitleUploadBean in EditApplyTutorBean,
             * even though both have the same three fields, so an instance of one cannot be
             * assigned to the other; copying between them means moving each field by hand.
             */
            public static class LstDoctorTitleUploadBean {

                private String FileName;
                private String FilePath;
                private String UploadUrl;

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

                public String getUploadUrl() {
                    return UploadUrl;
                }

                public void setUploadUrl(String UploadUrl) {
                    this.UploadUrl = UploadUrl;
                }
            }
        }
    }
}
