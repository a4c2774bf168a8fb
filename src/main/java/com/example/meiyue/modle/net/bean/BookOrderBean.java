/*
 * Returns the id of a newly created reservation inside the V2 envelope. Result is null when the
 * data has none, and id reads 0 when omitted.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Answer of commodityReservation/AddReservation: the new reservation.
 */
public class BookOrderBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
