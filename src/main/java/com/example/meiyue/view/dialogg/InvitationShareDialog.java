/*
 * Presents a share sheet anchored to the bottom of the screen at full width, with save, close and
 * four share rows, and passes each tap to a ShareItemClickListener together with the bitmap it
 * holds. Callers open it through showShareDialog, which stores the listener and shows the dialog
 * only when that listener is non-null. The private saveBitmap path lays a view out at screen size,
 * renders it onto a white ARGB_8888 bitmap, keeps it in mBitmap and previews it in imgCommodity.
 * That bitmap is what the save and share callbacks receive.
 */
package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.uikit.common.util.sys.ScreenUtil;

public class InvitationShareDialog implements View.OnClickListener {

    private View view;
    private Dialog mDialog;
    private Activity mActivity;
    private String mUserHeadUrl;
    private TextView tvDialogTitle;
    private TextView tvSaveImage;
    private TextView tv_close;
    private ImageView imgCommodity;
    private LinearLayout ll_weichat;
    private LinearLayout ll_friend;
    private LinearLayout ll_qq;
    private LinearLayout ll_qzone;
    private String mShareUrl;
    /**
     * Dereferenced on every save or share tap, so it must be set through showShareDialog before
     * those buttons can be used.
     */
    private ShareItemClickListener mShareItemClickListener;
    /**
     * Null until saveBitmap runs. Save taps are ignored while it is null, but share taps pass it
     * on as it is.
     */
    private Bitmap mBitmap;


    public InvitationShareDialog(Activity activity, String userHeadUrl, String shareUrl) {

        mActivity = activity;
        mUserHeadUrl = userHeadUrl;
        mShareUrl = shareUrl;
        view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_commodity_share, null);
        mDialog = new Dialog(mActivity, R.style.custom_dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        // This bottom gravity, together with the full display width below, makes the sheet span
        // the bottom edge of the screen.
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        //设置弹出的dialog的宽度为屏幕宽度
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();//获得屏幕分辨率
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();//获得对话框布局属性
        lp.width = display.getWidth();
        mDialog.getWindow().setAttributes(lp);

        tvDialogTitle = (TextView) mDialog.findViewById(R.id.tvDialogTitle);
        tvSaveImage = (TextView) mDialog.findViewById(R.id.tvSaveImage);
        tv_close = (TextView)mDialog.findViewById(R.id.tv_close);
        imgCommodity = (ImageView) mDialog.findViewById(R.id.imgCommodity);
        ll_weichat = (LinearLayout) mDialog.findViewById(R.id.ll_weichat);
        ll_friend = (LinearLayout) mDialog.findViewById(R.id.ll_friend);
        ll_qq = (LinearLayout) mDialog.findViewById(R.id.ll_qq);
        ll_qzone = (LinearLayout) mDialog.findViewById(R.id.ll_qzone);
        tv_close = (TextView) mDialog.findViewById(R.id.tv_close);

        tvSaveImage.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        ll_weichat.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qzone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSaveImage:
                if (mBitmap == null) {
                    return;
                }
                mShareItemClickListener.onSaveBitmap(mBitmap);
                break;
            case R.id.ll_weichat:
                mShareItemClickListener.onItemShareClickListener(ll_weichat, mBitmap);
                break;
            case R.id.ll_friend:
                mShareItemClickListener.onItemShareClickListener(ll_friend, mBitmap);
                break;
            case R.id.ll_qq:
                mShareItemClickListener.onItemShareClickListener(ll_qq, mBitmap);
                break;
            case R.id.ll_qzone:
                mShareItemClickListener.onItemShareClickListener(ll_qzone, mBitmap);
                break;
            case R.id.tv_close:
                //关闭对话框
                cancelDialog();
                break;
        }
    }

    public void showShareDialog(ShareItemClickListener onItemClickListener) {
        mShareItemClickListener = onItemClickListener;
        // A null listener is still stored, but the dialog is not shown, so no tap can reach the
        // null reference through this path.
        if (mShareItemClickListener == null) return;
        showDialog();
    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    private void saveBitmap(View view) {
        // The view must be measured and laid out before drawing; a view that was never laid out
        // has zero size and draws nothing.
        layoutView(view);
        mBitmap = loadBitmapFromView(view);
        imgCommodity.setImageBitmap(mBitmap);
    }

    /**
     * 指定显示大小和位置。
     * 按照屏幕大小设定
     */
    private void layoutView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // Width is forced to the screen width, while height may grow only up to the screen height.
        // On a 1080x1920 screen, a view wanting 2500 pixels of height is measured at 1080x1920,
        // and one wanting 1200 is measured at 1080x1200.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        // 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
        v.measure(measuredWidth, measuredHeight);
        // The first layout call gives the view a size before measuring; this second call applies
        // the measured size.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    // 获取View的preview
    private Bitmap loadBitmapFromView(View v) {
        // The bitmap always takes the display size from ScreenUtil, not the measured view size. At
        // 1080x1920, ARGB_8888 uses 4 bytes per pixel, about 8.3 MB.
        int width = ScreenUtil.getDisplayWidth();
        int height = ScreenUtil.getDisplayHeight();
        Bitmap b = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas cs = new Canvas(b);
        // The white fill gives the image an opaque background wherever the view draws nothing.
        cs.drawColor(Color.WHITE);
        // Laying out again at full display size replaces the measured height from layoutView, so
        // the view covers the whole bitmap.
        v.layout(0, 0, width, height);
        v.draw(cs);
        return b;
    }

    /**
     * Implemented by the caller. onSaveBitmap gets the rendered image, and
     * onItemShareClickListener gets the tapped row (ll_weichat, ll_friend, ll_qq or ll_qzone) so
     * it can tell the targets apart.
     */
    public interface ShareItemClickListener {

        void onSaveBitmap(Bitmap bitmap);

        void onItemShareClickListener(View view, Bitmap mBitmap);
    }
}
