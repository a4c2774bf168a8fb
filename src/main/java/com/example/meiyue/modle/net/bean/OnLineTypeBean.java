/*
 * Wraps one type name, set through the one-argument constructor, the public field or the setter.
 */
package com.example.meiyue.modle.net.bean;

public class OnLineTypeBean {

    public String typeName;

    public OnLineTypeBean(String typeName) {
        this.typeName = typeName;
    }

    public OnLineTypeBean() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
