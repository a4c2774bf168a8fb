/*
 * Binds agent commodity rows for a RecyclerView, each cell showing a name, a retail price, a
 * struck-through virtual price and a square cover image sized to half of the screen width less 30
 * dp. The action control depends on the mode. In the user's own store with association on, a
 * checkbox reports choices through OnCheckCommodityListener. In the own store otherwise, or in
 * another store when Hawk holds a proxy level, an icon reports taps through AddClickListener; in
 * any other case the icon is hidden. setData and addData mark rows whose commodity id is in the
 * selected list, setProxy flips a row's proxy flag, and each of them then rebinds every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentCommodityBean;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商品库的适配器
 */
public class AgentCommodityStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //    用来装data
    List<AgentCommodityBean.ResultBean.AgentCommodity> dataList = new ArrayList<>();
    //    内容的接口
    private AddClickListener mAddClickListener;
    //    上下文
    private Context mContext;
    //    图片的宽度
    private int mWidthScreen;

    /**
     * Chooses the binding branch: the own store shows the checkbox or a fixed icon, while another
     * store's icon depends on isProxy and on each item's proxy flag.
     */
    private Boolean isSelfStore;
    private OnCheckCommodityListener mOnCheckCommodityListener;
    //    用来保存缩放后的图片的高度
    private SparseArray<Integer> mIntegerIntegerMap;
    //    头像的宽度
    private int imgHead_width;
    private Boolean isAssociatedCommodity;//是否是关联商品
    /**
     * Read once in the constructor, so a proxy level stored in Hawk after this adapter is built is
     * not seen until a new adapter is created.
     */
    private Boolean isProxy = false;//是不是代理身份

    /**
     * Keeps the caller's list object itself, so removeData and addData change that same list.
     */
    public AgentCommodityStoreAdapter(Context context, List<AgentCommodityBean.ResultBean.AgentCommodity> data, boolean isSelfStore, Boolean isAssociatedCommodity) {
        this.mContext = context;
        this.dataList = data;
        this.isSelfStore = isSelfStore;
        // Cell width in pixels: on a 1080-pixel-wide screen where 30 dp is 90 pixels, this gives
        // (1080 - 90) / 2 = 495, the width and height of every cover image.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
        this.isAssociatedCommodity = isAssociatedCommodity;
        // The stored value must be a String or null for this cast; both null and "" leave isProxy
        // false.
        if (TextUtils.isEmpty((String) Hawk.get("proxyLevel"))) {
            isProxy = false;
        } else {
            isProxy = true;
        }
    }

    // 删除item
    public void removeData(int position) {
        // Out-of-range positions at or above the size are ignored, but a negative position still
        // reaches remove and throws.
        if (position < dataList.size()) {
            dataList.remove(position);
            // A full refresh rebinds every row, so the click listeners, which captured their
            // positions at bind time, get the shifted positions.
            notifyDataSetChanged();
        }
    }

    public interface AddClickListener {
        void addAgentListener(AgentCommodityBean.ResultBean.AgentCommodity data, int position);
    }

    public void setAddListener(AddClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }


    /**
     * The flag is only ever set to true here; rows with no match keep whatever flag they came
     * with. In association mode associatedCommodityList must not be null, or size() throws.
     */
    public void setData(List<AgentCommodityBean.ResultBean.AgentCommodity> data, List<SelectCommodityBean> associatedCommodityList) {
        this.dataList = data;
        if (isAssociatedCommodity) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < associatedCommodityList.size(); j++) {
                    // isAssociatedCommodity is a Boolean, so a null from the constructor throws
                    // here when unboxed. Items are matched by getCommodityId() against the selected
                    // commodity ids.
                    if (dataList.get(i).getCommodityId() == associatedCommodityList.get(j).getCommodityId()) {
                        dataList.get(i).setAssociatedCommodity(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<AgentCommodityBean.ResultBean.AgentCommodity> data, List<SelectCommodityBean> associatedCommodityList) {
        // Appends into the current list, so that list must be mutable. The loop then rescans every
        // row, old and new, against the selected list.
        dataList.addAll(data);
        if (isAssociatedCommodity) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < associatedCommodityList.size(); j++) {
                    if (dataList.get(i).getCommodityId() == associatedCommodityList.get(j).getCommodityId()) {
                        dataList.get(i).setAssociatedCommodity(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Position must be valid for dataList. The flag changes the icon only in another store while
     * the user is a proxy.
     */
    public void setProxy(boolean isProxy, int position) {
        dataList.get(position).getCommodityDto().setIsProxy(isProxy);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_repertory, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
//        绑定data
        final AgentCommodityBean.ResultBean.AgentCommodity item = dataList.get(position);
        // This cast holds because onCreateViewHolder returns only MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_name.setText(item.getCommodityName());
//        零售价
        myViewHolder.tv_profit.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getCommodityDto().getRetailPrice() + ""));
//        虚拟价
        if (item.getCommodityDto().getVirtualPrice() == 0) {
            // INVISIBLE rather than GONE keeps the space of the struck-through price, so a zero
            // price leaves the row layout unchanged; the text is still set below.
            myViewHolder.tv_money.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.tv_money.setVisibility(View.VISIBLE);
        }
        myViewHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getCommodityDto().getVirtualPrice() + ""));

        if (isSelfStore) {
//             本人店铺,再看看
            if (isAssociatedCommodity) {
                //是关联的话 只有checkbox
                myViewHolder.checkbox.setVisibility(View.VISIBLE);
                // 先移除复用时旧的监听，避免setChecked触发上一个item的回调
                myViewHolder.checkbox.setOnCheckedChangeListener(null);
                // Reads the flag that setData or addData set from the selected list.
                myViewHolder.checkbox.setChecked(item.getAssociatedCommodity());
                myViewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // setOnCheckCommodityListener must be called before the user can tick a
                        // box, since the listener is called without a null check.
                        mOnCheckCommodityListener.onCheckCommodity(item, isChecked);
                    }
                });
            } else {
//                不是关联的话 照常 添加代理即可
                myViewHolder.img_add.setVisibility(View.VISIBLE);
                // In the own store the icon is agent01 for every item, whatever its proxy flag.
                myViewHolder.img_add.setImageResource(R.drawable.agent01);
            }

        } else {
//              别人的店铺
            if (!isProxy) {
//                没有代理，就不给你点
                myViewHolder.img_add.setVisibility(View.GONE);
            } else {
//                是代理，并且需要代理的商品
                myViewHolder.img_add.setVisibility(View.VISIBLE);
                // Follows the per-item flag that setProxy changes, so a tap that ends in setProxy
                // swaps the icon on the next refresh.
                if (item.getCommodityDto().isIsProxy()) {
                    myViewHolder.img_add.setImageResource(R.drawable.agent01);
                } else {
                    myViewHolder.img_add.setImageResource(R.drawable.add_agent);
                }
            }
        }


        Integer height = mIntegerIntegerMap.get(position);

        // On the first bind of a position the height is the cell width, which makes the image
        // square. Later binds reuse the stored value, and every value stored in this class equals
        // mWidthScreen.
        if (height == null || height == 0) {
            //滚动计算图片的高度
            height = mWidthScreen;
            // This cast needs img_show's parent in item_agent_repertory to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            mIntegerIntegerMap.put(position, height);
            layoutParams.height = height;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            // The same width and height go both into the resized image URL and to the loader, for
            // example 495 by 495.
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCommodityDto().getCoverPictureUrl(), mWidthScreen, height), myViewHolder.img_show, mWidthScreen, height);
        } else {
            ViewGroup.LayoutParams layoutParams = myViewHolder.img_show.getLayoutParams();
            layoutParams.height = height;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCommodityDto().getCoverPictureUrl(), mWidthScreen, height), myViewHolder.img_show, mWidthScreen, height);
        }
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopProductDetailActivity.starActivity(mContext, item.getCommodityId(), null);
            }
        });

