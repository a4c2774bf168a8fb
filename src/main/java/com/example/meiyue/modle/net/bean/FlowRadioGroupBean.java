/*
 * Pairs a name string with an int beautifulType code, fixed at construction but changeable through
 * setters. Its only constructor takes both values, so there is no no-argument instance, and it is
 * Serializable without a declared serialVersionUID.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

public class FlowRadioGroupBean implements Serializable {
    private String name;
    private int beautifulType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBeautifulType() {
        return beautifulType;
    }

    public void setBeautifulType(int beautifulType) {
        this.beautifulType = beautifulType;
    }

    public FlowRadioGroupBean(String name, int beautifulType) {
        this.name = name;
        this.beautifulType = beautifulType;
    }
}
