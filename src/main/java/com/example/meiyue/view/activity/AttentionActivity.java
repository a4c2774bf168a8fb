/*
 * Shows two tabs, each backed by a fragment, and switches between them when the checked radio
 * button changes. Both fragments are created up front in initChildView and kept in mFragments, and
 * the first tab is shown at once. selectFragmentShow adds a fragment to the rl_layout container
 * the first time it is shown and after that only hides and shows, tracking the visible tab in
 * currentIndex.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.ArisanAttentionTechF;
import com.example.meiyue.view.fragment.MyTeamFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class AttentionActivity extends BaseFrameActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgOrder;
    private RadioButton rbLeft, rbRight;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int currentIndex = 0;
    private ArisanAttentionTechF mAttentionTechF;
    private ImageView img_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        rgOrder = findViewById(R.id.rgOrder);
        rbLeft = findViewById(R.id.rbLeft);
        rbRight = findViewById(R.id.rbRight);
        rgOrder.setOnCheckedChangeListener(this);
        img_back = findViewById(R.id.img_back);

        // The first tab's fragment gets the value stored under userid, turned into a string by
        // concatenation, together with the argument "1".
        mAttentionTechF = ArisanAttentionTechF.getInstance(Hawk.get("userid") + "", "1");

        mFragments.add(mAttentionTechF);
        mFragments.add(new MyTeamFragment());
        selectFragmentShow(0);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }


    /**
     * Hides the fragment at currentIndex and adds or shows the one at index, all in one
     * transaction. The first call, with both indexes at 0, takes the else branch and only adds tab
     * 0. The first switch from 0 to 1 hides 0 and adds 1, and later switches only hide and show.
     */
    private void selectFragmentShow(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment from = mFragments.get(currentIndex);
        Fragment to = mFragments.get(index);

        if (from != to) {
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.rl_layout, to);
            } else {
                transaction.hide(from).show(to);
            }
        } else {
            if (!to.isAdded()) {
                transaction.add(R.id.rl_layout, to).show(to);
            }
        }

        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved. currentIndex is updated only after the commit so the next call hides the right
        // fragment.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }


    /**
     * 启动activity
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, AttentionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Radio button ids map to list positions 0 and 1; any other id is ignored.
        switch (id) {
            case R.id.rbLeft:
                selectFragmentShow(0);
                break;
            case R.id.rbRight:
                selectFragmentShow(1);
                break;
        }
    }
}
