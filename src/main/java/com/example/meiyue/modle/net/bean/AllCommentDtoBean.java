/*
 * Holds a page of a user's comments as plain data: a totalCount and a list of ItemsBean rows, each
 * exposed through getters and setters that only store and return the field. Both classes implement
 * Serializable, so a filled instance can be written with Java serialization as long as the list
 * object placed in items is itself serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Comments left by a user, part of UserDetailBean.
 */
public class AllCommentDtoBean implements Serializable {

    /**
     * Stored apart from items and never checked against it, so it need not equal items.size().
     * With nothing set it reads 0 and items reads null, and callers must guard against the null
     * list before iterating.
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

    /**
     * One comment row; every field is a primitive or a String, so the row needs nothing else to be
     * serializable.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String name;
        private String headImage;
        private String content;
        private String creationTime;
        private int commentNumber;
        /**
         * likeNumber and hasLike are separate fields with no link in code, so toggling a like
         * means updating both, e.g. hasLike true to false together with likeNumber 5 to 4.
         */
        private int likeNumber;
        private boolean hasLike;
        private int commentTargetType; // 0: a reply to targetUserName
        private String targetUserName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public boolean isHasLike() {
            return hasLike;
        }

        public void setHasLike(boolean hasLike) {
            this.hasLike = hasLike;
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
    }
}
