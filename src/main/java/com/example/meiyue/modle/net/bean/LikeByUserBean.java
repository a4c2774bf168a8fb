/*
 * Holds a list of like records. Each record pairs a person (name, head image, a desc text and a
 * creation time) with fields about the liked item: its id, image, owner's name and content. The
 * outer bean wraps ResultBean, which wraps the list, and all members only store and return values.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Likes the user received, paged; subject* describe the liked note.
 */
public class LikeByUserBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Returned as the same reference, not a copy, and null until set.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * name and headImage sit beside subjectUserName as separate fields, so showing who
             * liked and whose item was liked means reading different getters.
             */
            private String name;
            private String headImage;
            private String desc;
            private String creationTime;
            /**
             * subjectId is an int that reads 0 when never set, so a 0 cannot be told apart from a
             * missing id.
             */
            private int subjectId;
            private String subjectImage;
            private String subjectUserName;
            /**
             * Kept whole; this bean does not shorten or trim it.
             */
            private String subjectContent;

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
