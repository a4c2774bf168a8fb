/*
 * Lists shops as rows, each with an avatar, a name and a commodity count, and then one footer row
 * that holds a nested vertical list of cities. The footer exists only while the city list is
 * non-empty: getItemCount adds one position after the shops, and getItemViewType maps every
 * position from dataList.size() onward to the footer type. Tapping a shop row opens
 * AgentCommodityStoreActivity for that shop's id. setData swaps both lists, while addData appends
 * shops only.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;

import java.util.ArrayList;
import java.util.List;

public class AllShopNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types let onCreateViewHolder inflate a shop row or the footer layout.
     */
    private static final int ITEM_TYPE = 0;
    private static final int FOOT_VIEW = 1;

    /**
     * These initial lists are replaced by the constructor arguments, so the adapter works on the
     * lists the caller passes in.
     */
    private List<AllQueryBean.ResultBean.ShopListDtoBean> dataList = new ArrayList<AllQueryBean.ResultBean.ShopListDtoBean>();
    private List<AllQueryBean.ResultBean.CityBean> cityList = new ArrayList<AllQueryBean.ResultBean.CityBean>();
    private Context mContext;

    public AllShopNotesAdapter(Context context, List<AllQueryBean.ResultBean.ShopListDtoBean> list,
                               List<AllQueryBean.ResultBean.CityBean> list1) {
        this.mContext = context;
        this.dataList = list;
        this.cityList = list1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notes, parent, false);
            return new MyViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview, parent, false);
        return new FootViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 shops and some cities the count is 4, so positions 0 to 2 are shops and position
        // 3 is the footer.
        if (position < dataList.size()) {
            return ITEM_TYPE;
        } else {
            return FOOT_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {

            //数据绑定
            final AllQueryBean.ResultBean.ShopListDtoBean bean = dataList.get(position);
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getHeadImage()), myViewHolder.seller_image);
            myViewHolder.seller_name.setText(bean.getShopName());
            myViewHolder.store_name.setText("品牌|在售商品" + bean.getCommodityCount() + "件");
            myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored bean is captured, so the tap opens the shop bound at this
                    // position.
                    AgentCommodityStoreActivity.startSelfActivity(mContext, bean.getId(), false);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // A fresh nested adapter is built on each footer bind, so after setData and the
            // refresh the footer shows the current city list.
            final CityNoteAdapter mCityNoteAdapter = new CityNoteAdapter(mContext, cityList);
            ((FootViewHolder) holder).recycler_view.setAdapter(mCityNoteAdapter);
        }
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<AllQueryBean.ResultBean.ShopListDtoBean> list, List<AllQueryBean.ResultBean.CityBean> cityList) {
        this.dataList = list;
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param list
     */
    public void addData(List<AllQueryBean.ResultBean.ShopListDtoBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 shops and no cities this returns 5, so no footer position exists and
        // getItemViewType never returns FOOT_VIEW.
        if (cityList.size() > 0) {
            return dataList.size() + 1;
        }
        return dataList.size();
    }

    //UI

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView seller_image;
        private TextView seller_name, store_name;
        private TextView tv_back;
        private LinearLayout ll_item;

        public MyViewHolder(View view) {
            super(view);

            seller_image = (ImageView) view.findViewById(R.id.seller_image);
            seller_name = (TextView) view.findViewById(R.id.seller_name);
            store_name = (TextView) view.findViewById(R.id.store_name);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }

    }

    /**
     * This holder is an inner class rather than a static one, so it can read the adapter's
     * mContext for its layout manager.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recycler_view;

        public FootViewHolder(View view) {
            super(view);

            recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
            // The layout manager is set once when the holder is created, and the adapter is
            // attached on each bind.
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));

        }

    }
}
