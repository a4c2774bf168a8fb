/*
 * Carries four income figures as strings (today, the last seven days, the month and the total),
 * each with a plain getter and setter.
 */
package com.example.meiyue.modle.dao.entity;

public class IncomeStatisticsBean {

    /**
     * Amounts are kept as text, not numbers, so any sum or comparison needs the caller to parse
     * them. An unset field reads as null.
     */
    private String todayProxyIncome;
    private String nearlySevenDayProxyIncome;
    private String monthProxyIncome;
    private String allIncome;

    public String getTodayProxyIncome() {
        return todayProxyIncome;
    }

    public void setTodayProxyIncome(String todayProxyIncome) {
        this.todayProxyIncome = todayProxyIncome;
    }

    public String getNearlySevenDayProxyIncome() {
        return nearlySevenDayProxyIncome;
    }

    public void setNearlySevenDayProxyIncome(String nearlySevenDayProxyIncome) {
        this.nearlySevenDayProxyIncome = nearlySevenDayProxyIncome;
    }

    public String getMonthProxyIncome() {
        return monthProxyIncome;
    }

    public void setMonthProxyIncome(String monthProxyIncome) {
        this.monthProxyIncome = monthProxyIncome;
    }

    public String getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(String allIncome) {
        this.allIncome = allIncome;
    }
}
