/*
 * Shows a centred queue dialog for one item, with its avatar, name, a line about its place in the
 * queue and a list of queue entries. The constructor builds the wrapped Dialog, its views and an
 * adapter over linelist once. Each showDialog call refills linelist in place from the item,
 * notifies the adapter and shows the dialog, so one instance can be reused for different items.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.adapter.HairLineUpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排队dialog
 */
public class HairLineUpDialog {

    private Dialog mDialog;
    private View view;
    private TextView tv_lineup;
    private RecyclerView recyclerview;
    private Context mContext;
    /**
     * The adapter is created once over this list. showDialog only clears and refills it, then
     * calls notifyDataSetChanged.
     */
    private List<StoreHairBean.ResultBean.ItemsBean.LineBean> linelist = new ArrayList<>();
    private HairLineUpAdapter hairLineUpAdapter;
    private ImageView img_cancel,img_head;
    private TextView tv_name;

    public HairLineUpDialog(Context mContext,  boolean cancel) {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_hairlineup, null);
        this.mContext = mContext;

        mDialog = new Dialog(mContext, R.style.CustomDialogStyle);//创建Dialog并设置样式主题
        mDialog.setContentView(view);
        tv_lineup = view.findViewById(R.id.tv_lineup);
        recyclerview = view.findViewById(R.id.recyclerview);
        img_head = view.findViewById(R.id.img_head);
        tv_name = view.findViewById(R.id.tv_name);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so setCancelable must
        // follow it for cancel false to take effect.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(cancel);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        img_cancel = view.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        hairLineUpAdapter = new HairLineUpAdapter(this.mContext, linelist);
        recyclerview.setAdapter(hairLineUpAdapter);
    }

    public void showDialog(StoreHairBean.ResultBean.ItemsBean itemsBean,boolean isQueueUp) {
        // The header image URL passes through QiNiuImageUtils.setWrapNotCropUrl with 200 and 200
        // before it is loaded into img_head.
        ImageLoader.loadImage_noLoading(mContext, QiNiuImageUtils.setWrapNotCropUrl(itemsBean.getHeaderImg(),200,200),img_head);
        tv_name.setText(itemsBean.getSubName());
        // isQueueUp only chooses which of two fixed sentences wraps getLineNum, and the number
        // itself is shown unchanged.
        if (isQueueUp) {
            tv_lineup.setText("您现在排在第" + itemsBean.getLineNum() + "位");
        }else {
            tv_lineup.setText("前面还有" + itemsBean.getLineNum()  + "位");
        }

        List<StoreHairBean.ResultBean.ItemsBean.LineBean> oldlist = itemsBean.getOrderMinuteDtoList();
        // Because the list is cleared first, a null or empty entry list leaves it empty. In that
        // case the height is not touched and keeps whatever the previous call set.
        linelist.clear();
        if (oldlist != null && oldlist.size() > 0) {
            linelist.addAll(oldlist);

            // More than eight entries fix the list at 360 dp so it scrolls, while eight or fewer
            // let it wrap. For example, nine entries give 360 dp and eight give wrap height.
            if (linelist.size() > 8) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(mContext, 360);
                recyclerview.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                recyclerview.setLayoutParams(layoutParams);
            }
        }

        // Runs even when the list stayed empty, so rows from an earlier item are removed before
        // the dialog appears.
        hairLineUpAdapter.notifyDataSetChanged();

        mDialog.show();
    }


    public void cancelDialog() {
        mDialog.dismiss();
    }

}
