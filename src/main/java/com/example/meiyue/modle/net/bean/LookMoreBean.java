package com.example.meiyue.modle.net.bean;

/**
 * The "look more" row of the tag search list. type tells the click which list to expand; the
 * one-argument form leaves it 0.
 */
public class LookMoreBean {

    private String title;
    private int type;

    public LookMoreBean(String title) {
        this.title = title;
    }

    public LookMoreBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
