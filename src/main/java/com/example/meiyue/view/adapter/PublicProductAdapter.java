/*
 * Feeds a RecyclerView with a header row at position 0 followed by one product card per entry of
 * dataList, so the item count is always one more than the list size. The header holds a
 * five-column grid of commodity types, driven by a nested CommodityAdapter that the header holder
 * creates and that each header bind re-feeds with the current CommodityType. setData swaps in new
 * product, banner and type data, and addData appends products; both redraw the whole list. Holders
 * for a looping image banner and a sort bar also bind here. The banner's autoplay is paused and
 * resumed through stopBanner and startBanner, and sort choices go out through
 * OnSortSelectListener.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.BannerWebViewActivity;
import com.example.meiyue.view.activity.FlashSaleActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.example.meiyue.widget.banner.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PublicProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Sort-type codes handed to OnSortSelectListener.onSelect; TYPE_SORT_ALL is also the starting
     * value of mCurrentSelectType.
     */
    public static final int TYPE_SORT_NEWS = 110;
    public static final int TYPE_SORT_ALL = 111;

    private Context mContext;
    /**
     * Product rows: the item at list index i is shown at adapter position i + 1, because position
     * 0 is the header. setData reassigns this to the caller's list object, so addData appends into
     * that same list.
     */
    List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    /**
     * View-type codes that onCreateViewHolder matches against the value getItemViewType returns.
     */
    private int ITEM_HEAD_VIEW = 0;
    private int ITEM_MAIN_VIEW = 1;
    private int ITEM_BANNER_VIEW = 2;
    // 图片宽度
    private int mWidthScreen;
    /**
     * Last CommodityType passed to setData; null until then, and handed to the header's
     * CommodityAdapter on every header bind.
     */
    private CommodityType mCommodityType;
    /**
     * Created inside HeadViewHolder's constructor, so it stays null until the header row has been
     * created.
     */
    private CommodityAdapter mCommodityAdapter;
    private SparseArray<Integer> mIntegerIntegerMap;

    private OnSortSelectListener mOnSortSelectListener;
    /**
     * Sort string last reported. It starts null, so the first spinner selection of any entry
     * differs from it and is reported.
     */
    private String mCurrentSortStr;
    /**
     * Spinner labels and the sort strings sent to the listener are parallel arrays: spinner
     * position 2 shows 价格升序 and sends retailPrice asc.
     */
    private String[] mSortNameArray = new String[] {"综合","销量排序","价格升序","价格降序"};

    private String[] mSortStrArray = new String[] {"","sellCount asc","retailPrice asc","retailPrice desc"};

    private List<CommodityType.ResultBean.ChildrenBeanX> typeList = new ArrayList<>();
    private List<HotImageBean.ResultBean.ItemsBean> bannerList = new ArrayList<>();

    /**
     * Banner from the most recently bound banner row, kept so stopBanner and startBanner can reach
     * it; null until one is bound.
     */
    private Banner banner;
    private Boolean isShowSortTab = false;
    private Boolean isPriceUp = true;
    private int mCurrentSelectType = TYPE_SORT_ALL;
    private int imgHead_width;

    public PublicProductAdapter(Context mContext,List<AgentRepertoryBean.ResultBean.ItemsBean> list,List<CommodityType.ResultBean.ChildrenBeanX> typeList,List<HotImageBean.ResultBean.ItemsBean> bannerList,Boolean isShowSortTab) {
        this.mContext = mContext;
        this.dataList = list;
        this.typeList = typeList;
        this.bannerList = bannerList;
        this.isShowSortTab = isShowSortTab;
        int padding = DensityUtils.dip2px(30);
        // Half of the screen width left after the padding: with a 1080 px screen and a padding of
        // 90 px this is (1080 - 90) / 2 = 495.
        mWidthScreen = (DensityUtils.getScreenW() - padding) / 2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }

    /**
     * Replaces the product list, banner list and type data, then redraws everything. The type list
     * is swapped only when commodityType, its result and its children are all non-null, so a
     * partial response keeps the previous type list.
     */
    public void setData(List<AgentRepertoryBean.ResultBean.ItemsBean> list, CommodityType commodityType, List<HotImageBean.ResultBean.ItemsBean> bannerList){
        this.dataList = list;
        this.bannerList = bannerList;
        this.mCommodityType = commodityType;
        if (commodityType!=null&&commodityType.getResult()!=null&&commodityType.getResult().getChildren()!=null){
            this.typeList = commodityType.getResult().getChildren();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current product list in place. If setData has not run yet, it appends to the
     * list given to the constructor.
     */
    public void addData(List<AgentRepertoryBean.ResultBean.ItemsBean> list){
        this.dataList.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEAD_VIEW){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_head_pro,parent,false);
            return new HeadViewHolder(view);
        } else if (viewType == ITEM_BANNER_VIEW){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_hot_shop_banner,parent,false);
            return new BannerHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product,parent,false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears Glide's request on a recycled product card's image, so a load still running for
        // the old item cannot land in the view once it is reused.
        if (holder != null) {
            if (holder instanceof MyViewHolder) {
                ImageView imageView = ((MyViewHolder) holder).img_show;
                if (imageView != null) {
                    Glide.clear(imageView);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return ITEM_HEAD_VIEW;
        }else {
            return ITEM_MAIN_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            // With no products there is nothing to show, so the card is left as it is.
            if (dataList.size() == 0) return;
            // Shift past the header: position 1 maps to index 0 and position 5 to index 4. The
            // clamp keeps the index from going negative.
            int i = position - 1;
            if (i <= 0) {
                i = 0;
            }
            final AgentRepertoryBean.ResultBean.ItemsBean item = dataList.get(i);
            final MyViewHolder holder1 = ((MyViewHolder) holder);

            holder1.tv_name.setText(item.getCommodityName());
            holder1.rl_proxy.setVisibility(View.VISIBLE);
            holder1.tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));
            holder1.tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getProfit() + ""));
            // A virtual price of 0 hides the struck-through price with INVISIBLE, which keeps its
            // space so the card layout does not shift.
            if (item.getVirtualPrice() == 0) {
                holder1.tv_proxy_money.setVisibility(View.INVISIBLE);
            } else {
                holder1.tv_proxy_money.setVisibility(View.VISIBLE);
            }
            holder1.tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getVirtualPrice() + ""));
            // Builds the cover picture URL through QiNiuImageUtils with 600 by 600 arguments, then
            // loads it into the card.
            ImageLoader.loadImage_noLoading(holder1.img_show.getContext(), QiNiuImageUtils.setWrapNotCropUrl(item.getCoverPictureUrl(), 600, 600), holder1.img_show);

            // The click listener is set again on every bind so it captures the item now shown, not
            // the one the recycled holder showed before.
            holder1.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopProductDetailActivity.starActivity(mContext, item.getId(), null);
                }
            });
            // The sold-out badge shows only when total stock is exactly 0. Each bind sets
            // visibility both ways because holders are reused.
            if (item.getTotalStock() == 0) {
                holder1.imgSoldOut.setVisibility(View.VISIBLE);
            } else {
                holder1.imgSoldOut.setVisibility(View.GONE);
            }
            if (item.isGlobalPurchase()) {
                holder1.imgGlobal.setVisibility(View.VISIBLE);
            } else {
                holder1.imgGlobal.setVisibility(View.GONE);
            }
        }  else if (holder instanceof HeadViewHolder){
            // Re-feeds the nested type grid with the latest CommodityType. The header holder must
            // already exist, since its constructor is what creates mCommodityAdapter.
            this.mCommodityAdapter.setData(mCommodityType);
        } else if (holder instanceof BannerHolder){
            banner = ((BannerHolder) holder).banner;
            // The banner is 150 dip tall across the full screen width, and each image URL is
            // requested at that same width and height.
            int height = DensityUtils.dip2px(150);
            int width = DensityUtils.getScreenW();
            if (bannerList != null && bannerList.size() > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                banner.setLayoutParams(params);
                List<String> images = new ArrayList<>();
                for (int j = 0; j < bannerList.size(); j++) {
                    images.add(QiNiuImageUtils.setUrl(bannerList.get(j).getCoverPictureUrl(), width, height));
                }

                banner.setImageLoader(new BannerImageLoader(width, height));
                banner.setDelayTime(3000); //设置轮播时间
                banner.setImages(images);
                banner.start();
                // Click routing by bannerType: 0 opens the product detail, 1 opens the flash sale
                // page with its content URL and cover, 2 opens a web view, and other values do
                // nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        HotImageBean.ResultBean.ItemsBean itemsBean = bannerList.get(position);
                        int type = itemsBean.getBannerType();
                        if (type == 0) {
                            //商品
                            ShopProductDetailActivity.starActivity(mContext, itemsBean.getCommodityId(), null);
                        } else if (type == 1){
                            //秒杀
                            FlashSaleActivity.starActivity(mContext, null, itemsBean.getContentUrl(), itemsBean.getCoverPictureUrl(), itemsBean.getCommodityId()+"");
                        } else if (type == 2){
                            //web网页
                            BannerWebViewActivity.StartActivity(mContext, itemsBean.getContentUrl(), 0, "活动");
                        }
                    }
                });
            } else {
                // With no banner data the banner is kept but shrunk to 1 px high, so it takes
                // almost no space.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, 1);
                banner.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof SortViewHolder) {
            SortViewHolder sortViewHolder = (SortViewHolder) holder;
            // The cast needs a StaggeredGridLayoutManager; full span makes the sort bar stretch
            // across every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) sortViewHolder.llContent.getLayoutParams();
            layoutParams.setFullSpan(true);
            sortViewHolder.rgCommoditySort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A checked id that matches neither radio button leaves selectType at 0.
                    int selectType = 0;
                    switch (checkedId) {
                        case R.id.rbCommodityNew:
                            selectType = TYPE_SORT_NEWS;
                            break;
                        case R.id.rbCommodityAll:
                            selectType = TYPE_SORT_ALL;
                            break;
                    }
                    // Reports only real changes and passes the current sort string along;
                    // mOnSortSelectListener must have been set before the user taps.
                    if (mCurrentSelectType != selectType) {
                        mCurrentSelectType = selectType;
                        mOnSortSelectListener.onSelect(mCurrentSelectType,mCurrentSortStr);
                    }
                }
            });
            sortViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView)view).setTextColor(mContext.getResources().getColor(R.color.master_color));
                    // The spinner position indexes mSortStrArray directly, so the two arrays must
                    // keep the same length and order.
                    String currentSortStr = mSortStrArray[position];
                    // Compared by reference, which holds here because every value is taken from
                    // the same array element objects.
                    if (mCurrentSortStr != currentSortStr) {
                        mCurrentSortStr = currentSortStr;
                        mOnSortSelectListener.onSelect(mCurrentSelectType,mCurrentSortStr);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Pauses banner autoplay; does nothing before a banner has been bound.
     */
    public void stopBanner(){
        if (banner!=null){
            banner.stopAutoPlay();
        }
    }
    /**
     * Resumes banner autoplay; also does nothing while no banner has been bound.
     */
    public void startBanner(){
        if (banner!=null){
            banner.startAutoPlay();
        }
    }
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty product list still yields a count of 1.
        return dataList.size() + 1;
    }

    /**
     * Product card views. The class is static, so it needs nothing from the adapter instance.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private TextView tv_name;
        private LinearLayout ll_item;
        private ImageView img_soldOut;
        private TextView tv_proxy_money;
        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        //利润
        private TextView tv_profit_price;
        private ImageView imgSoldOut;
        private ImageView imgGlobal;


        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            img_soldOut = (ImageView) itemView.findViewById(R.id.img_soldOut);
            img_soldOut.setVisibility(View.GONE);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_proxy_money = (TextView)itemView.findViewById(R.id.tv_proxy_money);
            //设置中划线
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_proxy_money.getPaint().setAntiAlias(true);
            // Hidden until a bind chooses between VISIBLE and INVISIBLE from the virtual price.
            tv_proxy_money.setVisibility(View.GONE);
            rl_proxy =  (RelativeLayout) itemView.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = (TextView)itemView.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = (TextView)itemView.findViewById(R.id.tv_profit_price);
            imgSoldOut = (ImageView) itemView.findViewById(R.id.imgSoldOut);
            imgGlobal = (ImageView) itemView.findViewById(R.id.imgGlobal);

        }
    }

    /**
     * Inner rather than static, because its constructor reads mContext and typeList and sets the
     * adapter's mCommodityAdapter.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView rv_type;
        private LinearLayout ll_item;
        private View padding_bottom;

        public HeadViewHolder(View itemView) {
            super(itemView);
            rv_type = (RecyclerView)itemView.findViewById(R.id.rv_type);
            // Five columns of commodity types. Nested scrolling is off so the grid moves with the
            // outer list instead of scrolling on its own.
            rv_type.setLayoutManager(new GridLayoutManager(mContext, 5));
            mCommodityAdapter = new CommodityAdapter(mContext, typeList,0);
            rv_type.setNestedScrollingEnabled(false);
            rv_type.setAdapter(mCommodityAdapter);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            padding_bottom = itemView.findViewById(R.id.padding_bottom);
            padding_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the banner view, whose reference onBindViewHolder copies into the adapter's banner
     * field.
     */
    class BannerHolder extends RecyclerView.ViewHolder{
        private Banner banner;
        private LinearLayout ll_item;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.v_banner);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.mOnSortSelectListener = listener;
    }

    /**
     * Receives the sort-type code (TYPE_SORT_NEWS, TYPE_SORT_ALL, or 0 for an unmatched button)
     * and the sort string from mSortStrArray.
     */
    public interface OnSortSelectListener {
        void onSelect(int type, String sortStr);
    }

    /**
     * Sort bar: a radio group choosing newest or all, and a spinner choosing the order. Its
     * listeners are attached in onBindViewHolder, not here.
     */
    class SortViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContent;
        RadioGroup rgCommoditySort;
        RadioButton rbCommodityAll;
        RadioButton rbCommodityNew;
        RelativeLayout rlPriceSort;
        Spinner spinner;

        public SortViewHolder(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.llContent);
            rgCommoditySort = (RadioGroup) itemView.findViewById(R.id.rgCommoditySort);
            rbCommodityNew = (RadioButton) itemView.findViewById(R.id.rbCommodityNew);
            rbCommodityAll = (RadioButton) itemView.findViewById(R.id.rbCommodityAll);
            rlPriceSort = (RelativeLayout) itemView.findViewById(R.id.rlPriceSort);
            spinner = (Spinner) itemView.findViewById(R.id.spinner);
            initSpinner();
        }

        /**
         * Fills the spinner from mSortNameArray and starts at entry 0, which pairs with the first
         * string of mSortStrArray.
         */
        private void initSpinner() {
            ArrayAdapter spinnerAdapter = new ArrayAdapter<>(mContext, R.layout.layout_spinner_textview, mSortNameArray);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
            spinner.setSelection(0);
        }
    }
}