//        点击添加代理
        myViewHolder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAddListener must be called first. The position passed is the one captured at
                // this bind.
                mAddClickListener.addAgentListener(item, position);
            }
        });

        // Zero stock counts as sold out, and so does any negative total.
        if (item.getCommodityDto().getTotalStock() <= 0) {
//            售罄
            myViewHolder.imgSoldOut.setVisibility(View.VISIBLE);
            myViewHolder.img_show.setVisibility(View.GONE);
            // The overlay gets the image's height, so sold-out cells stay as tall as the others.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.imgSoldOut.getLayoutParams();
            mIntegerIntegerMap.put(position, height);
            layoutParams.height = height;
            myViewHolder.imgSoldOut.setLayoutParams(layoutParams);
        } else {
//            不售罄
            myViewHolder.imgSoldOut.setVisibility(View.GONE);
            myViewHolder.img_show.setVisibility(View.VISIBLE);
        }

        // Unlike tv_money, this view stays visible and shows the price even when it is zero.
        myViewHolder.tv_virtual_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getCommodityDto().getVirtualPrice() + ""));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


//本人店铺中，关联商品时选择商品的点击事件
    public interface OnCheckCommodityListener {
        void onCheckCommodity(AgentCommodityBean.ResultBean.AgentCommodity data, Boolean isCheck);
    }

    public void setOnCheckCommodityListener(OnCheckCommodityListener onCheckCommodityListener) {
        this.mOnCheckCommodityListener = onCheckCommodityListener;
    }

    //    viewholder 控件的绑定等
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_show;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private TextView tv_profit;
        private LinearLayout ll_item;
        private ImageView img_add;
        private CheckBox checkbox;
        private ImageView imgSoldOut;
        private TextView tv_goods_num;
        private TextView tv_virtual_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            // setFlags replaces the whole paint flag set with strike-through and anti-aliasing,
            // which crosses out the price text.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);//抗锯齿
            tv_profit = (TextView) itemView.findViewById(R.id.tv_profit);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            img_add = (ImageView) itemView.findViewById(R.id.img_add);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imgSoldOut = (ImageView) itemView.findViewById(R.id.imgSoldOut);
            tv_virtual_price = (TextView) itemView.findViewById(R.id.tv_virtual_price);
            tv_virtual_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_virtual_price.getPaint().setAntiAlias(true);//抗锯齿

        }
    }
}
