/*
 * Mutable holder with public fields and no accessors or validation.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

public class AddressBean implements Serializable{
    public String poiname;
    public String address;
    public double lat;
    public double lng;
}
