/*
 * The constructor turns one star icon into three tinted tile layers and stacks them in a
 * LayerDrawable. The layer ids tell ProgressBar which layer is the track, the secondary progress
 * and the progress, and ProgressBar clips the two ClipDrawables from the left to match. Tile
 * counts follow getNumStars through updateTileCount, which runs once after construction and again
 * on each setNumStars. onMeasure sizes the view from the star size, the padding and the star
 * count, and an internal listener forwards rating changes.
 */
package com.example.meiyue.view.rating_bar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RatingBar;

import com.example.meiyue.R;

/**
 * RatingBar drawn with tinted star tiles: grey stars as the track, pale stars for the secondary
 * progress and orange stars for the rating, one tile per star (TileDrawable), clipped to the
 * progress. With a wrap_content size each star is DEFAULT_STAR_SIZE_DP square; otherwise the stars
 * scale to the height. Rating changes, from the user or from code, go to the
 * {@link OnRatingChangeListener}.
 */
public class MaterialRatingBar extends RatingBar {

    /**
     * Converted to pixels for the display in onMeasure, so at density 2 a star is 36 px.
     */
    private static final int DEFAULT_STAR_SIZE_DP = 18;
    /**
     * Fully opaque ARGB colours, one for each layer.
     */
    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int SECONDARY_COLOR = 0xFFFFE0A0;
    private static final int PROGRESS_COLOR = 0xFFFFA800;

    /**
     * These stay null until the constructor body runs, and updateTileCount uses that as its guard.
     */
    private TileDrawable mTrackTiles;
    private TileDrawable mSecondaryTiles;
    private TileDrawable mProgressTiles;
    private OnRatingChangeListener mOnRatingChangeListener;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackTiles = createTiles(context, TRACK_COLOR);
        mSecondaryTiles = createTiles(context, SECONDARY_COLOR);
        mProgressTiles = createTiles(context, PROGRESS_COLOR);
        // Layers draw in array order, so the track sits under the secondary progress, which sits
        // under the progress.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                mTrackTiles,
                new ClipDrawable(mSecondaryTiles, Gravity.LEFT, ClipDrawable.HORIZONTAL),
                new ClipDrawable(mProgressTiles, Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        // ProgressBar finds its layers by these ids and sets their levels from the progress
        // values; without them no clipping would follow the rating.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        setProgressDrawable(layers);
        // The super constructor may call setNumStars before the tiles exist, so the count is set
        // once more here.
        updateTileCount();
        // fromUser is dropped, so the listener hears changes from touch and from code alike.
        super.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (mOnRatingChangeListener != null) {
                    mOnRatingChangeListener.onRatingChanged(MaterialRatingBar.this, rating);
                }
            }
        });
    }

    private static TileDrawable createTiles(Context context, int color) {
        // mutate gives this star its own state, so tinting one copy does not recolour other users
        // of the same resource or the other two layers.
        Drawable star = ContextCompat.getDrawable(context, R.drawable.abc_ic_star_black_36dp).mutate();
        TileDrawable tiles = new TileDrawable(star);
        tiles.mutate();
        tiles.setTint(color);
        return tiles;
    }

    private void updateTileCount() {
        if (mTrackTiles == null) {
            // Called from the super constructor, before the tiles exist.
            return;
        }
        // All three layers get the same count so their stars line up under each other.
        int stars = getNumStars();
        mTrackTiles.setTileCount(stars);
        mSecondaryTiles.setTileCount(stars);
        mProgressTiles.setTileCount(stars);
    }

    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        updateTileCount();
        // The wrap_content width depends on the star count, so the view must be measured again.
        requestLayout();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STAR_SIZE_DP,
                getResources().getDisplayMetrics());
        int height = getMeasuredHeight();
        // When the height isn't exact, the wanted height is one star plus vertical padding, and
        // resolveSize caps it by any AT_MOST limit; for example, at density 2 with no padding this
        // gives 36.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        // This is kept at least 1 so the width below stays positive even when the padding takes up
        // the whole height.
        int tileSize = Math.max(1, height - getPaddingTop() - getPaddingBottom());
        int width = getMeasuredWidth();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, 5 stars of 36 px with no padding ask for 180 px, capped by any AT_MOST
            // limit.
            width = resolveSize(tileSize * getNumStars() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }
}
