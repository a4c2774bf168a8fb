/*
 * Hosts two child fragments, all activities and my applications, and switches between them with
 * two bottom tabs. Choosing a tab disables that tab's whole view tree and enables the other. A
 * single transaction then shows the chosen fragment (adding it into main_content on first use) and
 * hides the other one. The second tab requires login; without it WelcomeActivity opens and the tab
 * does not change. init builds both fragments, wires the tab clicks and selects the first tab.
 */
package com.example.meiyue.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.base.BaseFragment;

import java.util.ArrayList;

/**
 * 免单首页：底部导航切换
 */
public class AssistantExemptFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout ll1;
    private RelativeLayout ll2;
    private LinearLayout bottom_contanier;
    private View mView;
    private RelativeLayout mRelativeLayout;

    /**
     * Index 0 is the all-activities fragment and index 1 the applications fragment, matching the
     * order of resIds.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Tab view ids in the same order as mFragments.
     */
    int[] resIds = new int[]{R.id.ll1, R.id.ll2};

    /**
     * Sets the enabled flag on the view and, recursively, on every descendant, so the children
     * share the tab's state.
     */
    private void changeState(View v, boolean enaleb) {
        v.setEnabled(enaleb);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                changeState(((ViewGroup) v).getChildAt(i), enaleb);
            }
        }
    }
    /**
     * Adds or shows the chosen fragment and hides every other one, all in one committed
     * transaction.
     */
    private void selectFragmentShow(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        showFragment(transaction, mFragments.get(position));
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != position) {
                hideFragment(transaction, mFragments.get(i));
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏Fragment
     */
    protected void hideFragment(FragmentTransaction ft, Fragment fragment) {
        // Only fragments that are added and currently visible are hidden; the rest are left alone.
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            ft.hide(fragment);
        }
    }

    /**
     * A fragment is added into main_content the first time it is shown and only shown after that;
     * null is ignored.
     */
    protected void showFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment == null) {
            return;
        } else {
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.main_content, fragment);
            }
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:// 全部活动

                clickIndex();
                break;
            case R.id.ll2:// 我的申请
                // When the user is not logged in, the welcome screen opens and the method returns
                // before the tab or fragment changes.
                if (!MyApplication.ISLOGIN) {
                    WelcomeActivity.star(getActivity());
                    return;
                }
                clickNear();
                break;
        }
    }

    public void clickIndex() {// 全部活动
        changeBottomButtonState(R.id.ll1);
        selectFragmentShow(0);


    }
    private void clickNear() {// 我的申请
        changeBottomButtonState(R.id.ll2);
        selectFragmentShow(1);
    }

    /**
     * Example: for ll2, ll2 and its children are disabled, then ll1 and its children are enabled.
     */
    private void changeBottomButtonState(int id) {
        mView.findViewById(id).setEnabled(false);
        changeState(mView.findViewById(id), false);
        for (int x : resIds) {
            if (x != id) {
                mView.findViewById(x).setEnabled(true);
                changeState(mView.findViewById(x), true);
            }
        }
    }

    @Override
    protected void init(View v) {
        mView = v;
        mFragments = new ArrayList<>();

        mFragments.add(new FreeAdmissionFrament());// 全部活动
        mFragments.add(new MyFreeAdmissionFragment());// 我的申请

        ll1 = (RelativeLayout) v.findViewById(R.id.ll1);
        ll2 = (RelativeLayout) v.findViewById(R.id.ll2);
        bottom_contanier = (LinearLayout) v.findViewById(R.id.bottom_contanier);

        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        clickIndex();

    }

    /**
     * Simulates a tap on the container's first child, so it goes through onClick, and its login
     * check, just like a user tap; which tab that is depends on the layout order.
     */
    public void updateMyBargain() {
        bottom_contanier.getChildAt(0).performClick();
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_assistant_exempt;
    }
}
