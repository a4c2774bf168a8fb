/*
 * Shows a user's commodity orders as cards. Each card has a nested list of the order's goods, the
 * order number and date, the shop's head image and name, a total line, an optional discount line,
 * and buttons that depend on the order's state. bindData first checks the refund flag and then the
 * numeric state to choose the status text, colours and button actions. Some buttons open other
 * screens directly, and cancelling calls the shop service and removes the row when the call
 * succeeds. Confirm-receipt, delete and pay are passed to the ClickListener that the caller sets.
 * setDatas replaces the list; addDatas appends to it, so setDatas must be called first.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderCommodityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ResourceUtil;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.AgentExpressDetailActivity;
import com.example.meiyue.view.activity.EvaluateGoodsActivity;
import com.example.meiyue.view.activity.RefundDetailActivity;
import com.example.meiyue.view.activity.SupplierBrandActivity;
import com.example.meiyue.view.activity.UserorderdetailActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder> {

    /**
     * Holds the orders by reference, without a copy. It is null until setDatas is called, and
     * getItemCount reports zero in that case. addDatas grows this same instance, so the caller's
     * list grows as well.
     */
    private  List<OrderCommodityBean.ResultBean.ItemsBean> mDatas;
    private Context mContext;
    /**
     * Receives delete, confirm-receipt and pay actions from bindData. Set it before a closed,
     * unpaid or awaiting-receipt card's button is tapped.
     */
    private ClickListener mClickListener;



    /**
     * The two codes passed as the type argument of ClickListener.onClick: confirm receipt and
     * delete.
     */
    public static final  int TYPE_CLICK_COMFIRM_RECEIVE=111;
    public static final  int TYPE_CLICK_COMFIRM_DELETE=112;

    public void setClickListener(ClickListener callback){
        mClickListener =callback;
    }

    /**
     * The mode given by the creator. It is forwarded to each GoodsViewHolder as a string and to
     * bindData as an int.
     */
    private int mType;

    public OrderGoodsAdapter(Context mContext, int type) {
        this.mContext = mContext;
        mType=type;
    }

    //加载更多数据,需要更新数据
    public void addDatas(List<OrderCommodityBean.ResultBean.ItemsBean> items) {
        // Appends in place, then calls setDatas with the same list so that notifyDataSetChanged
        // redraws every row.
        mDatas.addAll(items);
        setDatas(mDatas);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this throws ClassCastException.
        return new GoodsViewHolder((Activity) mContext, view, mType+"");
    }

   public onClickDeleteItem  mOnClickItemCallBack;

   public onClickShareItem mOnClickShareCallBack;
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        final OrderCommodityBean.ResultBean.ItemsBean itemsBean = mDatas.get(position);
        holder.bindData(itemsBean, mType, position );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap opens the refund detail while a refund is in progress, and the
                // whole-order detail otherwise. The id is read from mDatas at the position
                // captured when the row was bound.
                if(itemsBean.isRefunding()){
                    RefundDetailActivity.starActivity(mContext, mDatas.get(position).getId()+"");
                }else{
                    //总订单详情
                    UserorderdetailActivity.starActivity(mContext,mDatas.get(position).getId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Stores the given list itself and redraws every row.
     */
    public void setDatas(List<OrderCommodityBean.ResultBean.ItemsBean> itemBean ) {
      this.mDatas =itemBean;
        notifyDataSetChanged();
    }

    public void setOnClickDeleteItem(onClickDeleteItem callBack){
        mOnClickItemCallBack=callBack;
    }

    public void setOnClickShareItem(onClickShareItem callBack){
        mOnClickShareCallBack=callBack;
    }

    public interface onClickDeleteItem {
        void onClickBack(int postion, boolean isTypeDelete);
    }



    public interface onClickShareItem {
        void onClickShareBack(int postion, String url, String title, String description);
    }

    /**
     * Holds the views of one order card. bindData rewrites the card's texts, visibility and
     * listeners each time a recycled holder shows another order.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Activity passed at creation. It is used to load images, open screens and read
         * colours.
         */
        Context  mContext;

        JsonParser mJsonParser;
        //商品信息RecyclerView
        RecyclerView recyclerview_goods;

        //订单号，时间
        TextView tvOrderNo,tvOrderTime;

        //正常模式，商家头像和名称
        ImageView imgHead;
        TextView tvName,tvGoodsStatus;

        Context context;

        //任意模式
        //待评价的商品共n件 小计：￥388.00 立即评价
        Button btnNext;
        Button btnNextLeft;
        TextView tv_goods_numTip;

        //商品已优惠
        RelativeLayout lin_usedcoupon;
        TextView tv_usedcoupon_money;
        TextView tv_usedcoupon;
        RelativeLayout rlShop;

        /**
         * Looks up each child view once here, so bindData only has to set values.
         */
        public GoodsViewHolder(Activity mContext, View itemView, String type) {
            super(itemView);
            this.mContext = mContext;
            mJsonParser = new JsonParser();

            recyclerview_goods = itemView.findViewById(R.id.recyclerview_goods);

            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvOrderTime = itemView.findViewById(R.id.tvOrderTime);
            imgHead = itemView.findViewById(R.id.imgHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvGoodsStatus = itemView.findViewById(R.id.tvGoodsStatus);
            btnNext = itemView.findViewById(R.id.btnNext);
            btnNextLeft = itemView.findViewById(R.id.btnNextLeft);
            tv_goods_numTip = itemView.findViewById(R.id.tv_goods_numTip);

            //商品已优惠
            tv_usedcoupon_money = itemView.findViewById(R.id.tv_usedcoupon_money);
            tv_usedcoupon = itemView.findViewById(R.id.tv_usedcoupon);
            lin_usedcoupon = itemView.findViewById(R.id.lin_usedcoupon);

            rlShop=itemView.findViewById(R.id.rlShop);
        }

        //对正常模式下用户持有的数据进行绑定
        public void bindData(final OrderCommodityBean.ResultBean.ItemsBean itemsBean, final int type, final int position) {
            // The creation time is parsed with the first pattern and shown with the second, so a
            // value in yyyy-MM-dd HH:mm:ss form is displayed as yyyy/MM/dd and the time is
            // dropped.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");


            tvOrderNo.setText("订单号："+itemsBean.getOrderNumber());

            // For an empty or null creation time, tvOrderTime is not touched. A parse failure is
            // printed, and the text is likewise left unchanged.
            if(!TextUtils.isEmpty(itemsBean.getCreationTime())){
                Date date = null;
                try {
                    date = inputFormat.parse(itemsBean.getCreationTime());
                    tvOrderTime.setText(outputFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }



            //加载头像
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getShopHeadImage(), 24, 24), imgHead);
            //加载名字
            tvName.setText(itemsBean.getShopName());

            // getCommodityOrderItem must be non-null. len decides whether to build the nested list
            // and also bounds the quantity sum below.
            int len=itemsBean.getCommodityOrderItem().size();

            if (len > 0) {
                //需要加载RecyclerView数据
               final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                // The nested list has a fixed size and nested scrolling off, so the outer list
                // scrolls the whole card. Auto-measure lets the nested list wrap all of its rows.
                layoutManager.setSmoothScrollbarEnabled(true);
                layoutManager.setAutoMeasureEnabled(true);
                recyclerview_goods.setHasFixedSize(true);
                recyclerview_goods.setNestedScrollingEnabled(false);
                recyclerview_goods.setLayoutManager(layoutManager);
                //加载数据
                recyclerview_goods.setAdapter(new OrderGoodsItemAdapter(itemsBean.getCommodityOrderItem(),mContext));
            }

            //总件数
            int allNum=0;
            // Adds up the piece counts of the order lines. For example, lines of 2 and 3 pieces
            // give allNum 5, shown as "共5件商品", followed by the formatted total price.
            for (int i=0;i<len;i++){
                    allNum+=itemsBean.getCommodityOrderItem().get(i).getCommodityCount();
            }

            //共x件商品 合计：￥x.xx
            tv_goods_numTip.setText("共"+allNum+"件商品"+"  合计：￥"+ DecimaStringFormat.DecimaTFormat(itemsBean.getTotalPrice()+""));

            //商品优惠
            if(itemsBean.getTotalCoinPrice()>0){
                // The cash-voucher amount takes precedence over the coupon amount, and only one
                // discount line is shown. For example, a coin price of 5 with a coupon price of 10
                // shows only "-￥5" under the cash-voucher label.
                tv_usedcoupon.setText("使用现金券");
                tv_usedcoupon_money.setText("-￥"+itemsBean.getTotalCoinPrice());
                lin_usedcoupon.setVisibility(View.VISIBLE);
            }else if(itemsBean.getTotalCouponPrice()>0){
                tv_usedcoupon.setText("使用优惠券");
                tv_usedcoupon_money.setText("-￥"+itemsBean.getTotalCouponPrice());
                lin_usedcoupon.setVisibility(View.VISIBLE);
            }else{
                // When there is no discount, both texts are cleared and the row is hidden, so a
                // recycled card does not show the previous order's discount.
                tv_usedcoupon.setText("");
                tv_usedcoupon_money.setText("");
                lin_usedcoupon.setVisibility(View.GONE);
            }

            //先判断是否在退款中
            if(itemsBean.isRefunding()){
                //退款中
                btnNextLeft.setVisibility(View.GONE);
                // A refund in progress overrides every state: the card gets a red status and a
                // details button that opens the refund detail.
                tvGoodsStatus.setTextColor(Color.parseColor("#ff526A"));
                tvGoodsStatus.setText("退款中");
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("查看详情");
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefundDetailActivity.starActivity(mContext, itemsBean.getId()+"");
                    }
                });
                rlShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SupplierBrandActivity.startActivity(mContext, itemsBean.getSellerId(),null);
                    }
                });
                // Returning here skips the state chain and the shared rlShop listener at the end
                // of the method, which is why that listener is set just above.
                return;

            }
            else    if(itemsBean.getState()==-1){
                //订单已关闭
                tvGoodsStatus.setTextColor(ResourceUtil.getResourceColor(R.color.write_info_text));
                // State -1, a closed order. Delete is passed to mClickListener with
                // TYPE_CLICK_COMFIRM_DELETE; the adapter itself does not remove the row.
                tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                btnNextLeft.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("删除订单");
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onClick(itemsBean,TYPE_CLICK_COMFIRM_DELETE);
                    }
                });

            }
            else if(itemsBean.getState()==0){
                //待付款
                //合计：￥36.80 取消订单 立即支付
                tvGoodsStatus.setTextColor(ResourceUtil.getResourceColor(R.color.price_color));
                tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                // State 0, awaiting payment. Both buttons are shown: cancel on the left and pay on
                // the right.
                btnNextLeft.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnNextLeft.setText("取消订单");
                btnNext.setText("付款");
                //取消订单
                btnNextLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels on the server through a progress subscriber. On success, the row
                        // at the bound position is removed and the list redrawn; otherwise the
                        // server's error message is shown as a toast.
                        Api.getShopServiceIml().cancelOrder(itemsBean.getId()
                                , new ProgressSubscriber<>(true, mContext, new SubscriberOnNextListener<NetBaseBeanV2>() {
                                    @Override
                                    public void onNext(NetBaseBeanV2 beanV2) {
                                        if (beanV2.isSuccess()) {
                                            mDatas.remove(position);
                                            notifyDataSetChanged();
                               } else {
                                   ToastUtils.s(beanV2.getError().getMessage());
                               }
                           }


                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                            }
                        }));
                    }
                });
                //去支付
               btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment is passed to the caller along with the position captured at bind
                        // time.
                        mClickListener.payMoney(itemsBean,position);
                    }
                });

            }else if(itemsBean.getState()==1){
                if(itemsBean.isRefunding()){
                    tvGoodsStatus.setText("退款中");
                }else{
                    tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                }
                 tvGoodsStatus.setTextColor(ResourceUtil.getResourceColor(R.color.price_color));
                btnNextLeft.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                // State 1 shows a details button that makes the same refund-or-order choice as a
                // row tap.
                btnNext.setText("查看详情");
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemsBean.isRefunding()){
                            RefundDetailActivity.starActivity(mContext, mDatas.get(position).getId()+"");
                        }else{
                            //总订单详情
                            UserorderdetailActivity.starActivity(mContext,mDatas.get(position).getId()+"");
                        }

                    }
                });

            }else if(itemsBean.getState()==2){
                //待收货
                tvGoodsStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                if(itemsBean.isRefunding()){
                    tvGoodsStatus.setText("退款中");
                }else{
                    tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                }

                btnNextLeft.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("确认收货");
                // The confirm-receipt button gets the solid commit background and white text.
                btnNext.setBackgroundResource(R.drawable.btn_commit_shape);
                btnNext.setTextColor(mContext.getResources().getColor(R.color.white));

                // The logistics button appears only when a waybill number exists. It opens the
                // express tracking screen with the courier company, waybill number, order number
                // and status text.
                if(!TextUtils.isEmpty(itemsBean.getWaybillNumber())){
                    btnNextLeft.setVisibility(View.VISIBLE);
                    btnNextLeft.setText("查看物流");
                    btnNextLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AgentExpressDetailActivity.startSelfActivity(mContext,itemsBean.getCourierCompany(),
                                    itemsBean.getWaybillNumber(),
                                    itemsBean.getOrderNumber(),
                                    itemsBean.getStateDesc());
                        }
                    });
                }

                //确认收货
               btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Confirm receipt is passed to mClickListener with
                       // TYPE_CLICK_COMFIRM_RECEIVE.
                       mClickListener.onClick(itemsBean,TYPE_CLICK_COMFIRM_RECEIVE);
                    }
                });


            }else if(itemsBean.getState()==3){
                //待评价
                tvGoodsStatus.setTextColor(Color.parseColor("#999999"));
                // State 3, awaiting review. The button opens the evaluation screen for this
                // order's id.
                tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                btnNextLeft.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("去评价");
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去评价
                        EvaluateGoodsActivity.starActivity(mContext,itemsBean.getId()+"");
                    }
                });

            }else if(itemsBean.getState()==4){
                //交易成功
                tvGoodsStatus.setTextColor(Color.parseColor("#999999"));
                tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                // State 4, a successful trade. Both buttons are hidden, leaving only the status
                // text.
                btnNextLeft.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            }
            else if(itemsBean.getState()==100){
                // State 100, refund succeeded. The details button opens the refund detail screen.
                btnNextLeft.setVisibility(View.GONE);
                //退款成功
                tvGoodsStatus.setTextColor(Color.parseColor("#999999"));
                tvGoodsStatus.setText(itemsBean.getStateDesc()+"");
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("查看详情");
               btnNext.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       RefundDetailActivity.starActivity(mContext, itemsBean.getId()+"");
                   }
               });
            }

            // Reached by every order that is not in refund. Tapping the shop row opens the
            // seller's brand page.
            rlShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SupplierBrandActivity.startActivity(mContext, itemsBean.getSellerId(),null);
                }
            });

        }
    }



    /**
     * onClick receives the order together with TYPE_CLICK_COMFIRM_RECEIVE or
     * TYPE_CLICK_COMFIRM_DELETE. payMoney receives an unpaid order and its position at bind time.
     */
    public interface ClickListener{
        void onClick(OrderCommodityBean.ResultBean.ItemsBean itemsBean, int type);
        //立即支付
        void payMoney(OrderCommodityBean.ResultBean.ItemsBean itemsBean, int position);
    }


}
