/*
 * Represents one child type as a typeId and a typeName, set together through the constructor.
 */
package com.example.meiyue.modle.net.bean;

public class WritingTypeChildBean {

    private int typeId;
    private String typeName;

    /**
     * With this constructor declared, the class has no no-arg constructor.
     */
    public WritingTypeChildBean(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
