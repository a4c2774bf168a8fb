/*
 * Shows a paged list of articles filtered by one of three category tabs. A tab click sets
 * fashionType to "1", "2" or "3", disables that tab's button and reloads from page 1 through
 * autoRefresh. Refresh and load-more both call initData with the current type and page. initData
 * parses the reply's view-model JSON with Gson into ArticleListBean; page 1 replaces the adapter's
 * data and later pages are appended. A failed load-more steps page back so that the next pull asks
 * for the same page again.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ArticleListBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.interfacce.ShopService;
import com.example.meiyue.view.adapter.PopularAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class PopularFragment extends RxFragment implements View.OnClickListener {

    private View data_null;
    private ShopService mShopService;
    private TextView btn_hair, btn_face, btn_finger;
    private List<View> mBtns;
    private PopularAdapter mAdapter;
    private RecyclerView rv;
    private SmartRefreshLayout sv;
    /**
     * Counts from 1. It is raised before a load-more and stepped back if that load fails.
     */
    int page = 1;
    /**
     * The starting type "1" belongs to the hair tab, which starts disabled to mark it as the
     * selected tab.
     */
    String fashionType = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.frg_popular, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        data_null = view.findViewById(R.id.data_null);
        btn_face = (TextView) view.findViewById(R.id.btn_face);
        btn_hair = (TextView) view.findViewById(R.id.btn_hair);
        btn_finger = (TextView) view.findViewById(R.id.btn_finger);
        btn_hair.setEnabled(false);
        // The order hair, face, finger gives the indexes 0, 1 and 2 that changBtnState uses to
        // pick the disabled button.
        mBtns = new ArrayList<>();
        mBtns.add(btn_hair);
        mBtns.add(btn_face);
        mBtns.add(btn_finger);
        btn_face.setOnClickListener(this);
        btn_hair.setOnClickListener(this);
        btn_finger.setOnClickListener(this);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PopularAdapter(new ArrayList<ArticleListBean.LstArticleBean>());
        rv.setAdapter(mAdapter);
        sv = (SmartRefreshLayout) view.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(fashionType, page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {//加载
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData(fashionType, page);
            }
        });
        // Posted so it runs after setup; autoRefresh fires onRefresh, which loads page 1 of type
        // "1".
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.autoRefresh();
            }
        });
    }

    /**
     * The page parameter shadows the field. The callbacks check the page this request was made
     * for, even if the field changes before the reply arrives.
     */
    public void initData(String type, final int page) {
        Api.getShopServiceIml().GetArticleList(page, null, type, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                Gson gson = new Gson();
                closeRefresh();
                // The reply carries the article list as a JSON string in its view model, which is
                // parsed here.
                ArticleListBean bean = gson.fromJson(netBean.getViewModel(), ArticleListBean.class);
                // Rows change only when errCode equals "00000000". With any other code, or a null
                // parse result, only the spinner is stopped.
                if (bean != null && "00000000".equals(bean.getErrCode())) {
                    if (bean != null && bean.getLstArticle() != null && bean.getLstArticle().size() > 0) {
                        if (page == 1) {
                            mAdapter.setData(bean.getLstArticle());
                        } else {
                            mAdapter.addData(bean.getLstArticle());
                        }
                        data_null.setVisibility(View.GONE);

                    } else {
                        // An empty first page clears the list and shows the empty view; an empty
                        // later page changes nothing.
                        if (page == 1) {
                            mAdapter.setData(new ArrayList<ArticleListBean.LstArticleBean>());
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, if load-more raised page to 3 and failed, the field goes back to 2,
                // so the next pull asks for page 3 again.
                if (page > 1) {
                    PopularFragment.this.page = page - 1;
                }
                closeRefresh();
                // A failed first page clears the list and shows the empty view, just as an empty
                // first page does.
                if (page == 1) {
                    mAdapter.setData(new ArrayList<ArticleListBean.LstArticleBean>());
                    data_null.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    private void closeRefresh() {
        if (sv.isRefreshing()) {
            sv.finishRefresh();
        } else if (sv.isLoading()) {
            sv.finishLoadmore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_face:
                changBtnState(1);
                break;
            case R.id.btn_hair:
                changBtnState(0);
                break;
            case R.id.btn_finger:
                changBtnState(2);
                break;
        }
    }

    /**
     * Maps the tab index to a type: 0 gives "1", 1 gives "2", 2 gives "3", and any other index
     * keeps "1". It then disables only the button at that index.
     */
    private void changBtnState(int i) {
        String type = "1";
        switch (i) {
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            case 2:
                type = "3";
                break;
        }
        fashionType = type;
        for (int p = 0; p < mBtns.size(); p++) {
            if (p == i) {
                mBtns.get(p).setEnabled(false);
            } else {
                mBtns.get(p).setEnabled(true);
            }
        }
        // autoRefresh fires onRefresh, which also sets page to 1 and loads the new type from its
        // first page.
        page = 1;
        sv.autoRefresh();
    }

}
