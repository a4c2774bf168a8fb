/*
 * Models the answer for one note page. ResultBean groups the note itself, a page of comments that
 * reuses GetPagedCommentBean's shape, a list of further notes and a follow flag. The note nests
 * its files (each carrying per-picture tags), its note-level tags (each with an optional full tag
 * record) and a block of linked commodities with their sellers. Several nested types are reused by
 * inheritance or by name, so changing a shared type such as NotesFileDtoBean changes both the
 * note's files and the files of the other notes. Only NotesTagBean is Serializable; the rest are
 * plain holders with getters and setters.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail page of a shared note (bale/GetNotesDetail): the note, its comments, related notes of
 * the same author and whether the viewer follows the author.
 */
public class BrandProductDetailBean extends NetBaseBeanV2 {

    /**
     * Result is null when the data carries no result; every read below starts from this object, so
     * check it first.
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
         * NotesDto is null when absent. It holds the note shown on the page, while others holds
         * further notes with a smaller set of fields.
         */
        private NotesDtoBean notesDto;
        /**
         * CommentDto is declared with the parent type GetPagedCommentBean.ResultBean, so any
         * change to that class shows up here. The CommentDtoBean subclass below adds nothing, and
         * a mapper that builds objects from the declared type yields parent-type instances here,
         * not CommentDtoBean.
         */
        private GetPagedCommentBean.ResultBean commentDto;
        /**
         * Others is null when the data has no further notes; check it before reading its total or
         * items.
         */
        private OthersBean others;
        /**
         * The boolean field isAttention is read through isIsAttention and written through
         * setIsAttention. It reads false when the data omits it, the same as an explicit false.
         */
        private boolean isAttention;

        public NotesDtoBean getNotesDto() {
            return notesDto;
        }

        public void setNotesDto(NotesDtoBean notesDto) {
            this.notesDto = notesDto;
        }

        public GetPagedCommentBean.ResultBean getCommentDto() {
            return commentDto;
        }

        public void setCommentDto(GetPagedCommentBean.ResultBean commentDto) {
            this.commentDto = commentDto;
        }

        public OthersBean getOthers() {
            return others;
        }

