/*
 * Holds the list of coupons usable on the chosen shop items inside the standard envelope. Only the
 * entries implement Parcelable, so screens pass the list of ResultBean, not the whole bean;
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order,
 * since a Parcel is read back strictly in sequence. The ischeck flag is carried along, so a
 * selection made on one screen survives the hand-off to the next.
 */
package com.example.meiyue.modle.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Coupons the user can use on the chosen shop items (sweepCode/NewGetUserCouponByDetailId).
 * denum &gt; 0 is a discount coupon, 0 a free-order coupon. Entries travel between the order
 * screens as a Parcelable list, ischeck marking the ones picked there.
 */
public class CouponForGoodsBean extends NetBaseBeanV2 {

    /**
     * Null until set; each entry is one usable coupon.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {

        private int id; // id of the user's coupon
        private int couponId; // 0 for a platform coupon
        private int detailId; // shop item the coupon applies to
        private String leaderShop;
        /**
         * Amount of the coupon; per the class comment, 0 marks a free-order coupon.
         */
        private double denum;
        private String deadTime;
        private boolean ischeck; // local flag: picked for this order

        public ResultBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; adding or reordering a field
         * in one place without the other shifts every later read.
         */
        protected ResultBean(Parcel in) {
            id = in.readInt();
            couponId = in.readInt();
            detailId = in.readInt();
            leaderShop = in.readString();
            denum = in.readDouble();
            deadTime = in.readString();
            // The boolean travels as one byte, where any non-zero value reads back as true.
            ischeck = in.readByte() != 0;
        }

        /**
         * Parcelable requires this static CREATOR field so Android can rebuild entries and arrays
         * of them from a Parcel.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(couponId);
            dest.writeInt(detailId);
            dest.writeString(leaderShop);
            dest.writeDouble(denum);
            dest.writeString(deadTime);
            // Writes true as 1 and false as 0, matching the byte read in the Parcel constructor.
            dest.writeByte((byte) (ischeck ? 1 : 0));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public String getLeaderShop() {
            return leaderShop;
        }

        public void setLeaderShop(String leaderShop) {
            this.leaderShop = leaderShop;
        }

        public double getDenum() {
            return denum;
        }

        public void setDenum(double denum) {
            this.denum = denum;
        }

        public String getDeadTime() {
            return deadTime;
        }

        public void setDeadTime(String deadTime) {
            this.deadTime = deadTime;
        }

        /**
         * Name keeps the field name as is, producing isIscheck for the boolean getter.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
