/*
 * Single-method listener signalling that initialization has finished.
 */
package com.example.meiyue.uikit.api;

public interface UIKitInitStateListener {

    void onFinish();

}
