/*
 * Carries the global search answer: a ResultBean with three independent parts, a list of shop
 * hits, a list of CityBean entries and a NotesListDtoBean page of notes. Each part can be absent
 * on its own, and then its getter returns null rather than an empty list, so callers check each
 * part before iterating. NotesListDtoBean nests ItemsBean, which nests NotesFileDtoBean, giving a
 * three-level path from the result down to each media file's url and size. None of these nested
 * classes implement Serializable, unlike the rows of AllCommentDtoBean.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Result of the global search (bale/GetAllQuery): matching shops, city topics and notes.
 */
public class AllQueryBean extends NetBaseBeanV2 {

    /**
     * Null until set; with no result, any getter chain starting here, such as
     * getResult().getShopListDto(), throws NullPointerException on the first dereference.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Shops and city entries are plain lists, while notesListDto below is a page object, so
         * only the notes part carries a total count.
         */
        private List<ShopListDtoBean> shopListDto;
        private List<CityBean> cityNotesTagListDto;
        private NotesListDtoBean notesListDto;

        public List<ShopListDtoBean> getShopListDto() {
            return shopListDto;
        }

        public void setShopListDto(List<ShopListDtoBean> shopListDto) {
            this.shopListDto = shopListDto;
        }

        public List<CityBean> getCityNotesTagListDto() {
            return cityNotesTagListDto;
        }

        public void setCityNotesTagListDto(List<CityBean> cityNotesTagListDto) {
            this.cityNotesTagListDto = cityNotesTagListDto;
        }

        public NotesListDtoBean getNotesListDto() {
            return notesListDto;
        }

        public void setNotesListDto(NotesListDtoBean notesListDto) {
            this.notesListDto = notesListDto;
        }

        /**
         * One shop hit; commodityCount is a plain int with default 0, so a shop sent without it
         * reads as having no goods.
         */
        public static class ShopListDtoBean {

            private int id;
            private String shopName;
            private String headImage;
            private int commodityCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }
        }

        /**
         * One city entry; the class only stores its values and draws no link between them, so for
         * example collectNumber and hasCollect must be kept in step by whoever changes one of
         * them.
         */
        public static class CityBean {

            private int id;
            private String name;
            private String address;
            /**
             * Coordinates default to 0.0 when not set, which is itself a valid point, so a missing
             * location cannot be told from one at 0,0 by these fields alone.
             */
            private double lng;
            private double lat;
            /**
             * notesTagType is a numeric code and notesTagTypeDesc is the text kept beside it; the
             * two are set independently, so nothing here keeps them matching.
             */
            private int notesTagType;
            private String notesTagTypeDesc;
            private int brandId;
            private String headImage;
            private String creationTime;
            /**
             * Because the field itself begins with is, its accessors are named isIsTopic and
             * setIsTopic.
             */
            private boolean isTopic;
            private int collectNumber;
            private boolean hasCollect;
            /**
             * notesTypeId, notesTypeChildId and parentId are bare ids with 0 as the unset value;
             * this class does no lookup on them.
             */
            private int notesTypeId;
            private int notesTypeChildId;
            /**
             * No unit is given for this distance, unlike the notes ItemsBean distance further
             * down, so check both before formatting them the same way.
             */
            private double distance;
            private int parentId;
            private int talkCount;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public int getNotesTagType() {
                return notesTagType;
            }

            public void setNotesTagType(int notesTagType) {
                this.notesTagType = notesTagType;
            }

            public String getNotesTagTypeDesc() {
                return notesTagTypeDesc;
            }

            public void setNotesTagTypeDesc(String notesTagTypeDesc) {
                this.notesTagTypeDesc = notesTagTypeDesc;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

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

            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }

            public int getNotesTypeId() {
                return notesTypeId;
            }

            public void setNotesTypeId(int notesTypeId) {
                this.notesTypeId = notesTypeId;
            }

            public int getNotesTypeChildId() {
                return notesTypeChildId;
            }

            public void setNotesTypeChildId(int notesTypeChildId) {
                this.notesTypeChildId = notesTypeChildId;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public int getTalkCount() {
                return talkCount;
            }

            public void setTalkCount(int talkCount) {
                this.talkCount = talkCount;
            }
        }

        /**
         * A page of notes; totalCount need not equal items.size(), e.g. 57 against 20 loaded
         * items, and nothing here computes or checks it.
         */
        public static class NotesListDtoBean {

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
             * One note with its author name and headImage, its text, a coverUrl and its like
             * state, plus the list of media files below.
             */
            public static class ItemsBean {

                private int id;
                private String name;
                private String headImage;
                private String content;
                private String coverUrl;
                private int likeNumber;
                private boolean hasLike;
                /**
                 * As a double, 1.5 means 1.5 km, which is 1500 when shown in metres by multiplying
                 * by 1000.
                 */
                private double distance; // km
                /**
                 * Null when not set; coverUrl is a separate field and is not derived from this
                 * list.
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

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public List<NotesFileDtoBean> getNotesFileDto() {
                    return notesFileDto;
                }

                public void setNotesFileDto(List<NotesFileDtoBean> notesFileDto) {
                    this.notesFileDto = notesFileDto;
                }

                /**
                 * One media file; an aspect ratio from width and height needs a double cast, e.g.
                 * 1080 by 1440 gives 0.75, while int division gives 0, and a height of 0 gives
                 * Infinity in double arithmetic.
                 */
                public static class NotesFileDtoBean {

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
    }
}
