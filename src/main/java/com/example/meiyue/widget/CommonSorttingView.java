/*
 * Cycles a sort control through no order, ascending and descending each time its row is tapped.
 * The icon and label colour change on each step and the new state goes to the registered
 * ClickSorttingBack. setDefaultDrawable puts it back to the unsorted look so a screen can clear
 * one sorter when another is used. Taps that come within one second of the previous tap are
 * ignored, and that timing is shared by every instance.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.widget.badgeview.DisplayUtil;

/** 
* @Description: 排序自定义控件
*/
public class CommonSorttingView extends LinearLayout implements View.OnClickListener {
    private LinearLayout llSort;
    private TextView sorttingView;
    private ImageView imgSort;
    /**
     * Label and text size come from the sort_label and sort_text_size XML attributes; the size
     * defaults to 14dp converted to pixels.
     */
    private String mSortText;
    private int mSortTextSize;
    private static final int SPACE_TIME = 1000;
    //默认情况下：没有排序
    public static final int TYPE_SORTTING_DEFAULT = 0;
    //升序
    public static final int TYPE_SORTTING_UP = 1;
    //降序
    public static final int TYPE_SORTTING_DOWN = 2;
    /**
     * Holds one of the three TYPE_SORTTING_* values and decides which step the next tap moves to.
     */
    private int mSortType = TYPE_SORTTING_DEFAULT;
    private Context mContext;
    private ClickSorttingBack mClickSorttingBack;

    public CommonSorttingView(Context context) {
        this(context,null);
    }

    public CommonSorttingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonSorttingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonSorttingView,defStyleAttr,0);
        mSortText = typedArray.getString(R.styleable.CommonSorttingView_sort_label);
        mSortTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonSorttingView_sort_text_size, DisplayUtil.dp2px(mContext, 14));
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout directly, so findViewById on this
        // view finds the row, label and icon.
        LayoutInflater.from(context).inflate(R.layout.layout_common_sorting,this);
        llSort = (LinearLayout) findViewById(R.id.llSort);
        sorttingView = (TextView) findViewById(R.id.tvSortting);
        imgSort = (ImageView) findViewById(R.id.imgSort);
        sorttingView.setText(mSortText);
        llSort.setOnClickListener(this);
        setDefaultDrawable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSort:
                // A fast second tap is dropped before the state changes, so a double tap moves
                // only one step and fires the callback once.
                if (isDoubleClick())
                    return;
                setDrawable();
                break;
        }
    }

    /**
     * The state moves in a fixed order: DEFAULT to UP, UP to DOWN, DOWN back to DEFAULT. For
     * example, three taps starting from unsorted report 1, then 2, then 0. The label takes the
     * highlight colour even when the cycle returns to DEFAULT.
     */
    private void setDrawable() {
        Drawable drawable = null;
        if (mSortType == TYPE_SORTTING_DEFAULT) {
            mSortType = TYPE_SORTTING_UP;
            drawable = getResources().getDrawable(R.drawable.icon_sortting_up);

        } else if (mSortType == TYPE_SORTTING_UP) {
            mSortType = TYPE_SORTTING_DOWN;
            drawable = getResources().getDrawable(R.drawable.icon_sortting_down);
        } else if (mSortType == TYPE_SORTTING_DOWN) {
            mSortType = TYPE_SORTTING_DEFAULT;
            drawable = getResources().getDrawable(R.drawable.icon_sortting_default);
        }
        sorttingView.setTextColor(getResources().getColor(R.color.master_color));
        imgSort.setImageDrawable(drawable);
        // The listener from setClickSorttingBackListener is called on every accepted tap, so it
        // has to be registered before the user can tap.
        mClickSorttingBack.sortBack(mSortType);
    }

    /**
     * Resets the icon, the grey label colour and the state without calling the listener.
     */
    public void setDefaultDrawable() {
        imgSort.setImageDrawable(getResources().getDrawable(R.drawable.icon_sortting_default));
        sorttingView.setTextColor(getResources().getColor(R.color.hint_color));
        mSortType = TYPE_SORTTING_DEFAULT;
    }

    public void setClickSorttingBackListener(ClickSorttingBack clickSorttingBack){
        mClickSorttingBack = clickSorttingBack;
    }
    
    public interface ClickSorttingBack{
        void sortBack(int sorttingType);
    }

    /**
     * Static, so a tap on any sorter starts the one-second window for all of them.
     */
    private static long lastClickTime; 
    /**
     * Always records the current time, even for a tap it rejects. The first tap compares against
     * zero and passes. A tap at 5000 ms after one at 4300 ms gives a 700 ms gap, which is no more
     * than 1000, so it returns true.
     */
    public boolean isDoubleClick() {  
        long time = System.currentTimeMillis();  
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= SPACE_TIME;
    }
}
