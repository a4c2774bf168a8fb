/*
 * Lets the user pick a tag for a note: a topic, location, price or brand tag. The chosen tag is
 * returned to the caller as an activity result. After the views are bound, a posted auto-refresh
 * drives all loading. With no query, it reverse-geocodes the stored coordinates and then fetches
 * recommended topics and brands. With a query, it builds price rows for numeric input or map input
 * tips for other text, then merges the server's tag search into one multi-type list. Row click
 * listeners either create the tag on the server first or finish directly, and picked topic tags
 * are kept in a locally persisted history strip.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AddTagBean;
import com.example.meiyue.modle.net.bean.LookMoreBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;
import com.example.meiyue.modle.net.bean.SearchTagBean;
import com.example.meiyue.modle.net.bean.TitleBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.adapter.TagHistoryTagAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.NotesTitleBinder;
import com.example.meiyue.view.viewholder.RecommedBrandTagBinder;
import com.example.meiyue.view.viewholder.RecommedLocationTagBinder;
import com.example.meiyue.view.viewholder.RecommedLookMoreLocationBinder;
import com.example.meiyue.view.viewholder.RecommedPriceTagBinder;
import com.example.meiyue.view.viewholder.RecommedTalkTagBinder;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The NetBaseBeanV2 type argument is only used by the two empty bind callbacks at the end. Every
 * request here subscribes through Api directly.
 */