        public void setOthers(OthersBean others) {
            this.others = others;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        /**
         * Same shape as a page of GetPagedCommentBean.
         */
        public static class CommentDtoBean extends GetPagedCommentBean.ResultBean {
        }

        /**
         * Holds the full note: ids, name and avatar, text, cover, creation time, counters, like
         * and collect flags, the proxy level, files, note-level tags and linked commodities.
         */
        public static class NotesDtoBean {

            /**
             * Id and userId are separate ints that each read 0 when omitted; nothing here checks
             * that either one is set.
             */
            private int id;
            private int userId;
            private String name;
            private String headImage;
            private String content;
            private String coverUrl;
            /**
             * CreationTime is kept as raw text and is not parsed in this class.
             */
            private String creationTime;
            /**
             * Because an omitted fileType reads 0, a note whose data lacks the field counts as a
             * picture note; any other number, such as 1 or 2, counts as video.
             */
            private int fileType; // 0 picture note, otherwise video note
            /**
             * LikeNumber, commentNumber and collectNumber are stored as sent. Toggling hasLike or
             * hasCollect through their setters does not adjust them, so a screen that flips a flag
             * must update the matching count itself.
             */
            private int likeNumber;
            private int commentNumber;
            private int collectNumber;
            private boolean hasLike;
            private boolean hasCollect;
            /**
             * A proxyLevel missing from the data leaves the field null rather than empty, so a
             * check for no proxy has to treat null the same as the empty value.
             */
            private String proxyLevel; // empty when the author is no proxy
            /**
             * NotesFileDto is null when absent. Each entry is one file with its address, size and
             * the tags placed on that picture.
             */
            private List<NotesFileDtoBean> notesFileDto;
            /**
             * These tags belong to the note as a whole and are separate from the per-picture tags
             * inside each NotesFileDtoBean; the two lists are filled independently.
             */
            private List<NotesFileTagMapDtoBean> notesFileTagMapDto;
            /**
             * ShareCommodityDto is null when the data links no commodities; check it before
             * reading isProxy or the commodity list.
             */
            private ShareCommodityDtoBean shareCommodityDto;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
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

            public String getProxyLevel() {
                return proxyLevel;
            }

            public void setProxyLevel(String proxyLevel) {
                this.proxyLevel = proxyLevel;
            }

            public List<NotesFileDtoBean> getNotesFileDto() {
                return notesFileDto;
            }

            public void setNotesFileDto(List<NotesFileDtoBean> notesFileDto) {
                this.notesFileDto = notesFileDto;
            }

            public List<NotesFileTagMapDtoBean> getNotesFileTagMapDto() {
                return notesFileTagMapDto;
            }

            public void setNotesFileTagMapDto(List<NotesFileTagMapDtoBean> notesFileTagMapDto) {
                this.notesFileTagMapDto = notesFileTagMapDto;
            }

            public ShareCommodityDtoBean getShareCommodityDto() {
                return shareCommodityDto;
            }

            public void setShareCommodityDto(ShareCommodityDtoBean shareCommodityDto) {
                this.shareCommodityDto = shareCommodityDto;
            }

            /**
             * One file of a note. OthersBean.ItemsBean reuses this type for the files of other
             * notes, so a field added here appears in both places.
             */
            public static class NotesFileDtoBean {

                private String url;
                /**
                 * Width and height are ints that read 0 when omitted, so any ratio such as height
                 * / width must guard against a width of 0. With ints, 300 / 400 gives 0, so cast
                 * to float first to get 0.75.
                 */
                private int width;
                private int height;
                /**
                 * The list is declared with the subclass NotesFileTagMapDto, which adds nothing to
                 * NotesFileTagMapDtoBean; only NotesFileTagMapDto instances can be put in it, not
                 * plain base-class ones.
                 */
                private List<NotesFileTagMapDto> notesFileTagMapDto;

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

                public List<NotesFileTagMapDto> getNotesFileTagMapDto() {
                    return notesFileTagMapDto;
                }

                public void setNotesFileTagMapDto(List<NotesFileTagMapDto> notesFileTagMapDto) {
                    this.notesFileTagMapDto = notesFileTagMapDto;
                }

                /**
                 * A tag placed on one picture; same shape as the tags of the note text.
                 */
                public static class NotesFileTagMapDto extends NotesFileTagMapDtoBean {
                }
            }

            /**
             * Links a note or a picture to one tag: the tag's id, type code and name, plus the
             * full tag record in notesTag.
             */
            public static class NotesFileTagMapDtoBean {

                /**
                 * NotesTagId is stored apart from notesTag.id; nothing here checks that the two
                 * match.
                 */
                private int notesTagId;
                /**
                 * An omitted type reads 0, the first code in the list beside this field.
                 */
                private int notesTagType; // 0 custom, 1 address, 2 brand, 3 commodity, 4 place, 5 shop
                private String tagName;
                /**
                 * NotesTag is public while the other fields are private, so it can be read and set
                 * directly as well as through getNotesTag and setNotesTag; both routes touch the
                 * same field. It is null when the tag record is absent.
                 */
                public NotesTagBean notesTag;

                public int getNotesTagId() {
                    return notesTagId;
                }

                public void setNotesTagId(int notesTagId) {
                    this.notesTagId = notesTagId;
                }

                public int getNotesTagType() {
                    return notesTagType;
                }

                public void setNotesTagType(int notesTagType) {
                    this.notesTagType = notesTagType;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public NotesTagBean getNotesTag() {
                    return notesTag;
                }

                public void setNotesTag(NotesTagBean notesTag) {
                    this.notesTag = notesTag;
                }

                /**
                 * NotesTagBean is the only Serializable type in this file. It holds only
                 * primitives and Strings, so it serializes on its own even though the classes
                 * around it are not Serializable.
                 */
                public static class NotesTagBean implements Serializable {

                    private int id;
                    private String name;
                    private String address;
                    /**
                     * Lng and lat are doubles that read 0.0 when omitted, and 0.0, 0.0 is a real
                     * point on the map, so zeros alone do not show that a tag has no location.
                     */
                    private double lng;
                    private double lat;
                    /**
                     * This notesTagType is separate from the one on the enclosing tag map, and
                     * notesTagTypeDesc carries text beside it; nothing here keeps the three in
                     * step.
                     */
                    private int notesTagType;
                    private String notesTagTypeDesc;
                    /**
                     * BrandId and cityId read 0 when omitted, so 0 cannot be told apart from a
                     * missing link.
                     */
                    private int brandId;
                    private int cityId;
                    private String headImage;
                    private String creationTime;
                    /**
                     * The boolean field isTopic is exposed as isIsTopic and setIsTopic, and it
                     * reads false when absent.
                     */
                    private boolean isTopic;
                    /**
                     * CollectNumber and hasCollect are stored independently; setting one does not
                     * change the other.
                     */
                    private int collectNumber;
                    private boolean hasCollect;
                    /**
                     * NotesTypeId, notesTypeChildId and parentId are plain ints with no link
                     * between them checked here, and each reads 0 when omitted.
                     */
                    private int notesTypeId;
                    private int notesTypeChildId;
                    /**
                     * Distance reads 0.0 when absent, the same as a tag at zero distance.
                     */
                    private double distance;
                    private int parentId;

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

                    public int getCityId() {
                        return cityId;
                    }

                    public void setCityId(int cityId) {
                        this.cityId = cityId;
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
                }
            }

            /**
             * Commodities linked to a note.
             */
            public static class ShareCommodityDto {

                /**
                 * One linked commodity. CommodityName, coverPictureUrl, retailPrice, virtualPrice,
                 * tips and seller exist both on this class and inside commodityDto, and the two
                 * sets are filled independently. Nothing here copies one into the other, so a
                 * reader must know which level the data fills.
                 */
                public static class CommodityArrBean {

                    /**
                     * CommodityDto carries the commodity id, which the outer level lacks; it is
                     * the only place in this file where a linked commodity's id appears.
                     */
                    private CommodityDtoBean commodityDto;
                    private String commodityName;
                    private String coverPictureUrl;
                    /**
                     * RetailPrice and virtualPrice are doubles that read 0.0 when absent; nothing
                     * here compares them or picks one to display.
                     */
                    private double retailPrice;
                    private double virtualPrice;
                    private String tips;
                    /**
                     * SellerBean here names CommodityArrBean.SellerBean, the same type that
                     * CommodityDtoBean's seller uses, because CommodityDtoBean is nested inside
                     * CommodityArrBean.
                     */
                    private SellerBean seller;

                    public CommodityDtoBean getCommodityDto() {
                        return commodityDto;
                    }

                    public void setCommodityDto(CommodityDtoBean commodityDto) {
                        this.commodityDto = commodityDto;
                    }

                    public String getCommodityName() {
                        return commodityName;
                    }

                    public void setCommodityName(String commodityName) {
                        this.commodityName = commodityName;
                    }

                    public String getCoverPictureUrl() {
                        return coverPictureUrl;
                    }

                    public void setCoverPictureUrl(String coverPictureUrl) {
                        this.coverPictureUrl = coverPictureUrl;
                    }

                    public double getRetailPrice() {
                        return retailPrice;
                    }

                    public void setRetailPrice(double retailPrice) {
                        this.retailPrice = retailPrice;
                    }

                    public double getVirtualPrice() {
                        return virtualPrice;
                    }

                    public void setVirtualPrice(double virtualPrice) {
                        this.virtualPrice = virtualPrice;
                    }

                    public String getTips() {
                        return tips;
                    }

                    public void setTips(String tips) {
                        this.tips = tips;
                    }

                    public SellerBean getSeller() {
                        return seller;
                    }

                    public void setSeller(SellerBean seller) {
                        this.seller = seller;
                    }

                    public static class CommodityDtoBean {

                        private int id;
                        private String commodityName;
                        private String coverPictureUrl;
                        private double retailPrice;
                        private double virtualPrice;
                        private String tips;
                        /**
                         * This seller is a separate reference from the outer level's seller,
                         * though of the same type; either may be null when absent.
                         */
                        private SellerBean seller;

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public String getCommodityName() {
                            return commodityName;
                        }

                        public void setCommodityName(String commodityName) {
                            this.commodityName = commodityName;
                        }

                        public String getCoverPictureUrl() {
                            return coverPictureUrl;
                        }

                        public void setCoverPictureUrl(String coverPictureUrl) {
                            this.coverPictureUrl = coverPictureUrl;
                        }

                        public double getRetailPrice() {
                            return retailPrice;
                        }

                        public void setRetailPrice(double retailPrice) {
                            this.retailPrice = retailPrice;
                        }

                        public double getVirtualPrice() {
                            return virtualPrice;
                        }

                        public void setVirtualPrice(double virtualPrice) {
                            this.virtualPrice = virtualPrice;
                        }

                        public String getTips() {
                            return tips;
                        }

                        public void setTips(String tips) {
                            this.tips = tips;
                        }

                        public SellerBean getSeller() {
                            return seller;
                        }

                        public void setSeller(SellerBean seller) {
                            this.seller = seller;
                        }
                    }

                    /**
                     * SellerBean keeps only headImage; no other seller value has a field here.
                     */
                    public static class SellerBean {

                        private String headImage;

                        public String getHeadImage() {
                            return headImage;
                        }

                        public void setHeadImage(String headImage) {
                            this.headImage = headImage;
                        }
                    }
                }
            }

            /**
             * The linked commodities as sent in notesDto; entries are ShareCommodityDto.CommodityArrBean.
             */
            public static class ShareCommodityDtoBean extends ShareCommodityDto {

                /**
                 * The boolean field isProxy is exposed as isIsProxy and setIsProxy, and it reads
                 * false when the data omits it.
                 */
                private boolean isProxy;
                /**
                 * CommodityArrBean resolves to ShareCommodityDto.CommodityArrBean, because member
                 * classes are inherited from the superclass. This list and its nested types all
                 * come from ShareCommodityDto.
                 */
                private List<CommodityArrBean> commodityArr;

                public boolean isIsProxy() {
                    return isProxy;
                }

                public void setIsProxy(boolean isProxy) {
                    this.isProxy = isProxy;
                }

                public List<CommodityArrBean> getCommodityArr() {
                    return commodityArr;
                }

                public void setCommodityArr(List<CommodityArrBean> commodityArr) {
                    this.commodityArr = commodityArr;
                }
            }
        }

        /**
         * Further notes shown under the main one. TotalCount is kept apart from items and need not
         * equal items.size().
         */
        public static class OthersBean {

            private int totalCount;
            /**
             * Items is null rather than empty when absent, so loops over it need a null check.
             */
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
             * A smaller note summary with no userId, fileType, commentNumber or collectNumber, so
             * this type alone cannot tell a picture note from a video note.
             */
            public static class ItemsBean {

                private int id;
                private String name;
                private String headImage;
                private String content;
                private String coverUrl;
                private int likeNumber;
                /**
                 * HasLike and likeNumber are stored independently; setHasLike leaves the count as
                 * it was.
                 */
                private boolean hasLike;
                /**
                 * NotesFileDto reuses NotesDtoBean.NotesFileDtoBean, so each file of another note
                 * also carries its picture tags and the same width and height rules.
                 */
                private List<NotesDtoBean.NotesFileDtoBean> notesFileDto;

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

                public List<NotesDtoBean.NotesFileDtoBean> getNotesFileDto() {
                    return notesFileDto;
                }

                public void setNotesFileDto(List<NotesDtoBean.NotesFileDtoBean> notesFileDto) {
                    this.notesFileDto = notesFileDto;
                }
            }
        }
    }
}
