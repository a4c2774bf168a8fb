// Stand-in for Album 1.x (com.yanzhenjie.album.Album), which the registry does not serve (only the 2.x API).
// album(activity) builds the picker request; start(requestCode) sends it with startActivityForResult as an
// Intent with action ACTION_ALBUM and the options as extras, so the app's onActivityResult gets the answer.
// parseResult reads the picked paths from the string-array-list extra KEY_OUTPUT_IMAGE_PATH_LIST.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Album {
    public static final String ACTION_ALBUM = "com.yanzhenjie.album.ALBUM";
    public static final String KEY_INPUT_TITLE = "KEY_INPUT_TITLE";
    public static final String KEY_INPUT_LIMIT_COUNT = "KEY_INPUT_LIMIT_COUNT";
    public static final String KEY_INPUT_COLUMN_COUNT = "KEY_INPUT_COLUMN_COUNT";
    public static final String KEY_INPUT_ALLOW_CAMERA = "KEY_INPUT_ALLOW_CAMERA";
    public static final String KEY_INPUT_CHECKED_LIST = "KEY_INPUT_CHECKED_LIST";
    public static final String KEY_OUTPUT_IMAGE_PATH_LIST = "KEY_OUTPUT_IMAGE_PATH_LIST";

    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity);
    }

    /** The picked image paths of an album result; empty when there are none. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data != null ? data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_PATH_LIST) : null;
        return paths != null ? paths : new ArrayList<String>();
    }
}
