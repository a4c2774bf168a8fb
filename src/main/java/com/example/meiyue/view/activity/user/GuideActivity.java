/*
 * Shows the launch screen for 1.5 seconds, then opens the main screen and finishes itself. init
 * stores a flag in Hawk and posts a delayed runnable on the banner view. onDestroy removes that
 * runnable, so it cannot start the main screen after this activity is gone.
 */
package com.example.meiyue.view.activity.user;

import android.os.Bundle;

import butterknife.BindView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.base.BaseActivityV2;
import com.example.meiyue.widget.banner.Banner;
import com.orhanobut.hawk.Hawk;

/*
* 启动界面
* */
public class GuideActivity extends BaseActivityV2 {

    @BindView(R.id.v_guide)
    Banner vGuide;

    /**
     * Calling finish after starting the main screen takes the launch screen off the back stack, so
     * pressing back cannot return to it.
     */
    Runnable animaRunnable = new Runnable() {
        @Override
        public void run() {
            IntentUtil.start(GuideActivity.this, MainActivityV2.class);
            finish();
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        Hawk.put("isShopLottery", true);
        vGuide.postDelayed(animaRunnable, 1500);
    }

    @Override
    public void onBeforeUI() {
        super.onBeforeUI();
        // This is set after the base class's own onBeforeUI, so this screen runs without the
        // immersion bar.
        isEnableImmersionBar = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vGuide.removeCallbacks(animaRunnable);
    }

}
