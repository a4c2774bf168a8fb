/*
 * Feeds a staggered-grid RecyclerView with a header row, an optional sort row and product cards.
 * Position 0 is always the header, which hosts a five-column category grid driven by a nested
 * CommodityAdapter. Position 1 becomes the sort row only when isShowSortTab is true, and every
 * other position is a product card read from dataList at position - 1, so the item count is the
 * list size plus one. setData and addData change the list and rebind everything, and sort choices
 * leave through OnSortSelectListener as a (select type, sort string) pair.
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

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商品
 */
public class ProxyProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Select-type codes sent to OnSortSelectListener; TYPE_SORT_ALL is also the starting
     * mCurrentSelectType, so checking the "all" button first does not notify.
     */
    public static final int TYPE_SORT_NEWS = 110;//新品发售
    public static final int TYPE_SORT_ALL = 111;//全部
    private OnSortSelectListener mOnSortSelectListener;
    /**
     * Spinner labels; each index pairs with the same index of mSortStrArray, so both arrays must
     * keep the same length and order. Index 0 maps to an empty sort string.
     */
    private String[] mSortNameArray = {"综合", "销量排序", "价格升序", "价格降序"};
    private String[] mSortStrArray = {"", "sellCount asc", "commodity.retailPrice asc", "commodity.retailPrice desc"};
    private CommodityType mCommodityType;
    private Context mContext;
    /**
     * After the constructor or setData this is the caller's own list object, so addData appends
     * into that same list.
     */
    List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    /**
     * Column width in pixels: screen width minus 30 dp, halved. For a 1080 px screen where
     * dip2px(30) returns 90, this is (1080 - 90) / 2 = 495.
     */
    private int mWidthScreen;
    /**
     * Cached image height per data index (position - 1); entries are only ever set to
     * mWidthScreen, so covers are drawn square.
     */
    private SparseArray<Integer> mIntegerIntegerMap;
    private int imgHead_width;
    /**
     * View-type ids returned by getItemViewType; ITEM_MAIN_VIEW is the fallback for every position
     * not taken by the header or the sort row.
     */
    private int ITEM_HEAD_VIEW = 0;
    private int ITEM_MAIN_VIEW = 1;
    private int ITEM_COMMODITY_SORT = 2;
    /**
     * Assigned inside HeadViewHolder's constructor, so it is null until a header holder exists;
     * header binding relies on RecyclerView creating the holder before binding it.
     */
    private CommodityAdapter mCommodityAdapter;
    private List<CommodityType.ResultBean.ChildrenBeanX> typeList = new ArrayList<>();
    private boolean isNeedTop = false;
    /**
     * Current filter and sort order; both are sent together on every change so the listener gets
     * the full state. mCurrentSortStr starts null.
     */
    private int mCurrentSelectType = TYPE_SORT_ALL;
    private String mCurrentSortStr;
    /**
     * While false, position 1 is a product card rather than the sort row.
     */
    private Boolean isShowSortTab = false;

    public ProxyProductAdapter(Context mContext, List<ShopBean.ResultBean.ItemsBean> mList, List<CommodityType.ResultBean.ChildrenBeanX> typeList, boolean isNeedTop) {
        this.isNeedTop = isNeedTop;
        this.mContext = mContext;
        this.dataList = mList;
        this.typeList = typeList;
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }

    public void setData(List<ShopBean.ResultBean.ItemsBean> lists, CommodityType CommodityType) {
        this.dataList = lists;
        this.mCommodityType = CommodityType;
        // typeList is swapped only for a non-empty children list; a null CommodityType, null
        // result or empty children keep the previous categories, while mCommodityType is replaced
        // in every case.
        if (CommodityType != null) {
            if (CommodityType.getResult() != null && CommodityType.getResult().getChildren() != null) {
                if (CommodityType.getResult().getChildren().size() > 0) {
                    this.typeList = CommodityType.getResult().getChildren();
                }
            }
        }
        // Full refresh because the header, sort row and cards may all change at once.
        notifyDataSetChanged();
    }

    public void addData(List<ShopBean.ResultBean.ItemsBean> lists) {
        // Appends in place, so lists must not be null; new items go after the existing ones and no
        // existing card changes position.
        this.dataList.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEAD_VIEW) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_head_pro, parent, false);
            return new HeadViewHolder(v);
        } else if (viewType == ITEM_COMMODITY_SORT) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_sort, parent, false);
            return new SortViewHolder(v);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotfragment, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when dataList is empty, so the adapter always reports at
        // least one row.
        if (position == 0) {
            return ITEM_HEAD_VIEW;
        } else if (position == 1 && isShowSortTab) {
            return ITEM_COMMODITY_SORT;
        }
        return ITEM_MAIN_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof MyViewHolder) {
            // Cards are offset by one because the header occupies position 0.
            ShopBean.ResultBean.ItemsBean messageBean = dataList.get(position - 1);
            ShopBean.ResultBean.ItemsBean.CommodityDtoBean commodityDto = messageBean.getCommodityDto();
            MyViewHolder holder = (MyViewHolder) h;
            holder.tv_name.setText(messageBean.getCommodityName());
            // A retail price of 0 or less removes the text (GONE), whereas a zero virtual price
            // below uses INVISIBLE so the card keeps its space; the virtual price text is set
            // either way.
            if (commodityDto.getRetailPrice() > 0) {
                holder.tv_real_price.setVisibility(View.VISIBLE);
                holder.tv_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getRetailPrice()+""));
            }else{
                holder.tv_real_price.setVisibility(View.GONE);
            }
            if (commodityDto.getVirtualPrice() == 0.0) {
                holder.tv_money.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_money.setVisibility(View.VISIBLE);
            }
            holder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getVirtualPrice() + ""));
            // On the first bind of an index the height is chosen and cached; later binds reuse it
            // so a card's height stays the same across rebinds. Both paths request the cover sized
            // mWidthScreen by that height.
            Integer integer = mIntegerIntegerMap.get(position - 1);
            if (integer == null || integer == 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_show.getLayoutParams();
                integer = mWidthScreen;
                mIntegerIntegerMap.put(position - 1, integer);
                layoutParams.height = integer;
                holder.img_show.setLayoutParams(layoutParams);
                ImageLoader.loadStaggerImage(holder.img_show.getContext(), QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, integer), holder.img_show, mWidthScreen, integer);
            } else {
                ViewGroup.LayoutParams lp = holder.img_show.getLayoutParams();
                lp.height = integer;
                holder.img_show.setLayoutParams(lp);
                ImageLoader.loadStaggerImage(holder.img_show.getContext(), QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, integer), holder.img_show, mWidthScreen, integer);
            }
            QiNiuImageUtils.setUrl(messageBean.getHeadImage());
            ImageLoader.loadCircleImage(holder.img_head.getContext(), QiNiuImageUtils.setUrl(messageBean.getHeadImage()), holder.img_head);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {}});
        } else if (h instanceof HeadViewHolder) {
            // With isNeedTop the nested category adapter is refreshed from the latest
            // mCommodityType; otherwise the category grid is hidden again.
            if (isNeedTop) {
                mCommodityAdapter.setData(mCommodityType);
            } else {
                ((HeadViewHolder) h).rv_type.setVisibility(View.GONE);
            }
            // Full span stretches the header across every column of the staggered grid instead of
            // one column.
            StaggeredGridLayoutManager.LayoutParams params = ((StaggeredGridLayoutManager.LayoutParams) ((HeadViewHolder) h).ll_item.getLayoutParams());
            params.setFullSpan(true);
        } else if (h instanceof SortViewHolder) {
            SortViewHolder holder = (SortViewHolder) h;
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) (holder.llContent.getLayoutParams());
            params.setFullSpan(true);
            // Listeners are set on each bind, replacing those on a reused holder.
            // setOnSortSelectListener must be called before the user changes a selection, because
            // the callback is invoked directly.
            holder.rgCommoditySort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Starting from the current type means a checked id not matched below leaves
                    // the type unchanged and fires nothing.
                    int selectType = mCurrentSelectType;
                    switch (checkedId) {
                        case R.id.rbCommodityNew:
                            selectType = TYPE_SORT_NEWS;
                            break;
                        case R.id.rbCommodityAll:
                            selectType = TYPE_SORT_ALL;
                            break;
                    }
                    if (mCurrentSelectType != selectType) {
                        mCurrentSelectType = selectType;
                        mOnSortSelectListener.onSelect(mCurrentSelectType, mCurrentSortStr);
                    }
                }
            });
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.master_color));
                    String sortStr = mSortStrArray[position];
                    // Compares references; every value comes from mSortStrArray, so the same index
                    // yields the same object. Since mCurrentSortStr starts null, the first
                    // selection, even index 0 with its empty string, counts as a change and
                    // notifies.
                    if (mCurrentSortStr != sortStr) {
                        mCurrentSortStr = sortStr;
                        mOnSortSelectListener.onSelect(mCurrentSelectType, mCurrentSortStr);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return dataList.size() + 1;
    }

    public void setOnSortSelectListener(OnSortSelectListener l) {
        mOnSortSelectListener = l;
    }

    /**
     * Receives TYPE_SORT_NEWS or TYPE_SORT_ALL plus a string from mSortStrArray, or null if the
     * spinner has not reported a selection yet.
     */
    public interface OnSortSelectListener {
        void onSelect(int selectType, String sortStr);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // Draws the virtual price struck through, alongside the retail price.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Non-static so it can read isNeedTop, mContext and typeList and assign the outer
     * mCommodityAdapter.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private RecyclerView rv_type;

        public HeadViewHolder(View itemView) {
            super(itemView);
            rv_type = (RecyclerView) itemView.findViewById(R.id.rv_type);
            if (!isNeedTop) {
                rv_type.setVisibility(View.GONE);
            }
            // Five category cells per row; nested scrolling is turned off so the outer list does
            // the scrolling.
            rv_type.setLayoutManager(new GridLayoutManager(mContext, 5));
            // Each new header holder builds a fresh adapter and overwrites the field, so the field
            // points at the newest header's grid.
            mCommodityAdapter = new CommodityAdapter(mContext, typeList, 1);
            rv_type.setNestedScrollingEnabled(false);
            rv_type.setAdapter(mCommodityAdapter);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbCommodityNew, rbCommodityAll;
        RadioGroup rgCommoditySort;
        RelativeLayout rlPriceSort;
        Spinner spinner;
        LinearLayout llContent;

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
         * The spinner shows mSortNameArray starting at index 0; its selection listener is attached
         * later, in onBindViewHolder.
         */
        private void initSpinner() {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.layout_spinner_textview, mSortNameArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(0);
        }
    }
}
