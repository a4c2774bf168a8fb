/*
 * Holds banner data as result, which holds items, a list of entries. Each entry has a cover
 * picture URL, a content URL, an int file type, a foreign entity id and its own id. It extends
 * NetBaseBeanV2 and adds no logic beyond a debug toString on each entry. result and items are both
 * null until set, so reaching an entry takes two null checks.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GetBannerInfoBean extends NetBaseBeanV2 {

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

            private String coverPictureUrl;
            private String contentUrl;
            /**
             * fileType and foreignEntityId are int codes with no mapping here; unset they read 0.
             */
            private int fileType;
            private int foreignEntityId;
            private int id;

            /**
             * Builds a readable dump by concatenation, wrapping string fields in single quotes; a
             * null string prints as the word null. E.g. id 7, fileType 1, cover a.png and no
             * content URL give ItemsBean{coverPictureUrl='a.png', contentUrl='null', fileType=1,
             * foreignEntityId=0, id=7}.
             */
            @Override
            public String toString() {
                return "ItemsBean{" +
                        "coverPictureUrl='" + coverPictureUrl + '\'' +
                        ", contentUrl='" + contentUrl + '\'' +
                        ", fileType=" + fileType +
                        ", foreignEntityId=" + foreignEntityId +
                        ", id=" + id +
                        '}';
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public int getForeignEntityId() {
                return foreignEntityId;
            }

            public void setForeignEntityId(int foreignEntityId) {
                this.foreignEntityId = foreignEntityId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
