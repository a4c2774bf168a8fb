/*
 * Card for one technician service, laid out and bound the same way as the service card above it,
 * except that its time line carries only the service duration and no technician name. The store
 * number given at construction sets, once, whether the booking button or the service tip shows.
 * bindData applies that choice and fills the avatar, title, count and prices from the bean.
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

public class ItemTechServiceClassView2 extends RelativeLayout {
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
     * "#.##" keeps up to two decimals and drops trailing zeros, e.g. 59.0 becomes "59".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private String mStoreNo;
    /**
     * Set only in the constructor from the store number and read by every bindData call.
     */
    private boolean canService = false;

    /**
     * Inflation happens in the chained constructor before the store number is stored. A null or
     * empty number disables booking for this card.
     */
    public ItemTechServiceClassView2(Context context, String no) {
        this(context, null, 0);
        this.mStoreNo = no;
        canService = !TextUtils.isEmpty(mStoreNo);
    }

    public ItemTechServiceClassView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tech_book, this, true);
        // Found on this instead of on view; both give the same child because the layout is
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

        // An empty avatar URL hides the image view, so a view bound again without a picture drops
        // the earlier one.
        if (!TextUtils.isEmpty(bean.getTechHeadImg())) {
            mImage.setVisibility(View.VISIBLE);
            ImageLoader.loadNineGridImage(mImage.getContext(), bean.getTechHeadImg(), mImage, 80, 80);
        } else {
            mImage.setVisibility(View.GONE);
        }
        // With a store number the book button shows and the tip hides; without one the reverse
        // holds.
        if (canService) {
            service_tips.setVisibility(View.GONE);
            btn_book.setVisibility(View.VISIBLE);
        } else {
            service_tips.setVisibility(View.VISIBLE);
            btn_book.setVisibility(View.GONE);
        }

        // The booking line is hidden when the count is zero or less, e.g. 3 shows "3人预约过".
        if (bean.getSellCount() >0){
            glass_book_num.setVisibility(View.VISIBLE);
            glass_book_num.setText(bean.getSellCount() + "人预约过");
        }else {
            glass_book_num.setVisibility(View.GONE);
        }
        glass_title.setText(bean.getServiceShow());
        // With no duration the time line is set to an empty string; e.g. a duration of "60" gives
        // "服务时长:60" with no leading spaces.
        String serviceTime = TextUtils.isEmpty(bean.getServiceHourLong()) ? ""  : "服务时长:" + bean.getServiceHourLong();
        glass_time.setText(serviceTime);
        //设置中划线
        old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_money.getPaint().setAntiAlias(true);//抗锯齿
        // Both prices go through the same format, so 150.0 and 120.5 show as "原价￥150" and
        // "￥120.5".
        old_money.setText("原价￥" + df.format(bean.getPrice()));
        now_money.setText("￥" + df.format(bean.getPriceSpecial()));
    }
}
