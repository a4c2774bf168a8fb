/*
 * Response model for a paged list of notes: FindShopDataBean adds a ResultBean to the inherited
 * NetBaseBeanV2 fields, and ResultBean holds the page's ItemsBean list. Each ItemsBean carries the
 * author's name and head image, the text, a cover, a creation time, like, comment and collect
 * counts, the current user's like and collect flags, and a list of NotesFileDtoBean media entries
 * with their sizes. All members are plain accessors with no checks, so counts and flags default to
 * 0 and false, and lists and strings stay null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Notes (posts) paged for the follow / share lists.
 */
public class FindShopDataBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs, so guard it before reading items.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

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
            private String content;
            /**
             * The cover is a separate single address, independent of the notesFileDto list; the
             * class does not fill one from the other.
             */
            private String coverUrl;
            /**
             * Raw text from the answer; it is not parsed into a date here.
             */
            private String creationTime;
            /**
             * The counts and the hasLike and hasCollect flags are independent fields, so when a
             * like is toggled locally both hasLike and likeNumber must be updated, because the
             * class does not keep them in step.
             */
            private int likeNumber;
            private int commentNumber;
            private int collectNumber;
            private boolean hasLike;
            private boolean hasCollect;
            /**
             * Null when the answer carries no media list, so check it before iterating.
             */
            private List<NotesFileDtoBean> notesFileDto;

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

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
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

            public int getCollectNumber() {
                return collectNumber;
            }

            public void setCollectNumber(int collectNumber) {
                this.collectNumber = collectNumber;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }

            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }

            public List<NotesFileDtoBean> getNotesFileDto() {
                return notesFileDto;
            }

            public void setNotesFileDto(List<NotesFileDtoBean> notesFileDto) {
                this.notesFileDto = notesFileDto;
            }

            public static class NotesFileDtoBean {

                private String url;
                /**
                 * Width and height give the media's aspect ratio without loading it. For example,
                 * 1080 by 1440 means height = width × 4/3. Both read 0 when absent, so guard
                 * against dividing by zero.
                 */
                private int width;
                private int height;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }
        }
    }
}
