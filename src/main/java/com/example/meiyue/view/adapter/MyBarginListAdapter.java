/*
 * Binds a list of bargain records to RecyclerView rows, each showing product, shop, technician,
 * distance and stock, plus a panel that depends on the record's state. For a record in state 0,
 * onBindViewHolder turns the end-time string into a remaining duration and starts a one-second
 * CountDownTimer that writes hours, minutes and seconds into the row. When that timer finishes,
 * the holder marks the record failed. Each started timer is also kept in a SparseArray so
 * cancelAllTimers can stop them together. Row and button taps go to listeners set through the two
 * setters, and the list comes from setData or addData.
 */
package com.example.meiyue.view.adapter;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;

import java.util.List;

/**
 * Holds the backing list by reference, the two optional tap listeners, and the timer map shared by
 * onBindViewHolder and cancelAllTimers.
 */
public class MyBarginListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BarginDetailBean.ResultBean> mItems;
    private BtnClickListener mBtnClickListener;
    private ClickListener mClickListener;
    /**
     * Keyed by the hashCode of a holder's hour TextView, so rebinding the same holder overwrites
     * its earlier entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public MyBarginListAdapter() {
    }

    /**
     * Every row uses the same layout, so viewType is ignored and each holder is a
     * MyBarginListViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBarginListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_my, parent, false));
    }

    /**
     * Cancels every timer still in the map but leaves the entries in place; a later bind on the
     * same holder replaces its entry with a new timer.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cTimer = countDownMap.get(countDownMap.keyAt(i));
            if (cTimer != null) {
                cTimer.cancel();
            }
        }
    }

    /**
     * Fills the row first with bindData, then handles the countdown, so an end time that has
     * already passed can redraw the state panel that bindData drew.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyBarginListViewHolder mh = (MyBarginListViewHolder) holder;
        mh.bindData(mItems.get(position));
        // A recycled holder may still carry a timer from the record it showed before; cancelling
        // it stops that timer from writing into views that now show another record.
        if (null != mh.countDownTimer) {
            mh.countDownTimer.cancel();
        }
        // Only records in state 0 get a countdown; states 1 to 3 keep whatever bindData drew.
        if (mItems.get(position).getState() == 0) {
            // Both values are treated as milliseconds: the end time is parsed from the record's
            // string and compared with the device clock.
            long en = TimeUtil.strToDate2(mItems.get(position).getEndTime());
            long st = System.currentTimeMillis();
            if (en > st) {
                long lenght = en - st;//剩余时间
                if (lenght > 0) {
                    // The record is captured here so onFinish marks this record even if the
                    // position later points elsewhere.
                    final BarginDetailBean.ResultBean item = mItems.get(position);
                    // Counts down the remaining time with a tick every 1000 ms; each tick rewrites
                    // the three time views, and onFinish switches the row to the failed look.
                    mh.countDownTimer = new CountDownTimer(lenght, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            getCountTimeByLong(millisUntilFinished, mh.time_hour, mh.time_minute, mh.time_second);
                        }

                        @Override
                        public void onFinish() {
                            // Also sets the record's state to 3, so a later bind of this row shows
                            // it as failed and starts no new timer.
                            mh.isNotBargaining(item);
                        }
                    }.start();
                    countDownMap.put(mh.time_hour.hashCode(), mh.countDownTimer);
                } else {
                    mh.isNotBargaining(mItems.get(position));
                }
            } else {
                // When the end time is not after now, the record is marked failed at once and no
                // timer is started.
                mh.isNotBargaining(mItems.get(position));
            }
        }
        ((MyBarginListViewHolder) holder).btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, taps on the button do nothing.
                if (mBtnClickListener != null) {
                    mBtnClickListener.click(mItems.get(position), mItems.get(position).getBusinessId(), mItems.get(position).getProductId(), mItems.get(position).getState(), mItems.get(position).getId());
                }
            }
        });
        ((MyBarginListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.click(mItems.get(position), mItems.get(position).getState(), mItems.get(position).getId());
                }
            }
        });
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * 根据long型数据计算天、小时、分钟、秒
     */
    public void getCountTimeByLong(long finishTime, TextView hour, TextView minute, TextView second) {
        // Splits a millisecond count into day, hour, minute and second parts by taking remainders
        // in turn. The day part is computed but not displayed, so the hour view shows only the
        // hours left over after whole days. For example, 90,061,000 ms is 1 day, 1 hour, 1 minute
        // and 1 second, and shows as 01, 01, 01.
        long totalTime = (finishTime);//毫秒

        long day = totalTime / (24 * 60 * 60 * 1000);
        long hourC = totalTime - day * 24 * 60 * 60 * 1000;//取天的余数

        int hours = (int) (hourC / (60 * 60 * 1000));
        long minuteC = hourC - hours * 60 * 60 * 1000;//取时的余数

        int minutes = (int) (minuteC / (60 * 1000));
        long secondC = minuteC - minutes * 60 * 1000;//取分的余数

        // secondC is below 60,000 here, so the int cast keeps its value; the division then drops
        // leftover milliseconds, so 1,999 ms shows as 01.
        int seconds = (int) secondC / 1000;
        String hourStr = String.valueOf(hours);
        String minutesStr = String.valueOf(minutes);
        String secondStr = String.valueOf(seconds);
        hour.setText(paserDoubleString(hourStr));
        minute.setText(paserDoubleString(minutesStr));
        second.setText(paserDoubleString(secondStr));
    }

    /**
     * Pads a one-character string with a leading zero, so "7" becomes "07" while "12" is returned
     * as is.
     */
    private static String paserDoubleString(String s) {
        if (s.length() == 1) {
            return "0" + s;
        }
        return s;
    }

    /**
     * Reports zero rows until a list has been supplied.
     */
    @Override
    public int getItemCount() {
        if (mItems != null) {
            return mItems.size();
        }
        return 0;
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to it show up after
     * the next refresh.
     */
    public void setData(List<BarginDetailBean.ResultBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the passed list becomes the backing list; otherwise its records
     * are appended to the held list, which must therefore support addAll. Either way the whole
     * list is redrawn.
     */
    public void addData(List<BarginDetailBean.ResultBean> items) {
        if (mItems == null) {
            mItems = items;
        } else {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once at creation and redraws them from a record in bindData; the
     * countDownTimer field is managed by onBindViewHolder, which cancels and replaces it on each
     * bind.
     */
    private static class MyBarginListViewHolder extends RecyclerView.ViewHolder {
        public CountDownTimer countDownTimer;
        private ImageView service_image;
        private ImageView tech_image;
        private TextView tech_name;
        private TextView tech_job;
        private TextView product_name;
        private TextView how_people;
        private TextView how_people_have;
        private TextView tv_money;
        private TextView tv_money_abate;
        public LinearLayout bargrain_msg;
        public TextView bargrain_state;
        public TextView time_hour;
        public TextView time_minute;
        public TextView time_second;
        private LinearLayout time_contanier;
        public TextView btn_get;
        private TextView distance;
        private TextView store_name;
        private View no_have_num;
        private View tech_container;

        private MyBarginListViewHolder(View itemView) {
            super(itemView);
            distance = (TextView) itemView.findViewById(R.id.distance);
            store_name = (TextView) itemView.findViewById(R.id.store_name);
            how_people_have = (TextView) itemView.findViewById(R.id.how_people_have);
            tech_container = itemView.findViewById(R.id.tech_container);
            service_image = (ImageView) itemView.findViewById(R.id.service_image);
            tech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            tech_name = (TextView) itemView.findViewById(R.id.tech_name);
            tech_job = (TextView) itemView.findViewById(R.id.tech_job);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            how_people = (TextView) itemView.findViewById(R.id.how_people);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_money_abate = (TextView) itemView.findViewById(R.id.tv_money_abate);
            bargrain_msg = (LinearLayout) itemView.findViewById(R.id.bargrain_msg);
            bargrain_state = (TextView) itemView.findViewById(R.id.bargrain_state);
            time_hour = (TextView) itemView.findViewById(R.id.time_hour);
            time_minute = (TextView) itemView.findViewById(R.id.time_minute);
            time_second = (TextView) itemView.findViewById(R.id.time_second);
            time_contanier = (LinearLayout) itemView.findViewById(R.id.time_contanier);
            btn_get = (TextView) itemView.findViewById(R.id.btn_get);
            no_have_num = itemView.findViewById(R.id.no_have_num);
        }

        /**
         * Sets every view in the row from the record and its nested service output, then picks the
         * state panel; the service output is read without a null check, so it must be present.
         */
        public void bindData(final BarginDetailBean.ResultBean bean) {
            // Shows how many people got the item for zero yuan only when that count is positive;
            // otherwise the text is cleared so a recycled row does not keep an old count.
            if (bean.getGetServiceListByWhereOutput().getBargainNumber() > 0) {
                how_people.setText(String.format("%d人已0元拿", bean.getGetServiceListByWhereOutput().getBargainNumber()));
            } else {
                how_people.setText("");
            }
            // Tapping the technician area opens the technician page for the service's techId,
            // while tapping the technician image below opens a page for the record's businessId.
            tech_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TechDetailFragmentContainerActivity.start(itemView.getContext(),
                            bean.getGetServiceListByWhereOutput().getTechId());
                }
            });
            // The distance is multiplied by 1000 and shown in metres, so it is read as kilometres.
            // For example, 0.3 shows "<500m", 0.75 shows 750m, and 2.6 shows 2km, because the
            // kilometre figure is cut to a whole number.
            double distanceM = bean.getGetServiceListByWhereOutput().getDistance() * 1000;
            if (distanceM < 500) {
                distance.setText("距离你<500m");
            } else if (distanceM < 1000) {
                distance.setText("距离你" + (int) distanceM + "m");
            } else {
                distance.setText("距离你" + (int) (distanceM / 1000) + "km");
            }
            product_name.setText(
                    "【" + bean.getGetServiceListByWhereOutput().getBeautifulTypeName() + "】" + bean.getProductName()
            );
            store_name.setText(bean.getGetServiceListByWhereOutput().getShopName());
            // The stock count is written only when it is positive. At zero, the count is cleared
            // and the "none left" view is shown instead.
            if (bean.getGetServiceListByWhereOutput().getStock() > 0) {
                how_people_have.setText(bean.getGetServiceListByWhereOutput().getStock() + "");
                no_have_num.setVisibility(View.GONE);
            } else {
                how_people_have.setText("");
                no_have_num.setVisibility(View.VISIBLE);
            }
            tech_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechProductDetailFragmentContainerActivity.start(v.getContext(), bean.getBusinessId());
                }
            });
            // Both images are requested at the sizes passed to the URL helper: 120 by 128 for the
            // product picture and 30 by 30 for the round head image.
            ImageLoader.loadRoundImage(itemView.getContext(),
                    QiNiuImageUtils.setUrl(bean.getProductPictureUrl(), 120, 128),
                    service_image, 120, 128);
            ImageLoader.loadCircleImage(itemView.getContext(), QiNiuImageUtils.setUrl(bean.getBusinessHeadImage(), 30, 30), tech_image, 30, 30);
            tech_name.setText(bean.getBusinessName());
            // An empty or null job title clears the view so a recycled row does not keep the
            // previous title.
            if (!TextUtils.isEmpty(bean.getJobTitle())) {
                tech_job.setText(bean.getJobTitle());
            } else {
                tech_job.setText("");
            }
            //0 砍价中 1砍价成功待使用 2已消费 3砍价失败
            if (bean.getState() == 0) {
                // Text containing ".00", or ending in ".0", is cut at the
                // point. So 12.0 shows as 12.
                String remainPriceText = String.valueOf(bean.getRemainPrice());
                if (remainPriceText.contains(".00")) {
                    remainPriceText = remainPriceText.substring(0, remainPriceText.indexOf("."));
                } else if (remainPriceText.endsWith(".0")) {
                    remainPriceText = remainPriceText.substring(0, remainPriceText.indexOf("."));
                }
                // The bargained amount is trimmed the same way as the remaining price above.
                String bargainedPriceText = String.valueOf(bean.getHasBargainedPrice());
                if (bargainedPriceText.contains(".00")) {
                    bargainedPriceText = bargainedPriceText.substring(0, bargainedPriceText.indexOf("."));
                } else if (bargainedPriceText.endsWith(".0")) {
                    bargainedPriceText = bargainedPriceText.substring(0, bargainedPriceText.indexOf("."));
                }
                tv_money.setText(bargainedPriceText);
                tv_money_abate.setText(remainPriceText);
                bargrain_msg.setVisibility(View.VISIBLE);
                time_contanier.setVisibility(View.VISIBLE);
                btn_get.setText("继续砍价");
                bargrain_state.setVisibility(View.GONE);
            } else if (bean.getState() == 1) {
                bargrain_msg.setVisibility(View.GONE);
                time_contanier.setVisibility(View.INVISIBLE);
                btn_get.setText("免费下单");
                bargrain_state.setVisibility(View.VISIBLE);
                bargrain_state.setText("砍价成功,待使用");
            } else if (bean.getState() == 2) {
                bargrain_msg.setVisibility(View.GONE);
                bargrain_state.setVisibility(View.VISIBLE);
                time_contanier.setVisibility(View.INVISIBLE);
                btn_get.setText("已消费");
                bargrain_state.setText("已消费");
            } else if (bean.getState() == 3) {
                bargrain_state.setVisibility(View.VISIBLE);
                bargrain_msg.setVisibility(View.GONE);
                time_contanier.setVisibility(View.INVISIBLE);
                btn_get.setText("重砍一次");
                bargrain_state.setText("砍价失败");
            }
        }

        /**
         * Switches the row to the same failed look that bindData uses for state 3, and writes
         * state 3 into the record so the change survives later binds. It is called when a timer
         * finishes or when the end time has already passed.
         */
        public void isNotBargaining(BarginDetailBean.ResultBean resultBean) {
            resultBean.setState(3);
            this.bargrain_msg.setVisibility(View.GONE);
            this.bargrain_state.setText("砍价失败");
            this.time_contanier.setVisibility(View.INVISIBLE);
            this.bargrain_state.setVisibility(View.VISIBLE);
            this.btn_get.setText("重砍一次");
        }
    }

    /**
     * Receives the record along with its businessId, productId, state and id when the row's action
     * button is tapped.
     */
    public interface BtnClickListener {
        void click(BarginDetailBean.ResultBean bean, int businessId, int productId, int state, int barginId);
    }

    /**
     * Receives the record, its state and its id when the row itself is tapped.
     */
    public interface ClickListener {
        void click(BarginDetailBean.ResultBean bean, int state, int barginId);
    }
}
