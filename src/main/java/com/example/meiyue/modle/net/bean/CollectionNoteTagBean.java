/*
 * Holds one page of note tags a user collected, as a total count plus a list of tag items, each
 * with its type, collect count and flags. Values are only stored and returned. Unset ints read 0,
 * booleans false and references null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Note tags collected by a user (collection/GetPagedCollectionNotesTag).
 */
public class CollectionNoteTagBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Independent of items, so a single page may list fewer items than this count.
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
         * Hands back the stored list itself, so changes made through it show in the bean.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String name;
            private String headImage;
            /**
             * A tag whose type was never set reads 0, which the listed codes place under custom;
             * codes other than those listed are stored as given.
             */
            private int notesTagType; // 0 custom, 2 brand, 4 place, 5 shop
            private boolean isTopic;
            private int collectNumber;
            private boolean hasCollect;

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

            public int getNotesTagType() {
                return notesTagType;
            }

            public void setNotesTagType(int notesTagType) {
                this.notesTagType = notesTagType;
            }

            /**
             * The getter doubles the prefix, so it keeps the field name isTopic after "is".
             */
            public boolean isIsTopic() {
                return isTopic;
            }

            public void setIsTopic(boolean isTopic) {
                this.isTopic = isTopic;
            }

            public int getCollectNumber() {
                return collectNumber;
            }

            public void setCollectNumber(int collectNumber) {
                this.collectNumber = collectNumber;
            }

            /**
             * This flag and collectNumber are set separately, so changing one does not change the
             * other.
             */
            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }
        }
    }
}
