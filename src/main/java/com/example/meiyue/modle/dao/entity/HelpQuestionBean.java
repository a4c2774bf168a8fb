/*
 * Plain holder for one help category and its questions. There is no constructor, so the fields
 * stay at null, 0 and false until their setters run.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * One category of the help centre: its title, icon resource, whether its questions are shown, and
 * the questions (name plus HTML answer) under it.
 */
public class HelpQuestionBean {

    private String name;
    private int resId;
    /**
     * Starts false and changes only through setExpand.
     */
    private boolean expand;
    private List<SubNameBean> subNameList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<SubNameBean> getSubNameList() {
        return subNameList;
    }

    public void setSubNameList(List<SubNameBean> subNameList) {
        this.subNameList = subNameList;
    }

    /**
     * One question entry. Both texts are null until set, and nothing here checks or converts the
     * answer text.
     */
    public static class SubNameBean {

        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
