/*
 * Holds a Result flag, false until set, and a ViewModel string, null until set, with no other
 * logic.
 */
package com.example.meiyue.modle.dao.entity;

public class ReturnJson {
    private boolean Result;
    private String ViewModel;

    public boolean getResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getViewModel() {
        return ViewModel;
    }

    public void setViewModel(String viewModel) {
        ViewModel = viewModel;
    }

}
