/*
 * Stores a technician's bookable schedule as a tree. data holds DayList, each DayListBean pairs a
 * Date text with two slot lists, Day and Night, and each slot is a NightBean holding a Time text
 * and an Enable flag. Nothing here computes or checks values, and the getters return the stored
 * lists themselves, so edits made through them show in this object.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Bookable times of a technician per day, split into day and night slots.
 */
public class TechServiceTimeBean extends NetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until it is set or filled.
         */
        private List<DayListBean> DayList;

        public List<DayListBean> getDayList() {
            return DayList;
        }

        public void setDayList(List<DayListBean> DayList) {
            this.DayList = DayList;
        }

        public static class DayListBean {

            private String Date;
            /**
             * Both lists hold NightBean items, so the list a slot sits in tells a day slot from a
             * night slot, not the slot's type.
             */
            private List<NightBean> Day;
            private List<NightBean> Night;

            /**
             * Declaring this constructor leaves the class without a no-arg constructor, so a day
             * is built with all three values at once.
             */
            public DayListBean(String Date, List<NightBean> Day, List<NightBean> Night) {
                this.Date = Date;
                this.Day = Day;
                this.Night = Night;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public List<NightBean> getDay() {
                return Day;
            }

            public void setDay(List<NightBean> Day) {
                this.Day = Day;
            }

            public List<NightBean> getNight() {
                return Night;
            }

            public void setNight(List<NightBean> Night) {
                this.Night = Night;
            }

            /**
             * One time slot ("HH:mm"); Enable = still free.
             */
            public static class NightBean {

                private String Time;
                /**
                 * Reads false when it is never set.
                 */
                private boolean Enable;

                /**
                 * As with DayListBean, this constructor means the class has no no-arg constructor.
                 */
                public NightBean(String Time, boolean Enable) {
                    this.Time = Time;
                    this.Enable = Enable;
                }

                public String getTime() {
                    return Time;
                }

                public void setTime(String Time) {
                    this.Time = Time;
                }

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }
            }
        }
    }
}
