/*
 * Holds a boolean Result flag and a ViewModel kept as a raw string, both returned exactly as set
 * with no parsing.
 */
package com.example.meiyue.modle.net.bean;

public class CompleteTechBean {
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
