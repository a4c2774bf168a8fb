/*
 * Holds the detail of one writing as plain mutable state. The outer bean carries OperateIp,
 * ErrCode, ErrMsg and an ActionCodeBean. That ActionCodeBean holds the writing's numbers, its
 * author's name and photo, its text, its counters, an image list and a message list. Each message
 * row holds its own sender photo and the reply's sender code, name, photo and text, plus an
 * isReply flag named unlike the rest. Nothing computes or validates anything: getters return what
 * setters stored, so unset fields read null, 0 or false.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class ProductionDetailBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode is called; every detail field, image and message is reached through
     * it.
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

    /**
     * Static nested, so instances can be built alone. It shares its name with other beans'
     * ActionCodeBean types but is a separate type with different fields.
     */
    public static class ActionCodeBean {

        private String AccountNo;
        /**
         * An int while AccountNo and TechNo are strings. An unset WritingNo therefore reads 0
         * rather than null and cannot be told apart from a real 0.
         */
        private int WritingNo;
        private String TechNo;
        private String TechName;
        /**
         * Null until set, so reading getTechPhote().getImageFullPath() needs a null check first.
         */
        private TechPhoteBean TechPhote;
        private String WritingTypeShow;
        /**
         * Kept as a string; nothing here parses or checks it as a date.
         */
        private String PublishDate;
        private String WritingDetail;
        /**
         * These counters are stored apart from the lists. WritingImageCount 3 with a
         * LstWritingImage of 2 entries, or MessageCount 10 with 4 message rows, is held unchanged.
         */
        private int WritingImageCount;
        private int SayGoodCount;
        private int ViewCount;
        private int MessageCount;
        /**
         * Ints stored without a range check. This class gives no meaning to their values, so
         * readers decide how to interpret them.
         */
        private int FgSayGood;
        private int CanGenMessage;
        /**
         * Both lists are null until set; an empty reply and a missing list look different to
         * callers only if the setter received an empty list.
         */
        private List<LstWritingImageBean> LstWritingImage;
        private List<LstWritingMessageBean> LstWritingMessage;

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getWritingNo() {
            return WritingNo;
        }

        public void setWritingNo(int WritingNo) {
            this.WritingNo = WritingNo;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public TechPhoteBean getTechPhote() {
            return TechPhote;
        }

        public void setTechPhote(TechPhoteBean TechPhote) {
            this.TechPhote = TechPhote;
        }

        public String getWritingTypeShow() {
            return WritingTypeShow;
        }

        public void setWritingTypeShow(String WritingTypeShow) {
            this.WritingTypeShow = WritingTypeShow;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public String getWritingDetail() {
            return WritingDetail;
        }

        public void setWritingDetail(String WritingDetail) {
            this.WritingDetail = WritingDetail;
        }

        public int getWritingImageCount() {
            return WritingImageCount;
        }

        public void setWritingImageCount(int WritingImageCount) {
            this.WritingImageCount = WritingImageCount;
        }

        public int getSayGoodCount() {
            return SayGoodCount;
        }

        public void setSayGoodCount(int SayGoodCount) {
            this.SayGoodCount = SayGoodCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public int getFgSayGood() {
            return FgSayGood;
        }

        public void setFgSayGood(int FgSayGood) {
            this.FgSayGood = FgSayGood;
        }

        public int getCanGenMessage() {
            return CanGenMessage;
        }

        public void setCanGenMessage(int CanGenMessage) {
            this.CanGenMessage = CanGenMessage;
        }

        public List<LstWritingImageBean> getLstWritingImage() {
            return LstWritingImage;
        }

        /**
         * Stores the caller's list reference with no copy, so changes made to that list later show
         * through getLstWritingImage.
         */
        public void setLstWritingImage(List<LstWritingImageBean> LstWritingImage) {
            this.LstWritingImage = LstWritingImage;
        }

        public List<LstWritingMessageBean> getLstWritingMessage() {
            return LstWritingMessage;
        }

        /**
         * Same sharing as the image list: the message list passed in is the one returned, and null
         * stays null.
         */
        public void setLstWritingMessage(List<LstWritingMessageBean> LstWritingMessage) {
            this.LstWritingMessage = LstWritingMessage;
        }

        /**
         * Carries FilePath, FileName and ImageFullPath, the same three fields as
         * MessageFromPhoteBean, RpyMessageFromPhoteBean and RecruitDetailBean's StoreImageBean.
         * Each is its own type, so moving a photo between them means copying the fields one by
         * one.
         */
        public static class TechPhoteBean {

            private String FilePath;
            private String FileName;
            /**
             * Stored separately; nothing here builds it from FilePath and FileName.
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

        /**
         * One message under the writing. Its sender fields and its reply fields sit side by side
         * in the same row rather than in a nested reply object.
         */
        public static class LstWritingMessageBean {

            private String WritingMessageNo;
            private String MessageFromCode;
            private String MessageFromShow;
            private MessageFromPhoteBean MessageFromPhote;
            private String MessageDetail;
            /**
             * The Rpy fields hold the reply to this message. Setting them does not touch isReply,
             * and leaving them unset leaves them null.
             */
            private String RpyMessageFromCode;
            private String RpyMessageFromShow;
            private RpyMessageFromPhoteBean RpyMessageFromPhote;
            private String RpyMessageDetail;
            /**
             * Each message has its own PublishDate string, separate from the writing's PublishDate
             * above.
             */
            private String PublishDate;

            /**
             * Lowercase and reached through getReply/setReply rather than an isReply getter. It
             * starts false, and nothing derives it from the Rpy fields: a row with
             * RpyMessageDetail set still returns getReply() false until setReply(true) is called.
             */
            private boolean isReply;

            public boolean getReply() {
                return isReply;
            }

            public void setReply(boolean reply) {
                isReply = reply;
            }

            public String getWritingMessageNo() {
                return WritingMessageNo;
            }

            public void setWritingMessageNo(String WritingMessageNo) {
                this.WritingMessageNo = WritingMessageNo;
            }

            public String getMessageFromCode() {
                return MessageFromCode;
            }

            public void setMessageFromCode(String MessageFromCode) {
                this.MessageFromCode = MessageFromCode;
            }

            public String getMessageFromShow() {
                return MessageFromShow;
            }

            public void setMessageFromShow(String MessageFromShow) {
                this.MessageFromShow = MessageFromShow;
            }

            public MessageFromPhoteBean getMessageFromPhote() {
                return MessageFromPhote;
            }

            public void setMessageFromPhote(MessageFromPhoteBean MessageFromPhote) {
                this.MessageFromPhote = MessageFromPhote;
            }

            public String getMessageDetail() {
                return MessageDetail;
            }

            public void setMessageDetail(String MessageDetail) {
                this.MessageDetail = MessageDetail;
            }

            public String getRpyMessageFromCode() {
                return RpyMessageFromCode;
            }

            public void setRpyMessageFromCode(String RpyMessageFromCode) {
                this.RpyMessageFromCode = RpyMessageFromCode;
            }

            public String getRpyMessageFromShow() {
                return RpyMessageFromShow;
            }

            public void setRpyMessageFromShow(String RpyMessageFromShow) {
                this.RpyMessageFromShow = RpyMessageFromShow;
            }

            public RpyMessageFromPhoteBean getRpyMessageFromPhote() {
                return RpyMessageFromPhote;
            }

            public void setRpyMessageFromPhote(RpyMessageFromPhoteBean RpyMessageFromPhote) {
                this.RpyMessageFromPhote = RpyMessageFromPhote;
            }

            public String getRpyMessageDetail() {
                return RpyMessageDetail;
            }

            public void setRpyMessageDetail(String RpyMessageDetail) {
                this.RpyMessageDetail = RpyMessageDetail;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            /**
             * Static nested inside the message bean, so it is named
             * ActionCodeBean.LstWritingMessageBean.MessageFromPhoteBean from outside. It holds the
             * sender's photo as three independent strings.
             */
            public static class MessageFromPhoteBean {

                private String FilePath;
                private String FileName;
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

            /**
             * The reply sender's photo, shaped like MessageFromPhoteBean but a distinct type, so
             * one cannot be assigned to the other.
             */
            public static class RpyMessageFromPhoteBean {

                private String FilePath;
                private String FileName;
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

        /**
         * One image of the writing; DataType and PicNo are opaque strings that nothing here checks
         * or parses.
         */
        public static class LstWritingImageBean {

            private String DataType;
            private String PicNo;
            private String FilePath;
            private String FileName;
            private String ImageFullPath;

            public String getDataType() {
                return DataType;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment reaches
             * the field without needing this.
             */
            public void setDataType(String dataType) {
                DataType = dataType;
            }

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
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

            public String getImageFullPath() {
                return ImageFullPath;
            }

            /**
             * Like the photo beans, the full path is held on its own and not derived from FilePath
             * and FileName.
             */
            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }
    }
}
