/*
 * Lists, per appointment time, how many appointments a hairdresser already has. getResult returns
 * null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Appointments already made with a hairdresser: how many people at which time.
 */
public class SubAppointmentBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as text. Entries with equal strings are not merged, so two items with the same time
         * hold separate counts.
         */
        private String appointmentTime;
        private int num;

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
