/*
 * Drives a RecyclerView whose position 0 is a bargain-detail header and whose other positions show
 * service items, so item index equals position minus one. The header data comes from setData, its
 * bargain records from setBargainRecordList and the items from setList or addList. While the
 * bargain state is 0 and its end time lies ahead, binding the header starts a one-second
 * CountDownTimer, which is kept in countDownMap under the holder's hash code; clearCountDownMap
 * cancels these timers. Taps on the header button and on items go to the ClickListener and
 * ClickItemListener set by the host.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.dialogg.GameRuleDialog;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class BargainDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on service items; while null, item taps do nothing.
     */
    private ClickItemListener mClickItemListener;

    /**
     * Header data; null until setData, and header binding returns early while it is null. The
     * countdown's onFinish writes state 3 back into this object.
     */
    private BarginDetailBean.ResultBean mResultBean;
    /**
     * Service items shown after the header; the adapter keeps the caller's list reference and
     * addList appends into it.
     */
    private List<GetServiceListBean.ResultBean> mList;
    private Activity mActivity;
    /**
     * Running header countdowns keyed by the holder's hashCode, so rebinding the same holder can
     * find and cancel its earlier timer.
     */
    private SparseArray<CountDownTimer> countDownMap;
    //这里的listener是Activity与Adapter通信,传入的方法
    private ClickListener mClickListener;
    /**
     * Records handed to the header's nested list on the next header bind; setting it does not
     * refresh the view by itself.
     */
    private List<BarginDetailBean.ResultBean.BargainRecordListBean> mBargainRecordList;

    public BargainDetailAdapter(Activity activity) {
        this.mActivity = activity;
        countDownMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bargain_detail_head, parent, false), mActivity);
        }
        else {
            return new BargainDetailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_seller_index_nearby, parent, false), mActivity);
        }
    }


    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public BarginDetailBean.ResultBean getHeadData() {
        return mResultBean;
    }

    /**
     * Cancels every stored timer but leaves the entries in the map.
     */
    public void clearCountDownMap() {
        if (countDownMap != null) {
            int count = countDownMap.size();
            for (int i = 0; i < count; i++) {
                int key = countDownMap.keyAt(i);
                CountDownTimer timer = countDownMap.get(key);
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            //绑定头布局
            if (mResultBean == null) {
                return;
            }

            // End time is parsed by TimeUtil.strToDate2 and compared with the current wall-clock
            // time in milliseconds.
            long endTime = TimeUtil.strToDate2(mResultBean.getEndTime());
            long cutTIme = System.currentTimeMillis();
            // Only state 0 with time still left shows line3 and counts down; every other state or
            // an expired end time hides line3.
            if (mResultBean.getState() == 0) {
                if (endTime > cutTIme) {
                    long lastTime = endTime - cutTIme;
                    // Example: an end time 10,000 ms ahead gives lastTime 10,000, so the timer
                    // ticks about once a second with the milliseconds still left, for roughly ten
                    // ticks.
                    if (lastTime > 0) {
                        HeadViewHolder holder1 = (HeadViewHolder) holder;
                        holder1.line3.setVisibility(View.VISIBLE);
                        // A recycled header holder may still own a timer from an earlier bind;
                        // cancelling it keeps two timers from writing to the same TextView.
                        CountDownTimer oldTimer = countDownMap.get(holder1.hashCode());
                        if (oldTimer != null) {
                            oldTimer.cancel();
                        }
                        CountDownTimer countDownTimer = new CountDownTimer(lastTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                ((HeadViewHolder) holder).mTv_time.setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                            }

                            // When time runs out, line3 is hidden, the button shows the ended text
                            // and the bean's state becomes 3, so later button taps show the ended
                            // toast instead of calling the host.
                            @Override
                            public void onFinish() {
                                ((HeadViewHolder) holder).line3.setVisibility(View.INVISIBLE);
                                ((HeadViewHolder) holder).mBtu_cut_price.setText("砍价结束");
                                mResultBean.setState(3);
                            }
                        }.start();
                        // Stored under the holder's hash so the next bind of this holder finds it.
                        countDownMap.put(holder1.hashCode(), countDownTimer);
                    }
                    else {
                        ((HeadViewHolder) holder).line3.setVisibility(View.INVISIBLE);
                    }
                }
                else {
                    ((HeadViewHolder) holder).line3.setVisibility(View.INVISIBLE);
                }
            }
            else {
                ((HeadViewHolder) holder).line3.setVisibility(View.INVISIBLE);
            }
            HeadViewHolder holder1 = (HeadViewHolder) holder;
            // Fills the header's texts, images and record list; the button label is chosen there
            // from the state.
            holder1.bindData(mResultBean, mBargainRecordList);
            // The listener reads mResultBean at click time, so a state set to 3 by the timer is
            // seen without rebinding.
            holder1.mBtu_cut_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // States 0 and 1 both call the host's ClickListener, 2 and 3 only show a
                    // toast, and any other value does nothing.
                    if (mResultBean.getState() == 0) {
                        if (mClickListener != null) {
                            mClickListener.click(mResultBean);
                        }
                    }
                    else if (mResultBean.getState()
                            == 1) {
                        if (mClickListener != null) {
                            mClickListener.click(mResultBean);
                        }

                    }
                    else if (mResultBean.getState()
                            == 2) {
                        ToastUtils.s("已消费");
                    }
                    else if (mResultBean.getState()
                            == 3) {
                        ToastUtils.s("砍价结束");
                    }

                }
            });
            // Opens the product detail screen for the header's product id.
            holder1.mRelat_server_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechProductDetailFragmentContainerActivity.start(mActivity,
                            mResultBean.getProductId());
                }
            });
        }
        else {
            // Item rows stay unbound until a list has been set.
            if (mList == null) {
                return;
            }
            BargainDetailViewHolder holder1 = (BargainDetailViewHolder) holder;
            holder1.itemView.setBackgroundColor(Color.parseColor("#FD332F"));
            // Positions are shifted by one for the header: adapter position 3 binds mList.get(2),
            // and that index also drives the holder's alternating divider.
            holder1.bindData(mList.get(position - 1), position - 1);

            // The click uses the position captured at bind time and passes position minus one,
            // with the whole list, to the item listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickItemListener != null) {
                        mClickItemListener.clickItem(mList, position - 1);
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // One extra row for the header; with no list only the header row is counted, so the header
        // shows before any items load.
        if (mList != null) {
            return mList.size() + 1;
        }
        else {
            return 1;
        }
    }


    /**
     * Replaces the item list reference and redraws every row.
     */
    public void setList(List<GetServiceListBean.ResultBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so setList must have been called first; with mList still null
     * this throws.
     */
    public void addList(List<GetServiceListBean.ResultBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets header data and redraws every row, which rebinds the header and restarts its countdown
     * from the current time.
     */
    public void setData(BarginDetailBean.ResultBean resultBean) {
        this.mResultBean = resultBean;
        notifyDataSetChanged();
    }

    public void setBargainRecordList(List<BarginDetailBean.ResultBean.BargainRecordListBean> bargainRecordList) {
        this.mBargainRecordList = bargainRecordList;
    }

    public void setClickItemListener(ClickItemListener listener) {
        this.mClickItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a service item.
        return position == 0 ? TYPE_HEAD : TYPE_ACCEPT;
    }

    /**
     * Two distinct view-type ids; onCreateViewHolder only tests for TYPE_HEAD.
     */
    private static final int TYPE_ACCEPT = 0x005;
    private static final int TYPE_HEAD = 0x007;

    /**
     * Callback for item taps; position is the index into list, already adjusted for the header.
     */
    public interface ClickItemListener {
        void clickItem(List<GetServiceListBean.ResultBean> list, int position);
    }

    /**
     * Callback for the header button in states 0 and 1, given the current header data.
     */
    public interface ClickListener {
        void click(BarginDetailBean.ResultBean resultBean);
    }

    /**
     * Holds the header views and a nested vertical list of bargain records; the game-rule icon
     * listener is wired once, in the constructor.
     */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {

        private ItemBargainDetailsAdapter mItemBargainDetailsAdapter;
        private RecyclerView mRecycle_list;
        private TextView mTv_price;
        private ImageView user_image;
        private TextView mUser_name;
        private TextView mTv_need_price;
        private TextView mTv_server_name;
        private TextView mTv_number;
        private ImageView mImg_head;
        public Button mBtu_cut_price;
        private TextView mTv_cut_down_price;
        public RelativeLayout mRelat_server_detail;
        private ImageView mImg_game_rule;
        /**
         * Rule text, assigned each time the rule icon is tapped.
         */
        private String text;
        /**
         * Countdown row whose visibility only the adapter's countdown logic sets; bindData does
         * not touch it.
         */
        private View line3;
        private TextView mTv_time;
        private Activity mActivity;

        private HeadViewHolder(View itemView, Activity activity) {
            super(itemView);
            this.mActivity = activity;

            line3 = itemView.findViewById(R.id.line3);
            mUser_name = ((TextView) itemView.findViewById(R.id.user_name));
            mImg_head = ((ImageView) itemView.findViewById(R.id.img_server_head));
            mTv_server_name = ((TextView) itemView.findViewById(R.id.tv_server_name));
            mTv_price = ((TextView) itemView.findViewById(R.id.tv_price));
            mTv_number = ((TextView) itemView.findViewById(R.id.tv_number));
            mImg_game_rule = ((ImageView) itemView.findViewById(R.id.img_game_rule));
            user_image = ((ImageView) itemView.findViewById(R.id.user_image));
            mTv_cut_down_price = ((TextView) itemView.findViewById(R.id.tv_cut_down_price));
            mTv_need_price = ((TextView) itemView.findViewById(R.id.tv_need_price));
            mBtu_cut_price = ((Button) itemView.findViewById(R.id.btu_cut_price));
            mTv_time = ((TextView) itemView.findViewById(R.id.tv_time));
            mRelat_server_detail = ((RelativeLayout) itemView.findViewById(R.id.relat_server_detail));
            mRecycle_list = ((RecyclerView) itemView.findViewById(R.id.recycle_list));

            // The nested record list gets its layout manager and adapter once per holder; bindData
            // only feeds it data.
            mRecycle_list.setLayoutManager(new LinearLayoutManager(mActivity));
            mItemBargainDetailsAdapter = new ItemBargainDetailsAdapter(mActivity);
            mRecycle_list.setAdapter(mItemBargainDetailsAdapter);

            mImg_game_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    text = "1.邀请好友一起砍价,在24小时内砍到0元,否则砍价失败;\n" +
                            "\n" +
                            "2.砍价成功后,可在“我的砍价”中找到相应砍价活动进行免费下单,并填写好详细预约信息,即可免费预约到服务;\n" +
                            "\n" +
                            "3.每次砍价金额随机,参与好友越多越容易成功;\n" +
                            "\n" +
                            "4.同一时刻您只能发起一个砍价项目,只有当上一个砍价活动结束,才能发起下一次砍价活动,如果当月已经砍价成功一次,需到下个月才可以重新发起;";
                    // The dialog is shown first and then given its outside-touch behaviour, title
                    // and rule text.
                    GameRuleDialog dialog = new GameRuleDialog(mActivity,0);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setHintText("活动规则");
                    dialog.setTitles(text);
                }
            });
        }

        /**
         * Does nothing when the bean is null, leaving the views from any earlier bind.
         */
        public void bindData(BarginDetailBean.ResultBean bargainDetailBean,
                             List<BarginDetailBean.ResultBean.BargainRecordListBean>
                                     bargainRecordList) {

            if (bargainDetailBean != null) {
                //头view的内容
                mUser_name.setText(bargainDetailBean.getName());
                // The product picture is requested at 120 by 120 through QiNiuImageUtils.setUrl
                // and loaded at the same size.
                ImageLoader.loadImage(itemView.getContext(), QiNiuImageUtils.setUrl(bargainDetailBean.getProductPictureUrl(), 120, 120), mImg_head,
                        120, 120);
                mTv_server_name.setText(bargainDetailBean.getProductName());
                mTv_price.setText("￥" + bargainDetailBean.getPrice());
                // A bargain count of 0 hides the count label; a count of 5 shows "5人已0元拿>".
                if (bargainDetailBean.getBargainNumber()
                   == 0) {
                    mTv_number.setVisibility(View.GONE);
                }
                else {
                    mTv_number.setVisibility(View.VISIBLE);
                    mTv_number.setText(bargainDetailBean.getBargainNumber()
                            + "人已0元拿>");
                }
                mTv_cut_down_price.setText(bargainDetailBean.getHasBargainedPrice() + "");
                mTv_need_price.setText(bargainDetailBean.getRemainPrice() + "");
                //砍价流水
                if (bargainRecordList != null && bargainRecordList.size()>0) {
                    // Records are pushed only when non-empty, so a null or empty list leaves the
                    // nested adapter's earlier records in place.
                    mItemBargainDetailsAdapter.setData(bargainRecordList);
                }
                // The avatar URL is QINIU_HOST plus the stored path, resized to 60dp square and
                // cropped to a circle; an empty path or a failed load shows the default avatar.
                if (!TextUtils.isEmpty(bargainDetailBean.getHeadImage())) {
                    Glide.with(mActivity)
                            .load(AppConfig.QINIU_HOST + bargainDetailBean.getHeadImage())
                            .override(
                                    DensityUtils.dip2px(mActivity, 60),
                                    DensityUtils.dip2px(mActivity, 60)
                            )
                            .dontAnimate()
                            .error(R.drawable.default_avatar)
                            .transform(new GlideCircleTransform(mActivity))
                            .into(user_image);
                }
                else {
                    user_image.setImageResource(R.drawable.default_avatar);
                }
                // The button label follows the state (0 in progress, 1 free order, 2 consumed, 3
                // ended); any other value keeps the previous label.
                if (bargainDetailBean.getState() == 0) {
                    mBtu_cut_price.setText("喊好友砍一刀");
                }
                else if (bargainDetailBean.getState() == 1) {
                    mBtu_cut_price.setText("免费下单");
                }
                else if (bargainDetailBean.getState() == 2) {
                    mBtu_cut_price.setText("已消费");
                }
                else if (bargainDetailBean.getState() == 3) {
                    mBtu_cut_price.setText("砍价结束");
                }
            }
        }

    }

}
