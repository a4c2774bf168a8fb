/*
 * Plain holder for the proxy income summary numbers: one proxy count and three money amounts, set
 * and read exactly as given with nothing derived.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Proxy income summary (GetShopUnderAndLineIncome, carried in ResultV2Bean.result).
 */
public class ShopUnderAndLineIncomeBean {

    private int proxyNum;
    private double shareIncome;
    private double settledIncome;
    /**
     * Stored as its own value; this class does not compute it from shareIncome and settledIncome.
     */
    private double balance;

    public int getProxyNum() {
        return proxyNum;
    }

    public void setProxyNum(int proxyNum) {
        this.proxyNum = proxyNum;
    }

    public double getShareIncome() {
        return shareIncome;
    }

    public void setShareIncome(double shareIncome) {
        this.shareIncome = shareIncome;
    }

    public double getSettledIncome() {
        return settledIncome;
    }

    public void setSettledIncome(double settledIncome) {
        this.settledIncome = settledIncome;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
