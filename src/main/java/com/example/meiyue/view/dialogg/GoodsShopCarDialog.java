/*
 * Shows the shopping cart as a bottom sheet that slides in and lists the given items in a
 * RecyclerView. The constructor builds the whole window, so all views exist before the dialog is
 * shown. show(List) displays the dialog, binds a new adapter over the caller's list and reveals
 * the background image passed in, and dismiss hides that image again. Clearing the cart empties
 * that same list in place, posts a MessageEvent with code 690 on the default EventBus, then closes
 * the dialog.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.adapter.GoodsShopCarDiaAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车dialog
 */
public class GoodsShopCarDialog extends Dialog implements View.OnClickListener {
    private TextView tv_reduced,tv_delete_all;
    private RecyclerView recyclerview;
    private View view_bottom;
    private ImageView img_bg;
    private Context context;
    /**
     * Holds the caller's list itself, assigned directly in show, so clearing it here also empties
     * the list the caller passed in.
     */
    List<StoreGoodsShowBean.ItemsBean> shopcarlist;

    public GoodsShopCarDialog(@NonNull Context context, ImageView img_bg) {
        super(context, R.style.Dialog_Translucent_NoTitle);
        this.context = context;

        // requestWindowFeature must run before setContentView, which is why it comes ahead of
        // inflating and setting the view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = View.inflate(context, R.layout.goodsshopcar_dialog, null);
        tv_reduced = view.findViewById(R.id.tv_reduced);
        tv_reduced.setOnClickListener(this);
        tv_delete_all = view.findViewById(R.id.tv_delete_all);
        tv_delete_all.setOnClickListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);
        view_bottom = view.findViewById(R.id.view_bottom);
        view_bottom.setOnClickListener(this);
        // img_bg belongs to the caller's screen. show makes it visible and dismiss hides it, and a
        // null value skips both steps.
        this.img_bg = img_bg;

        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM; //设置对话框位置 下
        // With full width and wrap-content height, the list sets the sheet's height, and show
        // limits that through the list's own height.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.fromBottomStyle);//添加动画
    }

    public void setDiscount(double defer) {
        // The amount goes through DecimaStringFormat.DecimaTFormat as a string and is then wrapped
        // in the fixed prefix and suffix.
        tv_reduced.setText("已减" + DecimaStringFormat.DecimaTFormat(defer + "") + "元");
    }

    public void show(List<StoreGoodsShowBean.ItemsBean> data) {
        // The dialog appears before the adapter is bound. The views already exist from the
        // constructor, so binding afterwards fills the visible list.
        super.show();
        shopcarlist = data;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);

        GoodsShopCarDiaAdapter adapter = new GoodsShopCarDiaAdapter(context, data);
        // More than four items fix the list at 360 dp so it scrolls, while four or fewer, or a
        // null list, let it wrap its rows. For example, five items give a 360 dp list and three
        // give a list as tall as its rows. The cast requires the RecyclerView's parent to be a
        // LinearLayout.
        if (data != null && data.size() > 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(context, 360);
            recyclerview.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            recyclerview.setLayoutParams(layoutParams);
        }
        recyclerview.setAdapter(adapter);
        if (img_bg != null) {
            img_bg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (img_bg != null) {
            img_bg.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        // tv_delete_all clears the list before posting event 690, so subscribers see an already
        // empty list. view_bottom only closes the dialog.
        switch (view.getId()) {
            case R.id.tv_delete_all:
                if (shopcarlist != null){
                    shopcarlist.clear();
                }
                EventBus.getDefault().post(new MessageEvent(690));
                dismiss();
                break;
            case R.id.view_bottom:
                dismiss();
                break;
            default:
                break;
        }

    }
}
