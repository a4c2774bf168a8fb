package com.example.meiyue.modle.net;

/**
 * Checked exception whose message is the server's ViewModel text. OkHttpUICallBack's _onFailure
 * toasts that text unchanged.
 */
public class ReturnJsonCodeException extends Exception {
    public ReturnJsonCodeException(String msg) {
        super(msg);
    }
}
