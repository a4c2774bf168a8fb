/*
 * Wraps a Dialog that sits at the bottom of the screen at full width and shows a horizontal strip
 * of bitmaps above a row of share targets. The constructor inflates the layout and sends every
 * share, close and save view to this object's onClick. It then sizes the window and builds the
 * image strip through initData. The strip's adapter reports taps through a selection callback,
 * which stores the chosen index in mCurrentImagePosition. onClick reads that index to pick the
 * Bitmap it hands to the caller's ShareItemClickListener. Callers open the dialog with
 * showShareDialog, which records the listener before showing, so later clicks reach that listener.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.view.adapter.NoteDialogCommodityAdapter;

import java.util.List;

/**
 * @Description  分享笔记 dialog
 */
public class NoteShareDialog implements View.OnClickListener {

    private LinearLayout ll_weichat;
    private LinearLayout ll_friend;
    private LinearLayout ll_collection;
    private LinearLayout ll_qq;
    private LinearLayout ll_qzone;
    private LinearLayout ll_weibo;
    private TextView tv_close;
    private TextView tvSaveImage;
    private RecyclerView recycleView;
    private Dialog mDialog;
    private View view;
    private Context mContext;
    private ShareItemClickListener mShareItemClickListener;
    private NoteDialogCommodityAdapter mNoteDialogCommodityAdapter;
    /**
     * Index into mBitmapList of the picked image. It starts at 0, so sharing before any tap uses
     * the first bitmap, and only the adapter's selection callback changes it.
     */
    private int mCurrentImagePosition=0;//当前选择的图片的Position
    /**
     * The same list is given to the adapter and read by onClick, so the positions the adapter
     * reports index straight into it.
     */
    private List<Bitmap> mBitmapList;
    private List<SelectCommodityBean> mSelectCommodityBeanList;

    public NoteShareDialog(Context context, Boolean isCancel, List<Bitmap> bitmapList) {
        super();
        this.mContext=context;
        this.mBitmapList=bitmapList;
        // Inflated with no parent because the Dialog becomes its container through setContentView
        // on the next lines.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_note_share, null);
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        // Views are looked up on the Dialog after setContentView; looking them up before it would
        // find nothing.
        ll_weichat =  mDialog.findViewById(R.id.ll_weichat);
        ll_friend =  mDialog.findViewById(R.id.ll_friend);
        ll_collection =  mDialog.findViewById(R.id.ll_collection);
        ll_qq =  mDialog.findViewById(R.id.ll_qq);
        ll_qzone =  mDialog.findViewById(R.id.ll_qzone);
        ll_weibo =  mDialog.findViewById(R.id.ll_weibo);
        tv_close =  mDialog.findViewById(R.id.tv_close);
        tvSaveImage = mDialog.findViewById(R.id.tvSaveImage);
        recycleView = mDialog.findViewById(R.id.recycleView);
        // All eight clickable views send their clicks to the single onClick below, which branches
        // on the view id.
        ll_weichat.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qzone.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tvSaveImage.setOnClickListener(this);

        mDialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        // isCancel is a Boolean object unboxed here, so it must not be null.
        mDialog.setCancelable(isCancel);//点击返回键关闭

        // 将属性设置给窗体
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;


        //---- 通过这里可以设置百分比宽度,长度 ----
        // 获取当前Activity所在的窗体
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // getWidth is the display width in pixels, so together with BOTTOM gravity the window
        // spans the whole screen width as a bottom sheet.
        p.width = d.getWidth(); // 宽度设置为屏幕的1.0

        // 设置宽度
        mDialog.getWindow().setAttributes(p);

        // Runs last because it needs recycleView, which is looked up above.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The guard makes initData run once: a second call keeps the existing adapter and
        // selection listener.
        if (mNoteDialogCommodityAdapter==null){
            mNoteDialogCommodityAdapter=new NoteDialogCommodityAdapter(mContext,mBitmapList);
            LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向显示
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(mNoteDialogCommodityAdapter);
            // Taps are only remembered here; the choice takes effect when a share or save view is
            // clicked.
            mNoteDialogCommodityAdapter.setNoteShareImageSelectListener(new NoteDialogCommodityAdapter.NoteShareImageSelectListener() {
                @Override
                public void onImageSelect(int position) {
                    mCurrentImagePosition=position;
                }
            });
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        mDialog.show();
    }

    /**
     * 取消dialog
     */
    public void cancelDialog() {
        mDialog.dismiss();
    }

    /**
     * 让dialog的底部显示分享到
     * @param mShareItemClickListener ShareItemClickListener
     *
     */
    public void showShareDialog(ShareItemClickListener mShareItemClickListener) {
        // The listener is stored before the null check, so passing null clears any earlier
        // listener and leaves the dialog hidden.
        this.mShareItemClickListener=mShareItemClickListener;
        if (mShareItemClickListener == null) return;
        showDialog();
    }

    @Override
    public void onClick(View view) {
        // The bitmap is fetched before branching, on every click including tv_close. mBitmapList
        // must therefore hold more than mCurrentImagePosition entries; with an empty list even
        // close throws here.
        Bitmap bitmap=mBitmapList.get(mCurrentImagePosition);
        switch (view.getId()) {
            case R.id.ll_weichat:
                // Each share branch passes its own layout as the view, so the listener can tell
                // the targets apart from that view.
                mShareItemClickListener.onItemShareClickListener(ll_weichat,bitmap);
                break;
            case R.id.ll_friend:
                mShareItemClickListener.onItemShareClickListener(ll_friend,bitmap);
                break;
            case R.id.ll_collection:

                mShareItemClickListener.onItemShareClickListener(ll_collection,bitmap);
                break;
            case R.id.ll_qq:

                mShareItemClickListener.onItemShareClickListener(ll_qq,bitmap);
                break;
            case R.id.ll_qzone:

                mShareItemClickListener.onItemShareClickListener(ll_qzone,bitmap);
                break;
            case R.id.ll_weibo:

                mShareItemClickListener.onItemShareClickListener(ll_weibo,bitmap);
                break;
            case R.id.tv_close:

                // Close only dismisses and does not call the listener.
                cancelDialog();
                break;
            case R.id.tvSaveImage://保存图片

                mShareItemClickListener.onSaveBitmap(bitmap);
                break;
            default:
                break;
        }
    }
    /**
     * 分享条目监听
     */
    public interface ShareItemClickListener {
        /**
         * @param view v
         * @param bitmap 图片
         */
        void onItemShareClickListener(View view, Bitmap bitmap);//分享

        void onSaveBitmap(Bitmap bitmap);//保存图片

    }
}
