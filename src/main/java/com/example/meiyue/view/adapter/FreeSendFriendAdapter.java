/*
 * Lists coupon offers in a RecyclerView, with one header row at adapter position 0 and one data
 * row per list item after it. getItemViewType picks the header for position 0, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder maps adapter position p to list index p - 1
 * before filling the row. Row clicks go to the ItemClickListener given through setListener: the
 * left area sends the distance text and the right area sends the list index. setData swaps the
 * list and addData appends to it, and both redraw every row, while onViewRecycled cancels image
 * loads on recycled rows.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindShopCouponDataBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.fragment.DiscountFragment;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreeSendFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and setData keep the reference they are given, so the list is shared with
     * the caller. A null list makes getItemCount return 0, so not even the header shows.
     */
    private List<FindShopCouponDataBean.ResultBean.ItemsBean> mlist;
    /**
     * View type constants: getItemViewType returns ITEM_HEAD_VIEW only for position 0 and
     * ITEM_MAIN_VIEW for every other position.
     */
    private int ITEM_HEAD_VIEW = 0;
    private int ITEM_MAIN_VIEW = 1;
    /**
     * Set by the constructor and read only when the header row is bound.
     */
    private int typeId;
    /**
     * Every bind of a data row overwrites this field, so it holds the distance text of the row
     * bound last. Each left click listener uses the text captured when its row was bound.
     */
    private String s_distance = "";

    /**
     * The list reference is stored as given, so a later addData appends into the caller's own
     * list.
     */
    public FreeSendFriendAdapter(Activity mContext, List<FindShopCouponDataBean.ResultBean.ItemsBean> mlist, int typeId) {
        this.mlist = mlist;
        this.typeId = typeId;
    }

    /**
     * Stays null until setListener is called; both click handlers check for null and then do
     * nothing.
     */
    private ItemClickListener mListener;

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 回收时清除图片加载
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Glide.clear cancels any pending load for the image, so a reused view does not show a
        // picture from its previous row. Both holder types are checked because each holds an
        // image.
        if (holder != null) {
            if (holder instanceof FindIndexViewHolder) {
                ImageView imageView = ((FindIndexViewHolder) holder).mImg_show;
                if (imageView != null) {
                    Glide.clear(imageView);
                }
            }
            if (holder instanceof HeadViewHolder) {
                ImageView imageView = ((HeadViewHolder) holder).imageView;
                if (imageView != null) {
                    Glide.clear(imageView);
                }
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position 0 gets the header layout; every other view type gets the coupon row layout.
        if (viewType == ITEM_HEAD_VIEW) {
            View headview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_friend_top, parent, false);
            return new HeadViewHolder(headview);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_friend_adapter, parent, false);
        return new FindIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header gets no data here, so binding it ends at once.
        if (holder instanceof HeadViewHolder) {

            if (typeId == DiscountFragment.Companion.getTYPE_DRINK()) {
            }

            return;
        }

        if (holder instanceof FindIndexViewHolder) {
            // Keeps mlist.get from running on an empty list.
            if (mlist.size() == 0) {
                return;
            }

            // Keeps the adapter position before it is remapped below, for the index the right
            // click reports.
            final int finalPosition = position;

            // Turns the adapter position into a list index by skipping the header: position 1
            // gives 0 and position 4 gives 3, and position 0 or lower is clamped to 0.
            if (position - 1 <= 0) {
                position = 0;
            } else {
                position = position - 1;
            }
            final FindShopCouponDataBean.ResultBean.ItemsBean bean = mlist.get(position);

            ((FindIndexViewHolder) holder).mTv_name.setText(bean.getDetailName());

            // Builds the image URL with a crop size of 120 dp by 120 dp, each side converted to
            // pixels.
            String url = QiNiuImageUtils.setCropUrl(bean.getImgUrl(), DensityUtils.dip2px(120), DensityUtil.dp2px(120));
            Context context = holder.itemView.getContext();
            // The load is tied to the row view's context and is cancelled in onViewRecycled when
            // the row is reused.
            Glide.with(context).load(url).into(((FindIndexViewHolder) holder).mImg_show);

            ((FindIndexViewHolder) holder).mTv_type.setText("" + bean.getShopName());



            final String tradeArea = bean.getTradeArea();
            // The address is only set when non-empty. Otherwise the view is cleared.
            if (!TextUtils.isEmpty(tradeArea)) {
                ((FindIndexViewHolder) holder).tv_address.setText(tradeArea);
            } else {
                ((FindIndexViewHolder) holder).tv_address.setText("");
            }



            final String couponName = bean.getCouponName();

            ((FindIndexViewHolder) holder).tvRightTitle.setText(couponName);
            FindIndexViewHolder findIndexViewHolder = ((FindIndexViewHolder) holder);


            int backId;

            // Only a coupon name equal to the literal 免单券 gets the orange background; any other
            // name, including null, gets the blue one.
            if (TextUtils.equals(couponName, "免单券")) {
                backId = R.drawable.round_border_orange_selector;
            } else {
                backId = R.drawable.round_border_blue_selector;
            }

            findIndexViewHolder.layRight.setBackgroundResource(backId);


            // The distance is read as kilometres. Below one kilometre it is shown in whole metres:
            // 0.35 gives 350.0 and the text 350m. From one kilometre up the kilometres are
            // truncated, not rounded: 2.7 gives 2km.
            double distance = bean.getDistance();
            double m_mi = distance * 1000;
            if (m_mi < 1000) {
                //米
                s_distance = (int) m_mi + "m";
            } else {
                //千米
                s_distance = (int) distance + "km";
            }
            ((FindIndexViewHolder) holder).tv_distance.setText(" | " + s_distance);
            // Local copy of the distance text, because s_distance is overwritten when the next row
            // is bound.
            final String itemDistance = s_distance;


            // The remaining count is the total minus the number already taken: 10 and 3 give 还剩
            // 7份.
            int surplusNum = bean.getCouponDetailNum() - bean.getGetNum();
            ((FindIndexViewHolder) holder).tv_sell.setText("还剩 " + surplusNum + "份");

            // deadTime must match this pattern. On a ParseException tvDate is cleared.
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String deadTime = bean.getDeadTime();

            Date date;
            try {
                date = mFormat.parse(deadTime);
                // Date.getMonth is zero-based, hence the + 1: a deadline in March has month 2 and
                // is shown as 3月. getDate gives the day of the month.
                String activityEndDate = "活动结束:" + (date.getMonth() + 1) + "月" + date.getDate() + "日";
                ((FindIndexViewHolder) holder).tvDate.setText(activityEndDate);

            } catch (ParseException e) {
                e.printStackTrace();
                ((FindIndexViewHolder) holder).tvDate.setText("");
            }


            ((FindIndexViewHolder) holder).rl_item_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Sends the ids of the item bound to this row and the distance text
                        // captured when it was bound.
                        mListener.clickLeftListener(bean.getCouponId(), bean.getDetailId(), itemDistance);
                    }
                }
            });
            ((FindIndexViewHolder) holder).ll_item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {

                        int index;
                        // Recomputes the list index from the saved adapter position with the same
                        // mapping as above: position 3 gives index 2, and position 1 gives 0.
                        if (finalPosition - 1 > 0) {
                            index = finalPosition - 1;
                        } else {
                            index = 0;
                        }

                        mListener.clickRightListener(bean.getCouponId(), bean.getDetailId(), index);
                    }
                }
            });


        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return this.ITEM_HEAD_VIEW;
        } else {
            return this.ITEM_MAIN_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the header row, so a list of 5 items gives 6 rows.
        if (mlist != null) {
            return mlist.size() + 1;
        } else {
            return 0;
        }
    }


    /**
     * Holds the views of one coupon row. The left and right areas are the two click targets set in
     * onBindViewHolder.
     */
    class FindIndexViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg_show;//图片
        private TextView mTv_name;//名称
        private TextView mTv_type;//品牌名称/店铺名称
        private RatingBar ratingBar;//评价
        private TextView tvRatBarTips;//评价分数描述
        private TextView tv_address;//地址
        private TextView tv_distance;
        private TextView tvDate;
        private RelativeLayout rl_item_left;
        private TextView tv_sell;//卖了多少份
        private LinearLayout ll_item_right;
        private TextView tvRightTitle;
        private View layRight;

        public FindIndexViewHolder(View view) {
            super(view);
            mImg_show = view.findViewById(R.id.img_show);
            mTv_name = view.findViewById(R.id.tv_name);
            mTv_type = view.findViewById(R.id.tv_type);
            ratingBar = view.findViewById(R.id.ratingBar);
            tvRatBarTips = view.findViewById(R.id.tvRatBarTips);
            tv_address = view.findViewById(R.id.tv_address);
            tv_distance = view.findViewById(R.id.tv_distance);
            tvRightTitle = view.findViewById(R.id.tvRightTitle);
            layRight =  view.findViewById(R.id.layRight);
            rl_item_left = view.findViewById(R.id.rl_item_left);
            ll_item_right = view.findViewById(R.id.ll_item_right);
            tv_sell = view.findViewById(R.id.tv_sell);
            tvDate = view.findViewById(R.id.tvDate);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {


        }
    }

    /**
     * Keeps the header image so onViewRecycled can cancel its load.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public HeadViewHolder(View headerView) {
            super(headerView);
            imageView = headerView.findViewById(R.id.img_show);
        }
    }

    /**
     * Callbacks for the two click areas of a coupon row: the left one gets the distance text shown
     * in the row, and the right one gets the item's index in the list.
     */
    public interface ItemClickListener {

        void clickLeftListener(int couponId,int detailId,String distance);

        void clickRightListener(int couponId,int detailId,int position);
    }


    /**
     * Replaces the list reference and redraws all rows, including the header.
     */
    public void setData(List<FindShopCouponDataBean.ResultBean.ItemsBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }


    /**
     * Appends into the current list, so the list passed to the constructor or to setData grows
     * too, and then every row is redrawn.
     */
    public void addData(List<FindShopCouponDataBean.ResultBean.ItemsBean> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

}
