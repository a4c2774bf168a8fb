/*
 * Wraps a plain Dialog into a bottom sheet that lists store coupons in a vertical RecyclerView
 * backed by StoreDetailCouponDialogAdapter. Everything is built in the constructor, and the close
 * image and confirm text both just dismiss it. The adapter reports coupon item clicks by position,
 * and these are forwarded to the optional onClickItemCallBack. notifyAdapter redraws the list
 * after the caller changes the coupon data.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCouponBean;
import com.example.meiyue.view.adapter.StoreDetailCouponDialogAdapter;

import java.util.List;

public class StoreCouponDialog {
    private Dialog mDialog;
    private View view;
    private StoreDetailCouponDialogAdapter mStoDetShowGoodsAdapter;
    public RecyclerView recycler_coupon;
    private List<StoreCouponBean.ResultBean> list_coupon;
    public ImageView img_close;
    public TextView tv_confirm;

    /**
     * isShare controls whether the back key can cancel the dialog; outside touches may cancel it,
     * and setOutside can change that later.
     */
    public StoreCouponDialog(Context context, List<StoreCouponBean.ResultBean> lists_coupon, boolean isShare) {

        view = LayoutInflater.from(context).inflate(R.layout.dialog_storecoupon, null);
        this.list_coupon = lists_coupon;
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        img_close = (ImageView) mDialog.findViewById(R.id.img_close);
        tv_confirm = (TextView) mDialog.findViewById(R.id.tv_confirm);
        recycler_coupon = (RecyclerView) mDialog.findViewById(R.id.recycler_coupon);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(isShare);
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        // Height is 70% of the display height, truncated to int: a 1920-pixel display gives 1344.
        p.height = (int) (d.getHeight() * 0.7);
        // Width spans the whole display, and gravity keeps the sheet at the bottom.
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        mDialog.getWindow().setAttributes(p);     //设置生效


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_coupon.setLayoutManager(manager);
        mStoDetShowGoodsAdapter = new StoreDetailCouponDialogAdapter(context, list_coupon);
        recycler_coupon.setAdapter(mStoDetShowGoodsAdapter);
        // mOnClickItemCallBack is read at click time, so the callback can be set after
        // construction. Clicks before then are dropped.
        mStoDetShowGoodsAdapter.setOnClickItemItemBack(new StoreDetailCouponDialogAdapter.onClickItemCallBack() {
            @Override
            public void onClick(int pos) {
                if (mOnClickItemCallBack != null) {
                    mOnClickItemCallBack.onClick(pos);
                }
            }
        });

    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    public void setOutside(boolean isShare) {
        if (null != mDialog) {
            mDialog.setCanceledOnTouchOutside(isShare);
        }
    }

    /**
     * Call after changing the coupon entries so the rows are rebound.
     */
    public void notifyAdapter() {
        if (mStoDetShowGoodsAdapter != null) {
            mStoDetShowGoodsAdapter.notifyDataSetChanged();
        }
    }

    public onClickItemCallBack mOnClickItemCallBack;

    public void setOnClickItemItemBack(onClickItemCallBack back) {
        mOnClickItemCallBack = back;
    }

    public interface onClickItemCallBack {
        void onClick(int pos);
    }
}
