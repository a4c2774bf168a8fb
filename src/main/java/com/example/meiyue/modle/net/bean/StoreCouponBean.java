/*
 * Holds a list of coupon records on top of whatever NetBaseBeanV2 provides. Each record is a
 * Serializable holder of counts, a state code, a name, a send-way code, a double, two time
 * strings, a boolean flag and two further ints. Accessors only read and replace fields.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class StoreCouponBean extends NetBaseBeanV2{

    /**
     * Null until set, and getResult returns that null rather than an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A static nested Serializable class, so a single record can be serialized without the
     * enclosing bean.
     */
    public static class ResultBean implements Serializable{

        private int couponNum;
        /**
         * Read through getGetNum, because the field itself is named getNum.
         */
        private int getNum;
        private int couponState;
        private String name;
        private int sendWay;
        /**
         * Stored as a double, so a value such as 8.5 keeps its fraction, though a value like 0.1
         * is not exact in binary.
         */
        private double disNum;
        private String creationTime;
        private String deadLine;
        /**
         * Its accessors are isIsRecived and setIsRecived, keeping the field's name, and it reads
         * false until set.
         */
        private boolean isRecived;
        private int leaderId;

        private int id;

        public int getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(int leaderId) {
            this.leaderId = leaderId;
        }

        public double getDisNum() {
            return disNum;
        }

        public void setDisNum(double disNum) {
            this.disNum = disNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getGetNum() {
            return getNum;
        }

        public void setGetNum(int getNum) {
            this.getNum = getNum;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(String deadLine) {
            this.deadLine = deadLine;
        }

        public int getCouponState() {
            return couponState;
        }

        public void setCouponState(int couponState) {
            this.couponState = couponState;
        }

        public int getSendWay() {
            return sendWay;
        }

        public void setSendWay(int sendWay) {
            this.sendWay = sendWay;
        }

        public boolean isIsRecived() {
            return isRecived;
        }

        public void setIsRecived(boolean isRecived) {
            this.isRecived = isRecived;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
