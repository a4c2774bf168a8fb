/*
 * Serializable pair of public strings, typeString and typeValue, set by the only constructor and
 * read directly as fields.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

public class RecruitJobListBean implements Serializable{
    public String typeString;
    public String typeValue;

    public RecruitJobListBean(String typeString, String typeValue) {
        this.typeString = typeString;
        this.typeValue = typeValue;
    }
}
