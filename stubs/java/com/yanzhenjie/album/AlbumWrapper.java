// Stand-in for Album 1.x (com.yanzhenjie.album.AlbumWrapper): the options of one album request.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class AlbumWrapper {
    private final Activity activity;
    private final Intent intent = new Intent(Album.ACTION_ALBUM);

    AlbumWrapper(Activity activity) {
        this.activity = activity;
        intent.setPackage(activity.getPackageName());
    }

    public AlbumWrapper title(String title) {
        intent.putExtra(Album.KEY_INPUT_TITLE, title);
        return this;
    }

    /**
     * The stub's picker screen reads only the title extra; it ignores limit, columns, camera and
     * checked list, and always returns a single image.
     */
    public AlbumWrapper selectCount(int count) {
        intent.putExtra(Album.KEY_INPUT_LIMIT_COUNT, count);
        return this;
    }

    public AlbumWrapper columnCount(int count) {
        intent.putExtra(Album.KEY_INPUT_COLUMN_COUNT, count);
        return this;
    }

    public AlbumWrapper camera(boolean hasCamera) {
        intent.putExtra(Album.KEY_INPUT_ALLOW_CAMERA, hasCamera);
        return this;
    }

    public AlbumWrapper checkedList(ArrayList<String> checked) {
        intent.putStringArrayListExtra(Album.KEY_INPUT_CHECKED_LIST, checked);
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
