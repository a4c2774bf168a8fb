/*
 * Holds six store-related values, set once in the constructor and readable only through getters,
 * since no setters exist.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * Serializable, so instances can be passed whole through Java serialization; every field is a
 * String or an int, and both serialize directly.
 */
public class DataBean implements Serializable{

    private String address;
    private String location;
    private String storeName;
    private String phone;
    private int type;
    /**
     * distance is text, so sorting by it needs parsing first.
     */
    private String distance;

    public DataBean(String address, String location, String storeName, String phone, int type, String distance) {
        this.address = address;
        this.location = location;
        this.storeName = storeName;
        this.phone = phone;
        this.type = type;
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getDistance() {
        return distance;
    }
}
