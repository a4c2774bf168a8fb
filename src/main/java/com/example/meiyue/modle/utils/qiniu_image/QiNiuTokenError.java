/*
 * Throwable that carries the status code and error text of a failed Qiniu upload, so
 * HttpTokenExpireFunc can decide whether to refresh the token and retry.
 */
package com.example.meiyue.modle.utils.qiniu_image;

public class QiNiuTokenError extends Throwable {
    private final int mStatusCode;
    private final String mError;


    public QiNiuTokenError(int statusCode, String error) {
        mStatusCode = statusCode;
        mError = error;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getError() {
        return mError;
    }
}
