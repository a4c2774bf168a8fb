/*
 * Binds another provider's goods for a RecyclerView: each cell shows the name, the retail price, a
 * square cover image and an icon that reflects the item's proxy flag. Tapping a cell opens
 * AgentDetailActivity with the item's id. Tapping the icon reports the item and its position
 * through AgentListener, and setProxy lets a caller flip that flag so the icon changes after a
 * full refresh.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.AgentDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他线上服务者商品菜单的适配器
 */
public class AgentGoodsOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //    用来装data
    private List<CommodityAgentBean.ResultBean.OtherListBean> mList = new ArrayList<>();
    //    内容的接口
    private AgentListener mAgentListener;
    //    上下文
    private Context mContext;
    //    图片的宽度
    private int mWidthScreen;
    //    用来保存缩放后的图片的高度
    private SparseArray<Integer> mIntegerIntegerMap;

    /**
     * Keeps the caller's list object itself. The cell width is half of the screen width less 30
     * dp, so a 1080-pixel screen with 90 pixels for 30 dp gives 495.
     */
    public AgentGoodsOtherAdapter(Context context, List<CommodityAgentBean.ResultBean.OtherListBean> mList) {
        this.mList = mList;
        this.mContext = context;
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }


    public interface AgentListener {
        void otherAgenListener(CommodityAgentBean.ResultBean.OtherListBean data, int mPosition);
    }

    public void setAgentListener(AgentListener mAgentListener) {
        this.mAgentListener = mAgentListener;
    }

    /**
     * Position must be valid for mList. The flag selects agent01 or add_agent on the next bind of
     * that row.
     */
    public void setProxy(boolean isProxy, int position) {
        mList.get(position).setIsProxy(isProxy);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_agent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
//        绑定data
        final CommodityAgentBean.ResultBean.OtherListBean data = mList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

//        零售价
        myViewHolder.tv_money.setText("零售价:" + "￥" + data.getRetailPrice());
        myViewHolder.tech_name.setText(data.getCommodityName());
        //        是不是代理
        if (data.isIsProxy()) {
            myViewHolder.img_head.setImageResource(R.drawable.agent01);
        } else {
            myViewHolder.img_head.setImageResource(R.drawable.add_agent);
        }

        // The height map is keyed by adapter position. Its only stored value is mWidthScreen, so
        // every image is a square of the cell width.
        Integer height = mIntegerIntegerMap.get(position);
        int w = mWidthScreen;
        if (height == null || height == 0) {
            //滚动计算图片的高度
            mIntegerIntegerMap.put(position, w);
            // This cast needs img_show's parent in item_goods_agent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            layoutParams.height = w;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(),
                    QiNiuImageUtils.setWHUrl(data.getCoverPictureUrl(), mWidthScreen, w), myViewHolder.img_show, mWidthScreen, w);
        } else {
            ViewGroup.LayoutParams layoutParams = myViewHolder.img_show.getLayoutParams();
            layoutParams.height = height;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(),
                    QiNiuImageUtils.setWHUrl(data.getCoverPictureUrl(), mWidthScreen, height), myViewHolder.img_show, mWidthScreen, height);
        }

//        跳入商品详情中
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by getId(), not by a commodity id.
                AgentDetailActivity.starActivity(mContext, data.getId());
            }
        });

//        点击添加代理
        myViewHolder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAgentListener must be called before the icon can be tapped, since the
                // listener is called without a null check.
                mAgentListener.otherAgenListener(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list but keeps the height map. This has no effect, because every stored height
     * is the same cell width.
     */
    public void setData(List<CommodityAgentBean.ResultBean.OtherListBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private TextView tv_money;
        private TextView tech_name;
        private ImageView img_head;
        private LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tech_name = (TextView) itemView.findViewById(R.id.tech_name);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
