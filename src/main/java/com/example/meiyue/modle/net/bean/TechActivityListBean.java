/*
 * Holds a parsed list response whose entries each describe one writing: account and tech numbers,
 * publish date and time, counters and int flags, a photo, an image list and a message list. The
 * accessors are plain except getProductType, which replaces a null or empty product type with "1"
 * and stores it, so the first read can change the field. Message entries reuse a type nested in
 * IntoProductionBean, so the message shape here follows that class. Unset objects and lists read
 * as null and unset ints as 0.
 */
package com.example.meiyue.modle.net.bean;

import android.text.TextUtils;

import com.example.meiyue.modle.dao.entity.IntoProductionBean;

import java.util.List;

public class TechActivityListBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * A List that is null when never set and may also be empty; a caller iterating entries must
     * handle both.
     */
    private List<ActionCodeBean> ActionCode;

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

    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Flags such as CanGenMessage, FgSayGood, IsDoctor and IsPublish are ints, so an absent flag
     * reads as 0, the same as an explicit 0.
     */
    public static class ActionCodeBean {
        /**
         * Read through getProductType, which never returns null or empty.
         */
        private String ProductType;
        private String AccountNo;
        private int CanGenMessage;
        private int FgSayGood;
        private int IsDoctor;
        private int IsPublish;
        private LstUploadWritingBean LstUploadWriting;
        private int MessageCount;
        /**
         * PublishDate and PublishTime are two separate Strings; nothing here combines or parses
         * them.
         */
        private String PublishDate;
        private String PublishTime;
        private int SayGoodCount;
        private String TechNo;
        /**
         * Null until set; read its paths only after a null check.
         */
        private TechPhoteBean TechPhote;
        private int ViewCount;
        private String WritingDetail;
        /**
         * Stored independently of LstWritingImage, so it need not equal the list's size; for
         * example, a count of 3 may come with a null list.
         */
        private int WritingImageCount;
        /**
         * An int here, while StoreVerficationBean keeps WritingNo as a String.
         */
        private int WritingNo;
        private String WritingTypeShow;
        private List<LstWritingImageBean> LstWritingImage;
        /**
         * The element type is borrowed from IntoProductionBean, so any change to that nested class
         * changes what this list holds.
         */
        private List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean.LstWritingMessageBean> LstWritingMessage;

        // Falls back to "1" when the server sends no product type
        public String getProductType() {
            // TextUtils.isEmpty is true for both null and "", so either one triggers the default.
            if(TextUtils.isEmpty(ProductType)){
                // Writing the default back into the field makes it stick: after setProductType("")
                // a call returns "1", and the field itself now holds "1" rather than the empty
                // value.
                ProductType = "1";
            }
            return ProductType;
        }

        /**
         * Null or "" is accepted here, but the next getProductType call turns it into "1".
         */
        public void setProductType(String productType) {
            ProductType = productType;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getCanGenMessage() {
            return CanGenMessage;
        }

        public void setCanGenMessage(int CanGenMessage) {
            this.CanGenMessage = CanGenMessage;
        }

        public int getFgSayGood() {
            return FgSayGood;
        }

        public void setFgSayGood(int FgSayGood) {
            this.FgSayGood = FgSayGood;
        }

        public int getIsDoctor() {
            return IsDoctor;
        }

        public void setIsDoctor(int IsDoctor) {
            this.IsDoctor = IsDoctor;
        }

        public int getIsPublish() {
            return IsPublish;
        }

        public void setIsPublish(int IsPublish) {
            this.IsPublish = IsPublish;
        }

        public LstUploadWritingBean getLstUploadWriting() {
            return LstUploadWriting;
        }

        public void setLstUploadWriting(LstUploadWritingBean LstUploadWriting) {
            this.LstUploadWriting = LstUploadWriting;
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

        public int getSayGoodCount() {
            return SayGoodCount;
        }

        public void setSayGoodCount(int SayGoodCount) {
            this.SayGoodCount = SayGoodCount;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public TechPhoteBean getTechPhote() {
            return TechPhote;
        }

        public void setTechPhote(TechPhoteBean TechPhote) {
            this.TechPhote = TechPhote;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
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

        public int getWritingNo() {
            return WritingNo;
        }

        public void setWritingNo(int WritingNo) {
            this.WritingNo = WritingNo;
        }

        public String getWritingTypeShow() {
            return WritingTypeShow;
        }

        public void setWritingTypeShow(String WritingTypeShow) {
            this.WritingTypeShow = WritingTypeShow;
        }

        public List<LstWritingImageBean> getLstWritingImage() {
            return LstWritingImage;
        }

        public void setLstWritingImage(List<LstWritingImageBean> LstWritingImage) {
            this.LstWritingImage = LstWritingImage;
        }

        public List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean.LstWritingMessageBean> getLstWritingMessage() {
            return LstWritingMessage;
        }

        public void setLstWritingMessage(List<IntoProductionBean.ActionCodeBean.LstRecommendedWritingBean.LstWritingMessageBean> lstWritingMessage) {
            LstWritingMessage = lstWritingMessage;
        }

        public static class LstUploadWritingBean {
        }

        /**
         * Photo reference whose three Strings are set independently; ImageFullPath is not built
         * from FilePath and FileName here.
         */
        public static class TechPhoteBean {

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
         * Image entry of a writing; PicNo is a String, and unlike the LstWritingImageBean in
         * StoreVerficationBean there is no SortNo, so the only order is list order.
         */
        public static class LstWritingImageBean {

            private String DataType;
            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String PicNo;

            public String getDataType() {
                return DataType;
            }

            public void setDataType(String DataType) {
                this.DataType = DataType;
            }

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

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
            }
        }
    }
}
