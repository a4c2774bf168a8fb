package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.QRCodeShareBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

/**
 * Centered card with a store's avatar, name and the QR code of its H5 store page. Type 1 is a
 * proxy store, whose page is H5_HOST + "?…#/merchantstore/{proxyId}/true"; a partner viewing it adds
 * "fromProxyId={own id}" so orders through the code are credited to them, as the share link does.
 */
public class StoreQRCodeDialog {
    private final Dialog mDialog;
    private final View view;

    public StoreQRCodeDialog(Activity activity, boolean canCancel, QRCodeShareBean data) {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_store_qrcode, null);
        mDialog = new Dialog(activity, R.style.custom_dialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(canCancel);
        mDialog.setCanceledOnTouchOutside(canCancel);

        ImageView imgHead = (ImageView) view.findViewById(R.id.img_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView imgQRCode = (ImageView) view.findViewById(R.id.img_qrcode);
        View imgClose = view.findViewById(R.id.img_close);

        if (data != null) {
            if (!TextUtils.isEmpty(data.getHeadUrl())) {
                ImageLoader.loadCircleImage(activity, QiNiuImageUtils.setUrl(data.getHeadUrl()), imgHead);
            }
            tvName.setText(data.getName());
            int size = DensityUtils.dip2px(activity, 200);
            Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.tech_two_code);
            // Like the other QR screens, a 1x1 cut of tech_two_code is handed over as the logo.
            Bitmap logoCut = logo == null ? null : Bitmap.createBitmap(logo, 0, 0, 1, 1);
            imgQRCode.setImageBitmap(QRCodeUtil.createImage(getStoreUrl(data), size, size, logoCut));
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        Window window = mDialog.getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, as the other centered cards.
            lp.width = (int) (DensityUtils.getScreenW(activity) * 0.8);
            window.setAttributes(lp);
        }
    }

    /**
     * The page the code opens. Only type 1 (proxy store) exists; other types fall back to it.
     */
    static String getStoreUrl(QRCodeShareBean data) {
        String param = "?";
        UserInfo userInfo = MyApplication.getInstance() == null ? null : MyApplication.getInstance().mUserInfo;
        if (userInfo != null && userInfo.getResult() != null && !TextUtils.isEmpty(userInfo.getResult().getProxyLevel())) {
            param = "?fromProxyId=" + userInfo.getResult().getId();
        }
        return AppConfig.H5_HOST + param + "#/merchantstore/" + data.getProxyId() + "/true";
    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }
}
