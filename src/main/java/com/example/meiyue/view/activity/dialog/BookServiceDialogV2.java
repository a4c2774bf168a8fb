/*
 * Shows a booking dialog where the user picks a day tab, a day or night half and a half-hour slot,
 * then enters a phone number, a name and a gender. The constructors build, per day, ordered slot
 * maps (09:00 to 17:30 for day, 18:00 to 23:30 for night) with every slot bookable. onCreate then
 * fetches the rest times for mId, marks each rest or reserved slot unbookable, and turns the maps
 * into mData, one entry per returned day. The fields count, isNight and mNowDate hold the current
 * tab, half and date, and the click handlers share them to refill the grid adapter from mData.
 * Submitting validates the input and hands it to the BookServiceListener.
 */
package com.example.meiyue.view.activity.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetRestTimeBean;
import com.example.meiyue.modle.net.bean.TechServiceTimeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.view.adapter.BookServiceTimeAdapterV2;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookServiceDialogV2 extends AlertDialog implements View.OnClickListener {

    private EditText mEt_phone;
    private EditText mEt_name;
    private RecyclerView mRecyclerView;
    private BookServiceTimeAdapterV2 mAdapter;
    private RadioGroup mGroup;

    private BookServiceListener mBookServiceListener;
    private TextView mSelect_day;
    private TextView mSelect_night;
    /**
     * One entry per returned day, in the same order as the tabs in mDay_container; a closed day
     * gets empty day and night lists so the indexes stay aligned.
     */
    private List<TechServiceTimeBean.DataBean.DayListBean> mData = new ArrayList<>();
    private LinearLayout mDay_container;
    /**
     * Index of the selected day tab, used to pick which entry of mData the grid shows.
     */
    private int count = 0;
    /**
     * True while the grid shows night slots; the tab of the shown half is the disabled one.
     */
    private boolean isNight = false;
    /**
     * Tag of the selected day tab, set in changeButtonState; its text before the first space is
     * the date sent on submit.
     */
    private String mNowDate;
    private String mTogetherId;
    private int mTogetherState = 0 ;

    public BookServiceDialogV2(Context context, int themeResId) {
        super(context, themeResId);
    }
    private int mServiceId;
    private int mId;
    private SimpleDateFormat mFormatter2;
    /**
     * One map per day index 0 to 6, keyed by slot time in insertion order, with true while the
     * slot can be booked.
     */
    private ArrayList<LinkedHashMap<String, Boolean>> mDayMapArrayList;
    private ArrayList<LinkedHashMap<String, Boolean>> mNightMapArrayList;

    /**
     * Builds seven day maps of 18 slots and seven night maps of 12 slots, 30 per day, all
     * bookable, and then closes today's passed slots.
     */
    public BookServiceDialogV2(Context context, int id, int serviceId) {
        this(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        mDayMapArrayList = new ArrayList<>();
        mNightMapArrayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
            LinkedHashMap<String, Boolean> mapNight = new LinkedHashMap<>();
            map.put("09:00", true);
            map.put("09:30", true);
            map.put("10:00", true);
            map.put("10:30", true);
            map.put("11:00", true);
            map.put("11:30", true);
            map.put("12:00", true);
            map.put("12:30", true);
            map.put("13:00", true);
            map.put("13:30", true);
            map.put("14:00", true);
            map.put("14:30", true);
            map.put("15:00", true);
            map.put("15:30", true);
            map.put("16:00", true);
            map.put("16:30", true);
            map.put("17:00", true);
            map.put("17:30", true);

            mapNight.put("18:00", true);
            mapNight.put("18:30", true);
            mapNight.put("19:00", true);
            mapNight.put("19:30", true);
            mapNight.put("20:00", true);
            mapNight.put("20:30", true);
            mapNight.put("21:00", true);
            mapNight.put("21:30", true);
            mapNight.put("22:00", true);
            mapNight.put("22:30", true);
            mapNight.put("23:00", true);
            mapNight.put("23:30", true);
            mDayMapArrayList.add(map);
            mNightMapArrayList.add(mapNight);
        }
        LinkedHashMap<String, Boolean> boolean_map = mDayMapArrayList.get(0);

        // 今天已经过去的时段不可预约
        String nowTime = TimeUtil.getNowTime();
        // The time text is read as a decimal with the colon as the point, so 14:05 becomes 14.05;
        // with two-digit minutes this orders like the clock, so 14.05 > 14.0 closes 14:00 while
        // 14:30 (14.3) stays open.
        double parseDouble1 = Double.parseDouble(nowTime.replace(":", "."));

        // Only index 0, today, is checked; a slot whose start equals the current time stays
        // bookable because the test is strictly greater.
        for (Map.Entry<String, Boolean> entry : boolean_map.entrySet()) {
            double parseDouble = Double.parseDouble(entry.getKey().replace(":", "."));
            if (parseDouble1 > parseDouble) {
                mDayMapArrayList.get(0).put(entry.getKey(), false);
            }
        }
        // The night half of today gets the same check, so before 18:00 no night slot is closed
        // here.
        for (Map.Entry<String, Boolean> entry : mNightMapArrayList.get(0).entrySet()) {
            double parseDouble = Double.parseDouble(entry.getKey().replace(":", "."));
            if (parseDouble1 > parseDouble) {
                mNightMapArrayList.get(0).put(entry.getKey(), false);
            }
        }

        mServiceId = serviceId;
        mId = id;

    }

    /**
     * Builds the same slot maps as the other constructor and stores the together values, but does
     * not close today's passed slots; on this path only the server data in initEvent closes slots.
     */
    public BookServiceDialogV2(Context context, int id, int serviceId, int together, String togetherId) {
        this(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        mDayMapArrayList = new ArrayList<>();
        mNightMapArrayList = new ArrayList<>();

        mTogetherId = togetherId;
        mTogetherState = together;
        for (int i = 0; i < 7; i++) {
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
            LinkedHashMap<String, Boolean> mapNight = new LinkedHashMap<>();
            map.put("09:00", true);
            map.put("09:30", true);
            map.put("10:00", true);
            map.put("10:30", true);
            map.put("11:00", true);
            map.put("11:30", true);
            map.put("12:00", true);
            map.put("12:30", true);
            map.put("13:00", true);
            map.put("13:30", true);
            map.put("14:00", true);
            map.put("14:30", true);
            map.put("15:00", true);
            map.put("15:30", true);
            map.put("16:00", true);
            map.put("16:30", true);
            map.put("17:00", true);
            map.put("17:30", true);

            mapNight.put("18:00", true);
            mapNight.put("18:30", true);
            mapNight.put("19:00", true);
            mapNight.put("19:30", true);
            mapNight.put("20:00", true);
            mapNight.put("20:30", true);
            mapNight.put("21:00", true);
            mapNight.put("21:30", true);
            mapNight.put("22:00", true);
            mapNight.put("22:30", true);
            mapNight.put("23:00", true);
            mapNight.put("23:30", true);
            mDayMapArrayList.add(map);
            mNightMapArrayList.add(mapNight);
        }

        mServiceId = serviceId;
        mId = id;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_service);
        // Two-digit hour of day, 00 to 23, which bindData reads to choose the half that is shown
        // first.
        mFormatter2 = new SimpleDateFormat("HH");
        // Views are looked up only after the request succeeds, so until then mAdapter and the view
        // fields stay null.
        initEvent();
    }

    public void initEvent() {
        // Unwraps the dialog's themed context so the progress subscriber gets the underlying one.
        Api.getUserServiceIml().GetTechAllRestTimeById(mId, new ProgressSubscriber<GetRestTimeBean>(((ContextWrapper) getContext()).getBaseContext(), new SubscriberOnNextListener<GetRestTimeBean>() {
            @Override
            public void onNext(GetRestTimeBean getRestTimeBean) {
                 // A failed or empty result leaves the layout without bound views or click
                 // handlers.
                 if (getRestTimeBean.isSuccess() && getRestTimeBean.getResult()!=null&& getRestTimeBean.getResult().size()>0 ) {
                    initView();
                    // Labels the tabs first; bindWeeString reads one result per tab, so the result
                    // needs at least as many days as there are tabs.
                    bindWeeString(getRestTimeBean.getResult());

                    for (int i = 0; i < getRestTimeBean.getResult().size(); i++) {

                        // size counts only the rest slots, taken before reservations are appended,
                        // so a day is closed only when all 30 slots (18 day plus 12 night) come
                        // back as rest. Reserved times are then added to the same list so the loop
                        // below closes them too.
                        int size = getRestTimeBean.getResult().get(i).getTimePoint().size();
                        getRestTimeBean.getResult().get(i).getTimePoint().addAll(getRestTimeBean.getResult().get(i).getReservation()) ;

                        // 全部30个时段都是休息时间，当天不可预约
                        if (size == 30) {
                            // A closed day gets no click listener and empty slot lists, which
                            // keeps mData aligned with the tabs.
                            setViewCantClick(i);
                            mData.add(new TechServiceTimeBean.DataBean.DayListBean(getRestTimeBean.getResult().get(i).getDate(), new ArrayList<TechServiceTimeBean.DataBean.DayListBean.NightBean>(), new ArrayList<TechServiceTimeBean.DataBean.DayListBean.NightBean>()));

                        } else {
                            List<TechServiceTimeBean.DataBean.DayListBean.NightBean> day = new ArrayList<>();
                            List<TechServiceTimeBean.DataBean.DayListBean.NightBean> night = new ArrayList<>();
                            mDay_container.getChildAt(i).setOnClickListener(clickListener);

                            // Each rest or reserved time that matches a slot key makes that slot
                            // unbookable; times that match no key are ignored.
                            for (int j = 0; j < getRestTimeBean.getResult().get(i).getTimePoint().size(); j++) {
                                if (mDayMapArrayList.get(i).containsKey(getRestTimeBean.getResult().get(i).getTimePoint().get(j))) {
                                    mDayMapArrayList.get(i).put(getRestTimeBean.getResult().get(i).getTimePoint().get(j), false);
                                } else if (mNightMapArrayList.get(i).containsKey(getRestTimeBean.getResult().get(i).getTimePoint().get(j))) {
                                    mNightMapArrayList.get(i).put(getRestTimeBean.getResult().get(i).getTimePoint().get(j), false);
                                }
                            }
                            // Lists are copied in map order, so the grid shows slots from earliest
                            // to latest, with closed slots kept as false entries.
                            for (Map.Entry<String, Boolean> entry : mDayMapArrayList.get(i).entrySet()) {

                                day.add(new TechServiceTimeBean.DataBean.DayListBean.NightBean(entry.getKey(), entry.getValue()));
                            }
                            for (Map.Entry<String, Boolean> entry : mNightMapArrayList.get(i).entrySet()) {
                                night.add(new TechServiceTimeBean.DataBean.DayListBean.NightBean(entry.getKey(), entry.getValue()));

                            }
                            mData.add(new TechServiceTimeBean.DataBean.DayListBean(getRestTimeBean.getResult().get(i).getDate(), day, night));
                        }
                    }
                    // Selects the first day that has any slots, which is the first day that is not
                    // closed. An open day always has 18 day slots, so isNight ends false here and
                    // bindData then decides by the clock.
                    for (int i = 0; i < mData.size(); i++) {
                        if ((mData.get(i).getDay() != null && mData.get(i).getDay().size() > 0) || (mData.get(i).getNight() != null && mData.get(i).getNight().size() > 0)) {
                            count = i;
                            if (mData.get(i).getDay() != null && mData.get(i).getDay().size() > 0) {
                                isNight = false;
                            } else if (mData.get(i).getNight() != null && mData.get(i).getNight().size() > 0) {
                                isNight = true;
                            }
                            setDayTextEnable(mSelect_day, isNight);
                            setNightTextEnable(mSelect_night, !isNight);
                            changeButtonState(i);
                            break;
                        }
                    }
                    bindData(mData);
                }
            }

        }));

    }

    /**
     * Shows the selected day's slots: night if night is already chosen; otherwise night from hour
     * 18 on and day before, so at hour 19 the night list is shown. It then disables the tab of the
     * shown half to mark it.
     */
    private void bindData(List<TechServiceTimeBean.DataBean.DayListBean> data) {
        if (data != null && data.size() > 0) {
            if (mRecyclerView != null) {
                String now_hour = mFormatter2.format(new java.util.Date(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(now_hour)) {
                    int i = Integer.parseInt(now_hour);
                    if (isNight) {
                        mAdapter.setData(data.get(count).getNight());
                    } else {
                        if (i >= 18) {
                            isNight = true ;
                            mAdapter.setData(data.get(count).getNight());
                        } else {
                            isNight = false;
                            mAdapter.setData(data.get(count).getDay());
                        }
                    }

                } else {
                    isNight = false ;
                    mAdapter.setData(data.get(count).getDay());
                }
                setDayTextEnable(mSelect_day, isNight);
                setNightTextEnable(mSelect_night, !isNight);

            }
        }

    }

    /**
     * Marks a closed day tab: grey label, its date tag replaced by the text "false", no click
     * listener, and the tab and all its children disabled.
     */
    private void setViewCantClick(int i) {
        RelativeLayout day = (RelativeLayout) mDay_container.getChildAt(i);
        day.setTag("false");
        ((TextView) day.getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.hint_color));
        day.setOnClickListener(null);
        changeState(mDay_container.getChildAt(i), false);
    }

    /**
     * Labels each tab with the week text for its date and stores that date string as the tab's
     * tag, later read into mNowDate; tab i uses result i.
     */
    private void bindWeeString(List<GetRestTimeBean.ResultBean> result) {
        for (int i = 0; i < mDay_container.getChildCount(); i++) {
            String weekString2 = TimeUtil.getWeekString2(result.get(i).getDate());
            RelativeLayout child = (RelativeLayout) mDay_container.getChildAt(i);
            child.setTag(result.get(i).getDate());
            ((TextView) child.getChildAt(0)).setText(weekString2);
        }

    }

    /**
     * Finds the views, sets up a five-column slot grid with an empty adapter, and fills the phone
     * and name fields from the stored user info.
     */
    private void initView() {
        findViewById(R.id.btn_Submit).setOnClickListener(this);
        mGroup = (RadioGroup) findViewById(R.id.rg_gender);

        mDay_container = (LinearLayout) findViewById(R.id.day_container);

        mSelect_night = (TextView) findViewById(R.id.select_night);
        mSelect_night.setOnClickListener(this);
        mSelect_day = (TextView) findViewById(R.id.select_day);
        mSelect_day.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.service_time_container);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new BookServiceTimeAdapterV2(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mEt_phone = (EditText) findViewById(com.meiyue.yuesa.R.id.et_phone);
        mEt_name = (EditText) findViewById(R.id.et_name);
        // Tapping either field lets the window take the soft keyboard and keeps the keyboard
        // shown.
        mEt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                //设置输入法显示模式
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        mEt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                //设置输入法显示模式
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        // The phone field requests focus last, so it ends up focused.
        mEt_name.requestFocus();
        mEt_phone.requestFocus();

        // The fields are filled only when both stored values are non-empty; the stored user name
        // goes into the phone field.
        UserInfo.InfoBean userInfo = Hawk.get("USER_INFO", null);
        if(userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getUserName()) && !TextUtils.isEmpty(userInfo.getName())){
                mEt_phone.setText(userInfo.getUserName());
                mEt_name.setText(userInfo.getName());
            }
        }

    }

    /**
     * Day tab handler, attached only to open days. It makes the tapped tab current and shows its
     * slots for the current half; an index past the end of mData shows an empty grid.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexOfChild = mDay_container.indexOfChild(v);
            count = indexOfChild;
            changeButtonState(indexOfChild);
            if (mData != null && mData.size() > count) {
                if (isNight) {
                    mAdapter.setData(mData.get(indexOfChild).getNight());
                } else {
                    mAdapter.setData(mData.get(indexOfChild).getDay());
                }
            } else {
                mAdapter.setData(new ArrayList<TechServiceTimeBean.DataBean.DayListBean.NightBean>());
            }
        }
    };

    /**
     * Disables the tab at i with its children and enables every other tab, so disabled marks the
     * selection; it also records that tab's tag as mNowDate.
     */
    private void changeButtonState(int i) {
        int childCount = mDay_container.getChildCount();
        for (int j = 0; j < childCount; j++) {
            if (i == j) {
                mNowDate = (String) mDay_container.getChildAt(j).getTag();
                changeState(mDay_container.getChildAt(j), false);

            } else {
                changeState(mDay_container.getChildAt(j), true);
            }
        }
    }

    /**
     * Sets the enabled state on the view and, recursively, on every descendant.
     */
    private void changeState(View childAt, boolean state) {
        childAt.setEnabled(state);
        if (childAt instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) childAt).getChildCount(); i++) {
                changeState(((ViewGroup) childAt).getChildAt(i), state);
            }
        }
    }

    /**
     * The half tabs switch isNight and refill the grid for day count. After any click, the shown
     * half's tab is disabled and the other one enabled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_night:
                isNight = true;
                if (mData != null) {
                    mAdapter.setData(mData.get(count).getNight());
                } else {
                    mAdapter.setData(new ArrayList<TechServiceTimeBean.DataBean.DayListBean.NightBean>());
                }
                break;
            case R.id.select_day:
                isNight = false;
                if (mData != null) {
                    mAdapter.setData(mData.get(count).getDay());
                } else {
                    mAdapter.setData(new ArrayList<TechServiceTimeBean.DataBean.DayListBean.NightBean>());
                }
                break;
            case R.id.btn_Submit:
                // Falls through to default, which only breaks.
                clickBookService();
            default:break;
        }
        setDayTextEnable(mSelect_day, isNight);
        setNightTextEnable(mSelect_night, !isNight);
    }

    public void setBookServiceListener(BookServiceListener listener) {
        mBookServiceListener = listener;
    }

    /**
     * Checks in order that a slot is chosen in the adapter, a phone is entered, a name is entered
     * and the phone format is valid; the first failure shows a message and keeps the dialog open.
     */
    private void clickBookService() {
        TechServiceTimeBean.DataBean.DayListBean.NightBean time = mAdapter.getTimeBean();
        if (time == null) {
            Toast.makeText(MyApplication.getContext(), "请选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String phoneText = mEt_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneText)) {
            Toast.makeText(MyApplication.getContext(), "请输入预约联系电话", Toast.LENGTH_SHORT).show();
            return;
        }

        String name  =  mEt_name.getText().toString().trim() ;
        if(TextUtils.isEmpty(name)){
            ToastUtils.s("请输入预约称呼");
            return;
        }

        if (!NumberUtils.checkPhoneNum(phoneText)) {
            Toast.makeText(MyApplication.getContext(), "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBookServiceListener != null) {
            // Keeps the text of mNowDate before the first space and appends the slot time with
            // seconds, so slot 10:30 gives the date part followed by 10:30:00.
            String time1 = mNowDate.split(" ")[0] ;
            // The woman button sends 女; any other choice, including none, sends 男.
            mBookServiceListener.bookMsg(phoneText, time1+" "+time.getTime()+":00", (mGroup.getCheckedRadioButtonId() == R.id.rb_woman) ? "女" : "男", name);
        }
        // Dismisses after valid input even when no listener is set.
        dismiss();
    }

    /**
     * Disabled marks this half as the one shown.
     */
    private void setNightTextEnable(TextView view, boolean state) {
        view.setEnabled(state);
    }

    private void setDayTextEnable(TextView view, boolean state) {
        view.setEnabled(state);
    }


    /**
     * Receives the phone, the date and time text, the gender text and the name for a valid
     * booking.
     */
    public interface BookServiceListener {
        void bookMsg(String phone, String time, String sex , String name);
    }
}
