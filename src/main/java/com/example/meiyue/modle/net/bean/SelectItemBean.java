/*
 * Holds a key, a display value and an int default marker for one selectable option; all three are
 * given to the only constructor and can be changed later through the setters.
 */
package com.example.meiyue.modle.net.bean;

public class SelectItemBean {

    private String key;
    private String value;
    private int defalut = 0;

    public SelectItemBean(String key, String value, int defalut) {
        this.key = key;
        this.value = value;
        this.defalut = defalut;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public int getDefalut() {
        return defalut;
    }

    public void setDefalut(int defalut) {
        this.defalut = defalut;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
