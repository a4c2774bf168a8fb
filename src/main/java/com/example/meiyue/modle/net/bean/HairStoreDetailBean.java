/*
 * Describes a hair shop. The NetBaseBeanV2 envelope holds one ResultBean with the shop's identity,
 * contact details, hours, coordinates, spend figure, attention flag and a list of attribute
 * entries. ResultBean and its attribute entries implement Parcelable by hand. writeToParcel writes
 * each field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Adding, removing or reordering a field on only one side makes every
 * later read pick up the wrong bytes.
 */
package com.example.meiyue.modle.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A hair shop's detail. ResultBean is Parcelable: it is passed to HairShopMessActivity in an Intent.
 */
public class HairStoreDetailBean extends NetBaseBeanV2 {

    /**
     * Null when absent; only ResultBean, not this outer bean, can go into a Parcel.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {

        private int id;
        private String shopName;
        private String shopImg;
        private String description;
        private String address;
        private String detailAddress;
        private String phone;
        /**
         * beginTime and endTime are kept as text; nothing here parses them or checks that one
         * comes before the other.
         */
        private String beginTime;
        private String endTime;
        /**
         * lat and lng pass through writeDouble and readDouble, so they keep full double precision
         * across a Parcel.
         */
        private double lat;
        private double lng;
        private int perCosume;
        /**
         * The field keeps its is prefix, while the accessors are isAttention and setAttention.
         */
        private boolean isAttention;
        private List<LeaderShopAttrDtoListBean> leaderShopAttrDtoList;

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

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getPerCosume() {
            return perCosume;
        }

        public void setPerCosume(int perCosume) {
            this.perCosume = perCosume;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public List<LeaderShopAttrDtoListBean> getLeaderShopAttrDtoList() {
            return leaderShopAttrDtoList;
        }

        public void setLeaderShopAttrDtoList(List<LeaderShopAttrDtoListBean> leaderShopAttrDtoList) {
            this.leaderShopAttrDtoList = leaderShopAttrDtoList;
        }

        /**
         * Shop attributes; leaderShopEnvr is a comma-separated list of environment images.
         */
        public static class LeaderShopAttrDtoListBean implements Parcelable {

            private String leaderShopEnvr;

            public String getLeaderShopEnvr() {
                return leaderShopEnvr;
            }

            public void setLeaderShopEnvr(String leaderShopEnvr) {
                this.leaderShopEnvr = leaderShopEnvr;
            }

            /**
             * A public no-arg constructor for building an entry outside unparceling; it leaves
             * leaderShopEnvr null.
             */
            public LeaderShopAttrDtoListBean() {
            }

            protected LeaderShopAttrDtoListBean(Parcel in) {
                // readString returns null when null was written, so a null leaderShopEnvr survives
                // the round trip.
                this.leaderShopEnvr = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 declares that no file descriptors are written into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.leaderShopEnvr);
            }

            /**
             * Android looks up a public static field named CREATOR to rebuild this type, here
             * through createTypedArrayList in ResultBean; renaming or removing it breaks
             * unparceling of the list.
             */
            public static final Creator<LeaderShopAttrDtoListBean> CREATOR = new Creator<LeaderShopAttrDtoListBean>() {
                @Override
                public LeaderShopAttrDtoListBean createFromParcel(Parcel source) {
                    return new LeaderShopAttrDtoListBean(source);
                }

                @Override
                public LeaderShopAttrDtoListBean[] newArray(int size) {
                    return new LeaderShopAttrDtoListBean[size];
                }
            };
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit default
         * constructor.
         */
        public ResultBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ResultBean(Parcel in) {
            // The first read must be the int that was written first. Reading a string here instead
            // would misread the id bytes and shift every later field.
            this.id = in.readInt();
            this.shopName = in.readString();
            this.shopImg = in.readString();
            this.description = in.readString();
            this.address = in.readString();
            this.detailAddress = in.readString();
            this.phone = in.readString();
            this.beginTime = in.readString();
            this.endTime = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.perCosume = in.readInt();
            // A boolean has no direct Parcel form, so it travels as one byte: 1 for true and 0 for
            // false. On reading, any nonzero byte counts as true.
            this.isAttention = in.readByte() != 0;
            // Pairs with writeTypedList. A null list comes back as null; otherwise each entry is
            // rebuilt by LeaderShopAttrDtoListBean's CREATOR.
            this.leaderShopAttrDtoList = in.createTypedArrayList(LeaderShopAttrDtoListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format the Parcel constructor reads, so change both
            // together.
            dest.writeInt(this.id);
            dest.writeString(this.shopName);
            dest.writeString(this.shopImg);
            dest.writeString(this.description);
            dest.writeString(this.address);
            dest.writeString(this.detailAddress);
            dest.writeString(this.phone);
            dest.writeString(this.beginTime);
            dest.writeString(this.endTime);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeInt(this.perCosume);
            // Encodes the flag as 1 or 0 so that readByte() != 0 can decode it.
            dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
            // Writes the list, with null allowed, and each entry through that entry's own
            // writeToParcel.
            dest.writeTypedList(this.leaderShopAttrDtoList);
        }

        /**
         * The entry point the framework uses to unparcel a ResultBean, for example when reading it
         * back out of an Intent extra.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
