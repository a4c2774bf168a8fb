/*
 * Shows hair service items in a two-column grid, loaded page by page through a presenter, and
 * keeps the list position in step with a detail screen. getPresenter builds the presenter from the
 * "id" argument. initChildView copies the host activity's sort order and together flag into the
 * presenter, then starts a refresh whose results arrive in bindDataToView or bindMoreDataToView.
 * Tapping an item opens TechVideoPageListActivity with the current list, position and page. When
 * it returns, onActivityResult replaces the list, takes the returned page and scrolls to the
 * returned position. setUserVisibleHint checks the host's order and flag again and refreshes only
 * when they changed.
 */
package com.example.meiyue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.presenter.NewHairListFragmentPresenterIml;
import com.example.meiyue.view.activity.NewHairCategoryListActivity;
import com.example.meiyue.view.activity.TechVideoPageListActivity;
import com.example.meiyue.view.adapter.HairIndexAdapter;
import com.example.meiyue.view.adapter.NewHairListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 将mPresenterIml.page让TechVideoPageListActivity 去进行赋值并且改变mPresenterIml.page
 */
public class NewHairListFragment extends BaseListFragment<HairIndexListBean> {

    private NewHairListAdapter mAdapter;
    private NewHairListFragmentPresenterIml mPresenterIml ;
    //从详情页位置
    private int mIndex ;
    // 目标位置不在可见范围内，滚动后需继续定位
    private boolean move = false;
    /**
     * Holds the current one-shot scroll listener, so each new result can remove the previous one
     * before adding another and listeners do not pile up.
     */
    private RecyclerView.OnScrollListener mMoveScrollListener;
    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    public final static int KEY_TECH_VIDEO_MOVE = 659;
    private int mId;
    /**
     * Starts at 1 and is compared with the host's parsed order; whenever it changes, the
     * presenter's order string is set from it.
     */
    private int order=1;
    private boolean isTogether = false;
    private View mView;

    @Override
    public void bindDataToView(HairIndexListBean data) {
        // A null or empty service list shows the empty placeholder and hides the grid; otherwise
        // the adapter's contents are replaced.
        if (data.getResult().getServiceList() != null && data.getResult().getServiceList().size() > 0){
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(data. getResult(). getServiceList());
        }else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(HairIndexListBean data) {
        // An empty follow-up page changes nothing, so rows already loaded stay visible instead of
        // being swapped for the placeholder.
        if (data.getResult().getServiceList() != null && data.getResult().getServiceList().size() > 0){
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(data. getResult(). getServiceList());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initChildView(View inflate) {
        super.initChildView(inflate);
        mView = inflate;
        // mOrder is parsed as an int, so a non-numeric value throws NumberFormatException. The
        // presenter is only touched when order or flag differ: with host order "2" and field 1,
        // order becomes 2 and the presenter gets "2". This needs mPresenterIml to be non-null
        // already.
        if (getActivity()!=null && getActivity() instanceof NewHairCategoryListActivity){
            int hostOrder =Integer.parseInt(((NewHairCategoryListActivity)getActivity()).mOrder);
            boolean together = ((NewHairCategoryListActivity)getActivity()).isTogether;
            if (hostOrder!=order ||(isTogether !=together)){
                order = hostOrder;
                isTogether = together;
                mPresenterIml.isTogether = together;
                mPresenterIml.order = ""+order;
            }
        }
        // GridLayoutManager extends LinearLayoutManager, which is what lets moveToPosition and the
        // scroll listener cast it to LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Posted rather than called directly, so autoRefresh runs after the current call returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }


    @Override
    protected RecyclerView.Adapter getChildAdapter() {

        mAdapter = new NewHairListAdapter(new ArrayList<>());
        mAdapter.setClickItemListener(new HairIndexAdapter.ClickItemListener() {
            @Override
            public void clickItem(List<GetServiceListBean.ResultBean> list, int position) {

                // Hands over the shown list, the tapped position, the presenter's current page,
                // mId, order and the together flag, so the detail screen can keep paging from
                // where this list stopped.
                Intent demo = TechVideoPageListActivity.getIntent2(list,position,mPresenterIml.page,mId,false,true,"true",order,mPresenterIml.isTogether);
                demo.setClass(getContext(), TechVideoPageListActivity.class);
                startActivityForResult(demo,KEY_TECH_VIDEO_MOVE);
            }
        });
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle extras = getArguments();
        // mId stays 0 when there are no arguments or no "id" key.
        mId = 0;
        if (extras != null){
            mId = extras.getInt("id",0);
        }

        mPresenterIml = new NewHairListFragmentPresenterIml(this, mId);
        return mPresenterIml;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK for this request code is handled; a cancelled return leaves the list as
        // it was.
        if (resultCode ==Activity.RESULT_OK&&requestCode == KEY_TECH_VIDEO_MOVE){
            if(data.getSerializableExtra("list")!=null){
                List<GetServiceListBean.ResultBean> list = (List<GetServiceListBean.ResultBean>)data.getSerializableExtra("list");
                mAdapter.setData(list);
                if (mMoveScrollListener != null) recyclerView.removeOnScrollListener(mMoveScrollListener);
                recyclerView.addOnScrollListener(mMoveScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // move is set only when moveToPosition's target lay below the visible
                        // rows. The first scroll afterwards clears it and scrolls by the target
                        // child's top, so the target ends up at the top. Example: mIndex 20 with
                        // first visible 16 gives n = 4, and the grid scrolls by child 4's top.
                        if (move) {
                            move = false;
                            int n = mIndex - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            if (0 <= n && n < recyclerView.getChildCount()) {
                                int top = recyclerView.getChildAt(n).getTop();
                                recyclerView.scrollBy(0, top);
                            }
                        }
                    }

                });
                // Keeps the current page when the extra is missing; later load-more calls continue
                // from the detail screen's page.
                mPresenterIml.page = data.getIntExtra("page",mPresenterIml.page);
                // mIndex must be set before moveToPosition, because the scroll listener reads it.
                mIndex = data.getIntExtra("position",0);
                moveToPosition(data.getIntExtra("position",0));
            }
        }
    }

    private void moveToPosition(int position) {
        // Three cases. A target at or above the first visible row is scrolled to directly. A
        // visible target is aligned by scrolling its child's top: with first 10 and position 13,
        // child index 3 is used. A target below the last visible row is scrolled into view, and
        // move lets the listener finish aligning it.
        int firstItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position-firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            move = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the root view saved in initChildView.
        unbindDrawables(mView);
    }

    /**
     * Walks the view tree from the root, clearing each background drawable's callback and then
     * removing child views. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException. A null view fails the instanceof test, which ends the
     * recursion.
     */
    private void unbindDrawables(View view) {

        if (view != null) {

            if (view.getBackground() != null) {

                view.getBackground().setCallback(null);
            }
        }


        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when becoming visible. Unlike initChildView, it refreshes only when order or
        // the together flag actually changed.
        if(isVisibleToUser){
            if (getActivity()!=null && getActivity() instanceof NewHairCategoryListActivity){
                int hostOrder =Integer.parseInt(((NewHairCategoryListActivity)getActivity()).mOrder);
                boolean together = ((NewHairCategoryListActivity)getActivity()).isTogether;
                if (hostOrder!=order ||isTogether !=together){
                    order = hostOrder;
                    isTogether = together;
                    mPresenterIml.order = ""+order;
                    mPresenterIml.isTogether = isTogether;
                    mRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.autoRefresh();
                        }
                    });
                }
            }
        }
    }
}
