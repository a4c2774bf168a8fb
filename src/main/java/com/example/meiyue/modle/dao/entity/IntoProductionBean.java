/*
 * Models a paged response of recommended posts: an outer bean with an operator IP, an error code
 * and message, and an ActionCodeBean payload. The payload holds the page number, a list of
 * recommended writings, title store entries, product-type and sort options, and a banner list.
 * Each writing carries author and store fields, a TechPhoteBean photo, counters, a publish date
 * and time, image entries and message entries, and each message holds its own sender and
 * reply-sender photo beans. Every class is a plain mutable bean whose getters return the stored
 * fields and whose setters overwrite them. No class checks or derives a value, and no
 * ImageFullPath field is ever filled from FilePath and FileName here.
 */
package com.example.meiyue.modle.dao.entity;

import com.example.meiyue.modle.net.bean.BannerListBean;

import java.util.List;

/**
 * Outer wrapper with the same status fields as IntoHairBean but a different ActionCodeBean
 * payload.
 */
public class IntoProductionBean {
    private String OperateIp;
    private String ErrCode;
    /**
     * Error text as a String, null until set. Nothing in this class reads ErrCode to decide
     * whether ActionCode is filled.
     */
    private String ErrMsg;
    /**
     * Null until set, so every path into the nested lists starts with a null check on this field.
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
     * Response payload. PageNo starts at 0 and each of the five lists is null until set.
     */
    public static class ActionCodeBean {

        /**
         * Page number as it is held. The bean neither increments it nor bounds it, so the caller
         * keeps the paging state.
         */
        private int PageNo;
        /**
         * Main content list, one LstRecommendedWritingBean per post. The getter returns this list
         * itself, so a caller that adds to it or removes from it changes the bean.
         */
        private List<LstRecommendedWritingBean> LstRecommendedWriting;
        /**
         * Title entries, each with a SortNo, a file path, a file name and a link.
         */
        private List<LstTitleRecommendedStoreBean> LstTitleRecommendedStore;
        private List<LstProductTypeBean> LstProductType;
        /**
         * Sort choices use the same K, D and V layout as LstProductTypeBean, but as a separate
         * class, so one list cannot be assigned to the other without converting each element.
         */
        private List<SortByShowBean> SortByShow;
        /**
         * Not in any of the nested sample shapes. Its element type comes from the net.bean
         * package.
         */
        private List<BannerListBean> BannerList;

        /**
         * Returns the stored list, not a copy. The same holds for every list getter in this file.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            BannerList = bannerList;
        }

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public List<LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<SortByShowBean> getSortByShow() {
            return SortByShow;
        }

        public void setSortByShow(List<SortByShowBean> sortByShow) {
            SortByShow = sortByShow;
        }

        public List<LstTitleRecommendedStoreBean> getLstTitleRecommendedStore() {
            return LstTitleRecommendedStore;
        }

        public void setLstTitleRecommendedStore(List<LstTitleRecommendedStoreBean> lstTitleRecommendedStore) {
            LstTitleRecommendedStore = lstTitleRecommendedStore;
        }

        public List<LstRecommendedWritingBean> getLstRecommendedWriting() {
            return LstRecommendedWriting;
        }

        public void setLstRecommendedWriting(List<LstRecommendedWritingBean> lstRecommendedWriting) {
            LstRecommendedWriting = lstRecommendedWriting;
        }

        /**
         * Holds K and V as strings and D as an int, as in the sample shape.
         */
        public static class SortByShowBean {
            /**
             * K :
             * D : 0
             * V :
             */

            private String K;
            private int D;
            private String V;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * Has the same fields as SortByShowBean and as LstProductTypeBean in IntoHairBean, yet it
         * is a class of its own. A change to one of these layouts is not carried to the others.
         */
        public static class LstProductTypeBean {
            /**
             * K :
             * D : 0
             * V :
             */

            private String K;
            private int D;
            private String V;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * One title entry: SortNo as an int and file path, file name and link strings. It names
         * its image fields FilePath and FileName, where the store rows in IntoHairBean use
         * ImagePath and ImageFileName.
         */
        public static class LstTitleRecommendedStoreBean {
            /**
             * SortNo : 0
             * FilePath :
             * FileName :
             * UrlLink :
             */

