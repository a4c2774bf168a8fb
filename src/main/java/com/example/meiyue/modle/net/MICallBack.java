/*
 * Two-method string callback. OkHttpUtil's AsyncTask helpers call exactly one of these from
 * onPostExecute.
 */
package com.example.meiyue.modle.net;

public interface MICallBack {
    void onError(String errorMsg);
    void onResult(String result);
}
