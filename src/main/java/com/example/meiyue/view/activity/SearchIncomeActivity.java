/*
 * A search screen for estimated-income order records. A keyword entered through the keyboard's
 * search action or the search button resets the presenter to page 1 and requests results. The
 * results come back through getIncomeListSuccess or getIncomeListFail. Pull-to-refresh reloads
 * page 1 for the same keyword. Load-more advances the page unless the presenter reports the last
 * page. The isSearch flag and the refresh state together decide whether a successful result
 * replaces the current rows or is appended to them.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.RecyclerViewDivider;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.EstimateIncomePresenter;
import com.example.meiyue.presenter.view.IEstimateIncomeView;
import com.example.meiyue.uikit.common.util.string.StringUtil;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.base.BasePActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 预估收益搜索界面
 */
public class SearchIncomeActivity extends BasePActivity<IEstimateIncomeView, EstimateIncomePresenter> implements IEstimateIncomeView, OnRefreshListener, OnRefreshLoadmoreListener {

    /**
     * SearchIncomeActivity_ViewBinding fills these view fields from the layout ids and sets them
     * back to null when it unbinds.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.data_null)
    RelativeLayout dataNull;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Created in initPresenter. Its backing list is the one the result callbacks clear and append
     * to, so it has to exist before any result arrives.
     */
    CommonAdapter<IncomeBean.ItemsBean> incomeAdapter;
    /**
     * A new search sets this flag and the next successful result clears it. That result then drops
     * the previous keyword's rows before adding its own.
     */
    private boolean isSearch = false;
    /**
     * The last trimmed keyword that was submitted. Refresh and load-more reuse it, so before any
     * search they request with null.
     */
    private String searchKey;

