/*
 * One row that can be checked or unchecked, with optional child rows of the same type in sonList,
 * so rows can form a tree.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A selectable tag/category row (list dialogs, shop categories); sonList caches the child categories.
 */
public class TagsBean implements Serializable {

    private int id;
    private String name;
    private boolean checked;
    /**
     * Never set by either constructor, so it reads 0 until setResource runs.
     */
    private int resource;
    /**
     * Null until set. Serializing a row also serializes all its children, and Java serialization
     * writes an object reached twice in the graph only once.
     */
    private List<TagsBean> sonList;

    /**
     * The two-argument constructor below leaves id at 0. Rows built that way all share id 0 and
     * cannot be told apart by id.
     */
    public TagsBean(String name, boolean checked, int id) {
        this.name = name;
        this.checked = checked;
        this.id = id;
    }

    public TagsBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public List<TagsBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<TagsBean> sonList) {
        this.sonList = sonList;
    }
}
