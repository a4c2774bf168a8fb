package com.example.meiyue.view.activity.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

/**
 * Builder for cropping one picture: new Crop(source).output(dest).asSquare().withMaxSize(w, h)
 * .start(activity). The crop screen is Durban's (the cropping library the app already uses for
 * avatars). The cropped picture is written into the folder of the output Uri and comes back to
 * onActivityResult under REQUEST_CROP with RESULT_OK; getOutput(data) gives its Uri.
 */
public class Crop {

    /** Request code of the crop screen. */
    public static final int REQUEST_CROP = 6709;

    private final Uri source;
    private Uri output;
    private float aspectX, aspectY;
    private int maxWidth, maxHeight;

    public Crop(Uri source) {
        this.source = source;
    }

    /**
     * Where the cropped picture should go; its folder receives the file.
     */
    public Crop output(Uri output) {
        this.output = output;
        return this;
    }

    public Crop withAspect(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public Crop asSquare() {
        return withAspect(1, 1);
    }

    /**
     * The cropped picture is scaled down to fit within width x height.
     */
    public Crop withMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        configure(activity, Durban.with(activity), requestCode).start();
    }

    public void start(Fragment fragment) {
        configure(fragment.getActivity(), Durban.with(fragment), REQUEST_CROP).start();
    }

    private Durban configure(Context context, Durban durban, int requestCode) {
        durban.inputImagePaths(toPath(context, source))
                .compressFormat(Durban.COMPRESS_JPEG)
                .gesture(Durban.GESTURE_ALL)
                .requestCode(requestCode);
        String outputDir = outputDirectory(context);
        if (outputDir != null) {
            durban.outputDirectory(outputDir);
        }
        if (aspectX > 0 && aspectY > 0) {
            durban.aspectRatio(aspectX, aspectY);
        } else {
            durban.aspectRatioWithSourceImage();
        }
        if (maxWidth > 0 && maxHeight > 0) {
            durban.maxWidthHeight(maxWidth, maxHeight);
        }
        return durban;
    }

    private String outputDirectory(Context context) {
        String path = toPath(context, output);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File parent = new File(path).getParentFile();
        if (parent == null) {
            return null;
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return parent.getAbsolutePath();
    }

    /**
     * Durban opens pictures by file path only, so a content Uri (a gallery pick) is looked up in
     * the media store for the file behind it.
     */
    private static String toPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.toString();
    }

    /**
     * The Uri of the cropped picture in a crop result, or null when the result carries none.
     */
    public static Uri getOutput(Intent result) {
        if (result == null) {
            return null;
        }
        ArrayList<String> paths = Durban.parseResult(result);
        if (paths != null && !paths.isEmpty() && !TextUtils.isEmpty(paths.get(0))) {
            return Uri.fromFile(new File(paths.get(0)));
        }
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
