/*
 * Shows the notes filed under one tag. The screen reads a tag id and title from its launching
 * intent, loads page one and lays the notes out in a two-column staggered grid. Every fetch goes
 * through requestNetWorld. Its callback sends page 1 to bindDataToView, which replaces the grid
 * and fills the header, and any later page to bindMoreDataToView, which appends it. The pageIndex
 * field is shared: pull-to-refresh resets it, load-more increments it and a failed request steps
 * it back. Scrolling fades the title bar to opaque white, and the share icon uses the tag details
 * kept from page 1.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.adapter.TopicMainAdapter;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.TitleBarScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener, for the back and share icons only.
 */
public class CustomTagActivity extends BaseFrameActivity<TopicDetailBean> implements View.OnClickListener {
    private TextView tv_title, tv_tag_name,
            tv_tag_tip, tv_share_num, tv_share;
    private ImageView back_this, img_bg_round,
            img_share;
    private RecyclerView recycler_view;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout title_bar, data_null;

    /**
     * Header height and collapsed bar height in pixels, both converted from dp with the
     * application context when the instance is built. Their difference is the scroll distance over
     * which the title bar fades in.
     */
    int headerHeight = DensityUtils.dip2px(MyApplication.getContext(), 150);
    int minHeaderHeight = DensityUtils.dip2px(MyApplication.getContext(), 50);

    /**
     * Stays null until initChildView reads the extra. starActivity always stores it as the decimal
     * string of an int id.
     */
    private String notesTagId = null, title;
    /**
     * Handed to the adapter at construction. Later pages reach the adapter through setData and
     * addData, not through this list.
     */
    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mNotList = new ArrayList<>();
    private TopicMainAdapter mTopicPhotoAdapter;
    /**
     * Last page requested. Page 1 replaces the grid content and any higher page appends to it.
     */
    private int pageIndex = 1;
    private TitleBarScrollView title_scroll;
    /**
     * True only until the first request, so only the initial load shows the progress loader.
     */
    private boolean isFirst = true;

