/*
 * Holds the user's shipping addresses as a plain, unpaged list inside the NetBaseBeanV2 envelope.
 * The outer bean is not Serializable, but each ResultBean is, so it is single addresses that move
 * between screens. No serialVersionUID is declared, so changing an address's fields changes the
 * value Java computes for it.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's shipping addresses (shippingAddress/GetSelfAddressList).
 */
public class ReceivingAddressBean extends NetBaseBeanV2 {

    /**
     * Null until set; check it before iterating or looking for the default address.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One address; passed between screens as a Serializable extra. idCard is needed for global purchases.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String name;
        private String phoneNumber;
        private String address;
        private String detail;
        /**
         * Stays null when never set, so code that needs it for a global purchase must check for
         * null as well as for empty text.
         */
        private String idCard;
        /**
         * Read through isDefault() but written through setIsDefault(). It defaults to false, so an
         * address counts as the default only once this is set.
         */
        private boolean isDefault;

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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
