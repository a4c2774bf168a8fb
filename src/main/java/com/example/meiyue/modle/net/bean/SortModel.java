package com.example.meiyue.modle.net.bean;

/**
 * An entry sorted by its pinyin initial ("@" sorts first, "#" last).
 */
public class SortModel {

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
