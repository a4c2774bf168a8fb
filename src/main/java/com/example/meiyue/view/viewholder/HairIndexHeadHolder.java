/*
 * Builds and fills the header row of a RecyclerView list: an image banner, a six-column title
 * grid, a row of recommendation widgets and an optional check-more link. The constructor looks up
 * each view once and chooses the grid's title from the type. bindData can run many times on the
 * same holder. Each call pushes banner items, category entries, recommendations and the check-more
 * flag into those views. Taps on the recommendation widgets all go to one shared listener, which
 * uses the stored type.
 */
package com.example.meiyue.view.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.view.activity.NearbyRecomArisanActivity;
import com.example.meiyue.view.activity.NewStoreListActivityV2;
import com.example.meiyue.view.adapter.HairIndexTitleAdapter;
import com.example.meiyue.widget.ItemHairIndexRecommend;

import java.util.List;

public class HairIndexHeadHolder extends RecyclerView.ViewHolder {
    public final ConvenientBanner mBanner;
    private View hot_title;
    /**
     * The default of 1 is overwritten in the constructor; the value is read again by the
     * recommendation click listener.
     */
    private int mType = 1;
    private RecyclerView product_title;
    private View line1;
    private LinearLayout recommend_container;
    public TextView mTv_check_more;
    private final HairIndexTitleAdapter mAdapter;

    /**
     * Types 2 and 3 each get their own grid title, and any other value keeps the default. itemView
     * must contain every id looked up here.
     */
    public HairIndexHeadHolder(int type, View itemView) {
        super(itemView);
        mType = type;
        hot_title = itemView.findViewById(R.id.hot_title);
        line1 = itemView.findViewById(R.id.line1);
        recommend_container = (LinearLayout) itemView.findViewById(R.id.recommend_container);
        mBanner = (ConvenientBanner) itemView.findViewById(R.id.head_banner);
        mBanner.setPointViewVisible(true);
        mBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setScrollDuration(1000);
        product_title = (RecyclerView) itemView.findViewById(R.id.product_title);
        product_title.setLayoutManager(new GridLayoutManager(itemView.getContext(), 6));
        String titles = "美发";
        switch (mType) {
            case 2:
                titles = "美容";
                break;
            case 3:
                titles = "美甲";
                break;
        }
        mAdapter = new HairIndexTitleAdapter(titles);
        product_title.setAdapter(mAdapter);
        // Every child of recommend_container must be an ItemHairIndexRecommend, or the cast fails.
        // mOnClickListener is already assigned here because field initializers run before the
        // constructor body, even though the field is declared lower down.
        for (int i = 0; i < recommend_container.getChildCount(); i++) {
            ((ItemHairIndexRecommend) recommend_container.getChildAt(i)).setOnClickListener(mOnClickListener);
        }
        mTv_check_more = (TextView) itemView.findViewById(R.id.tv_check_more);
    }

    /**
     * Each argument updates only its own section. A null or empty banner list leaves the banner's
     * current pages in place. A null or empty recommendation list leaves the widgets showing what
     * they had before.
     */
    public void bindData(List<GetBannerInfoBean.ResultBean.ItemsBean> items
            , final List<HairIndexListBean.ResultBean.BeautifulTypeListBean> commodityTypeDto
            , List<HairIndexListBean.ResultBean.RecommendListBean> recommendList
            , boolean isShowCheckMore) {
        if (items != null && items.size() > 0) {
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder2();
                }
            }, items);
        }
        if (recommendList != null && recommendList.size() > 0) {
            // Entries fill children by position, and only up to index 3: a list of six fills
            // children 0 to 3 and ignores the rest. Children past a shorter list keep their old
            // content. The container needs a child for each index that gets bound.
            for (int i = 0; i < recommendList.size(); i++) {
                if (i < 4) {
                    ((ItemHairIndexRecommend) recommend_container.getChildAt(i)).setImage_Title_Msg(recommendList.get(i).getImageUrl(), recommendList.get(i).getName(), recommendList.get(i).getDescription());
                }
            }
        }
        // Hiding the grid also hides line1, and both are made visible again on a later bind.
        if (commodityTypeDto != null && commodityTypeDto.size() > 0) {
            product_title.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            mAdapter.setList(commodityTypeDto);
        } else {
            product_title.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        if (isShowCheckMore) {
            mTv_check_more.setVisibility(View.VISIBLE);
            // The listener captures this call's commodityTypeDto, so the activity always receives
            // the list from the latest bind.
            mTv_check_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NearbyRecomArisanActivity.start(mBanner.getContext(), commodityTypeDto);
                }
            });
        } else {
            mTv_check_more.setVisibility(View.GONE);
        }
    }

    /**
     * Only the child at index 1 reacts, opening the store list for mType; taps on any other child
     * do nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexOfChild = recommend_container.indexOfChild(v);
            switch (indexOfChild) {
                case 1:
                    NewStoreListActivityV2.startSelfActivity(v.getContext(), mType, true);
                    break;
            }
        }
    };
}
