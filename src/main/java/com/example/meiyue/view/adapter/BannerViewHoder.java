/*
 * Wraps the banner view in an item layout and binds a list of banner entries to it. bindData turns
 * on looping, page dots and indicator drawables only when there is more than one entry. It then
 * hands the list to the banner with a creator that builds a BannerHolder for each page, and
 * returns whether sliding was turned on.
 */
package com.example.meiyue.view.adapter;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.view.viewholder.BannerHolder;
import com.example.meiyue.view.viewholder.BaseViewHolder;

import java.util.List;

public class BannerViewHoder extends BaseViewHolder {

    public final ConvenientBanner mBanner;

    public BannerViewHoder(View itemView) {
        super(itemView);
        mBanner = (ConvenientBanner) itemView.findViewById(R.id.banner);
    }

    public boolean bindData(List<BannerListBean> bannerList) {
        // With 0 or 1 entries canSlide is false, so looping is switched off and the dots are
        // hidden.
        boolean canSlide = bannerList.size() > 1;
        if (canSlide) {
            mBanner.setCanLoop(true);
            mBanner.setPointViewVisible(true);
            mBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                    R.drawable.ic_page_indicator_focused});
            mBanner.setScrollDuration(3000);

        } else {
            mBanner.setCanLoop(false);
            mBanner.setPointViewVisible(false);
        }

        mBanner.setPages(new CBViewHolderCreator() {
                             @Override
                             public Object createHolder() {
                                 return new BannerHolder();
                             }
                         },
                bannerList);
        // Callers get the same flag that chose the setup above, e.g. true for a list of 3.
        return canSlide;
    }
}
