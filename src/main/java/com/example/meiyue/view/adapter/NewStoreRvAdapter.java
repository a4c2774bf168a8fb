/*
 * Lists stores in a RecyclerView, with an image, name, type tag, style, praise count and business
 * area on each row. The adapter copies its jump type into each holder at bind time. When a row is
 * tapped, the holder opens the school detail screen with the store number only if that copy equals
 * TYPE_SCHOOL.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.StoreListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;

import java.util.List;

public class NewStoreRvAdapter extends RecyclerView.Adapter<NewStoreRvAdapter.StoreRvViewHolder> {

    public static final int TYPE_STORE = 0;
    /**
     * The jump-type values; setJumpType affects rows bound afterwards, and rows already on screen
     * keep their old value until they are bound again.
     */
    public static final int TYPE_SCHOOL =78;
    public List<StoreListBean.ActionCodeBean.LstApplyStoreBean> mApplyStore;
    private Context context;
    private int mJumpType =TYPE_STORE;

    public NewStoreRvAdapter(Context context, List<StoreListBean.ActionCodeBean.LstApplyStoreBean> applyStore) {
        this.context = context;
        mApplyStore = applyStore;
    }

    @Override
    public StoreRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StoreRvViewHolder(LayoutInflater.from(context).inflate(R.layout.new_store_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreRvViewHolder holder, int position) {
        // Copied before bindData because the click listener reads the holder's own jumpType when
        // tapped.
        holder.jumpType = mJumpType;
        holder.bindData(mApplyStore.get(position));
    }

    @Override
    public int getItemCount() {
        if (mApplyStore != null) {
            return mApplyStore.size();
        } else {
            return 0;
        }
    }

    public void setJumpType(int jumpType) {
        mJumpType = jumpType;
    }

    static class StoreRvViewHolder extends RecyclerView.ViewHolder {
        private final Context mItemViewContext;
        public ImageView tech_image;
        public TextView tech_name;
        public TextView tech_type;
        public TextView tech_style;
        public TextView tech_shanquan;
        public TextView good_count;
        public TextView store_order;
        public int jumpType = TYPE_STORE;

        public StoreRvViewHolder(View itemView) {
            super(itemView);
            mItemViewContext = itemView.getContext();
            tech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            tech_name = (TextView) itemView.findViewById(R.id.tech_name);
            tech_type = (TextView) itemView.findViewById(R.id.tech_type);
            tech_style = (TextView) itemView.findViewById(R.id.tech_style);
            tech_shanquan = (TextView) itemView.findViewById(R.id.tech_shanquan);
            good_count = (TextView) itemView.findViewById(R.id.good_count);
            store_order = (TextView) itemView.findViewById(R.id.store_order);
        }

        public void bindData(final StoreListBean.ActionCodeBean.LstApplyStoreBean lstApplyStoreBean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under TYPE_STORE, a tap does nothing.
                    if (jumpType == TYPE_SCHOOL){
                        NewSchoolDetailActivity.startSelfActivity(mItemViewContext,lstApplyStoreBean.getStoreNo(),true);
                    }
                }
            });
            // The image is requested at 140 by 120.
            ImageLoader.loadTechListImage(mItemViewContext, lstApplyStoreBean.getImageFullPath(), tech_image, 140, 120);
            // The tag's colours and its label both come from the same product type string.
            changeTextStyle(tech_type, lstApplyStoreBean.getProductTypeName());
            tech_type.setText(getTypeName(lstApplyStoreBean.getProductTypeName()));
            tech_name.setText(lstApplyStoreBean.getStoreName());
            tech_style.setText(lstApplyStoreBean.getStoreStyleValue());
            good_count.setText(lstApplyStoreBean.getSayGoodCount()+"人好评");
            tech_shanquan.setText(lstApplyStoreBean.getStoreBusinessShow());
        }

        /**
         * "2" gives the pink style and "1" the black style. Anything else, including null, gives
         * yellow.
         */
        private void changeTextStyle(TextView tech_type, String productTypeName) {
            int resId;
            int textColor;
            if ("2".equals(productTypeName)) {
                resId = R.drawable.pink_rec_bg;
                textColor = mItemViewContext.getResources().getColor(R.color.pink_FB9DC1);
            } else if ("1".equals(productTypeName)) {
                resId = R.drawable.black_grad_rec_bg;
                textColor = mItemViewContext.getResources().getColor(R.color.info_text);
            } else {
                resId = R.drawable.yellow_rec_bg;
                textColor = mItemViewContext.getResources().getColor(R.color.yellow_e89a35);
            }
            tech_type.setBackgroundResource(resId);
            tech_type.setTextColor(textColor);
        }

        /**
         * Maps "1" to hair, "2" to beauty and anything else to nails. id must be non-null, because
         * equals is called on it.
         */
        private String getTypeName(String id) {
            if (id.equals("1")) {
                return "美发";
            } else if (id.equals("2")) {
                return "美容";
            } else {
                return "美甲";
            }
        }
    }
}
