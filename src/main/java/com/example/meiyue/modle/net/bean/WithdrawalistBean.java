/*
 * Holds an old-API withdrawal summary with no base class: an ErrCode and ErrMsg pair as strings,
 * three amounts CanWithdraw, WaitWithdraw and HasWithdraw, and Datas, a list of
 * ReflectBean.ResultBean.ItemsBean records.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Withdrawal summary and records of the old API (viewModel of a NetBean).
 */
public class WithdrawalistBean {

    /**
     * A string, so compare it as text with equals; == compares references.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * The three amounts are separate doubles; nothing here ties them together as parts of a sum.
     */
    private double CanWithdraw;
    private double WaitWithdraw;
    private double HasWithdraw;
    private List<ReflectBean.ResultBean.ItemsBean> Datas;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public double getCanWithdraw() {
        return CanWithdraw;
    }

    public void setCanWithdraw(double CanWithdraw) {
        this.CanWithdraw = CanWithdraw;
    }

    public double getWaitWithdraw() {
        return WaitWithdraw;
    }

    public void setWaitWithdraw(double WaitWithdraw) {
        this.WaitWithdraw = WaitWithdraw;
    }

    public double getHasWithdraw() {
        return HasWithdraw;
    }

    public void setHasWithdraw(double HasWithdraw) {
        this.HasWithdraw = HasWithdraw;
    }

    public List<ReflectBean.ResultBean.ItemsBean> getDatas() {
        return Datas;
    }

    public void setDatas(List<ReflectBean.ResultBean.ItemsBean> Datas) {
        this.Datas = Datas;
    }
}
