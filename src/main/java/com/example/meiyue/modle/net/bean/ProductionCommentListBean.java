/*
 * Response for a paged comment list. data holds the paging counters PageIndex, PageSize,
 * TotalCount and TotalPages, together with Model, the comments on the current page. Each comment
 * records its author, a target account and a target id and type, the message, a parent id, a star
 * level and an untyped Imgs value. Nothing here computes paging: the counters are stored as
 * received, so TotalPages is never checked against TotalCount and PageSize.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ProductionCommentListBean extends NetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * To tell whether more pages remain, compare PageIndex with TotalPages; this class does not
     * fix whether PageIndex starts at 0 or 1.
     */
    public static class DataBean {

        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int TotalPages;
        /**
         * May be null when absent and may be empty, so guard it before iterating.
         */
        private List<ModelBean> Model;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public List<ModelBean> getModel() {
            return Model;
        }

        public void setModel(List<ModelBean> Model) {
            this.Model = Model;
        }

        /**
         * Int ids and flags stay 0 when never set, so a CommentId or ParentId of 0 can mean either
         * an absent value or a real one.
         */
        public static class ModelBean {

            private int CommentId;
            private String AccountNo;
            private String NickName;
            private String HeadImg;
            private String AuthorAccountNo;
            private String AuthorNickName;
            private String TargetAccountNo;
            private String TargetNickName;
            private int TargetId;
            private int TargetType;
            private String Message;
            private int MessageType;
            private int ParentId;
            private String CreatedOn;
            /**
             * An int, not a boolean; no code here gives its values a meaning.
             */
            private int IsSelf;
            /**
             * Untyped, so check its runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object Imgs;
            private int StarLevel;

            public String getHeadImg() {
                return HeadImg;
            }

            /**
             * Assigns without this. because the parameter name differs in case from the field.
             */
            public void setHeadImg(String headImg) {
                HeadImg = headImg;
            }

            public int getCommentId() {
                return CommentId;
            }

            public void setCommentId(int CommentId) {
                this.CommentId = CommentId;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getAuthorAccountNo() {
                return AuthorAccountNo;
            }

            public void setAuthorAccountNo(String AuthorAccountNo) {
                this.AuthorAccountNo = AuthorAccountNo;
            }

            public String getAuthorNickName() {
                return AuthorNickName;
            }

            public void setAuthorNickName(String AuthorNickName) {
                this.AuthorNickName = AuthorNickName;
            }

            public String getTargetAccountNo() {
                return TargetAccountNo;
            }

            public void setTargetAccountNo(String TargetAccountNo) {
                this.TargetAccountNo = TargetAccountNo;
            }

            public String getTargetNickName() {
                return TargetNickName;
            }

            public void setTargetNickName(String TargetNickName) {
                this.TargetNickName = TargetNickName;
            }

            public int getTargetId() {
                return TargetId;
            }

            public void setTargetId(int TargetId) {
                this.TargetId = TargetId;
            }

            public int getTargetType() {
                return TargetType;
            }

            public void setTargetType(int TargetType) {
                this.TargetType = TargetType;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public int getMessageType() {
                return MessageType;
            }

            public void setMessageType(int MessageType) {
                this.MessageType = MessageType;
            }

            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public int getIsSelf() {
                return IsSelf;
            }

            public void setIsSelf(int IsSelf) {
                this.IsSelf = IsSelf;
            }

            public int getStarLevel() {
                return StarLevel;
            }

            public void setStarLevel(int StarLevel) {
                this.StarLevel = StarLevel;
            }

            /**
             * Returns the raw Object without conversion.
             */
            public Object getImgs() {
                return Imgs;
            }

            public void setImgs(Object Imgs) {
                this.Imgs = Imgs;
            }
        }
    }
}
