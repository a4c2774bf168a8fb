/*
 * Holds the one-tap login answer as plain fields with accessors and no logic; it extends no base
 * type, so its own code and msg fields carry the status.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Answer of the one-tap phone login lookup: code 0 on success, data.phone the number.
 */
public class GetPhoneLoginBean {

    private int code;
    private String msg;
    /**
     * Stays null if the answer carries no data, so check it before reading the phone.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
