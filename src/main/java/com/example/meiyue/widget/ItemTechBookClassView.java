/*
 * Card for a classroom course listing with an optional picture, title, date range, booking count,
 * and original versus special price. The constructor inflates the layout, finds every view and
 * hides the picture. bindData then fills all fields from one list bean and shows the picture only
 * when a URL is present.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.DecimalFormat;

public class ItemTechBookClassView extends RelativeLayout {
    private ImageView mImageView;
    private TextView glass_book_num;
    private TextView glass_title;
    private TextView glass_time;
    private TextView now_money;
    private TextView old_money;
    private QMUIRoundButton btn_book;
    private LinearLayout container;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, e.g. 99.0 becomes "99" and 12.5
     * becomes "12.5".
     */
    DecimalFormat df = new DecimalFormat("#.##");

    public ItemTechBookClassView(Context context) {
        this(context, null);
    }

    public ItemTechBookClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTechBookClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the returned view is this layout itself, so lookups on it find
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tech_book, this, true);
        btn_book = (QMUIRoundButton) view.findViewById(R.id.btn_book);
        glass_book_num = (TextView) view.findViewById(R.id.glass_book_num);
        glass_title = (TextView) view.findViewById(R.id.glass_title);
        glass_time = (TextView) view.findViewById(R.id.glass_time);
        now_money = (TextView) view.findViewById(R.id.now_money);
        old_money = (TextView) view.findViewById(R.id.old_money);
        container = (LinearLayout) view.findViewById(R.id.container);
        mImageView = (ImageView) view.findViewById(R.id.image);
        mImageView.setVisibility(View.GONE);
    }

    public void bindData(GetClassroomListBean.DataBean.ListBean bean) {
        Log.e("zz", "bindData:  ====  " + bean.getPictureUrl());
        // The picture is loaded at 80x80 only when the URL is non-empty; otherwise it is hidden
        // again, which matters when the same view is bound twice.
        if (!TextUtils.isEmpty(bean.getPictureUrl())) {
            mImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadNineGridImage(mImageView.getContext(), bean.getPictureUrl(), mImageView, 80, 80);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        // The count is shown even when zero, giving "0人预约过".
        glass_book_num.setText(bean.getSelledCount() + "人预约过");
        // Each date keeps only the text before its first space, e.g. a start of "A B" and an end
        // of "C D" give "A~C". A value with no space is kept whole, and both dates must be
        // non-null.
        glass_time.setText(bean.getDateStart().split(" ")[0] + "~" + bean.getDateEnd().split(" ")[0]);
        glass_title.setText(bean.getProductName());
        //设置中划线
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags just above replaces the paint's existing flags rather than adding to them, so
        // the original price is drawn struck through; e.g. a price of 128.0 shows "原价￥128".
        old_money.setText("原价￥"+df.format(bean.getPrice()));
        now_money.setText("￥" + df.format(bean.getPriceSpecial()));
        btn_book.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
