/*
 * Holds one tech number, required by the only constructor and replaceable through setTechNo.
 */
package com.example.meiyue.modle.net.bean;

public class TechButtonBean {
    String TechNo;

    public TechButtonBean(String techNo) {
        TechNo = techNo;
    }

    public String getTechNo() {
        return TechNo;
    }

    public void setTechNo(String techNo) {
        TechNo = techNo;
    }
}