            private int SortNo;
            private String FilePath;
            private String FileName;
            private String UrlLink;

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

            public String getUrlLink() {
                return UrlLink;
            }

            public void setUrlLink(String UrlLink) {
                this.UrlLink = UrlLink;
            }
        }

        /**
         * One recommended post whose keys appear in the sample shape above. AccountNo is an extra
         * field that the sample does not list.
         */
        public static class LstRecommendedWritingBean {
            /**
             * SortNo : 0
             * ProductType :
             * WritingNo :
             * StoreNo :
             * StoreName : null
             * DistanceShow : null
             * TechNo :
             * TechName :
             * TechPhote : {"FilePath":"","FileName":""}
             * WritingDetail :
             * ViewCount : 0
             * SayGoodCount : 0
             * MessageCount : 0
             * PublishDate :
             * PublishTime :
             * FgSayGood : 0
             * CanGenMessage : 0
             * LstWritingImage : [{"PicNo":"","FilePath":"","FileName":""}]
             * LstWritingMessage : [{"WritingMessageNo":"","MessageFromCode":"","MessageFromShow":"","MessageFromPhote":{"FilePath":"","FileName":""},"MessageDetail":"","RpyMessageFromCode":"","RpyMessageFromShow":"","RpyMessageFromPhote":{"FilePath":"","FileName":""},"RpyMessageDetail":"","PublishDate":""}]
             * LstWritingSayGood : []
             */

