/*
 * Builds one FrameLayout cell per shown picture when setAdapter runs, then sizes every cell as the
 * same square derived from a third of the free width and places the cells row by row. setAdapter
 * also fixes mColumns and mRows, which onMeasure and onLayout read, so layout relies on it having
 * been called. The static loader is shared by every grid and by ImagePreviewActivity; each cell
 * asks it for the thumbnail once, at creation.
 */
package com.example.meiyue.widget.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.widget.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine thumbnails: one picture is shown large, four as 2 x 2, any other count in
 * rows of three. With more than nine, the ninth cell carries a "+N" overlay. Thumbnails are loaded
 * through the app-wide {@link ImageLoader} set with setImageLoader; a tap on a cell is passed to
 * the adapter with the cell's index.
 */
public class NineGridView extends ViewGroup {

    public static final int MAX_COUNT = 9;

    /**
     * Shared by all instances; a cell created while this is null shows no image, and setting it
     * later does not reload cells that already exist.
     */
    private static ImageLoader sImageLoader;

    /**
     * 3dp gap, used both between columns and between rows.
     */
    private final int mSpacing;
    private NineGridViewClickAdapter mAdapter;
    /**
     * The grid's own list; later changes to the adapter's list are not seen until setAdapter is
     * called again.
     */
    private final List<ImageInfo> mImages = new ArrayList<>();
    private int mColumns;
    private int mRows;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        mAdapter = adapter;
        mImages.clear();
        if (adapter != null && adapter.getImageInfo() != null) {
            mImages.addAll(adapter.getImageInfo());
        }
        removeAllViews();
        // Example: 12 pictures give 9 cells; the other 3 appear only as the "+3" overlay.
        int shown = Math.min(mImages.size(), MAX_COUNT);
        // GONE so an empty grid takes no space in its parent.
        setVisibility(shown == 0 ? GONE : VISIBLE);
        if (shown == 0) {
            return;
        }
        // Example: 1 picture gives 1 column, 4 give 2, 5 give 3 columns and (5 + 2) / 3 = 2 rows.
        mColumns = shown == 1 ? 1 : (shown == 4 ? 2 : 3);
        mRows = (shown + mColumns - 1) / mColumns;
        for (int i = 0; i < shown; i++) {
            addView(createCell(i, shown));
        }
        requestLayout();
    }

    private View createCell(final int index, int shown) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (sImageLoader != null) {
            sImageLoader.onDisplayImage(getContext(), imageView, mImages.get(index).getThumbnailUrl());
        }
        // Example: 12 pictures give more = 3, so cell index 8 gets "+3"; more > 0 implies shown is
        // 9.
        int more = mImages.size() - MAX_COUNT;
        if (index == shown - 1 && more > 0) {
            TextView moreText = new TextView(getContext());
            moreText.setText("+" + more);
            moreText.setTextColor(Color.WHITE);
            moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            moreText.setGravity(Gravity.CENTER);
            // Half-transparent black, so the picture stays visible under the count.
            moreText.setBackgroundColor(0x88000000);
            cell.addView(moreText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    // The full list is passed, including pictures past the ninth, so the preview
                    // can show all of them.
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mImages);
                }
            }
        });
        return cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // With no cells or no room the grid is only as tall as its padding.
        if (count == 0 || available <= 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        // Example: 300 px free and 3 px spacing give unit (300 - 6) / 3 = 98; one picture is 98 *
        // 2 + 3 = 199 px. Four pictures keep 98 px cells, so the 2 x 2 block does not fill the
        // width.
        int unit = (available - mSpacing * 2) / 3;
        // A single picture spans two of the three-column cells.
        mCellSize = count == 1 ? unit * 2 + mSpacing : unit;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Example: 5 pictures in 2 rows of 98 px give 98 * 2 + 3 = 199 px plus padding.
        int height = mCellSize * mRows + mSpacing * (mRows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Cells fill left to right, then wrap after mColumns.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mSpacing);
            int top = getPaddingTop() + row * (mCellSize + mSpacing);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }

    /**
     * Loads grid and preview images; installed once for the whole app.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * A cached bitmap for the url, or null when none is kept.
         */
        Bitmap getCacheImage(String url);
    }
}
