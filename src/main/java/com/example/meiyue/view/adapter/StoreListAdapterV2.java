/*
 * Shows a paged list of shops. Each row shows a height-scaled image, an area or district name, the
 * shop name, a formatted distance, and an average star rating. The list can be swapped with
 * setData, extended in place with addData, or emptied in place with clearData. Each of these ends
 * with notifyDataSetChanged, so every visible row is bound again. Binding itself is delegated to
 * the holder's bingData.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;

import java.util.List;

public class StoreListAdapterV2 extends RecyclerView.Adapter<StoreListAdapterV2.StoreListViewHolder> {

    private Context mContext;
    private List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> mData;
    private final boolean mIsBarber;

    public StoreListAdapterV2(Context context, List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> data, boolean isBarber) {
        mContext = context;
        mData = data;
        mIsBarber = isBarber;
    }

    @Override
    public StoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StoreListViewHolder viewHolder = new StoreListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false));

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final StoreListViewHolder holder, int position) {

        final GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean itemsBean = mData.get(position);
        holder.bingData(itemsBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    static class StoreListViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_show;
        public TextView tv_name;
        public TextView tv_distance;
        private TextView tv_area;
        private MaterialRatingBar rating_bar;
        /**
         * This is the context of the inflated item view, and bingData uses it to load the shop
         * image.
         */
        private final Context rootViewContext;

        public StoreListViewHolder(View itemView) {

            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_area = (TextView) itemView.findViewById(R.id.tv_area);

            iv_show = (ImageView) itemView.findViewById(R.id.iv_show);

            rating_bar = (MaterialRatingBar) itemView.findViewById(R.id.rating_bar);
            // The bar is fixed at five stars once per holder, and bingData only changes its
            // secondary progress.
            rating_bar.setNumStars(5);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);

            rootViewContext = itemView.getContext();

        }

        public void bingData(GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean itemsBean) {

            // QiNiuImageUtils.setHeightUrl asks for the head image at a height of 200 before
            // ImageLoader shows it.
            final String url = QiNiuImageUtils.setHeightUrl(itemsBean.getHeadImage(), 200);
            ImageLoader.loadImage(rootViewContext, url, iv_show);

            // TextUtils.isEmpty treats both null and "" as empty, so the district is shown
            // whenever there is no area name.
            if (!TextUtils.isEmpty(itemsBean.getShopAreaName())) {
                tv_area.setText(itemsBean.getShopAreaName());
            } else {
                tv_area.setText(itemsBean.getDistrict());
            }

            tv_name.setText(itemsBean.getShopName());

            // A distance of exactly 0 hides the label. The else branch makes it visible again,
            // which is needed because holders are reused.
            if (itemsBean.getDistance() == 0) {
                tv_distance.setVisibility(View.GONE);
            } else {
                tv_distance.setVisibility(View.VISIBLE);
                // The value is multiplied by 1000 and then formatted in metres or kilometres. For
                // example, 0.3 gives 300, shown as "<500m"; 0.75 gives "750m"; and 2.6 gives 2600,
                // cut down to "2km".
                double distance = itemsBean.getDistance() * 1000;
                if (distance < 500) {
                    tv_distance.setText("<500m");
                } else if (distance < 1000) {
                    tv_distance.setText((int) distance + "m");
                } else {
                    tv_distance.setText((int) (distance / 1000) + "km");
                }
            }

            // 无评价时默认五星
            int starsInterval = 5;
            // The average uses integer division, so 23 stars over 5 evaluations gives 4.
            if (itemsBean.getEvaluationNumber() != 0) {
                starsInterval = itemsBean.getStarNumber() / itemsBean.getEvaluationNumber();
            }

            // The secondary progress is set to twice the star count, so 4 stars sets 8 and the
            // five-star default sets 10.
            rating_bar.setSecondaryProgress(starsInterval * 2);

        }
    }

    /**
     * This empties the list object in place, so any caller still holding the same list sees it
     * emptied too.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setData(List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> data) {
        // The given list is adopted by reference and not copied.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> data) {
        // New items are appended to the current list in place. When there is no list yet, the
        // given list is adopted instead.
        if (mData != null) {
            mData.addAll(data);
        } else {
            mData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the adapter's own list, not a copy, so changes made through it show up after
     * the next notify call.
     */
    public List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> getData() {
        return mData;
    }

    public static class ViewHolder {
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }
}
