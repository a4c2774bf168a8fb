/*
 * Carries the reasons as a bare list of strings under result, on the V2 envelope, with no wrapper
 * type and no logic.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Report reasons offered to the user.
 */
public class GetReportTagsBean extends NetBaseBeanV2 {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
