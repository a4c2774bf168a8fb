/*
 * Holds one store group for an expandable list of technicians waiting to join: the header row, a
 * footer text, an expanded flag and the waiting rows. Each is set through the constructor and can
 * be replaced by its setter.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.ArrayList;

/**
 * One group of the "waiting to join" list: the store (header), a footer text, whether the group
 * is expanded, and the technicians waiting to join it (children).
 */
public class Wait2AddGroupEntity {

    private Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean header;
    private String footer;
    /**
     * Only setExpand changes this flag; the children stay as they are whatever its value.
     */
    private boolean isExpand;
    private ArrayList<Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean> children;

    /**
     * Keeps the list reference it receives rather than a copy, and takes null for any argument.
     * getChildren hands back that list, so edits made through it change the group.
     */
    public Wait2AddGroupEntity(Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean header, String footer, boolean isExpand,
                               ArrayList<Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean> children) {
        this.header = header;
        this.footer = footer;
        this.isExpand = isExpand;
        this.children = children;
    }

    public Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean getHeader() {
        return header;
    }

    public void setHeader(Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean header) {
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

    public ArrayList<Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean> children) {
        this.children = children;
    }
}
