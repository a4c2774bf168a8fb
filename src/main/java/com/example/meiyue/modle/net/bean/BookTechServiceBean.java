package com.example.meiyue.modle.net.bean;

/**
 * Answer of techReservation/AddReservation: the new order id and, for online payment, the
 * payment parameters as text (Alipay order string or WeChat JSON).
 */
public class BookTechServiceBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String result;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
