package com.example.meiyue.modle.net.bean;

/**
 * One entry of a sort/screen pop window: the text shown and the value sent.
 */
public class SortBean {

    private String sortName;
    private String sortValue;

    public SortBean(String sortName, String sortValue) {
        this.sortName = sortName;
        this.sortValue = sortValue;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }
}