    @Override
    @SuppressLint("ResourceType")
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .navigationBarColor(R.color.f4f5f7)
                .statusBarColor(R.color.f4f5f7)
                .statusBarColorTransform(R.color.f4f5f7)
                .statusBarAlpha(1f)
                .fitsSystemWindows(true)    //增加view的paddingTop,增加的值为状态栏高度（智能判断）
                .init();
    }

    @Override
    public void getIncomeListSuccess(List<IncomeBean.ItemsBean> datas) {

        // A search started from the button or keyboard is not a refresh, so the rows for the old
        // keyword are removed here rather than in the refresh branch.
        if (isSearch) {
            incomeAdapter.getDatas().clear();
            isSearch = false;
        }

        // A refresh replaces the list, and anything else is treated as a load-more page and
        // appended. Each path finishes its own indicator.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(true);
            incomeAdapter.getDatas().clear();
        } else {
            smartRefresh.finishLoadmore(true);
        }

        // A null or empty page switches to the empty view only when the adapter holds no rows.
        if (datas != null && datas.size() > 0) {
            setEmptyViewVisibility(View.GONE);
            incomeAdapter.getDatas().addAll(datas);
        } else if (incomeAdapter.getDatas().isEmpty()) {
            setEmptyViewVisibility(View.VISIBLE);
        }
        incomeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows either the empty placeholder or the list, never both. Any value other than VISIBLE
     * shows the list.
     */
    private void setEmptyViewVisibility(int visibility) {

        if (visibility == View.VISIBLE) {
            dataNull.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            dataNull.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getIncomeListFail(String msg) {
        // On a failure outside refresh, the page index that onLoadmore advanced is stepped back,
        // with 1 as the floor, so the next load-more retries the same page. For example, index 3
        // becomes 2 and index 1 stays 1, which also covers a failed first-page search.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh(false);
        } else {
            presenter.setPageIndex(presenter.getPageIndex() - 1 >= 1 ? presenter.getPageIndex() - 1 : 1);
            smartRefresh.finishLoadmore(false);
        }

        ToastUtils.s(msg);
    }

    @Override
    public void initPresenter() {

        tvMessage.setText("暂无搜索结果");
        initImmersionBar();

        //刷新控件监听设置
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnRefreshLoadmoreListener(this);

        // Each row binds one ItemsBean. All of its fields are read through
        // getCommodityOrderItem(), and the order-level fields also go through getCommodityOrder().
        incomeAdapter = new CommonAdapter<IncomeBean.ItemsBean>(this, R.layout.item_estimate_income_content, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, final IncomeBean.ItemsBean itemsBean, int position) {

                //订单号
                holder.setText(R.id.tv_code, "订单号:" + StringUtil.getDefaultVal(itemsBean.getCommodityOrderItem().getCommodityOrder().getOrderNumber()));
                //商品名称
                holder.setText(R.id.tv_name, StringUtil.getDefaultVal(itemsBean.getCommodityOrderItem().getCommodityName()));
                //图片加载
                ImageView imageView = holder.getView(R.id.iv_pic);
                // The picture URL passes through QiNiuImageUtils.setWrapUrl before Glide loads it
                // into the row's image view.
                String wrapUrl = QiNiuImageUtils.setWrapUrl(itemsBean.getCommodityOrderItem().getCommodityPictureUrl());
                Glide.with(imageView.getContext()).load(wrapUrl)
                        .into(imageView);
                //零售价格
                double price = itemsBean.getCommodityOrderItem().getRetailPrice();
                //商品数量
                int count = itemsBean.getCommodityOrderItem().getCommodityCount();

                holder.setText(R.id.tv_price, "￥" + price);
                holder.setText(R.id.tv_count, "x " + count);
                // The total is price × count in decimal arithmetic. For example, 2.5 × 3
                // shows "￥7.5".
                holder.setText(R.id.tv_total_desc, "共" + count + "件商品" + "   合计   ￥" + BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).toPlainString());

                //预估收益
                holder.setText(R.id.tv_income, "￥" + itemsBean.getIncome());
                //订单状态
                holder.setText(R.id.tv_state, "" + itemsBean.getCommodityOrderItem().getCommodityOrder().getStateDesc());
                // For a refunding order, this replaces the state description that was set just
                // above.
                if (itemsBean.getCommodityOrderItem().getCommodityOrder().isRefunding()) {
                    holder.setText(R.id.tv_state, "退款中");
                }

                LinearLayout ll_attribute = (LinearLayout) holder.getView(R.id.ll_attribute);

                //生成拼接SKU属性
                Gson gson = new Gson();
                // The SKU string is parsed as a JSON array of SkuAttribute. A null or empty result
                // clears the container, so a recycled row does not keep another item's attributes.
                List<SkuAttribute> attrs = gson.fromJson(itemsBean.getCommodityOrderItem().getCommoditySku(),
                        new TypeToken<List<SkuAttribute>>() {
                        }.getType());
                if (attrs != null && attrs.size() > 0) {
                    createAttributeView(attrs, ll_attribute);
                } else {
                    ll_attribute.removeAllViews();
                }

                holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies this row's order number through the static copy helper.
                        SearchIncomeActivity.copy(itemsBean.getCommodityOrderItem().getCommodityOrder().getOrderNumber(), SearchIncomeActivity.this);
                    }
                });

                holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with this item's id.
                        IntentUtil.start(SearchIncomeActivity.this, EstimateIncomeDetailActivity.class, itemsBean.getId());
                    }
                });
            }
        };

        // A 10dp divider between rows, in the same f4f5f7 colour used for the bars.
        rvData.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(10f), getResources().getColor(R.color.f4f5f7)));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(incomeAdapter);

        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action does the same work as the search button, with two
        // differences. An empty keyword is consumed by returning true, and in that case the
        // keyboard stays open.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        return true;
                    }
                    AppKeyBoardMgr.hideKeybord(etSearch);
                    isSearch = true;
                    // The page index resets to 1 so the new keyword starts from its first page.
                    presenter.setPageIndex(1);
                    requestData(searchKey);
                }
                return false;
            }
        });
    }

    /**
     * Two or fewer attributes each get their own inflated name/value row. More than two are joined
     * into one TextView capped at two lines. For example, A=x, B=y, C=z shows "A:x,B:y,C:z".
     */
    private void createAttributeView(List<SkuAttribute> attrs, LinearLayout ll_attribute) {
        // Rows are recycled, so attribute views left from an earlier binding are removed before
        // new ones are added.
        if (ll_attribute.getChildCount() > 0) {
            ll_attribute.removeAllViews();
        }

        int count = attrs.size();
        if (count <= 2) {
            for (int i = 0; i < count; i++) {
                SkuAttribute attribute = attrs.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_attribute, null, false);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvName.setTextSize(12f);
                TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                tvValue.setTextSize(12f);

                tvName.setText(attribute.getAttrName() + ":");
                tvValue.setText(attribute.getAttrValue());

                ll_attribute.addView(itemView);
            }
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < count; i++) {
                SkuAttribute skuAttribute = attrs.get(i);
                StringBuffer name = new StringBuffer(skuAttribute.getAttrName() + ":");
                StringBuffer value = new StringBuffer();

                // Only the last value is written without a trailing comma.
                if (i == count - 1) {
                    value.append(skuAttribute.getAttrValue());
                } else {
                    value.append(skuAttribute.getAttrValue() + ",");
                }

                sb.append(name);
                sb.append(value);
            }

            TextView tv_value = new TextView(this);
            tv_value.setTextColor(getResources().getColor(R.color.hint_color));
            tv_value.setMaxLines(2);
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            tv_value.setText(sb);

            ll_attribute.addView(tv_value);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_income;
    }

    @Override
    public EstimateIncomePresenter createPresenter() {
        return new EstimateIncomePresenter();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any no-more-data state that onLoadmore set, then reloads page 1 for the current
        // keyword. The success callback replaces the rows because a refresh is in progress.
        smartRefresh.resetNoMoreData();
        presenter.setPageIndex(1);
        requestData(searchKey);

    }

    /**
     * Trims the code before it goes on the clipboard, then confirms with a toast. The code must be
     * non-null because trim is called on it.
     */
    public static void copy(String code, Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(code.trim());
        ToastUtils.s("订单号复制成功!");
    }

    /**
     * Requests whatever page is currently set on the presenter, using the app-wide token and the
     * given keyword.
     */
    private void requestData(String searchKey) {
        //请求数据
        presenter.getEstimateIncomeList(MyApplication.Token, searchKey);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // On the last page, no request is made and the footer shows no more data. Otherwise the
        // page index is advanced before the request, and getIncomeListFail steps it back if the
        // request fails.
        if (presenter.isLast()) {
            smartRefresh.finishLoadmoreWithNoMoreData();
        } else {
            presenter.setPageIndex(presenter.getPageIndex() + 1);
            requestData(searchKey);
        }
    }

    /**
     * Cancel hides the keyboard and closes the screen. Search requests only when the trimmed
     * keyword is non-empty, but it hides the keyboard either way.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                AppKeyBoardMgr.hideKeybord(etSearch);
                finish();
                break;
            case R.id.tv_search:
                searchKey = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKey)) {
                    isSearch = true;
                    presenter.setPageIndex(1);
                    requestData(searchKey);
                }
                AppKeyBoardMgr.hideKeybord(etSearch);
                break;
        }
    }
}
