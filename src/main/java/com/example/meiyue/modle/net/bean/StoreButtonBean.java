/*
 * Wraps a single store number that must be given at construction, because the class declares no
 * no-argument constructor.
 */
package com.example.meiyue.modle.net.bean;

public class StoreButtonBean {

    String StoreNo;

    public StoreButtonBean(String StoreNo) {
        this.StoreNo = StoreNo;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String StoreNo) {
        this.StoreNo = StoreNo;
    }
}
