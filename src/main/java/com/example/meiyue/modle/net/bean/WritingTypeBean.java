/*
 * Pairs one parent type's id with the list of its child types, each a WritingTypeChildBean holding
 * an id and a name.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Cached child commodity types of one parent type.
 */
public class WritingTypeBean {

    /**
     * An int that reads 0 until it is set.
     */
    private int parentId;
    private List<WritingTypeChildBean> typeList;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<WritingTypeChildBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<WritingTypeChildBean> typeList) {
        this.typeList = typeList;
    }
}
