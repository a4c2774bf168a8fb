/*
 * Card for one service offered by a technician, showing an avatar, the service name, a technician
 * and duration line, a booking count, and original versus special prices. The store number passed
 * at construction decides once whether the booking button or a service tip is shown. bindData
 * applies that choice on every bind and fills the other views from the bean.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewTechDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.DecimalFormat;

public class ItemTechServiceClassView extends RelativeLayout {
    private ImageView mImage;
    private TextView glass_book_num;
    private TextView glass_title;
    private TextView glass_time;
    private TextView now_money;
    private TextView old_money;
    public QMUIRoundButton btn_book;
    private LinearLayout container;
    private View service_tips;
    /**
     * Formats prices with at most two decimals and no trailing zeros, e.g. 80.0 becomes "80".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private String mStoreNo;
    /**
     * Fixed at construction and read on every bindData; no method changes it later.
     */
    private boolean canService = false;

    /**
     * The chained constructor inflates the views first, then the store number is stored. A null or
     * empty number leaves canService false.
     */
    public ItemTechServiceClassView(Context context, String no) {
        this(context, null, 0);
        this.mStoreNo = no;
        canService = !TextUtils.isEmpty(mStoreNo);
    }

    public ItemTechServiceClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tech_book, this, true);
        // Looked up on this rather than on view, which finds the same child because the layout is
        // attached to this.
        mImage = (ImageView) findViewById(R.id.image);
        btn_book = (QMUIRoundButton) view.findViewById(R.id.btn_book);
        glass_book_num = (TextView) view.findViewById(R.id.glass_book_num);
        glass_title = (TextView) view.findViewById(R.id.glass_title);
        glass_time = (TextView) view.findViewById(R.id.glass_time);
        now_money = (TextView) view.findViewById(R.id.now_money);
        service_tips = view.findViewById(R.id.service_tips);
        old_money = (TextView) view.findViewById(R.id.old_money);
        container = (LinearLayout) view.findViewById(R.id.container);
    }

    public void bindData(NewTechDetailBean.DataBean.ListProductTechSrvBean bean) {

        // The avatar is loaded at 80x80 when its URL is non-empty and hidden otherwise.
        if (!TextUtils.isEmpty(bean.getTechHeadImg())) {
            mImage.setVisibility(View.VISIBLE);
            ImageLoader.loadNineGridImage(mImage.getContext(), bean.getTechHeadImg(), mImage, 80, 80);
        } else {
            mImage.setVisibility(View.GONE);
        }
        // Exactly one of the two is visible: the book button when a store number was given, the
        // service tip when not.
        if (canService) {
            service_tips.setVisibility(View.GONE);
            btn_book.setVisibility(View.VISIBLE);
        } else {
            service_tips.setVisibility(View.VISIBLE);
            btn_book.setVisibility(View.GONE);
        }

        // A count of zero or below hides the booking line.
        if (bean.getSellCount() >0){
            glass_book_num.setVisibility(View.VISIBLE);
            glass_book_num.setText(bean.getSellCount() + "人预约过");
        }else {
            glass_book_num.setVisibility(View.GONE);
        }
        glass_title.setText(bean.getServiceShow());
        // The duration is appended after three spaces only when present, e.g. technician "X" and
        // duration "60" give "匠人:X   服务时长:60"; without a duration the line is "匠人:X".
        String serviceTime = TextUtils.isEmpty(bean.getServiceHourLong()) ? "" : "   服务时长:" + bean.getServiceHourLong();
        glass_time.setText("匠人:" + bean.getTechName() + serviceTime);
        //设置中划线
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);//抗锯齿
        // A price of 198.0 shows "原价￥198" struck through, and a special price of 99.5 shows
        // "￥99.5".
        old_money.setText("原价￥" + df.format(bean.getPrice()));
        now_money.setText("￥" + df.format(bean.getPriceSpecial()));
    }
}