    /**
     * Set to the tag's type id, as a string, by each successful page-1 response. Starts as "0".
     */
    private String notesTypeId = "0";
    private boolean isWhite = true;
    private ShareDialog mShareDialog;
    /**
     * Tag details from the latest successful page-1 response. Sharing does nothing while this is
     * null.
     */
    private TopicDetailBean.ResultBean.NotesTagDtoBean mNotesTagDto;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Both extras are put by starActivity. The title is shown before any network data arrives.
        notesTagId = getIntent().getStringExtra("notesTagId");
        title = getIntent().getStringExtra("title");

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        img_bg_round = findViewById(R.id.img_bg_round);
        mRefreshLayout = findViewById(R.id.smart_refresh);
        title_bar = findViewById(R.id.title_bar);
        back_this = findViewById(R.id.back_this);
        img_share = findViewById(R.id.img_share);
        tv_tag_name = findViewById(R.id.tv_tag_name);
        tv_tag_tip = findViewById(R.id.tv_tag_tip);
        tv_share_num = findViewById(R.id.tv_share_num);
        tv_share = findViewById(R.id.tv_share);
        title_scroll = findViewById(R.id.title_scroll);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        // Two vertical columns of staggered cells. The item decoration is given the same column
        // count, 2, together with the spacing constant.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE,2));
        mTopicPhotoAdapter = new TopicMainAdapter(this, mNotList);
        recycler_view.setAdapter(mTopicPhotoAdapter);
        data_null = findViewById(R.id.data_null);
        // pageIndex is 1 here, so the response goes to bindDataToView. Because isFirst is still
        // true, this is the one request that shows a loader.
        requestNetWorld(pageIndex);

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        initScollView();
        back_this.setOnClickListener(this);
        img_share.setOnClickListener(this);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Refresh restarts from page 1, so the response replaces what the grid holds.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                requestNetWorld(pageIndex);

            }
        });
        // Load-more advances pageIndex before requesting. If the request fails, onError steps it
        // back so the next load-more asks for the same page again.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex = pageIndex + 1;
                requestNetWorld(pageIndex);
            }
        });

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is returned. This screen calls the API itself in requestNetWorld.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_detali;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.img_share:
                // The URL is built from the tag id alone. Sharing goes ahead only once page-1 data
                // has set mNotesTagDto.
                String shareUrl = AppConfig.NOTE_TAG_SHARE + notesTagId + "/0?/true";
                // The dialog is created on the first share click and reused afterwards.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(this, true);
                }
                // Without tag details there is no name or head image to share, so the click is
                // ignored.
                if(mNotesTagDto ==null){
                    return;
                }
                // The callback receives the chosen share target, whose id picks the channel. The
                // tag's name and head image become the title and picture, and the path string
                // carries the tag id as a query parameter.
                mShareDialog.showShareDialog((id) -> {
                    String align = "pages/salesPage/brandInfos/main?isShare=true&notesTagId="+notesTagId;
                    UMShareUtils.goToShare(CustomTagActivity.this, id.getId(), shareUrl, mNotesTagDto.getName(), "",
                            QiNiuImageUtils.setUrl(mNotesTagDto.getHeadImage()),align,
                            "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                });
                break;
        }
    }

    @Override
    public void bindDataToView(TopicDetailBean model) {
        // On failure only the server's error message is toasted. The header and grid keep their
        // current state.
        if (model.isSuccess()) {
            TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDto = model.getResult().getNotesTagDto();
            mNotesTagDto = notesTagDto;
            // Concatenating with "" turns the numeric type id into a string.
            notesTypeId = notesTagDto.getNotesTypeId() + "";
            tv_tag_name.setText(notesTagDto.getName());
            // The discussion line and the share counter both show the notes' total count.
            tv_tag_tip.setText(model.getResult().getNotesDto().getTotalCount() + "人在讨论");
            tv_share_num.setText("分享·" + model.getResult().getNotesDto().getTotalCount());
            // An empty page 1 hides the grid, shows the empty-state view and returns before
            // setData, so the adapter keeps its earlier items while hidden.
            if (model.getResult().getNotesDto().getItems().size() < 1) {
                recycler_view.setVisibility(View.GONE);
                data_null.setVisibility(View.VISIBLE);
                return;
            } else {
                recycler_view.setVisibility(View.VISIBLE);
                data_null.setVisibility(View.GONE);
            }
            mTopicPhotoAdapter.setData(model.getResult().getNotesDto().getItems());
            if (model.getResult().getNotesDto().getItems().size() > 0) {
                // The first note's cover, passed through QiNiuImageUtils.setUrl, becomes the
                // header background.
                ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(model.getResult().getNotesDto().getItems().get(0).getCoverUrl()), img_bg_round);
            }
        } else {
            ToastUtils.s(model.getError().getMessage());
        }

    }

    @Override
    public void bindMoreDataToView(TopicDetailBean model) {
        mTopicPhotoAdapter.addData(model.getResult().getNotesDto().getItems());
    }

    /**
     * Entry point for other screens. The int id is stored as a string extra, matching the
     * getStringExtra call in initChildView.
     */
    public static void starActivity(Context context, int id, String title) {
        Intent intent = new Intent();
        intent.setClass(context, CustomTagActivity.class);
        intent.putExtra("notesTagId", "" + id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The page argument is captured by the callback, so each response is routed by the page it was
     * asked for, not by pageIndex at arrival time.
     */
    public void requestNetWorld(int page) {
        boolean showloading = false;
        if (isFirst) {
            isFirst = false;
            showloading = true;
        }
        Api.getShopServiceIml().GetNotesTagData(
                notesTagId, page,
                this, new ProgressSubscriber<TopicDetailBean>(showloading, CustomTagActivity.this, new SubscriberOnNextListener<TopicDetailBean>() {
                    @Override
                    public void onNext(TopicDetailBean baseEntity) {
                        // Ends whichever spinner is running, refresh or load-more, before the data
                        // is bound.
                        closeRefresh();
                        if (page == 1) {
                            bindDataToView(baseEntity);
                        } else {
                            bindMoreDataToView(baseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeRefresh();
                        // Rolls back only when the failed page is still the latest one requested.
                        // Example: a load-more to page 3 fails with pageIndex 3, so pageIndex
                        // becomes 2 and the next load-more retries page 3. A late failure arriving
                        // after a refresh has reset pageIndex to 1 changes nothing.
                        if (page > 1 && page == pageIndex) {
                            pageIndex = page - 1;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                }));
    }

    /**
     * Removes the title bar's background so it starts transparent over the header, then ties the
     * alpha of a white background to the scroll position.
     */
    private void initScollView() {
        title_bar.setBackground(null);
        title_scroll.setOnScrollChangedListener(new TitleBarScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // alpha = 1 - max((s - y) / s, 0). At density 3, s = 450 - 150 = 300, so y = 150
                // gives alpha 0.5 (argb alpha 127), and y = 300 gives a fully opaque bar. Every
                // scroll position from 0 up updates the bar, and alpha stays at 1 past s.
                if (title_scroll.getScrollY() >= 0) {
                    float scrollowY = title_scroll.getScrollY();
                    float s = headerHeight - minHeaderHeight;
                    float alpha = 1 - Math.max((s - scrollowY) / s, 0);
                    // Red, green and blue are fixed at 0xFF, so only the alpha channel changes.
                    title_bar.setBackgroundColor(Color.argb((int) (255 * alpha), 0xFF, 0xFF, 0xFF));
                }
            }
        });
    }

    /**
     * Finishes whichever of refresh or load-more is active. The first load comes from neither
     * gesture, so it usually needs neither call.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

}
