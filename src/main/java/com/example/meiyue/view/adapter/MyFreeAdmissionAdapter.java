/*
 * Lists free-admission entries, each with a click target, a detail dialog and a get button, and
 * runs a live countdown for entries in state 1. onBindViewHolder first cancels any timer left on a
 * recycled holder. It then starts a new CountDownTimer up to the entry's end time and records it
 * in countDownMap under the hour view's hash code. Each tick formats the remaining time through
 * getCountTimeByLong, and when the timer finishes the entry switches to state 2. clearCountDownMap
 * cancels every recorded timer.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.view.activity.HelpFreePayActivity;
import com.example.meiyue.view.dialogg.HelpPeopleDetailDialog;

import java.util.List;

public class MyFreeAdmissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyFreeAdmissionBean.ResultBean> mlist;
    /**
     * Keyed by time_hour.hashCode(). A holder keeps the same key, so rebinding it overwrites its
     * entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Passed unchanged to every holder.
     */
    private final boolean mType;
    private Activity mActivity;

    public MyFreeAdmissionAdapter(Activity activity, List<MyFreeAdmissionBean.ResultBean> list, boolean type){
        mlist = list;
        mType = type;
        mActivity = activity;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFreeAdmissionHolder(mActivity,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_free_admission, parent, false),mType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The listeners close over the position from bind time and look mlist up again when
        // clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpFreePayActivity.start(v.getContext(),mlist.get(position).getId());
            }
        });
        ((MyFreeAdmissionHolder)holder).bindData(mlist.get(position),position);

        ((MyFreeAdmissionHolder)holder).mBtn_help_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HelpPeopleDetailDialog(mActivity,mlist.get(position).getPayList(),mlist.get(position).getMoney(),mlist.get(position).getState()).show();
            }
        });

        ((MyFreeAdmissionHolder)holder).btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickItemListener must be called before btn_get is tapped, or this throws
                // NullPointerException.
                mClickItemListener.clickItem(mlist.get(position));
            }
        });

        // A recycled holder may still be running the timer of the item it showed before.
        // Cancelling it first stops that timer from writing into this row's time views.
        if (((MyFreeAdmissionHolder) holder).countDownTimer != null) {
            ((MyFreeAdmissionHolder) holder).countDownTimer.cancel();
        }

        if (mlist.get(position).getState() == 1) {
            // TimeUtil.strToDate2 parses the end time into milliseconds, which are compared with
            // the device clock. An end time that has already passed skips the countdown.
            long endTime = TimeUtil.strToDate2(mlist.get(position).getEndTime());
            long now = System.currentTimeMillis();
            if (endTime > now) {
                long count = endTime - now;
                if (count > 0) {
                    ((MyFreeAdmissionHolder) holder).time_contanier.setVisibility(View.VISIBLE);
                } else {
                    ((MyFreeAdmissionHolder) holder).isNotBargaining(mlist.get(position));
                    return;
                }
                final MyFreeAdmissionBean.ResultBean item = mlist.get(position);
                ((MyFreeAdmissionHolder) holder).countDownTimer = new CountDownTimer(count, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //倒计时
                        getCountTimeByLong(millisUntilFinished, ((MyFreeAdmissionHolder) holder).time_hour, ((MyFreeAdmissionHolder) holder).time_minute, ((MyFreeAdmissionHolder) holder).time_second);
                    }

                    @Override
                    public void onFinish() {
                        ((MyFreeAdmissionHolder) holder).isNotBargaining(item);
                        ((MyFreeAdmissionHolder) holder).time_contanier.setVisibility(View.INVISIBLE);
                        // Marking the item as state 2 sends a later rebind down the non-countdown
                        // branch instead of restarting the timer.
                        item.setState(2);
                    }
                }.start();

                // Recorded here so that clearCountDownMap can cancel it later.
                countDownMap.put(((MyFreeAdmissionHolder) holder).time_hour.hashCode(), ((MyFreeAdmissionHolder) holder).countDownTimer);
            } else {
                ((MyFreeAdmissionHolder) holder).isNotBargaining(mlist.get(position));

            }
        } else {
            ((MyFreeAdmissionHolder) holder).time_contanier.setVisibility(View.INVISIBLE);
        }
    }

    // Shows the remaining time (without whole days) as zero-padded hours, minutes and seconds
    public void getCountTimeByLong(long finishTime, TextView time_hour, TextView time_minute, TextView time_second) {
        long totalTime = finishTime; // 毫秒

        // Whole days are computed only to be subtracted. For example, 90061000 ms is 1 day, 1
        // hour, 1 minute and 1 second, and it shows as 01, 01, 01.
        int day = (int) (totalTime / DateUtils.DAY_IN_MILLIS);

        long hourL = totalTime - day * DateUtils.DAY_IN_MILLIS;
        int hour = (int) (hourL / DateUtils.HOUR_IN_MILLIS);

        long minuteL = hourL - hour * DateUtils.HOUR_IN_MILLIS;
        int minute = (int) (minuteL / DateUtils.MINUTE_IN_MILLIS);

        long secondL = minuteL - minute * DateUtils.MINUTE_IN_MILLIS;
        // Leftover milliseconds below a full second are dropped.
        int second = (int) (secondL / DateUtils.SECOND_IN_MILLIS);


        String s_hour = String.valueOf(hour);
        String s_minute = String.valueOf(minute);
        String s_second = String.valueOf(second);


        time_hour.setText(paserDoubleString(s_hour));

        time_minute.setText(paserDoubleString(s_minute));
        time_second.setText(paserDoubleString(s_second));

    }

    /**
     * Pads a one-digit value with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private static String paserDoubleString(String hour) {
        if (hour.length() == 1) {
            return "0" + hour;
        }
        return hour;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mlist != null){
            return mlist.size();
        }
        return 0;
    }

    public void setData(List<MyFreeAdmissionBean.ResultBean> dataList) {
        this.mlist = dataList;
        notifyDataSetChanged();

    }
    /**
     * Appends to the current list in place, so a null list set through setData throws here.
     */
    public void addData(List<MyFreeAdmissionBean.ResultBean> dataList) {
        this.mlist.addAll(dataList);
        notifyDataSetChanged();
    }

    public interface ClickItemListener{
        void clickItem(MyFreeAdmissionBean.ResultBean bean);
    }

    /**
     * Cancels each stored timer but leaves its entry in the map.
     */
    public void clearCountDownMap() {
        if (countDownMap != null) {
            int count = countDownMap.size();
            for (int i = 0; i < count; i++) {
                CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    private MyFreeAdmissionAdapter.ClickItemListener mClickItemListener;
    public void setClickItemListener(MyFreeAdmissionAdapter.ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

}
