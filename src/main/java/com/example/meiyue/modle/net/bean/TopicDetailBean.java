/*
 * Gathers one notes tag and what hangs under it into four parts of result: notesTagDto with the
 * tag's own fields, brandDto with brand texts, notesDto with a page of notes, and notesFileDto
 * with a page of pictures. Each note in notesDto carries its own pictures with width and height,
 * while the pictures page under notesFileDto gives only a url per item. The classes only store
 * values, and getters return the stored objects and lists themselves, so edits through them change
 * this bean.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A notes tag (topic, brand, shop or place) with its notes and pictures, paged (bale/GetNotesTagDetail).
 */
public class TopicDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Each of the four parts is null when the answer leaves it out, so read them with a null
         * check.
         */
        private NotesTagDtoBean notesTagDto;
        private BrandDtoBean brandDto;
        private NotesDtoBean notesDto;
        /**
         * This is a NotesFileDtoBeanX, not the NotesFileDtoBean nested in a note: a paged list of
         * bare urls.
         */
        private NotesFileDtoBeanX notesFileDto;

        public NotesTagDtoBean getNotesTagDto() {
            return notesTagDto;
        }

        public void setNotesTagDto(NotesTagDtoBean notesTagDto) {
            this.notesTagDto = notesTagDto;
        }

        public BrandDtoBean getBrandDto() {
            return brandDto;
        }

        public void setBrandDto(BrandDtoBean brandDto) {
            this.brandDto = brandDto;
        }

        public NotesDtoBean getNotesDto() {
            return notesDto;
        }

        public void setNotesDto(NotesDtoBean notesDto) {
            this.notesDto = notesDto;
        }

        public NotesFileDtoBeanX getNotesFileDto() {
            return notesFileDto;
        }

        public void setNotesFileDto(NotesFileDtoBeanX notesFileDto) {
            this.notesFileDto = notesFileDto;
        }

        /**
         * The tag itself. notesTagType is the collection type sent when it is collected.
         */
        public static class NotesTagDtoBean {

            /**
             * id and both type ints are primitives that read 0 when absent, so a 0 here cannot be
             * told apart from a missing value.
             */
            private int id;
            private String name;
            private String headImage;
            private String address;
            private int notesTagType;
            /**
             * notesTypeId is its own int beside notesTagType; nothing in this class links one to
             * the other.
             */
            private int notesTypeId;
            /**
             * Defaults to false, so a tag the answer does not mark reads as not collected.
             */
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getNotesTagType() {
                return notesTagType;
            }

            public void setNotesTagType(int notesTagType) {
                this.notesTagType = notesTagType;
            }

            public int getNotesTypeId() {
                return notesTypeId;
            }

            public void setNotesTypeId(int notesTypeId) {
                this.notesTypeId = notesTypeId;
            }

            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }
        }

        /**
         * The brand, for a brand tag.
         */
        public static class BrandDtoBean {

            /**
             * All five are plain strings and stay null when absent; brandNameEN is a second name
             * field kept beside brandName.
             */
            private String brandName;
            private String brandNameEN;
            private String brandStory;
            private String headImage;
            private String coverPictureUrl;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandNameEN() {
                return brandNameEN;
            }

            public void setBrandNameEN(String brandNameEN) {
                this.brandNameEN = brandNameEN;
            }

            public String getBrandStory() {
                return brandStory;
            }

            public void setBrandStory(String brandStory) {
                this.brandStory = brandStory;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }
        }

        /**
         * One page of the notes under the tag.
         */
        public static class NotesDtoBean {

            /**
             * Kept apart from items.size(): with totalCount 45 and 20 items in this page, 25 notes
             * are still on later pages.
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
                 * id, likeNumber and hasLike read 0, 0 and false when the answer leaves them out.
                 */
                private int id;
                private String name;
                private String headImage;
                private String content;
                private String coverUrl;
                private int likeNumber;
                /**
                 * hasLike and likeNumber are separate fields; setting one leaves the other as it
                 * was.
                 */
                private boolean hasLike;
                /**
                 * This note's own pictures, each with a size; the getter has the same name as
                 * ResultBean's notesFileDto but returns a different type.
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

                public List<NotesFileDtoBean> getNotesFileDto() {
                    return notesFileDto;
                }

                public void setNotesFileDto(List<NotesFileDtoBean> notesFileDto) {
                    this.notesFileDto = notesFileDto;
                }

                /**
                 * A picture of the note; its size gives the height of the staggered cell.
                 */
                public static class NotesFileDtoBean {

                    /**
                     * width and height are ints that read 0 when absent; int division turns 900 /
                     * 600 into 1, so a ratio of 1.5 needs a float first, and with width 0 there is
                     * no ratio at all.
                     */
                    private String url;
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

        /**
         * One page of the pictures under the tag.
         */
        public static class NotesFileDtoBeanX {

            /**
             * Same paging shape as NotesDtoBean: a totalCount beside one page of items.
             */
            private int totalCount;
            private List<ItemsBeanX> items;

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ItemsBeanX> getItems() {
                return items;
            }

            public void setItems(List<ItemsBeanX> items) {
                this.items = items;
            }

            public static class ItemsBeanX {

                /**
                 * Only a url; these pictures carry no width or height, unlike a note's
                 * NotesFileDtoBean.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
