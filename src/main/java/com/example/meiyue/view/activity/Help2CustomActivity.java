/*
 * Shows a help screen with five expandable question categories, each holding topics whose answer
 * markup opens in HelpCenterDescActivity when tapped. The screen also has buttons to go back,
 * phone support, show a WeChat ID, or open a chat session. init reads a chat account id from the
 * launching intent, fills the outer list from getInitData, and HelpAdapter binds each category row
 * with a nested list of its topics. Expanded state lives on each HelpQuestionBean, so flipping it
 * and calling notifyItemChanged makes convert show or hide that nested list. The chat button
 * depends on the Hawk flag "isLoginNimUIKit", which loginMessage sets after a successful NimUIKit
 * login.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.HelpQuestionBean;
import com.example.meiyue.modle.utils.RecyclerViewDivider;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.base.BaseActivityV2;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Views below are injected by ButterKnife from the layout returned by getLayoutId, so they are
 * only usable once the base class has bound that layout before calling init.
 */
public class Help2CustomActivity extends BaseActivityV2 {
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.tv_contact_wx)
    TextView tvContactWx;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    /**
     * Outer adapter; its backing list starts empty and is filled once in init, so positions stay
     * fixed for the life of the screen.
     */
    private CommonAdapter<HelpQuestionBean> helpAdapter;
    /**
     * Chat account opened by the contact button and by loginMessage; empty or null means those
     * paths silently do nothing.
     */
    private String customServiceBarCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_2_custom;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The cast assumes the launching intent carried a String (or nothing) through IntentUtil;
        // any other type throws a ClassCastException here.
        customServiceBarCode = (String) IntentUtil.getValue(this);

        // R.id.rv_child_data is handed in so the adapter can find each row's nested list when
        // creating holders, without hard-coding the id there.
        helpAdapter = new HelpAdapter(this,R.layout.item_help_question,R.id.rv_child_data);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness comes from a dimension resource already converted to pixels, which is
        // why getDimensionPixelOffset is used rather than a raw dp value.
        rvQuestion.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getColor(R.color.f4f5f7)));
        rvQuestion.setAdapter(helpAdapter);
        // The adapter was built with an empty list, so the data is appended in place and a full
        // refresh is requested; skipping notifyDataSetChanged would leave the list blank.
        helpAdapter.getDatas().addAll(getInitData());
        helpAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the static help tree: five categories in display order, each with an icon resource
     * and a list of topics whose desc is HTML-like text using a custom myfont tag with a size
     * attribute, alongside b and br tags. The bare brace blocks only scope local names so the same
     * variable names can be reused per category.
     */
    private List<HelpQuestionBean> getInitData() {
        List<HelpQuestionBean> helpQuestionBeans = new ArrayList<>();

        //常见问题
        {
            HelpQuestionBean helpQuestionBean = new HelpQuestionBean();
            helpQuestionBean.setName("常见问题");
            helpQuestionBean.setResId(R.mipmap.ic_common_q);

            // Topic order in this list is the order shown under the category when expanded.
            List<HelpQuestionBean.SubNameBean> commonBeans = new ArrayList<>();

            HelpQuestionBean.SubNameBean deliverTime = new HelpQuestionBean.SubNameBean();
            {
                deliverTime.setName("发货时间");
                // The desc string is passed unchanged to HelpCenterDescActivity on tap, so the
                // myfont size values must be whatever that screen's renderer understands.
                deliverTime.setDesc("<b><myfont size='14'>F：一般多久发货？</myfont></b>"+"<br/><br/><myfont size='13'>Q：生鲜类产品：下单成功后会在24小时内发货<br/>非生鲜类：下单成功后会在48小时内发货</myfont><br/><br/><br/>" +
                        "<b>F：卖家不发货</b><br/><br/><myfont size='13'>Q：若卖家长期未发货，可通过联系客服，提供订单信息，由客服联系工作人员进行催促处理  <br/>4000000000   微信号：DEMOKF01<br/></myfont>");
                commonBeans.add(deliverTime);
            }

            HelpQuestionBean.SubNameBean selectToBackAdd = new HelpQuestionBean.SubNameBean();
            {
                selectToBackAdd.setName("如何退换货");
                selectToBackAdd.setDesc("<b><myfont size='14'>F：如何申请退货</myfont></b>"+"<br/><br/><myfont size='13'>Q：商品详情页面服务里有七天无理由退货的标志，都是支持七天无理由退换货的<br/>方法：我的——全部订单——点开需要退款的订单——申请退款（退货退款）——选择原因——确定</myfont>");
                commonBeans.add(selectToBackAdd);
            }

            HelpQuestionBean.SubNameBean changeAddress = new HelpQuestionBean.SubNameBean();
            {
                changeAddress.setName("修改地址");
                changeAddress.setDesc("<b><myfont size='14'>F：怎么修改地址</myfont></b>"+"<br/><br/><myfont size='13'>Q：所有的订单在下单半个小时内均可以修改地址，超过半个小时的订单不可以修改。如有急切需求，可以联系客服 4000000000   微信号：DEMOKF01</myfont>");
                commonBeans.add(changeAddress);
            }
            // The topic list is attached before the category is added; convert reads it through
            // getSubNameList when the row is bound.
            helpQuestionBean.setSubNameList(commonBeans);
            helpQuestionBeans.add(helpQuestionBean);

        }

        //购物问题
        {
            // Shopping category: four topics, reusing the local names from the first block only
            // because each block has its own scope.
            HelpQuestionBean helpQuestionBean = new HelpQuestionBean();
            helpQuestionBean.setName("购物问题");
            helpQuestionBean.setResId(R.mipmap.ic_shopping_q);

            List<HelpQuestionBean.SubNameBean> commonBeans = new ArrayList<>();

            HelpQuestionBean.SubNameBean deliverTime = new HelpQuestionBean.SubNameBean();
            {
                deliverTime.setName("商品规格");
                deliverTime.setDesc("<b><myfont size='14'>F：商品尺寸规格怎么看</myfont></b>"+"<br/><br/><myfont size='13'>Q：点开商品下滑至图文详情即可查看商品的相关规格</myfont>");
                commonBeans.add(deliverTime);
            }

            HelpQuestionBean.SubNameBean selectToBackAdd = new HelpQuestionBean.SubNameBean();
            {
                selectToBackAdd.setName("买错商品");
                selectToBackAdd.setDesc("<b><myfont size='14'>F：买错商品怎么处理</myfont></b>" + "<br/><br/><myfont size='13'>Q：可在我的个人中心点退货后再下单购买，或联系在线客服处理。</myfont>");
                commonBeans.add(selectToBackAdd);
            }

            HelpQuestionBean.SubNameBean changeAddress = new HelpQuestionBean.SubNameBean();
            {
                changeAddress.setName("如何选择尺码");
                changeAddress.setDesc("<b><myfont size='14'>F：要怎么选择尺码</myfont></b>"+"<br/><br/><myfont size='13'>Q：根据商品介绍按您实际情况选择相应的尺码即可</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：尺码是否会有误差</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：尺码属手工测量平铺尺寸，可能与实际尺寸之间存在2-3CM的误差</myfont>");

                commonBeans.add(changeAddress);
            }

            // The variable name does not match the topic; only the name and desc set here are what
            // the row shows and opens.
            HelpQuestionBean.SubNameBean about = new HelpQuestionBean.SubNameBean();
            {
                about.setName("购买失败");
                about.setDesc("<b><myfont size='14'>F：支付显示购买失败</myfont></b>"+"<br/><br/><myfont size='13'>Q：显示购买失败，可以先查看下支付账号是否有问题，也可能是该商品已下架，供应商未及时处理</myfont>");
                commonBeans.add(about);
            }
            helpQuestionBean.setSubNameList(commonBeans);
            helpQuestionBeans.add(helpQuestionBean);

        }

        //物流问题
        {
            // Logistics category: six topics, the longest nested list, so its expanded row is the
            // tallest.
            HelpQuestionBean helpQuestionBean = new HelpQuestionBean();
            helpQuestionBean.setName("物流问题");
            helpQuestionBean.setResId(R.mipmap.ic_logistic_q);

            List<HelpQuestionBean.SubNameBean> commonBeans = new ArrayList<>();

            HelpQuestionBean.SubNameBean deliverTime = new HelpQuestionBean.SubNameBean();
            {
                deliverTime.setName("查看物流");
                deliverTime.setDesc("<b><myfont size='14'>F：怎么查看物流信息</myfont></b>"+"<br/><br/><myfont size='13'>Q：在“我的——待收货”里可查看物流信息</myfont>");
                commonBeans.add(deliverTime);
            }

            HelpQuestionBean.SubNameBean earlySign = new HelpQuestionBean.SubNameBean();
            {
                earlySign.setName("超时未收到货");
                earlySign.setDesc("<b><myfont size='14'>F：确认收货时效已过，可是还没有收到货</myfont></b>"+"<br/><br/><myfont size='13'>Q：联系客服告知实际情况，提供订单信息，由客服联系物流及供应商进行核实处理</myfont>");
                commonBeans.add(earlySign);
            }

            HelpQuestionBean.SubNameBean noReceive = new HelpQuestionBean.SubNameBean();
            {
                noReceive.setName("物流停滞");
                noReceive.setDesc("<b><myfont size='14'>F：物流信息不更新</myfont></b>"+"<br/><br/><myfont size='13'>Q：卖家发货后若发现物流信息长时间不更新，流转异常等问题，通过联系客服提供订单信息，由客服联系物流公司进行处理。</myfont>");
                commonBeans.add(noReceive);
            }

            HelpQuestionBean.SubNameBean aboutReceived = new HelpQuestionBean.SubNameBean();
            {
                aboutReceived.setName("已签收未收到货");
                aboutReceived.setDesc("<b><myfont size='14'>F：物流显示签收，可是没有收到货</myfont></b>"+"<br/><br/><myfont size='13'>Q：联系客服提供订单信息，由客服联系物流方面核实处理</myfont>");
                commonBeans.add(aboutReceived);
            }

            HelpQuestionBean.SubNameBean shopGoodsReceiptTime = new HelpQuestionBean.SubNameBean();
            {
                shopGoodsReceiptTime.setName("商品送达时间");
                shopGoodsReceiptTime.setDesc("<b><myfont size='14'>F：商品一般多少天能到达？</myfont></b>"+"<br/><br/><myfont size='13'>Q：不同的商品在不同的区域发出，以快递实时进度为准。如有加急情况请联系在线客服处理</myfont>");
                commonBeans.add(shopGoodsReceiptTime);
            }

            HelpQuestionBean.SubNameBean assignShipping = new HelpQuestionBean.SubNameBean();
            {
                assignShipping.setName("指定物流发货");
                assignShipping.setDesc("<b><myfont size='14'>F：能不能指定物流（快递）</myfont></b>"+"<br/><br/><myfont size='13'>Q：快递都是由供应商那边决定发货和配送的，目前不接受指定物流发货 如加急情况请联系在线客服</myfont>");
                commonBeans.add(assignShipping);
            }
            helpQuestionBean.setSubNameList(commonBeans);
            helpQuestionBeans.add(helpQuestionBean);

        }

        //售后问题
        {
            // After-sale category: three topics, the first carrying several question-and-answer
            // pairs joined into one desc string.
            HelpQuestionBean helpQuestionBean = new HelpQuestionBean();
            helpQuestionBean.setName("售后问题");
            helpQuestionBean.setResId(R.mipmap.ic_after_sale_q);

            List<HelpQuestionBean.SubNameBean> commonBeans = new ArrayList<>();

            HelpQuestionBean.SubNameBean refund = new HelpQuestionBean.SubNameBean();
            {
                refund.setName("退款/售后");
                // One long desc holds multiple Q&A pairs separated by triple br tags; they all
                // open together on a single detail screen.
                refund.setDesc("<b><myfont size='14'>F：如何申请退货</myfont></b>"+"<br/><br/><myfont size='13'>Q：商品详情页面服务里有七天无理由退货的标志，都是支持七天无理由退换货的方法：我的——全部订单——点开需要退款的订单——申请退款（退货退款）——选择原因——确定</myfont>" +
                        "<br/><br/><br/><b>" +
                        "<myfont size='14'>F：商品怎么寄回，运费谁承担</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：申请退货退款成功后，按照快递单上的地址寄回，运费需要由客户先承担（请确保商品外包装、原包装、配件、吊牌等完好无损，商品未使用穿戴过，寄回的包裹里备注好您的订单编号等产品信息）" +
                        "</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：商品质量问题，寄回给供应商后，运费是否退换，怎么退还</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：联系在线客服上报相关情况后，客服协助您办理完成。</myfont>" +
                        "<br/><br/><br/>" +
                        "<b><myfont size='14'>F：退款时效</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：退款是由供应商处理退款订单后，由系统原路退回（成功退款后会有信息通知）</myfont>" +
                        "<br/><br/><br/>" +
                        "<b><myfont size='14'>F：发货前退货</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：未发货的订单直接申请退款即可<br/><br/>方法：我的——待发货——点击需要退款的订单——申请退款——选择原因——确定<br/><br/><br/></myfont>" +
                        "<b><myfont size='14'>F：运送中的订单，申请退款</myfont></b></br>" +
                        "<br/><myfont size='13'>Q：无理由退款运送中的订单，需要买家支付相关运费。</myfont>" +
                        "<br/><br/><br/>" +
                        "<b><myfont size='14'>F：怎么取消退款售后</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：点击“我的——退款/售后——选择需要撤销的订单——撤销申请”即可</myfont>");

                commonBeans.add(refund);
            }

            HelpQuestionBean.SubNameBean feed = new HelpQuestionBean.SubNameBean();
            {
                feed.setName("商品咨询");
                feed.setDesc("<b><myfont size='14'>F：商品无法使用</myfont></b>"+"<br/><br/><myfont size='13'>Q：可登上相关品牌官网查询操作方法，或联系在线客服帮忙您。" +
                        "</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：商品质量（变质）问题</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：如发现商品质量问题可直接联系在线客服或退款处理。" +
                        "</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：商品过保</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：如发现商品质量问题可直接联系在线客服或退款处理。" +
                        "</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：外包装损坏</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：如发现商品质量问题可直接联系在线客服或退款处理。" +
                        "</myfont>");
                commonBeans.add(feed);
            }

            HelpQuestionBean.SubNameBean recordInfo = new HelpQuestionBean.SubNameBean();
            {
                // Same display name as a topic in the first category but a different desc, so the
                // two rows open different answers.
                recordInfo.setName("修改地址");
                recordInfo.setDesc("<b><myfont size='14'>F：运输途中怎么修改地址</myfont>" +
                        "</b><br/><br/><myfont size='13'>Q：运送中的订单无法修改送货地址，需要修改当地的配送地址可以直接联系在线客服或当地的快递派送人员协商处理。</myfont>");
                commonBeans.add(recordInfo);
            }

            helpQuestionBean.setSubNameList(commonBeans);
            helpQuestionBeans.add(helpQuestionBean);

        }

        //其他
        {
            // Last category: two topics about roles and withdrawals.
            HelpQuestionBean helpQuestionBean = new HelpQuestionBean();
            helpQuestionBean.setName("其他问题");
            helpQuestionBean.setResId(R.mipmap.ic_other_q);

            List<HelpQuestionBean.SubNameBean> commonBeans = new ArrayList<>();

            HelpQuestionBean.SubNameBean commonProb = new HelpQuestionBean.SubNameBean();
            {
                commonProb.setName("能否换绑");
                // Contains an extra closing angle bracket after one myfont tag; it is passed
                // through unchanged with the rest of the string.
                commonProb.setDesc("<b><myfont size='14'>F：成为VIP和小伙伴后是否可以更换角色</myfont>" +
                        "</b><br/><br/><myfont size='13'>Q：（1）一旦成为小伙伴，不会再变成VIP；<br/>（2）成为VIP，可通过“一键升级”成为小伙伴</myfont>" +
                        "<br/><br/><br/>" +
                        "<b><myfont size='14'>F：扫码是否可以终身绑定用户</myfont>></b><br/><br/>" +
                        "<myfont size='13'>Q：通过推荐人的二维码申请成为小伙伴或者VIP，均为终身绑定用户</myfont>" +
                        "<br/><br/><br/>" +
                        "<b><myfont size='14'>F：推荐人是否可以更改</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：一旦通过扫码确定推荐人后，将不可再次更改。</myfont>");

                commonBeans.add(commonProb);
            }

            HelpQuestionBean.SubNameBean howTixian = new HelpQuestionBean.SubNameBean();
            {
                howTixian.setName("如何提现");
                // Describes commission timing rules as plain text only; nothing in this class
                // computes or checks those values.
                howTixian.setDesc("<b><myfont size='14'>F：销售佣金和激励收益多久能够到账？（仅小伙伴）</myfont>" +
                        "</b><br/><br/><myfont size='13'>Q：（1）当用户没有退款且没有点击确认收货时，第八天可以收到销售佣金和激励收益；<br/>" +
                        "（2）当用户发生没有退款且收到货后立刻点击确认收货时，点击确认收货后销售佣金和激励收益可立即到账；<br/>（3）当用户发生退款时，不可获得销售佣金和激励收益" +
                        "</myfont>"+
                        "<br/><br/>" +
                        "<b><myfont size='14'>F：可提现金额多久能到账</myfont></b><br/><br/>" +
                        "<myfont size='13'>Q：即时到账，系统提现审核时间为早上9点到下午6点。" +
                        "</myfont><br/><br/><br/>" +
                        "<b><myfont size='14'>F：为什么预估收入与实际可提现金额不一致</myfont></b>" +
                        "<br/><br/>" +
                        "<myfont size='13'>Q：预估收入包含所有的未退款订单收入，用户一旦发生退款，则不结算返利（或者激励），实际可提现金额为全部确认收货后的金额" +
                        "</myfont><br/><br/>" +
                        "<br/>" +
                        "<b><myfont size='14'>F：买家退款后能获得销售佣金吗</myfont></b>" +
                        "<br/><br/>" +
                        "<myfont size='13'>Q：买家一经退款，且商家同意退款，销售佣金和激励收益均拿不到" +
                        "</myfont>");

                commonBeans.add(howTixian);
            }

            helpQuestionBean.setSubNameList(commonBeans);
            helpQuestionBeans.add(helpQuestionBean);

        }
        // A new list and new beans are built on each call, so expanded flags always start false
        // for whatever calls this.
        return helpQuestionBeans;
    }

    /**
     * Inner class so the toggle handler can reach rvQuestion and the nested click handler can
     * start activities from this Activity.
     */
    private class HelpAdapter extends CommonAdapter<HelpQuestionBean> {
        /**
         * View id of the nested RecyclerView inside each category row, looked up both when holders
         * are created and when rows are bound.
         */
        private int recyclerId;

        /**
         * Shared by all nested lists so their item views can be recycled across categories instead
         * of each list keeping its own pool.
         */
        private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        public HelpAdapter(Context context, int layoutId, int recyclerId) {
            // A fresh empty list is passed so getDatas() in init returns a mutable list that can
            // be appended to.
            super(context, layoutId, new ArrayList<HelpQuestionBean>());
            this.recyclerId = recyclerId;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The pool and divider are attached when the holder is created, not in convert, so each
            // nested list gets them exactly once however often the row is rebound.
            ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // The view must exist in item_help_question under recyclerId and be a RecyclerView, or
            // this cast fails when the first row is created.
            final RecyclerView recyclerView = holder.getView(recyclerId);
            recyclerView.setRecycledViewPool(viewPool);
            // Uses a 1dp-based divider for the nested lists, thinner than the 3dp-based divider
            // between categories set in init.
            recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp_1), getResources().getColor(R.color.f4f5f7)));
            return holder;
        }

        @Override
        protected void convert(ViewHolder holder, final HelpQuestionBean data, final int position) {
            // Any exception while binding is caught and only logged, so a bad row shows partly
            // bound instead of crashing the screen.
            try {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(data.getName());
                // Puts the category icon at the start edge (left in LTR, right in RTL); the zeros
                // mean no top, end or bottom drawable.
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getResId(), 0, 0, 0);

                final ImageButton ibSwitch = (ImageButton) holder.getView(R.id.ib_switch);
                // The icon follows the stored expanded flag, so after a toggle and rebind it
                // matches the nested list's visibility.
                ibSwitch.setImageResource(data.isExpand() ? R.mipmap.ic_collapse : R.mipmap.ic_expand);

                // A new inner adapter is created on every bind from the category's topic list; the
                // inner convert's data and position shadow the outer ones and refer to a single
                // topic.
                CommonAdapter<HelpQuestionBean.SubNameBean> adapter = new CommonAdapter<HelpQuestionBean.SubNameBean>(mContext, android.R.layout.simple_list_item_1, data.getSubNameList()) {

                    @Override
                    protected void convert(ViewHolder holder, final HelpQuestionBean.SubNameBean data, int position) {
                        TextView textView = (TextView) holder.getView(android.R.id.text1);
                        textView.setText(data.getName());
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        // The stock simple_list_item_1 row is restyled in code each bind, so row
                        // height, padding, color and size all come from these resources.
                        textView.setMinHeight(getResources().getDimensionPixelOffset(R.dimen.dp_40));
                        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);
                        textView.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                        // COMPLEX_UNIT_PX is required because getDimensionPixelSize already
                        // returns pixels; using the default sp unit would scale the size a second
                        // time.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_13));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with the topic's desc string as the
                                // intent payload read there through IntentUtil.
                                IntentUtil.start(Help2CustomActivity.this, HelpCenterDescActivity.class, data.getDesc());
                            }
                        });
                    }
                };
                RecyclerView rvChildData = (RecyclerView) holder.getView(R.id.rv_child_data);
                // A new layout manager is set on each bind because the view may be rebound with a
                // different category's adapter.
                rvChildData.setLayoutManager(new LinearLayoutManager(mContext));
                rvChildData.setAdapter(adapter);
                // GONE rather than INVISIBLE so a collapsed category takes no height in the outer
                // list.
                rvChildData.setVisibility(data.isExpand() ? View.VISIBLE : View.GONE);
                ibSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the bean itself, so the state survives the row being
                        // recycled and rebound.
                        data.setExpand(!data.isExpand());
                        // position was captured at bind time; it stays correct because the outer
                        // list is never reordered after init.
                        notifyItemChanged(position);
                        // Keeps the toggled category in view, for example when expanding the last
                        // category whose new topics would appear below the screen.
                        rvQuestion.scrollToPosition(position);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler for four ButterKnife click bindings; the view id picks the action.
     */
    @OnClick({R.id.tv_back, R.id.tv_call, R.id.tv_contact, R.id.tv_contact_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Shows a confirmation dialog first; the call is only placed from its right-hand
            // button.
            case R.id.tv_call:
                //拨打电话
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setHintText("4000000000").setTitle("").setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before requesting permission so the system
                        // permission prompt is not shown over it.
                        dialog.dismiss();
                        // From API 23 CALL_PHONE is a runtime permission, so the call is placed
                        // only in onGranted; no denied action is registered, so a refusal just
                        // ends the flow.
                        if (Build.VERSION.SDK_INT>=23){
                            AndPermission.with(Help2CustomActivity.this).permission(Manifest.permission.CALL_PHONE).onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent call = new Intent();
                                    call.setAction(Intent.ACTION_CALL);
                                    call.setData(Uri.parse("tel:4000000000"));
                                    startActivity(call);
                                }
                            }).start();
                        }else {
                            // Below API 23 the permission is granted at install time, so
                            // ACTION_CALL is started directly.
                            Intent call = new Intent();
                            call.setAction(Intent.ACTION_CALL);
                            call.setData(Uri.parse("tel:4000000000"));
                            startActivity(call);
                        }

                    }
                }).show();

                break;
            case R.id.tv_contact:
                // Hawk returns false when the flag was never stored, so before any successful
                // NimUIKit login this button does nothing.
                if (Hawk.get("isLoginNimUIKit",false)){
                    // Needs both the login flag and a non-empty account from the intent; either
                    // missing means no session is opened and no message is shown.
                    if (!TextUtils.isEmpty(customServiceBarCode)) {
                        NimUIKit.startP2PSession(Help2CustomActivity.this, customServiceBarCode);
                    }
                }

                break;
            // Only displays the WeChat ID; both dialog buttons just close it and nothing is copied
            // or launched.
            case R.id.tv_contact_wx:
                //客服微信提示
                final CustomDialog dialog1 = new CustomDialog(this);
                dialog1.setHintText("添加客服微信,能为你解决更多的问题哦~\n" +
                        "微信号:DEMOKF01")
                        .setTitle("").setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();

                    }
                }).show();
                break;
        }
    }
    /**
     * Logs into NimUIKit with credentials kept in Hawk and, on success, opens the chat with
     * customServiceBarCode and records the login flag the contact button checks.
     */
    private void loginMessage() {
        // Both values are cast to String; a missing key yields null, which the emptiness check
        // below treats the same as an empty string.
        final String account = (String) Hawk.get("barcode");
        final String token = (String) Hawk.get("imToken");
        // Without both an account and a token no login is attempted and no callback or toast
        // happens.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            LoginInfo info = new LoginInfo(account, token);
            // Results arrive asynchronously through this callback, so the session and flags below
            // are set only after the SDK reports back.
            NimUIKit.login(info, new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    // Account is set on the UIKit implementation before the session is opened so
                    // the session runs under the logged-in account.
                    NimUIKitImpl.setAccount(account);
                    Hawk.put("isShowImOut", false);
                    if (!TextUtils.isEmpty(customServiceBarCode)){
                        NimUIKit.startP2PSession(Help2CustomActivity.this, customServiceBarCode);
                    }
                    // Stored last, after the session attempt; later taps on the contact button
                    // then skip straight to startP2PSession.
                    Hawk.put("isLoginNimUIKit",true);
                }

                @Override
                public void onFailed(int i) {
                    // Failure and exception both only show a toast and leave isLoginNimUIKit
                    // unchanged, so the contact button stays inactive.
                    ToastUtils.s("登陆失败");
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.s("解析错误");
                }
            });
        }
    }
}