            private int SortNo;
            /**
             * Not in the sample shape. It is held with its own getter and setter like the rest.
             */
            private String AccountNo;
            /**
             * ProductType is a String here, while the ActionCodeBean in IntoHairBean keeps
             * ProductType as an int, so values from the two cannot be compared without converting
             * one.
             */
            private String ProductType;
            private String WritingNo;
            private String StoreNo;
            /**
             * StoreName and DistanceShow are typed Object, matching the null shown in the sample.
             * Callers must check for null and then cast or call toString to use them.
             */
            private Object StoreName;
            private Object DistanceShow;
            private String TechNo;
            private String TechName;
            /**
             * Author photo as a nested bean, null until set. Its ImageFullPath is a separate field
             * and is not built from FilePath and FileName.
             */
            private TechPhoteBean TechPhote;
            private String WritingDetail;
            /**
             * The view, like and message counters are ints that start at 0. MessageCount is held
             * apart from LstWritingMessage, and nothing here keeps the two in step.
             */
            private int ViewCount;
            private int SayGoodCount;
            private int MessageCount;
            /**
             * Date and time are two separate strings, and this class never parses or joins them.
             */
            private String PublishDate;
            private String PublishTime;
            /**
             * FgSayGood and CanGenMessage are ints, not booleans, so callers test them by value.
             * Both start at 0.
             */
            private int FgSayGood;
            private int CanGenMessage;
            /**
             * Image entries of the post. The list is null until set, and the getter returns the
             * stored list itself.
             */
            private List<LstWritingImageBean> LstWritingImage;
            /**
             * Message entries. Each element can hold both an original message and its reply,
             * because the Rpy fields sit in the same bean.
             */
            private List<LstWritingMessageBean> LstWritingMessage;
            /**
             * Typed List<?> to match the empty array in the sample, so its elements can only be
             * read as Object, and the setter accepts a list of any element type.
             */
            private List<?> LstWritingSayGood;

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String accountNo) {
                AccountNo = accountNo;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getWritingNo() {
                return WritingNo;
            }

            public void setWritingNo(String WritingNo) {
                this.WritingNo = WritingNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public Object getStoreName() {
                return StoreName;
            }

            public void setStoreName(Object StoreName) {
                this.StoreName = StoreName;
            }

            public Object getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(Object DistanceShow) {
                this.DistanceShow = DistanceShow;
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

            public String getWritingDetail() {
                return WritingDetail;
            }

            public void setWritingDetail(String WritingDetail) {
                this.WritingDetail = WritingDetail;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getMessageCount() {
                return MessageCount;
            }

            public void setMessageCount(int MessageCount) {
                this.MessageCount = MessageCount;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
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

            public void setLstWritingImage(List<LstWritingImageBean> LstWritingImage) {
                this.LstWritingImage = LstWritingImage;
            }

            public List<LstWritingMessageBean> getLstWritingMessage() {
                return LstWritingMessage;
            }

            public void setLstWritingMessage(List<LstWritingMessageBean> LstWritingMessage) {
                this.LstWritingMessage = LstWritingMessage;
            }

            public List<?> getLstWritingSayGood() {
                return LstWritingSayGood;
            }

            public void setLstWritingSayGood(List<?> LstWritingSayGood) {
                this.LstWritingSayGood = LstWritingSayGood;
            }

            /**
             * Photo bean with a relative path and a file name, plus ImageFullPath, which the
             * sample shape does not list.
             */
            public static class TechPhoteBean {
                /**
                 * FilePath :
                 * FileName :
                 */

                private String FilePath;
                private String FileName;
                private String ImageFullPath;       //图片完整路径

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

                public void setImageFullPath(String imageFullPath) {
                    ImageFullPath = imageFullPath;
                }
            }

            /**
             * One image of a post: PicNo, FilePath, FileName, a DataType text and ImageFullPath,
             * all strings.
             */
            public static class LstWritingImageBean {
                /**
                 * PicNo :
                 * FilePath :
                 * FileName :
                 */

                private String PicNo;
                private String FilePath;
                private String FileName;
                /**
                 * Starts as an empty string rather than null, so getDataType returns a non-null
                 * value until a setter call passes null.
                 */
                private String DataType = "";         //文件类型说明
                /**
                 * Set on its own; nothing in this bean builds it from FilePath and FileName.
                 */
                private String ImageFullPath;       //图片完整路径

                public String getDataType() {
                    return DataType;
                }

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

                public void setImageFullPath(String imageFullPath) {
                    ImageFullPath = imageFullPath;
                }
            }

            /**
             * One message element: the sender's code, display name, photo and text, matching Rpy
             * fields for a reply, and a publish date.
             */
            public static class LstWritingMessageBean {
                /**
                 * WritingMessageNo :
                 * MessageFromCode :
                 * MessageFromShow :
                 * MessageFromPhote : {"FilePath":"","FileName":""}
                 * MessageDetail :
                 * RpyMessageFromCode :
                 * RpyMessageFromShow :
                 * RpyMessageFromPhote : {"FilePath":"","FileName":""}
                 * RpyMessageDetail :
                 * PublishDate :
                 */

                private String WritingMessageNo;
                private String MessageFromCode;
                private String MessageFromShow;
                /**
                 * Sender photo bean, null until set.
                 */
                private MessageFromPhoteBean MessageFromPhote;
                private String MessageDetail;
                private String RpyMessageFromCode;
                private String RpyMessageFromShow;
                /**
                 * The reply-sender photo uses a separate class from MessageFromPhoteBean, although
                 * both have the same three fields, so one photo object cannot be moved into the
                 * other field without copying it.
                 */
                private RpyMessageFromPhoteBean RpyMessageFromPhote;
                private String RpyMessageDetail;
                private String PublishDate;

                /**
                 * Not in the sample shape and starts as false. Only the getter and setter below
                 * read or write it.
                 */
                private boolean isReply = false;

                /**
                 * Returns the flag as stored. Nothing in this bean sets it from the Rpy fields.
                 */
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
                 * Holds three strings: a path, a file name and ImageFullPath, which the sample
                 * does not list and which is set on its own.
                 */
                public static class MessageFromPhoteBean {
                    /**
                     * FilePath :
                     * FileName :
                     */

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

                    public void setImageFullPath(String imageFullPath) {
                        ImageFullPath = imageFullPath;
                    }
                }

                /**
                 * Same layout as MessageFromPhoteBean, used for the reply sender's photo.
                 */
                public static class RpyMessageFromPhoteBean {
                    /**
                     * FilePath :
                     * FileName :
                     */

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

                    public void setImageFullPath(String imageFullPath) {
                        ImageFullPath = imageFullPath;
                    }
                }
            }
        }
    }
}
