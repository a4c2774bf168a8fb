/*
 * Maps the rest-time answer as a list of per-day entries, each pairing a date string with two
 * string lists; the bean keeps the values exactly as given and parses no dates or times.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A technician's rest time per day: timePoint are the rest slots ("HH:mm"), reservation the booked
 * ones.
 */
public class GetRestTimeBean extends NetBaseBeanV2 {

    /**
     * One element per day; null when absent, and an empty list means no days.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String date;
        private List<String> timePoint;
        /**
         * Kept apart from timePoint, and nothing here checks how the two lists relate, so any
         * matching of slots is left to callers.
         */
        private List<String> reservation;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<String> getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(List<String> timePoint) {
            this.timePoint = timePoint;
        }

        public List<String> getReservation() {
            return reservation;
        }

        public void setReservation(List<String> reservation) {
            this.reservation = reservation;
        }
    }
}
