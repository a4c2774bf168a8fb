/*
 * Holds search hits for stores and technicians as a list of DataBean rows under data. Each row has
 * a type code, a storeName and a techName, an image, a score, a comment count, an address, one
 * ServiceListBean and a list of photos. All fields are stored as received whatever the type, and
 * the class makes no choice between them.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Search hits for stores and technicians (api/Search).
 */
public class ArisanRecyleBean extends NetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The class never reads type; a row without it reads 0, which matches neither listed
         * value, so a switch on it needs a default branch.
         */
        private int type; // 1 beauty store, 2 technician
        private String storeName;
        private String techName;
        private String image;
        /**
         * Whole stars only, e.g. 4 shows four of five; values outside 0..5 are not clamped here.
         */
        private int score; // 0..5
        private int commentCount;
        /**
         * For example "Area,Street,No. 8" shows "No. 8"; String.split(",") drops trailing empty
         * parts, so "A,B," gives B as the last part, a string with no comma shows whole, and null
         * must be checked first.
         */
        private String address; // comma separated, the last part is shown
        /**
         * A single object despite its name, so each hit carries at most one service name and
         * price.
         */
        private ServiceListBean serviceList;
        private List<PhotoListBean> photoList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public ServiceListBean getServiceList() {
            return serviceList;
        }

        public void setServiceList(ServiceListBean serviceList) {
            this.serviceList = serviceList;
        }

        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            this.photoList = photoList;
        }

        public static class ServiceListBean {

            private String serviceName;
            private double price;

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }

        public static class PhotoListBean {

            /**
             * Only 1 is named; other values are stored as received and nothing here filters on
             * type.
             */
            private int type; // 1 picture
            private String imageUrl;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
