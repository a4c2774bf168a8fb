/*
 * Holds one page of comments under result: a totalCount int and a list of items. Each item carries
 * ids for the comment and its owner, the author's name and head image, the text and creation time,
 * a target type with a target user name, like and reply counts, and a like flag. The types only
 * store values, and nothing keeps the count in line with the list.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Paged comments (also embedded as commentDto in other responses).
 */
public class GetPagedCommentBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A separate int from items, so it need not equal items.size(); it defaults to 0 when
         * never set.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * commentTargetType 0 is a reply to targetUserName.
             */
            private int id;
            /**
             * id identifies the comment and ownerUserId its author; the two are independent ints
             * that default to 0.
             */
            private int ownerUserId;
            private String name;
            private String headImage;
            private String content;
            private String creationTime;
            /**
             * Stored as a plain int with no check, so whatever value the answer carries is kept as
             * is.
             */
            private int commentTargetType;
            /**
             * Set independently of commentTargetType, so it may be null even when the type is 0.
             */
            private String targetUserName;
            /**
             * likeNumber and commentNumber are plain counters; nothing here changes them when a
             * like or reply is added.
             */
            private int likeNumber;
            private int commentNumber;
            /**
             * Defaults to false; it is separate from likeNumber, so changing one does not change
             * the other, and both setters must be called to keep them in step.
             */
            private boolean hasLike;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(int ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getCommentTargetType() {
                return commentTargetType;
            }

            public void setCommentTargetType(int commentTargetType) {
                this.commentTargetType = commentTargetType;
            }

            public String getTargetUserName() {
                return targetUserName;
            }

            public void setTargetUserName(String targetUserName) {
                this.targetUserName = targetUserName;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }
        }
    }
}
