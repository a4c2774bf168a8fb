/*
 * Downloads an image over a blocking URL connection and saves it as a JPEG in a folder on external
 * storage. It is a Runnable whose run must stay off the Android main thread, where network access
 * is rejected. run decodes the bitmap with getBitmap, then saveImageToGallery writes the file and
 * asks the media scanner to index it. Success or failure is reported through the callback on the
 * thread that runs the task.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.example.meiyue.modle.net.impl.ImageDownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 功能: 下载图片
 */
public class DownLoadImageService implements Runnable {
    private String url;
    private Context context;
    private File currentFile;

    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = getBitmap(url);
            if (bitmap != null) {
                saveImageToGallery(context, bitmap, callBack);
            } else if (bitmap == null || !currentFile.exists()) {
                callBack.onDownLoadFailed();
            }

        } catch (Exception e) {
            // Exceptions that reach here are only printed, and no failure callback is made for
            // them.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the connection fails or the data cannot be decoded as an image.
     */
    public Bitmap getBitmap(String urlString) {
        Bitmap bitmap=null;
        try {
            URL url;
            URLConnection conn;
            InputStream is;
            url = new URL(urlString);
            conn = url.openConnection();
            conn.connect();
            is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    //保存到相册，并且刷新
    public void saveImageToGallery(Context context, Bitmap bmp, ImageDownLoadCallBack callBack) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "meiyueshow";
        File file = new File(savePath);
        if (!file.exists()) {
            // mkdir creates only the last folder level.
            file.mkdir();
        }
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        filePic = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            // JPEG quality is 60. compressed is false when compression fails.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            Uri localUri = Uri.fromFile(filePic);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            // The scan broadcast is sent even when compression failed.
            context.sendBroadcast(localIntent);
            if (compressed) {
                callBack.onDownLoadSuccess(bmp);
            } else {
                callBack.onDownLoadFailed();
            }
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onDownLoadFailed();
        }

    }
}
