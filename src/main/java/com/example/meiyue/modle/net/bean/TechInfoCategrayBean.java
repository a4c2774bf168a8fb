/*
 * Holds a two-field result: the boolean Result, false until set and read through isResult, and the
 * ViewModel string, null until set.
 */
package com.example.meiyue.modle.net.bean;

public class TechInfoCategrayBean {

    private boolean Result;
    private String ViewModel;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getViewModel() {
        return ViewModel;
    }

    public void setViewModel(String ViewModel) {
        this.ViewModel = ViewModel;
    }

}
