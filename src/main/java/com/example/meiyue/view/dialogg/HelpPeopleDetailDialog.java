/*
 * Shows a dialog that lists the people who paid toward a free-admission entry, with a count and a
 * layout picked by a numeric state. The constructor only stores the pay list, the amount and the
 * state, because views exist only once onCreate runs. onCreate builds a HelpPeopleDetailAdapter
 * over the list, shows or hides an empty placeholder, and makes the close icon dismiss the dialog.
 * The state then decides which of the liner, relat and view sections are visible, and for two of
 * the states it also sets the status text.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.view.adapter.HelpPeopleDetailAdapter;

import java.util.List;

public class HelpPeopleDetailDialog extends Dialog{
    /**
     * Must be non-null, because onCreate calls size() on it both for the empty placeholder and for
     * the count text.
     */
    private List<MyFreeAdmissionBean.ResultBean.PayListBean> mPayListBean;
    private Context mContext;
    private ImageView mImg_close;
    private RecyclerView mRecycle_list;
    private HelpPeopleDetailAdapter mHelpPeopleDetailAdapter;
    private LinearLayout mLiner, mLiner_all;
    private RelativeLayout mRelat;
    private TextView mTv_number;
    private int mState;
    private double money;
    private TextView mTv_text_state;

    public HelpPeopleDetailDialog(Context context, List<MyFreeAdmissionBean.ResultBean.PayListBean> payListBean, double money,
                                  int state) {
        // The dialog's look comes from the CustomDialogStyle theme.
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        mPayListBean = payListBean;
        this.money = money;
        mState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help_people_detail);

        mRecycle_list = (RecyclerView) findViewById(R.id.recycle_list);
        mRecycle_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets null as its second argument plus the amount, and receives the pay list
        // through setData on the next line.
        mHelpPeopleDetailAdapter = new HelpPeopleDetailAdapter(mContext,null,money);
        mHelpPeopleDetailAdapter.setData(mPayListBean);
        // An empty list shows the data_null placeholder, but the adapter is still set below, so
        // the RecyclerView is attached either way.
        if(mPayListBean.size() == 0){
            findViewById(R.id.data_null).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.data_null).setVisibility(View.GONE);
        }
        mRecycle_list.setAdapter(mHelpPeopleDetailAdapter);

        mImg_close = (ImageView) findViewById(R.id.img_close);
        mImg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLiner = (LinearLayout) findViewById(R.id.liner);
        mLiner_all = (LinearLayout) findViewById(R.id.liner_all);
        mRelat = (RelativeLayout) findViewById(R.id.relat);
        View view = findViewById(R.id.view);
        mTv_number = (TextView) findViewById(R.id.tv_number);
        // Appending an empty string turns the int count into text, so three payers show "3";
        // passing the bare int would make setText treat it as a string resource id.
        mTv_number.setText(mPayListBean.size()+"");
        mTv_text_state = (TextView) findViewById(R.id.tv_text_state);
        // States 2 and 5 show liner and hide relat and the divider, and differ only in the status
        // text. State 1 shows relat and the divider instead. States 3 and 4 hide the whole
        // liner_all block. Any other value leaves the layout as inflated.
        if(mState == 2){
            mLiner_all.setVisibility(View.VISIBLE);
            mLiner.setVisibility(View.VISIBLE);
            mRelat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            mTv_text_state.setText("项目未成团,帮帮失败");
        }else if(mState == 1){
            mLiner_all.setVisibility(View.VISIBLE);
            mLiner.setVisibility(View.GONE);
            mRelat.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }else if(mState == 3){
            mLiner_all.setVisibility(View.GONE);
        }else if(mState == 4){
            mLiner_all.setVisibility(View.GONE);
        }else if(mState == 5){
            mLiner_all.setVisibility(View.VISIBLE);
            mLiner.setVisibility(View.VISIBLE);
            mRelat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            mTv_text_state.setText("项目已下架,帮帮失败");
        }
    }
}