public class SearchTagActivity extends BaseActivity<NetBaseBeanV2> implements View.OnClickListener {
    /**
     * Click type carried by the price look-more row. The look-more binder's listener treats any
     * other click type as a request to expand the location list.
     */
    private static final int LOOK_MORE_PRICE = 65;
    private RecyclerView rv_history;
    private List<RecommendTaglistBean.ResultBean.BrandTagListBean> mBrandTagList;
    private List<RecommendTaglistBean.ResultBean.LocationTagBean> mLocationTagBeans;
    private List<RecommendTaglistBean.ResultBean.GeneralTagListBean> mGeneralTagList;
    private SearchView search;
    private LinearLayout history_content;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    /**
     * Last submitted search text. When it is null or empty, a refresh shows recommendations;
     * otherwise the refresh runs searchData. It is set on submit and cleared by the cancel button.
     */
    private String mQuery;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Hawk key under which the list of picked topic tags is persisted across launches.
     */
    private final String HISTORY_NOTE = "HISTORY_NOTE";
    private TagHistoryTagAdapter mHistoryTagAdapter;
    /**
     * Whether the history strip should be shown again when the list returns to recommendations.
     * Any successful search response hides the strip and clears this flag.
     */
    private boolean hasHistory = false;
    /**
     * Refilled with ten rows on every getPriceTag call. It is kept as a field so the look-more
     * path can rebuild the full list.
     */
    private List<RecommendTaglistBean.ResultBean.PriceTagBean> mPriceTagBeanList = new ArrayList<>();
    /**
     * Numeric text that produced the current price rows. The look-more click reuses it, and the
     * first getNetData overload compares server tag names against it.
     */
    private String mPriceQuery;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(this);
        rv_history = findViewById(R.id.rv_history);
        search = findViewById(R.id.search);
        findViewById(R.id.delete_history).setOnClickListener(this);
        history_content = findViewById(R.id.history_content);
        recycler_view = findViewById(R.id.recycler_view);
        smart_refresh = findViewById(R.id.smart_refresh);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        initSearchView();
        initHistory();
        // Only pull-to-refresh is used; loading further pages is switched off.
        smart_refresh.setEnableLoadmore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh listener is the single entry point for loading. An empty query
                // reloads the recommendations, and anything else runs a search for mQuery.
                if (TextUtils.isEmpty(mQuery)) {
                    // If another adapter was placed on the list, the multi-type adapter is
                    // restored first. The history strip is shown again only if hasHistory is still
                    // true.
                    if (!(recycler_view.getAdapter() instanceof MultiTypeAdapter)) {
                        if (hasHistory) {
                            history_content.setVisibility(View.VISIBLE);
                        }
                        recycler_view.setAdapter(mMultiTypeAdapter);
                    }
                    initData();
                } else {
                    searchData(mQuery);
                }
            }
        });
        // The adapter is created after the refresh listener is set. This is fine because the first
        // refresh is only posted at the very end of this method.
        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(TitleBean.class, new NotesTitleBinder());
        // Price tags are always created on the server, with type argument 3 and zero coordinates.
        // The activity finishes only when the response carries a tag; otherwise it stays open.
        mMultiTypeAdapter.register(RecommendTaglistBean.ResultBean.PriceTagBean.class, new RecommedPriceTagBinder(new RecommedPriceTagBinder.RecommedTalkTag.ClickTagListener() {
            @Override
            public void clickTag(RecommendTaglistBean.ResultBean.PriceTagBean item, boolean needAddNet) {
                Api.getUserServiceIml().addTag(item.getName(), "", 0D, 0D, 3, null, new ProgressSubscriber<AddTagBean>(SearchTagActivity.this, new SubscriberOnNextListener<AddTagBean>() {
                    @Override
                    public void onNext(AddTagBean addTagBean) {
                        if (addTagBean.getResult() != null) {
                            finishWithData(addTagBean.getResult());
                        }
                    }
                }));
            }
        }));
        // When the binder reports clickSearch, the topic is created on the server with type
        // argument 0. The server's copy is then saved to history and returned. Otherwise the shown
        // item itself is saved and returned without a request.
        mMultiTypeAdapter.register(RecommendTaglistBean.ResultBean.GeneralTagListBean.class, new RecommedTalkTagBinder(new RecommedTalkTagBinder.RecommedTalkTag.ClickTagListener() {
            @Override
            public void clickTag(RecommendTaglistBean.ResultBean.GeneralTagListBean item, boolean clickSearch) {
                //调用接口新增话题tag;
                if (clickSearch) {
                    Api.getUserServiceIml().addTag(item.getName(), "", 0D, 0D, 0, null, new ProgressSubscriber<AddTagBean>(SearchTagActivity.this, new SubscriberOnNextListener<AddTagBean>() {
                        @Override
                        public void onNext(AddTagBean addTagBean) {
                            if (addTagBean.getResult() != null) {
                                addNewHistroy(addTagBean.getResult());
                                finishWithData(addTagBean.getResult());
                            }
                        }
                    }));
                } else {
                    addNewHistroy(item);
                    finishWithData(item);
                }
            }
        }));
        // Location tags send both name and address, with type argument 1 and zero coordinates. The
        // result is returned only if the server answers with a tag.
        mMultiTypeAdapter.register(RecommendTaglistBean.ResultBean.LocationTagBean.class, new RecommedLocationTagBinder(new RecommedLocationTagBinder.RecommedTalkTag.ClickTagListener() {
            @Override
            public void clickTag(RecommendTaglistBean.ResultBean.LocationTagBean item, boolean needAddToNet) {
                //调用接口新增位置tag;
                Api.getUserServiceIml().addTag(item.getName(), item.getAddress(), 0D, 0D, 1, null, new ProgressSubscriber<AddTagBean>(SearchTagActivity.this, new SubscriberOnNextListener<AddTagBean>() {
                    @Override
                    public void onNext(AddTagBean addTagBean) {
                        if (addTagBean.getResult() != null) {
                            finishWithData(addTagBean.getResult());
                        }
                    }
                }));
            }
        }));
        // Brand tags are returned as they are, with no server call and no history entry.
        mMultiTypeAdapter.register(RecommendTaglistBean.ResultBean.BrandTagListBean.class, new RecommedBrandTagBinder(new RecommedBrandTagBinder.RecommedTalkTag.ClickTagListener() {
            @Override
            public void clickTag(RecommendTaglistBean.ResultBean.BrandTagListBean item) {
                //品牌tag
                finishWithData(item);
            }
        }));

        // One binder serves both look-more rows, and the click type decides which section expands.
        // LOOK_MORE_PRICE expands the prices, and any other type expands the locations.
        RecommedLookMoreLocationBinder recommedLookMoreLocationBinder = new RecommedLookMoreLocationBinder();
        recommedLookMoreLocationBinder.setClickListener(new RecommedLookMoreLocationBinder.ClickListener() {
            @Override
            public void onClick(int clkType) {
                if (clkType == LOOK_MORE_PRICE) {
                    // Rebuilds the price section with all ten rows, then runs the tag search for
                    // mQuery again.
                    getPriceTag(mPriceQuery, true);
                } else {
                    loactionAll(true);
                }
            }
        });
        mMultiTypeAdapter.register(LookMoreBean.class, recommedLookMoreLocationBinder);
        recycler_view.setAdapter(mMultiTypeAdapter);
        // Posting waits until the refresh layout is attached. autoRefresh then fires the listener
        // above, which performs the initial load.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * Sends the chosen tag back together with the path, rawX and rawY extras received at launch,
     * so the caller gets them paired with the tag. If the activity was opened through the
     * one-argument getIntent, rawX and rawY come back as 0 and path as null.
     */
    private void finishWithData(RecommendTaglistBean.ResultBean.TagBean item) {
        Intent it = new Intent();
        it.putExtra("data", item);
        it.putExtra("rawX", getIntent().getDoubleExtra("rawX", 0d));
        it.putExtra("rawY", getIntent().getDoubleExtra("rawY", 0d));
        it.putExtra("path", getIntent().getStringExtra("path"));
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * Only tags whose notesTagType is 0 are recorded. An existing entry with the same id is moved
     * to the front rather than duplicated. For example, history [A, B, C] plus a pick of B gives
     * [B, A, C], and a pick of new D gives [D, A, B, C]. The list is never trimmed.
     */
    private void addNewHistroy(RecommendTaglistBean.ResultBean.GeneralTagListBean item) {
        if (item.getNotesTagType() == 0) {
            boolean has = false;
            int index = 0;
            List<RecommendTaglistBean.ResultBean.GeneralTagListBean> objects = Hawk.get(HISTORY_NOTE);
            if (objects != null) {
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i).getId() == item.getId()) {
                        has = true;
                        index = i;
                        break;
                    }
                }
            } else {
                // A missing stored list, either never saved or cleared by delete_history, starts a
                // fresh empty history.
                objects = new ArrayList<>();
            }
            if (has) {
                objects.remove(index);
            }
            objects.add(0, item);
            Hawk.put(HISTORY_NOTE, objects);
        }
    }

    /**
     * Text made only of digits, or digits around a single dot, counts as a price. For example,
     * "12", "3.5" and "." all match, because both sides of the dot may be empty. Any other text
     * asks the map input-tips service for places, and the answer arrives in inputtipsListener.
     */
    private void searchData(String query) {
        if (query.matches("[0-9]*") || query.matches("[0-9]*\\.[0-9]*")) {
            this.mPriceQuery = query;
            getPriceTag(mPriceQuery, false);
        } else {
            InputtipsQuery inputquery = new InputtipsQuery(query, null);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(inputtipsListener);
            inputTips.requestInputtipsAsyn();
        }
    }

    /**
     * Builds ten price tags that share the same text and differ only in the third constructor
     * argument, 0 to 9, under a price title. The collapsed form shows rows 0, 1 and 2 plus a
     * look-more row. The list is then passed to getNetData, which appends server results for
     * mQuery after it.
     */
    private void getPriceTag(String item, boolean clickLookMore) {
        List<Object> listAll = new ArrayList<>();
        mPriceTagBeanList.clear();
        for (int i = 0; i < 10; i++) {
            mPriceTagBeanList.add(new RecommendTaglistBean.ResultBean.PriceTagBean(item, "", i));
        }
        listAll.add(new TitleBean("价格"));
        if (clickLookMore) {
            listAll.addAll(mPriceTagBeanList);
        } else {
            listAll.add(mPriceTagBeanList.get(0));
            listAll.add(mPriceTagBeanList.get(1));
            listAll.add(mPriceTagBeanList.get(2));
            listAll.add(new LookMoreBean("查看更多", LOOK_MORE_PRICE));
        }
        getNetData(mQuery, listAll);
    }

    /**
     * Only status 1000 is handled as a result list. Each tip becomes a location tag from its name
     * and address. The flag has records whether any tip name equals mQuery exactly, and it later
     * decides whether a custom row is needed. Any other status still runs the tag search, with no
     * location rows.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int i) {
            if (i == 1000) {
                List<RecommendTaglistBean.ResultBean.LocationTagBean> lp = new ArrayList<>();
                boolean has = false;
                for (int k = 0; k < list.size(); k++) {
                    lp.add(new RecommendTaglistBean.ResultBean.LocationTagBean(list.get(k).getName(), list.get(k).getAddress(), 1));
                    if (TextUtils.equals(mQuery, list.get(k).getName())) {
                        has = true;
                    }
                }
                getNetData(mQuery, has, lp);
            } else {
                getNetData(mQuery, false, null);
            }
        }
    };

    /**
     * Appends the server results below the price rows it is given. The custom-tag row is skipped
     * only if a returned tag name equals mPriceQuery. If the items list is null, neither branch
     * runs and only the result title is added.
     */
    private void getNetData(String item, List<Object> listAll) {
        Api.getUserServiceIml().searchTag(item, this, new ProgressSubscriber<SearchTagBean>(false, null, new SubscriberOnNextListener<SearchTagBean>() {
            @Override
            public void onNext(SearchTagBean generalGoodListBeanBaseBean) {
                // Any successful response ends the refresh and hides the history strip. hasHistory
                // is cleared so that a later refresh without a query keeps the strip hidden.
                closeRefresh();
                history_content.setVisibility(View.GONE);
                hasHistory = false;
                listAll.add(new TitleBean("标签结果"));
                if (generalGoodListBeanBaseBean.getResult().getItems() != null && generalGoodListBeanBaseBean.getResult().getItems().size() > 0) {
                    boolean hasName = false;
                    for (RecommendTaglistBean.ResultBean.GeneralTagListBean generalTagListBean : generalGoodListBeanBaseBean.getResult().getItems()) {
                        if (generalTagListBean.getName().equals(mPriceQuery)) {
                            hasName = true;
                            break;
                        }
                    }
                    if (!hasName) {
                        // The custom row is placed after the result title and before the server
                        // tags, so it heads the tag results.
                        listAll.add(new RecommendTaglistBean.ResultBean.GeneralTagListBean(mQuery, "自定义标签", 0));
                    }
                    listAll.addAll(generalGoodListBeanBaseBean.getResult().getItems());
                } else if (generalGoodListBeanBaseBean.getResult().getItems() != null && generalGoodListBeanBaseBean.getResult().getItems().size() == 0) {
                    listAll.add(new RecommendTaglistBean.ResultBean.GeneralTagListBean(mQuery, "自定义标签", 0));
                }
                // setItems replaces the whole list, which drops the previous recommendations or
                // results.
                mMultiTypeAdapter.setItems(listAll);
                mMultiTypeAdapter.notifyDataSetChanged();
            }

            // A failed request only stops the refresh spinner. The list keeps whatever it showed
            // before.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }
        }));
    }


    /**
     * Builds search results for non-numeric text. Location rows go first and server tags follow.
     * The custom row for mQuery is inserted at index 0, ahead of the locations, whenever no server
     * tag name equals the query. If the server returns no tags, the custom row is added only when
     * no tip name matched exactly. For example, "coffee" with two places and tags lacking that
     * name shows the custom row, then the two places, then the tags.
     */
    private void getNetData(String query, boolean hasSame, List<RecommendTaglistBean.ResultBean.LocationTagBean> lp) {
        Api.getUserServiceIml().searchTag(query, this, new ProgressSubscriber<SearchTagBean>(false, null, new SubscriberOnNextListener<SearchTagBean>() {
            @Override
            public void onNext(SearchTagBean generalGoodListBeanBaseBean) {
                closeRefresh();
                history_content.setVisibility(View.GONE);
                hasHistory = false;
                List<Object> listAll = new ArrayList<>();
                if (lp != null && lp.size() > 0) {
                    listAll.addAll(lp);
                }
                if (generalGoodListBeanBaseBean.getResult().getItems() != null && generalGoodListBeanBaseBean.getResult().getItems().size() > 0) {
                    boolean hasName = false;
                    for (RecommendTaglistBean.ResultBean.GeneralTagListBean generalTagListBean : generalGoodListBeanBaseBean.getResult().getItems()) {
                        if (generalTagListBean.getName().equals(query)) {
                            hasName = true;
                            break;
                        }
                    }
                    if (!hasName) {
                        listAll.add(0, new RecommendTaglistBean.ResultBean.GeneralTagListBean(mQuery, "自定义标签", 0));
                    }
                    listAll.addAll(generalGoodListBeanBaseBean.getResult().getItems());
                } else if (!hasSame && generalGoodListBeanBaseBean.getResult().getItems() != null && generalGoodListBeanBaseBean.getResult().getItems().size() == 0) {
                    listAll.add(0, new RecommendTaglistBean.ResultBean.GeneralTagListBean(mQuery, "自定义标签", 0));
                }
                mMultiTypeAdapter.setItems(listAll);
                mMultiTypeAdapter.notifyDataSetChanged();
            }

            // On error the refresh simply ends, and the previous list stays on screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }
        }));
    }

    /**
     * History is loaded only for logged-in users; otherwise nothing here changes the strip. The
     * history adapter exists only when stored entries were found, which is why delete_history
     * checks it for null.
     */
    private void initHistory() {
        if (MyApplication.ISLOGIN) {
            rv_history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The item decoration is given a 4dp spacing, converted to pixels, and the white color
            // resource.
            rv_history.addItemDecoration(new DividerColorItemDecoration(this, 1, DensityUtils.dip2px(this, 4), getResources().getColor(R.color.white)));
            final List<RecommendTaglistBean.ResultBean.GeneralTagListBean> historyLists = Hawk.get(HISTORY_NOTE);
            if (historyLists != null && historyLists.size() > 0) {
                hasHistory = true;
                history_content.setVisibility(View.VISIBLE);
                mHistoryTagAdapter = new TagHistoryTagAdapter(historyLists, new TagHistoryTagAdapter.ClickListner() {
                    @Override
                    public void click(RecommendTaglistBean.ResultBean.GeneralTagListBean item) {
                        // Picking a history entry returns it directly, without reordering the
                        // history.
                        finishWithData(item);
                    }
                });
                rv_history.setAdapter(mHistoryTagAdapter);
            } else {
                history_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restyles parts of the framework SearchView. It finds the query text and the magnifier icon
     * by looking up framework ids by name, then sets the submit listener that drives searching.
     */
    private void initSearchView() {
        int searchTextId = getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(searchTextId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setHintTextColor(getResources().getColor(R.color.hint_color));
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        para.gravity = Gravity.CENTER;
        textView.setLayoutParams(para);

        int searchImgId = search.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView search_mag_icon = search.findViewById(searchImgId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike the dp-converted spacing used for the history
        // divider.
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        search_mag_icon.setLayoutParams(layoutParams);
        // mSearchPlate is a private field of the framework SearchView, read here through
        // reflection to clear the plate's background. Any exception is printed and ignored,
        // leaving the default plate look.
        Class<?> argClass = search.getClass();
        try {
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(search);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty submissions are ignored. A non-empty query is stored in mQuery and a refresh is
        // posted, whose listener then calls searchData. Returning true marks the submit as
        // handled, and text changes are not acted on.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    mQuery = query;
                    smart_refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            smart_refresh.autoRefresh();
                        }
                    });
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Reverse-geocodes the coordinates stored under LATITUDE and LONGITUDE, both defaulting to 0
     * when absent, within a 300 radius. Recommended topics and brands are requested only after
     * that succeeds. Each failure path ends the refresh and shows a toast.
     */
    private void initData() {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        LatLonPoint latLonPoint = new LatLonPoint(Hawk.get("LATITUDE", 0D), Hawk.get("LONGITUDE", 0D));
        RegeocodeQuery mRegeocodeQuery = new RegeocodeQuery(latLonPoint, 300, GeocodeSearch.AMAP);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == 1000) {
                    if (regeocodeResult != null) {
                        if (regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            String adressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            PoiSearch.Query query = new PoiSearch.Query(regeocodeResult.getRegeocodeAddress().getFormatAddress(), "", "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                            query.setPageSize(12);//设置每页最多返回多少条poiitem
                            query.setPageNum(1);//设置查询页码
                            // Every successful lookup replaces the location list. Points missing
                            // either a title or a snippet are dropped.
                            mLocationTagBeans = new ArrayList<>();
                            for (int k = 0; k < regeocodeResult.getRegeocodeAddress().getPois().size(); k++) {
                                if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getPois().get(k).getTitle()) && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getPois().get(k).getSnippet())) {
                                    mLocationTagBeans.add(new RecommendTaglistBean.ResultBean.LocationTagBean(regeocodeResult.getRegeocodeAddress().getPois().get(k).getTitle(), regeocodeResult.getRegeocodeAddress().getPois().get(k).getSnippet(), 1));
                                }
                            }
                            // Requested only after the location list is built, so loactionAll sees
                            // locations, topics and brands together.
                            Api.getUserServiceIml().GetRecommendNote(SearchTagActivity.this, new ProgressSubscriber<RecommendTaglistBean>(false, null, new SubscriberOnNextListener<RecommendTaglistBean>() {
                                @Override
                                public void onNext(RecommendTaglistBean recommendTaglistBeanBaseBean) {
                                    closeRefresh();
                                    mGeneralTagList = recommendTaglistBeanBaseBean.getResult().getGeneralTagList();
                                    mBrandTagList = recommendTaglistBeanBaseBean.getResult().getBrandTagList();
                                    loactionAll(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    closeRefresh();
                                }
                            }));
                        } else {
                            closeRefresh();
                            ToastUtils.s("地址查询失败");
                        }
                    } else {
                        closeRefresh();
                        ToastUtils.s("地址查询失败");
                    }
                } else {
                    closeRefresh();
                    ToastUtils.s("地址查询失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocoderSearch.getFromLocationAsyn(mRegeocodeQuery);
    }

    /**
     * Lays out the topic, location and brand sections in that order, each with a title only when
     * it is non-empty. More than three locations collapse to three plus a look-more row unless
     * clickLookMore is set. For example, five locations show three and a look-more row, and the
     * click expands them to all five. If every section is empty, the adapter keeps its old items.
     */
    private void loactionAll(boolean clickLookMore) {
        List<Object> listAll = new ArrayList<>();
        if (mGeneralTagList != null && mGeneralTagList.size() > 0) {
            listAll.add(new TitleBean("推荐话题"));
            listAll.addAll(mGeneralTagList);
        }
        if (mLocationTagBeans != null && mLocationTagBeans.size() > 0) {
            listAll.add(new TitleBean("推荐地点"));
            if (mLocationTagBeans.size() > 3) {
                if (clickLookMore) {
                    listAll.addAll(mLocationTagBeans);
                } else {
                    listAll.add(mLocationTagBeans.get(0));
                    listAll.add(mLocationTagBeans.get(1));
                    listAll.add(mLocationTagBeans.get(2));
                    listAll.add(new LookMoreBean("查看更多地点"));
                }
            } else
                listAll.addAll(mLocationTagBeans);
        }
        if (mBrandTagList != null && mBrandTagList.size() > 0) {
            listAll.add(new TitleBean("热门品牌"));
            listAll.addAll(mBrandTagList);
        }
        if (listAll.size() == 0) {
            return;
        }
        mMultiTypeAdapter.setItems(listAll);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Checks each state first, so every completion path can call it whether or not a refresh is
     * running.
     */
    private void closeRefresh() {
        if (smart_refresh.isLoading()) smart_refresh.finishLoadmore();
        if (smart_refresh.isRefreshing()) smart_refresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel works in two steps. With text in the box, it only clears the text and
                // mQuery, and the current list stays until the next refresh. With an empty box, it
                // closes without setting a result.
                if (TextUtils.isEmpty(search.getQuery())) {
                    finish();
                } else {
                    mQuery = null;
                    search.setQuery("", false);
                }
                break;

            case R.id.delete_history:
                // Clears the stored history, empties the strip and hides it. hasHistory is also
                // cleared, so a later refresh does not show the strip again.
                Hawk.put(HISTORY_NOTE, null);
                if (mHistoryTagAdapter != null)
                    mHistoryTagAdapter.setData(new ArrayList<RecommendTaglistBean.ResultBean.GeneralTagListBean>());
                history_content.setVisibility(View.GONE);
                hasHistory = false;
                break;
        }
    }

    /**
     * Launch intent whose path and coordinates are echoed back in the result by finishWithData.
     */
    public static Intent getIntent(Context context, String path, double x, double y) {
        Intent it = new Intent(context, SearchTagActivity.class);
        it.putExtra("path", path);
        it.putExtra("rawX", x);
        it.putExtra("rawY", y);
        return it;
    }

    /**
     * Launch without path or coordinates, so the result carries rawX and rawY of 0 and a null
     * path.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SearchTagActivity.class);
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 data) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity;
    }

    /**
     * No presenter is used; every request is made through Api from this activity.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
