/*
 * Shows one filtered page of estimated income records as a pull-to-refresh, paged list of order
 * items. The arguments fix the date range, the income type and the refund and settled filters, and
 * a date picker can add a start and end time. Every request sends all of these through the
 * presenter, together with the presenter's own page index. The presenter answers through
 * getIncomeListSuccess or getIncomeListFail, which end the running refresh or load-more gesture,
 * replace or extend the adapter's list, and switch the empty view. Refresh resets paging to page
 * 1, load-more moves it forward one page, and a failed load-more moves it back.
 */
package com.example.meiyue.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.IncomeBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.RecyclerViewDivider;
import com.example.meiyue.modle.utils.image_utils.TransformationUtils;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.EstimateIncomePresenter;
import com.example.meiyue.presenter.view.IEstimateIncomeView;
import com.example.meiyue.uikit.common.util.string.StringUtil;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.DatePickerActivity;
import com.example.meiyue.view.activity.EstimateIncomeDetailActivity;
import com.example.meiyue.view.activity.base.BasePFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：内容页面
 */
public class EstimateIncomeContentFragmentV2 extends BasePFragment<IEstimateIncomeView, EstimateIncomePresenter> implements IEstimateIncomeView, OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.data_null)
    RelativeLayout dataNull;
    @BindView(R.id.tv_date_text)
    TextView tvDateText;
    @BindView(R.id.layout_date)
    RelativeLayout layoutDate;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Read from the arguments in initPresenter and sent unchanged with every request; a value of 1
     * hides the date row.
     */
    private int dateRange;
    /**
     * A value of 0 selects the sales-commission empty message and any other value the incentive
     * one; it is also sent with every request.
     */
    private int proxyIncomeType;
    /**
     * Both times are null until the date picker returns a range. After that, startTime is the
     * picked start with 00:00:00 appended and endTime the picked end with 23:59:59 appended.
     */
    private String startTime;
    private String endTime;
    /**
     * Filter strings ("true", "false" or null), fixed for each page by newInstance and sent with
     * every request.
     */
    private String settled;
    private String refund;
    /**
     * Its data list is the only row list; success callbacks clear it on refresh and append to it
     * on load-more.
     */
    CommonAdapter<IncomeBean.ItemsBean> incomeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimate_income_content;
    }

    @Override
    public void initPresenter(View view) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance, which writes these same keys.
        dateRange = getArguments().getInt("PARAM_1001");
        proxyIncomeType = getArguments().getInt("PARAM2_1001");
        settled = getArguments().getString("settled", null);
        refund = getArguments().getString("refund", null);
        layoutDate.setVisibility(dateRange == 1 ? View.GONE : View.VISIBLE);
        // The empty-state text depends on the income type: 0 reads "no sales commission yet" and
        // other values read "no incentive income yet".
        tvMessage.setText(proxyIncomeType == 0 ? "暂无销售佣金" : "暂无激励收益");
        // The fragment handles both gestures itself, and onRefresh and onLoadmore decide the
        // paging.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnRefreshLoadmoreListener(this);
        // The adapter starts empty and is filled only by getIncomeListSuccess. Each row is bound
        // from the item's nested order item and its order.
        incomeAdapter = new CommonAdapter<IncomeBean.ItemsBean>(getMContext(), R.layout.item_estimate_income_content, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, IncomeBean.ItemsBean itemsBean, int position) {
                holder.setText(R.id.tv_code, "订单号:" + StringUtil.getDefaultVal(itemsBean.getCommodityOrderItem().getCommodityOrder().getOrderNumber()));
                holder.setText(R.id.tv_name, StringUtil.getDefaultVal(itemsBean.getCommodityOrderItem().getCommodityName()));
                ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                // The picture URL asks for the 72dp display size in pixels, and the same pixel
                // size is given to the TransformationUtils target that receives the bitmap.
                String url = QiNiuImageUtils.setUrl(itemsBean.getCommodityOrderItem().getCommodityPictureUrl(), DensityUtils.dip2px(72), DensityUtils.dip2px(72));
                Glide.with(ivPic.getContext())
                        .load(url)
                        .asBitmap()
                        .into(new TransformationUtils(ivPic, DensityUtils.dip2px(72), DensityUtils.dip2px(72)));
                //商品单价
                double retailPrice = itemsBean.getCommodityOrderItem().getRetailPrice();
                //商品数量
                int commodityCount = itemsBean.getCommodityOrderItem().getCommodityCount();
                holder.setText(R.id.tv_price, "￥" + retailPrice);
                holder.setText(R.id.tv_count, "x " + commodityCount);
                // The total is computed here as unit price times count in decimal arithmetic, e.g.
                // 20.0 × 3 shows ￥60.0.
                holder.setText(R.id.tv_total_desc, "共" + commodityCount + "件商品   合计   ￥" + BigDecimal.valueOf(retailPrice).multiply(BigDecimal.valueOf(commodityCount)).toPlainString());
                // A zero income shows the 特价包邮 label in place of an amount; any other income is
                // shown after 激励:￥.
                if (itemsBean.getIncome() == 0) {
                    holder.setText(R.id.tv_income, "特价包邮");
                } else {
                    holder.setText(R.id.tv_income, "激励:￥" + itemsBean.getIncome());
                }
                // The order's state description is written first, and a refunding order then
                // overwrites it with 退款中.
                holder.setText(R.id.tv_state, itemsBean.getCommodityOrderItem().getCommodityOrder().getStateDesc() + "");
                if (itemsBean.getCommodityOrderItem().getCommodityOrder().isRefunding()) {
                    holder.setText(R.id.tv_state, "退款中");
                }
                LinearLayout llAttribute = (LinearLayout) holder.getView(R.id.ll_attribute);
                // The SKU field holds a JSON array of attributes and is parsed on every bind. A
                // null or empty result clears the attribute layout, because a recycled holder may
                // still show a previous item's attributes.
                Gson gson = new Gson();
                List<SkuAttribute> skuList = gson.fromJson(itemsBean.getCommodityOrderItem().getCommoditySku(),
                        new TypeToken<List<SkuAttribute>>() {
                        }.getType());
                if (skuList != null && skuList.size() > 0) {
                    createAttributeView(skuList, llAttribute);
                } else {
                    llAttribute.removeAllViews();
                }
                // Both listeners are attached again on every bind, so a recycled row copies and
                // opens the item it shows now, not an earlier one.
                holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copy(itemsBean.getCommodityOrderItem().getCommodityOrder().getOrderNumber(), getMContext());
                    }
                });
                holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen for this item's id.
                        IntentUtil.start(getMContext(), EstimateIncomeDetailActivity.class, itemsBean.getId());
                    }
                });
            }
        };
        // Rows are separated by a 10dp divider drawn in the f4f5f7 color.
        rvData.addItemDecoration(new RecyclerViewDivider(getMContext(), LinearLayoutManager.VERTICAL, DensityUtils.dip2px(10), getResources().getColor(R.color.f4f5f7)));
        rvData.setLayoutManager(new LinearLayoutManager(getMContext()));
        rvData.setAdapter(incomeAdapter);
        // The first load does not go through a refresh gesture. The success callback therefore
        // treats it like a load-more and appends to the empty list.
        requestData();
    }

    @Override
    public EstimateIncomePresenter createPresenter() {
        return new EstimateIncomePresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier no-more-data state so that load-more works again once the list is
        // reloaded from page 1.
        smartRefresh.resetNoMoreData();
        presenter.setPageIndex(1);
        requestData();
    }

    /**
     * The single request path for the first load, refresh, load-more and date changes. The page
     * comes from the presenter's state, so callers must set the page before calling this.
     */
    private void requestData() {
        presenter.getEstimateIncomeList(MyApplication.Token, dateRange, settled, refund, startTime, endTime, proxyIncomeType);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // On the last page no request is made and the footer switches to no-more-data. Otherwise
        // the next page is requested: after page 1, page 2.
        if (presenter.isLast()) {
            smartRefresh.finishLoadmoreWithNoMoreData();
        } else {
            presenter.setPageIndex(presenter.getPageIndex() + 1);
            requestData();
        }
    }

    @OnClick(R.id.layout_date)
    public void onClick() {
        // The current dateRange is passed to the picker. Its answer is handled in
        // onActivityResult, which checks for result code 1001.
        Intent intent = new Intent();
        intent.setClass(getMContext(), DatePickerActivity.class);
        intent.putExtra("PARAM_1001", dateRange);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void getIncomeListSuccess(List<IncomeBean.ItemsBean> data) {
        // A running refresh means the list is replaced: the old rows are cleared before page 1 is
        // added. Otherwise the new page is appended after the existing rows.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(true);
            incomeAdapter.getDatas().clear();
        } else {
            smartRefresh.finishLoadmore(true);
        }
        // A null or empty result shows the empty view only when the adapter holds no rows.
        if (data != null && data.size() > 0) {
            setEmptyViewVisibility(View.GONE);
            incomeAdapter.getDatas().addAll(data);
        } else if (incomeAdapter.getDatas().isEmpty()) {
            setEmptyViewVisibility(View.VISIBLE);
        }
        incomeAdapter.notifyDataSetChanged();
    }

    /**
     * The argument is compared only with View.VISIBLE. VISIBLE shows the empty view and hides the
     * list, and any other value does the reverse.
     */
    private void setEmptyViewVisibility(int gone) {
        if (gone == View.VISIBLE) {
            dataNull.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            dataNull.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getIncomeListFail(String message) {
        // A failed refresh leaves the page at 1, as onRefresh set it. A failed load-more undoes
        // the step taken in onLoadmore, with a floor of 1, so the next load-more asks for the same
        // page again: if page 3 fails the index falls to 2, and the next attempt requests 3.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(false);
        } else {
            presenter.setPageIndex(presenter.getPageIndex() - 1 >= 1 ? presenter.getPageIndex() - 1 : 1);
            smartRefresh.finishLoadmore(false);
        }
        // The message is shown in both cases, and the rows already loaded stay in place.
        ToastUtils.s(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 with a returned Intent changes the filter; any other result leaves
        // the dates as they were.
        if (data != null && resultCode == 1001) {
            try {
                String startText = data.getStringExtra("PARAM_1001");
                String endText = data.getStringExtra("PARAM2_1001");
                // When both display texts are null the range was cleared, so the time filter is
                // removed. Otherwise the label shows start-end, and the startTime and endTime
                // extras are widened to whole days: a picked day D becomes "D  00:00:00" to "D
                // 23:59:59", with two spaces before each time.
                if (startText == null && endText == null) {
                    tvDateText.setText("");
                    startTime = null;
                    endTime = null;
                } else {
                    tvDateText.setText(startText + "-" + endText);
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    startTime = startTime + "  00:00:00";
                    endTime = endTime + "  23:59:59";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // autoRefresh goes through onRefresh, so the new range is fetched from page 1 and
            // replaces the list.
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Up to two attributes each get their own inflated name/value row at 12sp. Three or more are
     * joined into one gray text of at most two lines: color:red, size:L and style:A become
     * color:red,size:L,style:A.
     */
    private void createAttributeView(List<SkuAttribute> list, LinearLayout cartGoodsLl) {
        // The layout belongs to a reused row, so any attribute views left from a previous bind are
        // removed first.
        if (cartGoodsLl.getChildCount() > 0) {
            cartGoodsLl.removeAllViews();
        }
        if (list.size() <= 2) {
            for (int i = 0; i < list.size(); i++) {
                SkuAttribute attr = list.get(i);
                View view = LayoutInflater.from(getMContext()).inflate(R.layout.item_attribute, null, false);
                TextView attributeName = (TextView) view.findViewById(R.id.tv_name);
                attributeName.setTextSize(12);
                TextView attributeValue = (TextView) view.findViewById(R.id.tv_value);
                attributeValue.setTextSize(12);
                attributeName.setText(attr.getAttrName() + ":");
                attributeValue.setText(attr.getAttrValue());
                cartGoodsLl.addView(view);
            }
        } else {
            StringBuffer totalAttr = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                SkuAttribute attr = list.get(i);
                StringBuffer attributeName = new StringBuffer(attr.getAttrName() + ":");
                StringBuffer attributeValue = new StringBuffer();
                // Only the last value has no trailing comma.
                if (i == list.size() - 1) {
                    attributeValue.append(attr.getAttrValue());
                } else {
                    attributeValue.append(attr.getAttrValue() + ",");
                }
                totalAttr.append(attributeName);
                totalAttr.append(attributeValue);
            }
            TextView tvAttribute = new TextView(getMContext());
            tvAttribute.setTextColor(getResources().getColor(R.color.hint_color));
            tvAttribute.setMaxLines(2);
            tvAttribute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvAttribute.setText(totalAttr);
            cartGoodsLl.addView(tvAttribute);
        }
    }

    /**
     * Pages are created through this factory so that initPresenter finds its arguments. refund and
     * settled may be null and are then read back as null.
     */
    public static EstimateIncomeContentFragmentV2 newInstance(int dateRange, int proxyIncomeType, String refund, String settled) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt("PARAM_1001", dateRange);
        bundle2.putInt("PARAM2_1001", proxyIncomeType);
        bundle2.putString("refund", refund);
        bundle2.putString("settled", settled);
        EstimateIncomeContentFragmentV2 fragment = new EstimateIncomeContentFragmentV2();
        fragment.setArguments(bundle2);
        return fragment;
    }

    /**
     * Trims the text before putting it on the clipboard, then confirms with a 复制成功 toast.
     */
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        ToastUtils.s("复制成功");
    }
}
