/*
 * Holds a boolean Result, false until set, and a ViewModel String, null until set; neither
 * accessor transforms its value.
 */
package com.example.meiyue.modle.net.bean;

public class SubmitImageBean {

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
