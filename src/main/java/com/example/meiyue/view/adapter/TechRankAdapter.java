/*
 * Builds a ranking list of technicians in which position 0 is a header showing the top three and
 * every later position is one ranked row. mThreeList feeds HeadViewHolder and mRankList feeds
 * TechViewHolder, with row position p reading mRankList.get(p - 1). In the rows, mType picks sell
 * counts (0) or like counts (any other value), and mOrder picks week (0), month (1) or total
 * (anything else). mBusinessType controls the reward text. Tapping a row or a top-three entry
 * opens TechDetailFragmentContainerActivity for that technician's id.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetTechRankBean;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.widget.IndexRankItemView;

import java.util.List;

public class TechRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type values only need to differ from each other; getItemViewType maps position
     * 0 to TYPE_HEAD and every other position to TYPE_NORMAL.
     */
    private final int TYPE_HEAD = 0x2D;
    private final int TYPE_NORMAL = 0x31;

    private List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> mRankList;
    private List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> mThreeList;

    /**
     * Starts at 1, which in TechViewHolder selects the monthly counts until setOrder changes it.
     */
    private int mOrder = 1;

    private final int mType;
    private int mBusinessType;

    public TechRankAdapter(int type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and row layouts differ, so the view type from getItemViewType decides which
        // holder to inflate.
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_head, parent, false));
        } else {
            // businessType is passed here and refreshed on every bind, so a recycled holder
            // follows the value from the latest setData.
            return new TechViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_normal, parent, false), mBusinessType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is always the header, which is why row data is read at position - 1; for
        // example, position 3 shows mRankList.get(2).
        if (position == 0) {
            ((HeadViewHolder) holder).bindData(mThreeList, mType, mOrder, mBusinessType);
        } else {
            ((TechViewHolder) holder).mBusinessType = mBusinessType;
            ((TechViewHolder) holder).bindData(mRankList.get(position - 1), mType, mOrder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen for the row's technician id, read from mRankList at
                    // the bound position minus one.
                    TechDetailFragmentContainerActivity.start(view.getContext(), mRankList.get(position - 1).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header slot is counted even when mRankList is null, so the adapter always reports at
        // least one item.
        if (mRankList != null) {
            return mRankList.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Stores the top three and the business type without notifying, so the header only redraws on
     * a later refresh, such as the one setData triggers. Calling setHeadData before setData shows
     * both together.
     */
    public void setHeadData(List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> threeList, int businessType) {
        this.mThreeList = threeList;
        this.mBusinessType = businessType;
    }

    /**
     * Replaces the ranked rows and refreshes the whole list, header included.
     */
    public void setData(List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> rankList, int businessType) {
        this.mRankList = rankList;
        this.mBusinessType = businessType;
        notifyDataSetChanged();
    }

    /**
     * @param order 切换的 周 月 总榜
     */
    public void setOrder(int order) {
        // Like setHeadData, this does not refresh; the new order takes effect on the next bind.
        mOrder = order;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Holds the three top entries: zan_1, zan_2 and zan_3 show threeList entries 0, 1 and 2.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        private IndexRankItemView zan_2;
        private IndexRankItemView zan_1;
        private IndexRankItemView zan_3;

        /**
         * Styles all three entries the same way once, with a white like icon and count and a
         * visible like background, while setBg is given 0, 1 and 2 in turn.
         */
        public HeadViewHolder(View view) {
            super(view);
            zan_2 = (IndexRankItemView) view.findViewById(R.id.zan_2);
            zan_1 = (IndexRankItemView) view.findViewById(R.id.zan_1);
            zan_3 = (IndexRankItemView) view.findViewById(R.id.zan_3);

            zan_1.like_bg.setImageResource(R.drawable.white_like);
            zan_2.like_bg.setImageResource(R.drawable.white_like);
            zan_3.like_bg.setImageResource(R.drawable.white_like);

            zan_1.like_num.setTextColor(view.getContext().getResources().getColor(R.color.white));
            zan_2.like_num.setTextColor(view.getContext().getResources().getColor(R.color.white));
            zan_3.like_num.setTextColor(view.getContext().getResources().getColor(R.color.white));

            zan_1.setBg(0);
            zan_2.setBg(1);
            zan_3.setBg(2);

            zan_1.like_bg.setVisibility(View.VISIBLE);
            zan_2.like_bg.setVisibility(View.VISIBLE);
            zan_3.like_bg.setVisibility(View.VISIBLE);
        }

        private void clickIntroduction(int type) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
            View dialogView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.dialog_relu, null, false);
            TextView storyDetail = (TextView) dialogView.findViewById(R.id.story_detail);
            TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
            title.setText(type == 0 ? "美约预约榜奖励规则" : "美约人气榜奖励规则");
            storyDetail.setText(type == 0 ? R.string.book_rank_relu : R.string.like_rank_relu);
            storyDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
            builder.setView(dialogView);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();
            DialogSizeUtils.setDialogPersent(dialog, itemView.getContext(), 0.8, 0.6);
        }

        public void bindData(final List<GetTechRankBean.ResultBean.ItemsBean.RankListBean> threeList, int type, int order, int businessType) {
            // With fewer than three entries, or none, nothing is bound and the entries keep
            // whatever they showed before.
            if (threeList == null || threeList.size() < 3) {
                return;
            }

            // Each pass binds one entry and gives it a listener that opens the detail screen for
            // the same index of threeList.
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        zan_1.bindData(threeList.get(i), type, order, businessType);
                        zan_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TechDetailFragmentContainerActivity.start(itemView.getContext(), threeList.get(0).getId());
                            }
                        });
                        break;
                    case 1:
                        zan_2.bindData(threeList.get(i), type, order, businessType);
                        zan_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TechDetailFragmentContainerActivity.start(itemView.getContext(), threeList.get(1).getId());
                            }
                        });
                        break;
                    case 2:
                        zan_3.bindData(threeList.get(i), type, order, businessType);
                        zan_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TechDetailFragmentContainerActivity.start(itemView.getContext(), threeList.get(2).getId());
                            }
                        });
                        break;
                }
            }

        }
    }

    /**
     * Shows one ranked technician: avatar, name, rank number, and either a count or, for rows
     * flagged isUser, a reward label.
     */
    public static class TechViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the value 1 makes bindData write reward text for isUser rows.
         */
        private int mBusinessType;
        private ImageView view1;
        private ImageView rank_image;
        private TextView name;
        private ImageView zan_image;
        private TextView like_num;
        private TextView rank_num;
        private TextView rank_money;
        private View container;
        private ImageView shadow;

        public TechViewHolder(View view, int businessType) {
            super(view);
            view1 = (ImageView) view.findViewById(R.id.view1);
            like_num = (TextView) view.findViewById(R.id.like_num);
            name = (TextView) view.findViewById(R.id.name);
            container = view.findViewById(R.id.container);
            rank_num = (TextView) view.findViewById(R.id.rank_num);
            rank_image = (ImageView) view.findViewById(R.id.rank_image);
            rank_money = (TextView) view.findViewById(R.id.rank_money);
            zan_image = (ImageView) view.findViewById(R.id.zan_image);
            shadow = (ImageView) view.findViewById(R.id.shadow);
            mBusinessType = businessType;
        }

        public void bindData(GetTechRankBean.ResultBean.ItemsBean.RankListBean bean, int type, int order) {

            // Rows with isUser show the shadow and the reward label in place of the count icon.
            // With business type 1, a reward of 50 reads ￥50 and a reward of 0 or less reads 无奖励.
            // With any other business type the label's text is left as it was.
            if (bean.isUser()) {
                shadow.setVisibility(View.VISIBLE);
                if (mBusinessType == 1) {
                    if (bean.getReward() > 0) {
                        rank_money.setText("￥" + bean.getReward());
                    } else {
                        rank_money.setText("无奖励");
                    }
                }
                rank_money.setVisibility(View.VISIBLE);
                zan_image.setVisibility(View.GONE);
            } else {
                zan_image.setVisibility(View.VISIBLE);
                rank_money.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
            }

            name.setText(bean.getTechName());

            // Type 0 uses sell counts with its own background selector and the book icon, and
            // clears view1. Any other type uses like counts with the blue like icon and the gray
            // view1 image.
            if (type == 0) {
                container.setBackgroundResource(R.drawable.ffe3e3_rank_item_selector);
                view1.setImageBitmap(null);
                zan_image.setImageResource(R.mipmap.rank_book);
                // Order 0 and any order other than 1 force the icon visible and the reward label
                // gone, overriding the isUser branch above. Order 1 leaves that branch's
                // visibility as set.
                if (order == 0) {
                    zan_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    // A zero count hides both the count and view1. For example, a week sell count
                    // of 0 shows nothing, while 12 shows 12人约过.
                    if (bean.getWeekSellCount() > 0) {
                        like_num.setText(String.format("%d人约过", bean.getWeekSellCount()));
                        setNumVisiable(true);
                    } else {
                        setNumVisiable(false);
                    }
                } else if (order == 1) {
                    if (bean.getMonthSellCount() > 0) {
                        like_num.setText(String.format("%d人约过", bean.getMonthSellCount()));
                        setNumVisiable(true);
                    } else {
                        setNumVisiable(false);
                    }
                } else {
                    zan_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    if (bean.getSellCount() > 0) {
                        like_num.setText(String.format("%d人约过", bean.getSellCount()));
                        setNumVisiable(true);
                    } else {
                        setNumVisiable(false);
                    }
                }
            } else {
                container.setBackgroundResource(R.drawable.c94e8e4_rank_item_selector);
                view1.setImageResource(R.mipmap.gray_bg);
                zan_image.setImageResource(R.mipmap.blue_zan);
                if (order == 0) {
                    zan_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    if (bean.getWeekLikeNumber() > 0) {
                        setNumVisiable(true);
                        like_num.setText(bean.getWeekLikeNumber() + "");
                    } else {
                        setNumVisiable(false);
                    }
                } else if (order == 1) {
                    if (bean.getMonthLikeNumber() > 0) {
                        setNumVisiable(true);
                        like_num.setText(bean.getMonthLikeNumber() + "");
                    } else {
                        setNumVisiable(false);
                    }
                } else {
                    zan_image.setVisibility(View.VISIBLE);
                    rank_money.setVisibility(View.GONE);
                    if (bean.getLikeNumber() > 0) {
                        setNumVisiable(true);
                        like_num.setText(bean.getLikeNumber() + "");
                    } else {
                        setNumVisiable(false);
                    }
                }
            }

            // Ranks above 999 collapse to 999+, and others are zero-padded to two digits, so 7
            // shows 07 and 123 shows 123.
            if (bean.getRank() > 999) {
                rank_num.setText("999+");
            } else {
                rank_num.setText(String.format("%02d", bean.getRank()));
            }
            // The avatar URL goes through QiNiuImageUtils.setUrl at 56 by 56 and is loaded as a
            // circle of the same size.
            ImageLoader.loadCircleImage(rank_image.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(), 56, 56), rank_image, 56, 56);
        }

        /**
         * Shows or hides like_num and view1 together, so their visibility always matches.
         */
        private void setNumVisiable(boolean visiable) {
            like_num.setVisibility(visiable ? View.VISIBLE : View.GONE);
            view1.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }
}
