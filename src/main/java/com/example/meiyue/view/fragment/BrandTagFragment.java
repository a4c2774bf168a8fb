/*
 * Runs a brand page: a header view handed in through getInstance shows the brand's cover, logo,
 * names, story and follow button, and below it a two-column staggered list shows either the
 * brand's notes or its photos. The brand id comes from the arguments in getPresenter. Each
 * TopicDetailBean passed to bindDataToView fills the header and replaces both kept lists, and
 * bindMoreDataToView appends a page to whichever feed currentIndex selects. The follow button
 * switches the follow state through the shop service, and LikeEvent messages update like counts in
 * the notes list.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.presenter.TopicDetailPresentImI;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.SharePhotoActivity;
import com.example.meiyue.view.adapter.TopicMainAdapter;
import com.example.meiyue.view.adapter.TopicPhotoAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MoreLineTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌界面
 */

public class BrandTagFragment extends BaseListFragment<TopicDetailBean> implements TopicPhotoAdapter.PhotoClickItemListener, TopicMainAdapter.MainClickItemListener,View.OnClickListener {

    /**
     * Static, so every instance reads the view passed to the most recent getInstance call, not one
     * of its own. Cleared in onDestroy, so a closed page's header and activity are not kept.
     */
    private static View bannerView;

    /**
     * Read from the arguments in getPresenter; stays null when the fragment has no arguments.
     */
    private String brandId;
    private TopicPhotoAdapter mTopicPhotoAdapter;
    private TopicMainAdapter mTopicMainAdapter;
    private TopicDetailPresentImI mTopicDetailPresentImI;
    /**
     * 0 selects the notes feed and any other value the photo feed; only selectAdapter changes it.
     */
    private int currentIndex = 0;
    private String brandImage = null;
    /**
     * Replaced on every bindDataToView; getChildAdapter builds the photo adapter from it the first
     * time that feed is shown.
     */
    private List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> mPicList;
    /**
     * Replaced on every bindDataToView; onEventMainThread looks up liked notes in it by position.
     */
    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mNotList;
    private ImageView bannerImg;
    private ImageView img_brand_head;
    private TextView tv_eng_name;
    private TextView tv_chinese_name;
    private TextView tv_comment_tip;
    private TextView tv_interesting;
    private MoreLineTextView tv_shop_story;
    private TopicDetailBean.ResultBean.BrandDtoBean brandDto;
    /**
     * Follow state read from the notes tag in the first header fill, then flipped by successful
     * add or cancel calls.
     */
    private boolean hasCollect = false;
    /**
     * Supplies the type and id for both follow calls; it stays null until a bind carries a result,
     * and onClick checks for that.
     */
    private TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDtoBean;
    /**
     * Reused for every photo tap, so it holds only the most recent photo's url.
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Must be called before this fragment's view is built, because initChildView finds all header
     * widgets in the stored view.
     */
    public static BrandTagFragment getInstance(View bannerView) {
        BrandTagFragment fragment = new BrandTagFragment();
        BrandTagFragment.bannerView = bannerView;
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Two-column vertical staggered grid, for the notes feed and the photo feed alike.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The spacing decoration is added only while no adapter is set, so rebuilding the list
        // through selectAdapter does not stack extra gaps.
        if (recyclerView.getAdapter() == null)
            recyclerView.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        recyclerView.setLayoutManager(layoutManager);
        // Any currentIndex other than 0 shows the photo feed, the one bindMoreDataToView then
        // appends to; it too is built once, from the photos bindDataToView keeps.
        if (currentIndex != 0) {
            if (mTopicPhotoAdapter == null) mTopicPhotoAdapter = new TopicPhotoAdapter(getActivity(), mPicList);
            recyclerView.setAdapter(mTopicPhotoAdapter);
            mTopicPhotoAdapter.setClickItemListener(this);
            return mTopicPhotoAdapter;
        }
            // With currentIndex 0 the notes adapter is made once from mNotList and reused on later
            // switches.
            if (mTopicMainAdapter == null) mTopicMainAdapter = new TopicMainAdapter(getActivity(), mNotList);
            recyclerView.setAdapter(mTopicMainAdapter);
            mTopicMainAdapter.setClickItemListener(this);
            return mTopicMainAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to "277" only when the bundle lacks the key.
            brandId = arguments.getString("brandId", "277");
        }
        // Appending "" turns a null brandId into the string "null".
        mTopicDetailPresentImI = new TopicDetailPresentImI(this, brandId + "", getActivity());
        return mTopicDetailPresentImI;
    }

    @Override
    protected void initChildView(View rootView) {
        super.initChildView(rootView);
        // Posted so the first refresh starts after the layout is attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // The header widgets live in the shared bannerView, not in rootView, so a null bannerView
        // fails here.
        bannerImg = (ImageView) bannerView.findViewById(R.id.iv_bg);
        img_brand_head = (ImageView) bannerView.findViewById(R.id.img_brand_head);
        tv_chinese_name = (TextView) bannerView.findViewById(R.id.tv_chinese_name);
        tv_eng_name = (TextView) bannerView.findViewById(R.id.tv_eng_name);
        tv_comment_tip = (TextView) bannerView.findViewById(R.id.tv_comment_tip);
        tv_interesting = (TextView) bannerView.findViewById(R.id.tv_interesting);
        tv_interesting.setOnClickListener(this);
        tv_shop_story = (MoreLineTextView) bannerView.findViewById(R.id.tv_shop_story);

        recyclerView.setBackgroundResource(R.color.white);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreated page passes its new header to getInstance before this view is made again.
        bannerView = null;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public void bindDataToView(TopicDetailBean mCurtainEntity) {
        if (mCurtainEntity.getResult() != null) {
            brandDto = mCurtainEntity.getResult().getBrandDto();
            notesTagDtoBean = mCurtainEntity.getResult().getNotesTagDto();
            if (brandDto != null) {
                // The header is filled only while the name or the story is still empty. After one
                // fill both hold text, so later refreshes leave the brand info and follow label
                // alone, though brandDto and notesTagDtoBean are still replaced.
                String originalName = tv_chinese_name.getText().toString();
                String shopStory = tv_shop_story.getText().toString();
                if (TextUtils.isEmpty(originalName) || TextUtils.isEmpty(shopStory)) {
                    //品牌About信息
                    brandImage = QiNiuImageUtils.setUrl(brandDto.getCoverPictureUrl());
                    ImageLoader.loadImage(getActivity(), brandImage, bannerImg);
                    // The logo url is built with the size arguments 74 and 70, while the cover
                    // uses the plain url.
                    ImageLoader.loadImage(getActivity(), QiNiuImageUtils.setUrl(brandDto.getHeadImage(), 74, 70), img_brand_head);
                    tv_chinese_name.setText(brandDto.getBrandName());
                    tv_eng_name.setText(brandDto.getBrandNameEN());
                    tv_shop_story.setText(brandDto.getBrandStory());
                    hasCollect = mCurtainEntity.getResult().getNotesTagDto().isHasCollect();
                    if (hasCollect) {
                        tv_interesting.setText("已关注");
                        tv_interesting.setSelected(true);
                    } else {
                        tv_interesting.setText("关注");
                        tv_interesting.setSelected(false);
                    }
                }
            }
            // The empty view is hidden whenever a result arrives, even if both lists in it are
            // empty.
            mData_null.setVisibility(View.GONE);
            mNotList = mCurtainEntity.getResult().getNotesDto().getItems();
            // An existing adapter gets the new list only when it is non-empty, so an empty result
            // keeps its old rows; a missing adapter picks the list up later in getChildAdapter.
            if (mNotList.size() > 0 && mTopicMainAdapter != null) {
                mTopicMainAdapter.setData(mNotList);
            }
            mPicList = mCurtainEntity.getResult().getNotesFileDto().getItems();
            if (mPicList.size() > 0 && mTopicPhotoAdapter != null) {
                mTopicPhotoAdapter.setData(mPicList);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindMoreDataToView(TopicDetailBean mCurtainEntity) {
        if (mCurtainEntity.isSuccess() && mCurtainEntity.getResult() != null) {
            // The appended feed follows currentIndex, so a page loaded after a switch goes into
            // the list now shown.
            if (currentIndex == 0) {
                if (mCurtainEntity.getResult().getNotesDto().getItems().size() > 0)
                    mTopicMainAdapter.addData(mCurtainEntity.getResult().getNotesDto().getItems());
            } else {
                if (mCurtainEntity.getResult().getNotesFileDto().getItems().size() > 0 && mTopicPhotoAdapter != null)
                    mTopicPhotoAdapter.addData(mCurtainEntity.getResult().getNotesFileDto().getItems());

            }
        }
    }

    /**
     * Stops whichever indicator is running, checking pull-to-refresh before load-more.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        else if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadmore();
    }

    /**
     * Records which feed is shown and which one bindMoreDataToView appends to, then rebuilds the
     * list setup.
     */
    public void selectAdapter(int positon) {
        currentIndex = positon;
        getChildAdapter();
    }

    @Override
    public void mainclickItem(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemBean,int index) {
        // Passes the note id together with its list position.
        BrandDetailActivity.startWithPosition(getActivity(), itemBean.getId(),index);
    }

    @Override
    public void photoclickItem(TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX itemsBeanX, int position) {
        // Clearing first means the photo viewer receives just the tapped photo, while the list
        // position is passed as is.
        dataList.clear();
        dataList.add(itemsBeanX.getUrl());
        SharePhotoActivity.start(getActivity(), dataList, position);
    }

    @Subscribe
    public void onEventMainThread(LikeEvent likeEvent) {
        // Both position and id must match, so an event whose position now points at another note
        // is ignored. Example: a like on note id 12 at position 3 with 10 likes sets 11 and
        // hasLike true, then redraws row 3; an unlike would set 9.
        int position = likeEvent.getPosition();
        int id = likeEvent.getId();
        if (mNotList != null && position < mNotList.size() && id == mNotList.get(position).getId()) {
            int likeNumber = mNotList.get(position).getLikeNumber();
            if (likeEvent.getHasLike()) {
                likeNumber = likeNumber + 1;
            } else {
                likeNumber = likeNumber - 1;
            }
            mNotList.get(position).setLikeNumber(likeNumber);
            mNotList.get(position).setHasLike(likeEvent.getHasLike());
            mTopicMainAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_interesting:
                // Tapping before any data has loaded only shows a toast.
                if (notesTagDtoBean==null){
                    ToastUtils.s("数据请求失败,请稍后再试");
                    return ;
                }
                // The follow state decides whether the tap adds or cancels the follow; the header is
                // shared with the tag page, which may have shown it as followed already.
                if (hasCollect || tv_interesting.isSelected()){
                    cancelAttention();
                }else{
                    gotoAttention();
                }
                break;
            default:break;
        }
    }

    /**
     * 关注
     */
    private void gotoAttention(){
        // On success the label, selected state and hasCollect all switch to followed; on failure
        // the server's "message" is shown and nothing changes.
        Api.getShopServiceIml()
                .AddCollection(MyApplication.Token, notesTagDtoBean.getNotesTagType(), notesTagDtoBean.getId()
                        , new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
                            public void onNext(NoneDataBean result) {
                                if (result.isSuccess()){
                                    ToastUtils.l(getActivity(),"关注成功");
                                    tv_interesting.setText("已关注");
                                    tv_interesting.setSelected(true);
                                    hasCollect = true;

                                }else{
                                    ToastUtils.l(getActivity(), (String) result.getError().get("message"));
                                }
                            }
                        }));
    }
    //取消关注
    private void cancelAttention(){
        // Mirrors gotoAttention: success sets the label, selected state and hasCollect back to not
        // followed, and failure only shows the server message.
        Api.getShopServiceIml()
                .CancelCollection(MyApplication.Token, notesTagDtoBean.getNotesTagType(), notesTagDtoBean.getId()
                        , new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
    public void onNext(NoneDataBean result) {
        if (result.isSuccess()){
            ToastUtils.l(getActivity(),"取消关注成功");
            tv_interesting.setText("关注");
            tv_interesting.setSelected(false);
            hasCollect= false;
        }else{
            ToastUtils.l(getActivity(), (String) result.getError().get("message"));
        }
    }
                        }));
    }
}
