/*
 * Bottom-anchored payment chooser Dialog. The user picks one of two channel checkboxes, ticks an
 * agreement box and presses pay, which sends the chosen channel constant to PayListener. The
 * setters store state that onCreate reads when the dialog is first shown, so setVideo must be
 * called before show for its text and visibility changes to apply. show and dismiss are overridden
 * to slide and fade the content view in and out, and dismiss closes the real window only after the
 * exit animation ends. The two channel listeners keep the boxes mutually exclusive, and
 * pay_channel tracks the checked one, or NO_PAY when neither is checked.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.UserCouponDTOBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.NormalWebActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class PayDialog extends Dialog {
    private View btn_pay;
    private PayListener mPayListener;
    private TextView use_coupon, protcol,tips_text;
    private CheckBox wechat_pay, ali_pay,mConfirm_gugal;
    /**
     * Milliseconds, shared by the enter and exit animations.
     */
    private static final int mAnimationDuration = 200; //动画执行时长
    /**
     * Set only while the exit animation runs. dismiss ignores calls during that time, so the close
     * animation is not restarted and the real dismiss is not queued twice.
     */
    private boolean mIsAnimating = false; //动画执行中...
    /**
     * Channel codes passed to onPay; NO_PAY means neither checkbox is checked, and it blocks the
     * pay button.
     */
    public static final int ALI_PAY = 0;
    public static final int WECHAT_PAY = 1;
    public static final int WECHAT_FRIEND_PAY = 3;
    public static final int NO_PAY = 2;
    /**
     * Starts as ALI_PAY without any checkbox event, so pressing pay before touching either box
     * reports ALI_PAY.
     */
    private int pay_channel = ALI_PAY;
    private boolean isVideo = true;
    private static final String TAG = "ken_pay";

    /**
     * Read by onCreate; setCanCouponText also pushes it to the view once the view exists.
     */
    public String couponString = "使用优惠券?";
    private Runnable mCouponListener;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.pay_style);
    }

    /**
     * Root inflated by the setContentView override. Both animations run on it and return early
     * while it is null, that is, before onCreate.
     */
    private View mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_pay);
        // Clears the decor view's padding so the content can reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenW = DensityUtils.getScreenW(getContext());
        int screenH = DensityUtils.getScreenH(getContext());
        // Width is the shorter screen side. A 1080x1920 portrait screen gives 1080, and landscape
        // 1920x1080 still gives 1080, so the sheet keeps its portrait width when rotated.
        attributes.width = screenW < screenH ? screenW : screenH;
        getWindow().setAttributes(attributes);

        setCanceledOnTouchOutside(true);

        tips_text  = (TextView) findViewById(R.id.tips_text);
        mConfirm_gugal = (CheckBox)findViewById(R.id.confirm_gugal) ;
        protcol = (TextView) findViewById(R.id.protocol);
        use_coupon = (TextView) findViewById(R.id.use_coupon);
        use_coupon.setText(couponString);
        ali_pay = (CheckBox) findViewById(R.id.ali_pay);
        wechat_pay = (CheckBox) findViewById(R.id.wechat_pay);
        btn_pay = findViewById(R.id.btn_pay);
        tips_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord("该视频有效期为30天!")
                        .create();
                tipDialog.setCanceledOnTouchOutside(true);
                tipDialog.setCancelable(true);
                tipDialog.show();
            }
        });


        // isVideo is read at creation here, so setVideo(false) changes the protocol text and hides
        // tips_text only if it is called before the first show.
        if (!isVideo) {
            protcol.setText(getContext().getResources().getString(R.string.user_glass_protocol));
            tips_text.setVisibility(View.GONE);
        }
        use_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCouponListener != null) {
                    mCouponListener.run();
                }
            }
        });

        protcol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isVideo is read at click time here; both branches open the same page and differ
                // only in title.
                if (isVideo) {
                    NormalWebActivity.startSelfActivity(getContext(), "用户付费协议", AppConfig.NET_HOST + "Html/payItem.html");

                } else {
                    NormalWebActivity.startSelfActivity(getContext(), "课程付费协议", AppConfig.NET_HOST + "Html/payItem.html");

                }
            }
        });

        ali_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_channel = ALI_PAY;

                    // Unchecking the other box fires that box's listener right away, before this
                    // method returns.
                    if (wechat_pay.isChecked()) {
                        wechat_pay.setChecked(false);
                    }
                } else {
                    // Resets to NO_PAY only if this box was the selected channel. For example,
                    // checking wechat_pay sets WECHAT_PAY and then unchecks ali_pay; ali_pay's
                    // listener sees WECHAT_PAY and leaves it.
                    if (pay_channel == ALI_PAY) {
                        pay_channel = NO_PAY;
                    }
                }
            }
        });

        wechat_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pay_channel = WECHAT_PAY;

                    if (ali_pay.isChecked()) {
                        ali_pay.setChecked(false);
                    }
                } else {
                    if (pay_channel == WECHAT_PAY) {
                        pay_channel = NO_PAY;
                    }
                }
            }
        });
        //选择支付方式
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no channel chosen, the toast is shown and PayListener is not called.
                if (pay_channel == NO_PAY) {
                    Toast.makeText(getContext(), "请选择付费方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mPayListener != null) {
                    mPayListener.onPay(pay_channel);
                }
            }
        });

        mConfirm_gugal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs only when the agreement box changes, so the pay button's enabled state
                // before the first change comes from the layout.
                if (!isChecked){
                    btn_pay.setEnabled(false);
                }else{
                    btn_pay.setEnabled(true);
                }
            }
        });

        if (!isVideo){
            tips_text.setVisibility(View.GONE);
        }

    }



    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;

    }

    /**
     * Works before or after onCreate: the text is stored for onCreate and, once use_coupon exists,
     * applied to it at once.
     */
    public void setCanCouponText(String canCouponString) {
        couponString = canCouponString;
        if (null != use_coupon) {
            use_coupon.setText(couponString);
        }
    }

    /**
     * Run when use_coupon is tapped; with null the tap does nothing.
     */
    public void setUserCouponListener(Runnable couponListener) {
        mCouponListener = couponListener;
    }

    public interface PayListener {
        void onPay(int channel);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Keeps the inflated root so the animations have a view to run on; onCreate's
        // setContentView call comes through here.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }

        // Y goes from 1 to 0 relative to the view itself, so the content starts one full height
        // below its place and slides up while fading from 0 to 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());

        animationSet.setDuration(mAnimationDuration);
        // Keeps the end state applied after the animation finishes instead of snapping back.
        animationSet.setFillAfter(true);

        // The enter animation does not set mIsAnimating, so a dismiss during it starts the exit
        // animation at once.
        mContentView.startAnimation(animationSet);
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());

        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Dismissal is posted rather than run inside onAnimationEnd, so the animation
                // callback finishes first; any exception from the real dismiss is swallowed.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // PayDialog.super.dismiss bypasses the overridden dismiss, which would
                            // otherwise start another exit animation.
                            PayDialog.super.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mContentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        if (mIsAnimating) return;
        animateDown();
    }

    @Override
    public void show() {
        // super.show comes first so that onCreate has run and mContentView exists before
        // animateUp.
        super.show();
        animateUp();
    }

    public interface UserCouponListener {
        void onUserCoupon(UserCouponDTOBean bean);
    }
}
