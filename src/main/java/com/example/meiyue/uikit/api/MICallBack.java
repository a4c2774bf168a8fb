/*
 * Callback receiving either a result string or an error description.
 */
package com.example.meiyue.uikit.api;

public interface MICallBack {
    public abstract void onResult(String result);
    public abstract void onError(String description);
}
