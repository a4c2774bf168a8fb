/*
 * Carries the success flag and error object that the V2 responses share, and subclasses in this
 * package add a typed result field beside them. The fields are public and also have getters and
 * setters, so both routes read and write the same value.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Envelope of the V2 (ABP style) responses: {"success":..,"error":{..},"result":..}. Subclasses add
 * their own result field. error is null on success.
 */
public class NetBaseBeanV2 {

    public boolean success;
    public ErrorBean error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * code is an int, so an absent code reads as 0, while message and details stay null.
     */
    public static class ErrorBean {
        private int code;
        private String message;
        private String details;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
