/*
 * Holds a list of grouped items and lets the groups and their items travel through an Android
 * Parcel. The outer HairerDetOneSkuBean extends NetBaseBeanV2 and carries a list of ResultBean
 * groups, and each group holds a name, an id, a flag and a list of CutBaseSkuItemListBean entries.
 * Writing a group writes its own fields and then, through writeTypedList, calls each entry's
 * writeToParcel. Reading reverses this through the CREATOR fields, so at both levels the write and
 * read sequences must stay in the same order. The outer class is not Parcelable itself; only
 * groups and entries can be flattened.
 */
package com.example.meiyue.modle.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HairerDetOneSkuBean extends NetBaseBeanV2 {


    /**
     * Null until setResult is called. The list is stored and returned without copying.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {
        private String baseSkuName;
        private int id;
        private List<CutBaseSkuItemListBean> cutBaseSkuItemList;
        /**
         * istypecheck starts false and goes through the Parcel as a single byte, so its value
         * survives a round trip.
         */
        private boolean istypecheck;

        public boolean isIstypecheck() {
            return istypecheck;
        }

        public void setIstypecheck(boolean istypecheck) {
            this.istypecheck = istypecheck;
        }

        public String getBaseSkuName() {
            return baseSkuName;
        }

        public void setBaseSkuName(String baseSkuName) {
            this.baseSkuName = baseSkuName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<CutBaseSkuItemListBean> getCutBaseSkuItemList() {
            return cutBaseSkuItemList;
        }

        public void setCutBaseSkuItemList(List<CutBaseSkuItemListBean> cutBaseSkuItemList) {
            this.cutBaseSkuItemList = cutBaseSkuItemList;
        }

        /**
         * Each entry keeps its own baseSkuName. Nothing in this file copies it from the enclosing
         * group's baseSkuName, so the two can differ.
         */
        public static class CutBaseSkuItemListBean implements Parcelable{
            private String baseSkuName;
            private String skuName;
            private int leaderCutBaseSkuId;
            private int subId;
            private String baseSkuItemName;
            private double price;
            private double calculatePrice;
            private String skuFlag;
            private String desc;
            private int id;
            /**
             * ischeck and isfirst start false and, like the group's istypecheck, survive parceling
             * as single bytes.
             */
            private boolean ischeck;
            private boolean isfirst;

            public String getSkuFlag() {
                return skuFlag;
            }

            public void setSkuFlag(String skuFlag) {
                this.skuFlag = skuFlag;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public boolean isIsfirst() {
                return isfirst;
            }

            public void setIsfirst(boolean isfirst) {
                this.isfirst = isfirst;
            }

            public String getBaseSkuName() {
                return baseSkuName;
            }

            public void setBaseSkuName(String baseSkuName) {
                this.baseSkuName = baseSkuName;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public int getLeaderCutBaseSkuId() {
                return leaderCutBaseSkuId;
            }

            public void setLeaderCutBaseSkuId(int leaderCutBaseSkuId) {
                this.leaderCutBaseSkuId = leaderCutBaseSkuId;
            }

            public int getSubId() {
                return subId;
            }

            public void setSubId(int subId) {
                this.subId = subId;
            }

            public String getBaseSkuItemName() {
                return baseSkuItemName;
            }

            public void setBaseSkuItemName(String baseSkuItemName) {
                this.baseSkuItemName = baseSkuItemName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getCalculatePrice() {
                return calculatePrice;
            }

            public void setCalculatePrice(double calculatePrice) {
                this.calculatePrice = calculatePrice;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This
             * explicit one is what lets other code create an empty entry and fill it through
             * setters.
             */
            public CutBaseSkuItemListBean() {
            }

            /**
             * 0 declares that the flattened form holds no file descriptors or other special
             * objects.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The Parcel stores values by position with no names, so this write order is the
             * format. The Parcel constructor must read the same types in the same sequence. A new
             * field has to be added at the same position in both places. If desc were written but
             * not read, skuFlag would receive desc's string and every later read would be off by
             * one value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.leaderCutBaseSkuId);
                dest.writeInt(this.subId);
                dest.writeString(this.baseSkuItemName);
                dest.writeDouble(this.price);
                dest.writeDouble(this.calculatePrice);
                dest.writeString(this.desc);
                dest.writeString(this.skuFlag);
                dest.writeInt(this.id);
                // Each flag is stored as a byte, 1 for true and 0 for false, and is read back as
                // true for any non-zero byte.
                dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isfirst ? (byte) 1 : (byte) 0);
                dest.writeString(this.baseSkuName);
                dest.writeString(this.skuName);
            }

            /**
             * Mirrors writeToParcel field for field. Because it is protected, code outside the
             * package and subclasses reaches it only through CREATOR.
             */
            protected CutBaseSkuItemListBean(Parcel in) {
                this.leaderCutBaseSkuId = in.readInt();
                this.subId = in.readInt();
                this.baseSkuItemName = in.readString();
                this.price = in.readDouble();
                this.calculatePrice = in.readDouble();
                this.desc = in.readString();
                this.skuFlag = in.readString();
                this.id = in.readInt();
                this.ischeck = in.readByte() != 0;
                this.isfirst = in.readByte() != 0;
                this.baseSkuName = in.readString();
                this.skuName = in.readString();
            }

            /**
             * The Parcelable mechanism looks up this public static CREATOR field to rebuild
             * entries. createFromParcel delegates to the Parcel constructor, and newArray returns
             * an array of the given size with every slot null.
             */
            public static final Creator<CutBaseSkuItemListBean> CREATOR = new Creator<CutBaseSkuItemListBean>() {
                @Override
                public CutBaseSkuItemListBean createFromParcel(Parcel source) {
                    return new CutBaseSkuItemListBean(source);
                }

                @Override
                public CutBaseSkuItemListBean[] newArray(int size) {
                    return new CutBaseSkuItemListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the scalar fields first and the item list last. writeTypedList writes the list
         * size, or -1 for a null list, then each entry through its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.baseSkuName);
            dest.writeInt(this.id);
            dest.writeByte(this.istypecheck ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.cutBaseSkuItemList);
        }

        /**
         * Needed for creating groups outside of parceling, because the Parcel constructor
         * suppresses the implicit no-arg constructor.
         */
        public ResultBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. createTypedArrayList rebuilds entries
         * through their CREATOR and returns null when a null list was written, so a group whose
         * list was null comes back with a null list rather than an empty one.
         */
        protected ResultBean(Parcel in) {
            this.baseSkuName = in.readString();
            this.id = in.readInt();
            this.istypecheck = in.readByte() != 0;
            this.cutBaseSkuItemList = in.createTypedArrayList(CutBaseSkuItemListBean.CREATOR);
        }

        /**
         * Looked up by the Parcelable mechanism to rebuild groups. newArray returns an array of
         * the requested length filled with null.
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
