/*
 * Carries one store number, which must be passed to the only constructor because no no-argument
 * constructor exists.
 */
package com.example.meiyue.modle.net.bean;

public class SchoolButtonBean {

    public SchoolButtonBean(String storeNo) {
        StoreNo = storeNo;
    }

    String StoreNo;


    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }
}
