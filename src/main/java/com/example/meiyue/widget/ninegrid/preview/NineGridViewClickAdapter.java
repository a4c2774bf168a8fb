/*
 * Holds the picture list that NineGridView.setAdapter copies, and turns a cell tap into a start of
 * ImagePreviewActivity with that list and the tapped index in the extras.
 */
package com.example.meiyue.widget.ninegrid.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine-grid adapter whose cells open {@link ImagePreviewActivity} on the whole list, starting at
 * the tapped picture.
 */
public class NineGridViewClickAdapter {

    private final Context mContext;
    private final List<ImageInfo> mImageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        mContext = context;
        // A null list becomes empty, so getImageInfo never returns null.
        mImageInfo = imageInfo == null ? new ArrayList<ImageInfo>() : imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return mImageInfo;
    }

    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // The constructor's context wins; the grid's context is used only when that one is null.
        Context start = mContext != null ? mContext : context;
        Intent intent = new Intent(start, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable, and the list
        // passed in may not be one.
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, new ArrayList<>(imageInfo));
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(start instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start.startActivity(intent);
    }
}
