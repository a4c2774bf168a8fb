/*
 * Row view for one saved bank card inside a swipe menu, showing card number, bank name and
 * sub-branch, with delete and edit buttons. bindData fills the text and reattaches both button
 * handlers for the given bean, so a reused row acts on its latest card. Delete opens a password
 * dialog and passes the card id and the entered text to the DeleteApplyListener set through
 * setDeleteApply. Edit opens ChangeBankCardActivity for the card. Both paths close the swipe menu
 * first.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ApplyPresentaBean;
import com.example.meiyue.view.activity.ChangeBankCardActivity;
import com.example.meiyue.view.dialogg.DeleteBankCardDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 银行卡
 */

public class BankCardItemView extends LinearLayout {
    private TextView mTv_apply_presenta_name;
    private TextView mTv_apply_bankName;
    private CheckBox mContactSelect_list_item_checkBox;
    public SwipeMenuLayout swipe_menu;
    public Button apply_delete;
    public Button apply_complete;
    private TextView mTv_opensubbankname;
    private Activity mContext;
    DeleteApplyListener mListener;

    public BankCardItemView(Context context) {
        super(context);
        initView(context);
    }

    public BankCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BankCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context is cast to Activity, so the view must be created with an Activity context;
        // mContext is later used to start the edit screen.
        mContext = (Activity) context;
        View.inflate(context, R.layout.item_view_bank_card, this);
        mTv_apply_presenta_name = (TextView) findViewById(R.id.tv_apply_presenta_name);
        mTv_apply_bankName = (TextView) findViewById(R.id.tv_apply_bankName);
        mTv_opensubbankname = (TextView) findViewById(R.id.tv_opensubbankname);
        apply_complete = (Button) findViewById(R.id.apply_complete);
        apply_delete = (Button) findViewById(R.id.apply_delete);
        swipe_menu = (SwipeMenuLayout) findViewById(R.id.swipe_menu);
    }

    /**
     * Must be called before a user confirms a deletion, since the confirm handler calls mListener
     * without a null check.
     */
    public void setDeleteApply(DeleteApplyListener listener) {
        mListener = listener;
    }

    public void bindData(final ApplyPresentaBean.JsonDataBean lstApplyTechBean) {
        //卡号
        mTv_apply_presenta_name = (TextView) findViewById(R.id.tv_apply_presenta_name);
        //银行名字
        mTv_apply_bankName = (TextView) findViewById(R.id.tv_apply_bankName);
        //开户支行
        mTv_opensubbankname = (TextView) findViewById(R.id.tv_opensubbankname);

        //卡号
        mTv_apply_presenta_name.setText(lstApplyTechBean.getCardNo());
        //银行名字
        mTv_apply_bankName.setText(lstApplyTechBean.getBankName() + " - ");
        //开户支行
        mTv_opensubbankname.setText(lstApplyTechBean.getOpenSubBankName());
        // The edit button label is set on every bind; the bank name above carries a trailing
        // separator so it reads together with the sub-branch text.
        apply_complete.setText("资料修改");
        //删除事件
        apply_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so no state carries over between deletion
                // attempts.
                final DeleteBankCardDialog normalDialog = new DeleteBankCardDialog(getContext());
                normalDialog.show();
                normalDialog.setLeftButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipe_menu.smoothClose();
                        normalDialog.dismiss();
                    }
                });
                normalDialog.setRightButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipe_menu.smoothClose();
                        String data = normalDialog.getTitleData();
                        // An empty entry keeps the dialog open and shows a toast asking for the
                        // password; any non-empty text is passed on as the second argument of
                        // delete, and then the dialog closes.
                        if (!"".equals(data)) {
                            mListener.delete(lstApplyTechBean.getBankCardId(), data);
                            normalDialog.dismiss();
                        } else {
                            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        //编辑
        apply_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe_menu.smoothClose();
                ChangeBankCardActivity.startSelfActivity(mContext,lstApplyTechBean);
            }
        });
    }

    /**
     * Receives the bank card id and the text typed into the delete dialog.
     */
    public interface DeleteApplyListener {
        void delete(int typeid, String name);
    }
}
