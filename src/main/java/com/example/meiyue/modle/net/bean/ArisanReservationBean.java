/*
 * Holds the full detail of one technician reservation: result is a ResultBean with order number,
 * state, sale type, service, technician, customer, shop, prices, group data, times and an optional
 * EvaluationDtoBean review. ResultBean and EvaluationDtoBean implement Serializable, so the result
 * alone can be written with Java serialization even though the outer bean does not declare it.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one technician reservation (techReservation/GetReservationDetilById).
 */
public class ArisanReservationBean extends NetBaseBeanV2 {

    /**
     * Null until set; callers check result before reading any detail field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serialization works for the whole ResultBean only because every field is a primitive, a
     * String or an EvaluationDtoBean, which is Serializable too; a field of a non-serializable
     * type would make writing it throw NotSerializableException. No serialVersionUID is declared,
     * so the JVM derives one from the class shape, and changing fields makes earlier serialized
     * forms unreadable.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String orderNumber;
        /**
         * These codes differ from AppointmentOrderBeanV2, where 1 means to review and 5 is not
         * listed, so the two state fields are not interchangeable without checking each value.
         */
        private int state; // 0 booked, 1 done, 2 cancelled, 3 reviewed, 4 to refund, 5 group pending
        /**
         * A bare int with no codes given here, reading 0 when unset.
         */
        private int sellType;
        private int serviceId;
        private String serviceName;
        private String image;
        private String techName;
        private String techPhoneNumber;
        private String userName;
        private String userPhoneNumber;
        private String shopName;
        private String shopAddress;
        /**
         * price, discountPrice and togetherPrice are stored separately and nothing here chooses
         * between them; as doubles they carry binary rounding, so compare or sum them with care.
         */
        private double price;
        private double discountPrice;
        private int togetherId;
        private double togetherPrice;
        /**
         * reservationTime and createTime are unparsed Strings, so their format is whatever was
         * received and time comparisons need parsing first.
         */
        private String reservationTime;
        private String createTime;
        /**
         * Null for a reservation without a review; check it before reading star or content.
         */
        private EvaluationDtoBean evaluationDto;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSellType() {
            return sellType;
        }

        public void setSellType(int sellType) {
            this.sellType = sellType;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        public String getTechPhoneNumber() {
            return techPhoneNumber;
        }

        public void setTechPhoneNumber(String techPhoneNumber) {
            this.techPhoneNumber = techPhoneNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getTogetherId() {
            return togetherId;
        }

        public void setTogetherId(int togetherId) {
            this.togetherId = togetherId;
        }

        public double getTogetherPrice() {
            return togetherPrice;
        }

        public void setTogetherPrice(double togetherPrice) {
            this.togetherPrice = togetherPrice;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public EvaluationDtoBean getEvaluationDto() {
            return evaluationDto;
        }

        public void setEvaluationDto(EvaluationDtoBean evaluationDto) {
            this.evaluationDto = evaluationDto;
        }

        public static class EvaluationDtoBean implements Serializable {

            private String name;
            private String headImage;
            /**
             * For example, star 3 shows three of five; the value is not clamped here, so 7 would
             * pass through unchanged.
             */
            private int star; // 0..5
            private String content;
            private String productName;
            private String orderCreationTime;
            /**
             * Image URLs of the review in received order; null when absent, so check it before
             * building a gallery.
             */
            private List<String> imageUrlArray;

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

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getOrderCreationTime() {
                return orderCreationTime;
            }

            public void setOrderCreationTime(String orderCreationTime) {
                this.orderCreationTime = orderCreationTime;
            }

            public List<String> getImageUrlArray() {
                return imageUrlArray;
            }

            public void setImageUrlArray(List<String> imageUrlArray) {
                this.imageUrlArray = imageUrlArray;
            }
        }
    }
}
