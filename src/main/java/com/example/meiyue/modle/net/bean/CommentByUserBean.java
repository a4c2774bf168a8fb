/*
 * Holds one page of the user's comments, where each item pairs the comment's own fields with
 * subject fields describing the note it was written on. The bean only stores and returns values:
 * no date is parsed and no text is trimmed. Unset fields keep Java defaults, with references null
 * until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Comments written by the user (comment/GetPagedCommentByUser) with the note they are on.
 */
public class CommentByUserBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept apart from items, so a page can hold fewer comments than this count, and nothing
         * ties the two together.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * id belongs to the comment, while subjectId below belongs to the note, and the class
             * relates the two numbers in no way.
             */
            private int id;
            private String name;
            private String headImage;
            private String content;
            /**
             * Kept as text exactly as set, so sorting or comparing by time needs the caller to
             * parse it first.
             */
            private String creationTime;
            /**
             * The subject fields are set one by one, so any of them may be missing while subjectId
             * reads 0.
             */
            private int subjectId;
            private String subjectImage;
            private String subjectUserName;
            /**
             * Subject content is stored whole, and any shortening for display is left to the
             * caller.
             */
            private String subjectContent;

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

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectImage() {
                return subjectImage;
            }

            public void setSubjectImage(String subjectImage) {
                this.subjectImage = subjectImage;
            }

            public String getSubjectUserName() {
                return subjectUserName;
            }

            public void setSubjectUserName(String subjectUserName) {
                this.subjectUserName = subjectUserName;
            }

            public String getSubjectContent() {
                return subjectContent;
            }

            public void setSubjectContent(String subjectContent) {
                this.subjectContent = subjectContent;
            }
        }
    }
}
