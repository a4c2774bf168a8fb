/*
 * Builds a centered, full-width, half-dimmed dialog with the service and privacy agreement prompt,
 * with both titles in blue. Tapping the text opens WebViewActivity on the agreement page, and
 * tapping the bottom area dismisses the dialog. Callers display it with showDialog. Outside taps
 * do not cancel it unless setOutside changes that, while the back key follows canCancel.
 */
package com.example.meiyue.view.dialogg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.base.WebViewActivity;

public class AgreementDialog{
    private Dialog mDialog;
    private View view;

    public TextView tv_agreement;
    public LinearLayout lin_bottom;
    @SuppressLint("ResourceAsColor")
    public AgreementDialog(final Context context, boolean canCancel){
        view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement,null);
        mDialog=new Dialog(context,R.style.custom_dialog);
        mDialog.setContentView(view);
        // These lookups go through the dialog, so they only work after setContentView has run.
        tv_agreement=(TextView)mDialog.findViewById(R.id.tv_agreement);
        lin_bottom=(LinearLayout) mDialog.findViewById(R.id.lin_bottom);
        //点击外部不消失
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(canCancel);
        Window window = mDialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The window width is set to the full display width in pixels, and dimAmount 0.5
        // half-darkens whatever lies behind the dialog.
        lp.width = display.getWidth();//设置宽度  ;
        lp.dimAmount=0.5f;
        mDialog.getWindow().setAttributes(lp);

        //设置特定字符颜色
        SpannableString spannableString=new SpannableString("你可阅读《服务协议》和《隐私协议》");
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.BLUE);
        ForegroundColorSpan colorSpan1=new ForegroundColorSpan(Color.BLUE);
        // Span ends are exclusive. The text has 17 characters: 4 to 10 covers indices 4-9, the
        // first bracketed title, and 11 to 17 covers indices 11-16, the second. Editing the string
        // means recounting these offsets. Each range needs its own span object, because setting
        // the same span again would move it.
        spannableString.setSpan(colorSpan,4,10,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1,11,17,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_agreement.setText(spannableString);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.start(context, WebViewActivity.class,"https://api.app.example/html/protocol/index.html","服务和隐私协议");
            }
        });
        lin_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });


    }


    public void showDialog(){
        mDialog.show();
    }

    public void cancelDialog(){
        mDialog.dismiss();
    }

    public void setOutside(boolean canCancelByOutside){
        if(mDialog!=null){
            mDialog.setCanceledOnTouchOutside(canCancelByOutside);
        }
    }
}
