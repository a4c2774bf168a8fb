/*
 * Holds one store group for an expandable list: the header row, a footer text, an expanded flag
 * and the fan rows. All four are given to the constructor and can be replaced through setters.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.ArrayList;

/**
 * One group of the "who follows me" list: the store (header), a footer text, whether the group is
 * expanded, and the fans of that store (children).
 */
public class AttentionMeGroupEntity {

    private AttentionMeStoreBean.ActionCodeBean.LstFansBean header;
    private String footer;
    /**
     * setExpand changes only this flag; the children list is kept as it is whatever the flag's
     * value.
     */
    private boolean isExpand;
    private ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> children;

    /**
     * Stores the list it is given, not a copy, and accepts null for any argument. getChildren
     * returns that same list, so changes made through it show up in the group.
     */
    public AttentionMeGroupEntity(AttentionMeStoreBean.ActionCodeBean.LstFansBean header, String footer, boolean isExpand,
                                  ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> children) {
        this.header = header;
        this.footer = footer;
        this.isExpand = isExpand;
        this.children = children;
    }

    public AttentionMeStoreBean.ActionCodeBean.LstFansBean getHeader() {
        return header;
    }

    public void setHeader(AttentionMeStoreBean.ActionCodeBean.LstFansBean header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> children) {
        this.children = children;
    }
}
