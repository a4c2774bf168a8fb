/*
 * Runs as an activity laid out like a dialog, used to book a self pickup at a store. start()
 * passes the store's DataBean and a service id as extras. onCreate shows the bean's address and
 * distance, prefills the contact field from the user info cached in Hawk, and prepares a time
 * picker. submit checks that a time and a phone are present, sends AddReservation with the token,
 * id, phone and time, and on success opens the order details and finishes. The map button passes
 * the store's name, address, phone and location to the map helper.
 */
package com.example.meiyue.view.dialogg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.BookOrderBean;
import com.example.meiyue.modle.net.bean.DataBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.view.activity.OrderDetailsActivityV2;
import com.example.meiyue.view.activity.StoreMapActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自取信息弹框
 */

public class MyselfObtainDialog extends RxAppCompatActivity implements View.OnClickListener {

    private LinearLayout mRelat_left;
    private TextView mTv_myself_time;
    private EditText mTv_myself_phone;
    private TextView mTv_position, mTv_distance;
    /**
     * Read from the "data" extra and dereferenced in onCreate, so the activity must be started
     * with that extra, as start() does.
     */
    private DataBean mBean;
    /**
     * Holds the full "yyyy-MM-dd HH:mm:ss" string from getTime. This value, not the shortened text
     * on screen, is what submit sends.
     */
    private String mTime;
    private TimePickerView pvTime;
    public static final int KEY_BOOK_SERVICE=0x45;
    private TextView mTv_common_dialog_title;
    private Button submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_self_obtian_dialog);

        mBean = (DataBean) getIntent().getSerializableExtra("data");
        // A click on this layout finishes the activity, so it works as a tap-to-dismiss area.
        findViewById(R.id.ll_common_dialog_layout).setOnClickListener(this);
        mRelat_left = (LinearLayout) findViewById(R.id.relat_left);
        mTv_myself_time = (TextView) findViewById(R.id.tv_myself_time);
        mTv_myself_phone = (EditText) findViewById(R.id.tv_myself_phone);
        mTv_position = (TextView) findViewById(R.id.tv_position);
        mTv_distance = (TextView) findViewById(R.id.tv_distance);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.tv_consult_map).setOnClickListener(this);
        mTv_common_dialog_title = (TextView) findViewById(R.id.tv_common_dialog_title);

        mTv_myself_time.setOnClickListener(this);
        mRelat_left.setOnClickListener(this);
        initTimePicker();

        // When the distance is empty, the field keeps the text from the layout.
        if (!TextUtils.isEmpty(mBean.getDistance()))
            mTv_distance.setText(mBean.getDistance());
        // Hawk returns the null default when nothing is cached under USER_INFO, which leaves the
        // phone field empty for the user to fill in.
        UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", null);
        //将用户的登录时候的手机号获取
        if (infoBean != null)
            mTv_myself_phone.setText(infoBean.getUserName()+"");

        mTv_position.setText(mBean.getAddress());
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
        String noTime = format1.format(new Date(System.currentTimeMillis()));
        // Today's date is split into year, month and day. The month is reduced by one below
        // because Calendar months start at 0.
        String[] split = noTime.split(":");
        //9点
        startDate.set(Integer.valueOf(split[0]), Integer.valueOf(split[1])-1, Integer.valueOf(split[2]),9,0);
        //可选范围到两天后的22:59
        Calendar endDate = Calendar.getInstance();
        // The picker allows choices from 09:00 today through 22:59 two days later. Adding 2 to the
        // day can pass the end of the month; Calendar is lenient by default and rolls over, so the
        // 30th of a 30-day month becomes the 2nd of the next month.
        endDate.set(Integer.valueOf(split[0]),Integer.valueOf(split[1])-1,Integer.valueOf(split[2])+2,22,59);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView view = (TextView) v;
                // v is the view passed to pvTime.show, always mTv_myself_time, so the cast holds.
                // Dropping the last three characters removes ":ss", so "yyyy-MM-dd HH:mm:ss" is
                // shown as "yyyy-MM-dd HH:mm".
                mTime = getTime(date);
                //得到选择时间，把后面的秒给去掉
                view.setText(mTime.substring(0,mTime.length()-3));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(getResources().getColor(R.color.master_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.moneny_red))//取消按钮文字颜色
                .setContentSize(15)
                .setSubCalSize(14)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * submit reads the id back and uses 0 if the extra is absent.
     */
    public static void start(Context context, int id,DataBean bean) {
        Intent intent = new Intent(context, MyselfObtainDialog.class);
        intent.putExtra("data", bean);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_dialog_layout:
                finish();
                break;
            case R.id.relat_left:
            case R.id.tv_myself_time:
                // Passing this TextView makes it the v argument of onTimeSelect.
                pvTime.show(mTv_myself_time);
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.tv_consult_map:
                //查询地图
                UsuallyPermissionsUtils.toMap(this, new StoreMapActivity.StoreAddressBean(mBean.getStoreName(), mBean.getAddress(), mBean.getPhone(), mBean.getLocation()));
                break;
        }
    }

    private void submit() {

        // An empty time or phone stops with a toast before any request is made.
        if (TextUtils.isEmpty(mTv_myself_time.getText().toString())) {
            ToastUtils.s( "请选择自取时间");
            return;
        }
        if (TextUtils.isEmpty(mTv_myself_phone.getText().toString())) {
           ToastUtils.s("请输入联系电话");
            return;
        }
        int id = getIntent().getIntExtra("id", 0);
        Api.getUserServiceIml().AddReservation( MyApplication.Token,id, mTv_myself_phone.getText().toString(), mTime,
                this, new ProgressSubscriber<BookOrderBean>(this, new SubscriberOnNextListener<BookOrderBean>() {
                    // The id from the response opens the new reservation's order details, and
                    // finish then removes this dialog-like activity from the back stack.
                    @Override
                    public void onNext(BookOrderBean bookOrderBean) {
                        //预约成功,跳入订单页面
                        OrderDetailsActivityV2.startSelfActivity(MyselfObtainDialog.this,bookOrderBean.getResult().getId(),1,true);
                        finish();
                    }
                }));
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
