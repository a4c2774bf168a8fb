/*
 * Holds a schedule response that extends NetBaseBean with a data object listing days, each with a
 * date string and separate Day and Night lists. Day and Night are typed List<?>, so their elements
 * can only be read as Object and must be cast by the caller; Date is kept as a string and never
 * parsed here.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ServiceTimeBean extends NetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DayListBean> DayList;

        public List<DayListBean> getDayList() {
            return DayList;
        }

        public void setDayList(List<DayListBean> DayList) {
            this.DayList = DayList;
        }

        public static class DayListBean {

            private String Date;
            private List<?> Day;
            private List<?> Night;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public List<?> getDay() {
                return Day;
            }

            public void setDay(List<?> Day) {
                this.Day = Day;
            }

            public List<?> getNight() {
                return Night;
            }

            public void setNight(List<?> Night) {
                this.Night = Night;
            }
        }
    }
}
