/*
 * Shows a paged list of notes requested with the attention flag set, for a logged-in user only.
 * onResume checks MyApplication.ISLOGIN and either shows the login prompt or starts an automatic
 * refresh. That refresh, a load-more, a search or a 667 MessageEvent all go through
 * requestGetPaged with the shared pageIndex, and page 1 replaces the list while later pages append
 * to the adapter. LikeEvent updates like counts in mlist in place and redraws the one affected
 * row.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.AttentionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends BaseFragment {
    private SmartRefreshLayout mRefreshLayout;
    private AttentionAdapter mAdapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private RecyclerView recycler_view;
    private LinearLayout ll_nologin;
    private RelativeLayout rl_none;
    /**
     * Static, so one value is shared by every instance of this fragment and survives a new
     * instance; filter is only set through searchData.
     */
    private static String typeId, filter; //笔记类型id 筛选条件
    private String notesTagId = null;
    /**
     * Sent as the attention argument of every page request; nothing here changes it.
     */
    private boolean attention = true;
    /**
     * Sort order string passed unchanged to getNotePaged on every request.
     */
    private String sorting = "creationTime desc";
    private TextView tv_login;
    /**
     * Replaced by the page-1 items on each successful first-page load; appended pages go only to
     * the adapter, so this list holds page 1 alone.
     */
    private List<FindShopDataBean.ResultBean.ItemsBean> mlist = new ArrayList<>();

    @Override
    protected void init(View mRootView) {
        tv_login = mRootView.findViewById(R.id.tv_login);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        ll_nologin = (LinearLayout) mRootView.findViewById(R.id.ll_nologin);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        recycler_view.setNestedScrollingEnabled(true);
        mAdapter = new AttentionAdapter(getActivity(),mlist);
        recycler_view.setAdapter(mAdapter);
        rl_none = (RelativeLayout) mRootView.findViewById(R.id.rl_none);
        // Called after every view lookup above, because the listeners use tv_login, mRefreshLayout
        // and recycler_view.
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onNext replace the list instead of appending to it.
                pageIndex=1;
                requestGetPaged();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError steps it back, so a failed
                // load-more retries the same page next time.
                ++pageIndex;
                requestGetPaged();
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserLoginActivity.starActivity(getActivity());
                getActivity().overridePendingTransition(R.anim.activity_enter_anim,R.anim.activity_exit);
            }
        });
        // Both callbacks only log the first visible position; they change no state.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = linearLayoutManager.getItemCount();
                Log.e("----scroll----------",""+firstVisibleItem);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = linearLayoutManager.getItemCount();
                Log.e("----scro----------",""+firstVisibleItem);
            }
        });
    }

    /**
     * 请求分页
     */
    private void requestGetPaged() {
        Log.e("---------------","requestGetPaged");
        Api.getShopServiceIml()
                .getNotePaged(pageIndex,pageSize,attention, typeId,notesTagId,filter,sorting,this, new ProgressSubscriber<FindShopDataBean>(false, getActivity(), new SubscriberOnNextListener<FindShopDataBean>() {
                    @Override
                    public void onNext(FindShopDataBean findShopDataBean) {
                        // Called first so the spinner stops on every response, including the empty
                        // ones that return early below.
                        closeRefresh();
                        // On page 1, a null result or null items shows the rl_none placeholder and
                        // hides the list, and the adapter is left unchanged.
                        if (pageIndex == 1 && (findShopDataBean.getResult() == null || findShopDataBean.getResult().getItems() == null)) {
                            recycler_view.setVisibility(View.GONE);
                            rl_none.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (pageIndex == 1&&findShopDataBean.getResult().getItems().size() == 0) {
                            recycler_view.setVisibility(View.GONE);
                            rl_none.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (pageIndex == 1) {
                            // Reassigning mlist is what lets onEventMainThread find liked items by
                            // position.
                            mlist = findShopDataBean.getResult().getItems();
                            if (mlist.size()>0) {
                                recycler_view.setVisibility(View.VISIBLE);
                                rl_none.setVisibility(View.GONE);
                                mAdapter.setData(findShopDataBean.getResult().getItems(), pageIndex);
                            }
                        } else {
                            // A later page that is null or empty adds nothing, and pageIndex keeps
                            // its advanced value.
                            if (findShopDataBean.getResult() != null && findShopDataBean.getResult().getItems() != null
                                    && findShopDataBean.getResult().getItems().size() > 0) {
                                List<FindShopDataBean.ResultBean.ItemsBean> m = new ArrayList<>();
                                mAdapter.addData(findShopDataBean.getResult().getItems(), pageIndex);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page 1 is never rolled back; for page 3 failing, pageIndex returns to 2
                        // so the next load-more asks for 3 again.
                        if (pageIndex > 1) {
                            --pageIndex;
                        }
                        closeRefresh();
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                        super.onCompleted();
                    }
                }));
    }

    /**
     * Ends whichever indicator is active; refresh is checked before load-more, so only one of them
     * is finished per call.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_concern;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    /**
     * 筛选的搜素条件
     * @param searchStr
     */
    public void searchData(String searchStr) {
        // filter is static, so the new condition also applies to later refreshes and load-more
        // requests. The search starts again from page 1.
        filter = searchStr;
        pageIndex = 1;
        requestGetPaged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only state code 667 is handled here: it reloads from page 1 with the current filter.
        if (messageEvent.getStateCode() == 667) {
            //通知刷新
            pageIndex = 1;
            requestGetPaged();
        }
    }

    /**
     * With no threadMode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(LikeEvent likeEvent){
        int position =likeEvent.getPosition();
        int id =likeEvent.getId();
        // The position must be inside mlist and its item id must match, so an event for a stale or
        // out-of-range position is ignored. Example: position 3 in a 10-item list with matching id
        // and like count 5 becomes 6 when getHasLike() is true, or 4 when it is false.
        if (position<mlist.size() && id == mlist.get(position).getId() ){
            int likeNum = mlist.get(position).getLikeNumber();
            if (likeEvent.getHasLike()){
                likeNum++;
            }else {
                likeNum--;
            }
            mlist.get(position).setLikeNumber(likeNum);
            mlist.get(position).setHasLike(likeEvent.getHasLike());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so logging in or out elsewhere switches between the list and
        // the login prompt here.
        if (MyApplication.ISLOGIN) {
            ll_nologin.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // autoRefresh is posted so it runs after the layout is attached; it fires onRefresh,
            // which reloads page 1 each time the fragment resumes.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            });
        } else {
            ll_nologin.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }
}
