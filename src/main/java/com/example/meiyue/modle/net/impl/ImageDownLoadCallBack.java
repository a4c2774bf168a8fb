/*
 * Receives an image download result as a File or a Bitmap, or a failure that gives no cause.
 */
package com.example.meiyue.modle.net.impl;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);
    void onDownLoadSuccess(Bitmap bitmap);
    void onDownLoadFailed();
}
