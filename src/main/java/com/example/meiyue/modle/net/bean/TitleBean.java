package com.example.meiyue.modle.net.bean;

/**
 * A section title row of the multi-type tag list.
 */
public class TitleBean {

    public String title;

    public TitleBean(String title) {
        this.title = title;
    }
}
