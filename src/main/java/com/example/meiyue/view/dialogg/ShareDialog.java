/*
 * Wraps a plain Dialog, built in the constructor, into a bottom-anchored, full-width share picker
 * with four share targets and a close button. Callers show it through showShareDialog with a
 * ShareItemClickListener. Tapping a target passes that target's view to the listener and then
 * dismisses, while the close button only dismisses. The picker does no sharing itself; the caller
 * decides what each target does.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;

public class ShareDialog implements View.OnClickListener {
    private Dialog mDialog;
    private View view;
    public TextView tv_share_title;
    public TextView tv_close;
    private LinearLayout ll_weichat;
    private LinearLayout ll_friend;
    private LinearLayout ll_qq;
    private LinearLayout ll_qzone;

    /**
     * isShare decides whether the back key can cancel the dialog; outside touches are enabled here
     * and can be changed later with setOutside.
     */
    public ShareDialog(Context context, boolean isShare) {

        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_share, null);

        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        ll_weichat = (LinearLayout) mDialog.findViewById(R.id.ll_weichat);
        ll_friend = (LinearLayout) mDialog.findViewById(R.id.ll_friend);
        ll_qq = (LinearLayout) mDialog.findViewById(R.id.ll_qq);
        ll_qzone = (LinearLayout) mDialog.findViewById(R.id.ll_qzone);
        tv_share_title = (TextView) mDialog.findViewById(R.id.tv_share_title);
        tv_close = (TextView) mDialog.findViewById(R.id.tv_close);
        ll_weichat.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qzone.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        mDialog.setCanceledOnTouchOutside(true);
        // Runs after setCanceledOnTouchOutside, so the isShare value is the one left in force for
        // cancelability.
        mDialog.setCancelable(isShare);
        // Gravity and width are written into the window attributes and applied through
        // setAttributes after setContentView. The width becomes the full display width, e.g. 1080
        // pixels on a 1080-wide screen.
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        mDialog.getWindow().setAttributes(p);     //设置生效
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
     * Stores the listener and shows the dialog only when it is non-null; a null listener leaves
     * the dialog hidden.
     */
    public void showShareDialog(ShareItemClickListener listener) {
        this.mShareItemClickListener = listener;
        if (mShareItemClickListener == null) {
            return;
        }
        showDialog();
    }

    private ShareItemClickListener mShareItemClickListener;

    public interface ShareItemClickListener {
        void onItemShareClickListener(View v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close: //关闭分享界面
                cancelDialog();
                break;
            case R.id.ll_qzone: //空间
                // Passes the member view so the caller can compare its id against the four
                // targets. The listener runs before the dismiss.
                mShareItemClickListener.onItemShareClickListener(ll_qzone);
                cancelDialog();
                break;
            case R.id.ll_qq: //QQ
                mShareItemClickListener.onItemShareClickListener(ll_qq);
                cancelDialog();
                break;
            case R.id.ll_friend: //朋友圈
                mShareItemClickListener.onItemShareClickListener(ll_friend);
                cancelDialog();
                break;
            case R.id.ll_weichat: //微信
                mShareItemClickListener.onItemShareClickListener(ll_weichat);
                cancelDialog();
                break;
        }
    }
}
