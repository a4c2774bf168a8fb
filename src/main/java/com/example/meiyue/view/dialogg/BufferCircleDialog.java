/*
 * Shows a loading dialog with an animated spinner GIF, centered over a lightly dimmed background.
 * The constructor shows it at once, and showDialog and cancelDialog later show or dismiss it
 * again. The back key cancels it, but touches outside do not.
 */
package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.meiyue.R;

public class BufferCircleDialog{
    public Activity activity;
    public ImageView spinnerImageView;
    public Dialog dialog;

    public BufferCircleDialog(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        dialog = new Dialog(context, R.style.pay_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.progress_custom, null, false);
        dialog.setContentView(view);
        dialog.setContentView(R.layout.progress_custom);
        spinnerImageView = (ImageView) dialog.findViewById(R.id.spinnerImageView);
        // Glide ties this load to the activity and plays the drawable as a GIF with no disk cache.
        Glide.with(activity).load(R.drawable.spinner).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(spinnerImageView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;//防止背景过黑
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }


    public void showDialog(){
        if(activity!=null&&dialog!=null){
            dialog.show();
        }
    }

    public void cancelDialog(){
        if(activity!=null&&dialog!=null){
            dialog.dismiss();
        }
    }

    public void setMessage(CharSequence message){

    }

}
