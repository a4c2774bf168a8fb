/*
 * Carries a boolean Result and a ViewModel string; the flag's getter is isResult, and Result reads
 * false whenever it was never set.
 */
package com.example.meiyue.modle.net.bean;

/** 描述：返回网络请求是否成功判断的类
 */
public class NetBean {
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
