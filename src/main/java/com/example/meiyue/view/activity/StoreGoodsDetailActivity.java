/*
 * Shows one store product. On creation it reads the goods id from the launching intent, then loads
 * the product detail and its comment list through Api.getShopServiceIml(). The detail response
 * fills an image banner with a "current/total" page counter, plus the name, price and description.
 * The comment response refills mlist, the same list the StoreGoodsCommentAdapter was built with.
 * Praise toggles from the adapter and comments typed into edit_comment go through checkLogin
 * first, and each successful write reloads the comment list so the count and rows match the
 * server.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.StoreGoodsCommentBean;
import com.example.meiyue.modle.net.bean.StoreGoodsDetailBean;
import com.example.meiyue.modle.net.bean.StroeReleaseEventBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.StoreGoodsCommentAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.view.viewholder.BannerImageHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreGoodsDetailActivity extends BaseFrameActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_comment;
    private ImageView img_back;

    private EditText edit_comment;
    private RelativeLayout rl_comment;
    private ImageView iv_pic;

    private RecyclerView recyclerView;
    private TextView tv_name;
    private TextView tv_detail;
    private TextView tv_number;
    private ConvenientBanner head_banner;
    private CBViewHolderCreator mCBViewHolderCreator;
    /**
     * Banner image URLs, main image first; each successful detail load appends to it, and the page
     * counter reads its size.
     */
    private List<String> mImageArray = new ArrayList<>();
    private StoreGoodsCommentAdapter adapter;
    /**
     * Comment rows backing the adapter; they are refilled in place and never replaced, because the
     * adapter holds this exact list reference.
     */
    private List<StoreGoodsCommentBean.ResultBean.ItemsBean> mlist = new ArrayList<>();
    /**
     * Goods id from the "goodsid" extra, 0 when the extra is absent; the detail, comment-list and
     * comment-post calls all use it.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // The key must match the one written by the static startActivity below.
        id = getIntent().getIntExtra("goodsid", 0);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.title);
        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_detail = findViewById(R.id.tv_detail);
        tv_comment = findViewById(R.id.tv_comment);
        iv_pic = findViewById(R.id.iv_pic);

//        评论
        rl_comment = findViewById(R.id.rl_comment);
        edit_comment = findViewById(R.id.edit_comment);
        recyclerView = findViewById(R.id.recyclerview_comment);
        tv_number = findViewById(R.id.tv_number);
        head_banner = findViewById(R.id.head_banner);


        // 设置支持一体滑动
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Smooth scrollbar and auto-measure let the list size itself to its rows inside the
        // surrounding page.
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        // 固定大小
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the comment list moves together with the outer page instead
        // of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(manager);

        adapter = new StoreGoodsCommentAdapter(this, mlist);
        recyclerView.setAdapter(adapter);
        // The adapter passes the comment id and whether the tap adds (true) or removes (false) a
        // praise; a guest is sent to login and nothing is posted.
        adapter.setonPraiseClickListene(new StoreGoodsCommentAdapter.PraiseClickListener() {
            @Override
            public void onPraiseClickListene(int id, boolean isPraise) {
                if (checkLogin()) {
                    if (isPraise) {
                        updatePraise(id);

                    } else {
                        updateRemovePraise(id);
                    }

                }
            }
        });
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs after the views and the adapter exist, because the response callbacks write into
        // them.
        initData();
    }

    private void initData() {
        tv_title.setText("商品详情");
        getStoreGoodsDetail(id);
        getStoreGoodsCommentList(id);

    }

    /**
     * Returns true when MyApplication.ISLOGIN is set; otherwise it opens the login screen with the
     * enter/exit animation and returns false, so callers skip the network write.
     */
    private boolean checkLogin() {
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(this);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
            return false;
        }
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_storegoodsdetail;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    /**
     * No presenter; this class makes all its network calls directly through Api.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        // Submits a comment on the Enter key. Example: one press sends ACTION_DOWN then ACTION_UP;
        // the DOWN is consumed with no action and the UP reads the text, so one press posts once.
        edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Editor actions that come without a KeyEvent fall through to return false, which
                // leaves default handling in place.
                if (keyEvent != null) {
                    if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        String content = edit_comment.getText().toString();
                        // Empty text shows a hint toast and the key is still consumed; a guest is
                        // redirected to login instead of posting.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.s(StoreGoodsDetailActivity.this, "请输入评论内容");
                        } else if (checkLogin()) {
                            updateComment(content);
                        }
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Posts a praise for the comment with this id; on success it toasts and reloads the list, and
     * on failure it runs the subscriber's own error handling, then toasts.
     */
    private void updatePraise(int id) {

        Api.getShopServiceIml()
                .PostStoreGoodsPraise(id, 0, this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 data) {
                        Toast.makeText(MyApplication.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        // The parameter id names the comment, so the goods id is reached through
                        // the outer instance to reload that product's comments.
                        getStoreGoodsCommentList(StoreGoodsDetailActivity.this.id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(MyApplication.getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * Removes a praise with the same toast-and-reload flow as updatePraise.
     */
    private void updateRemovePraise(int id) {

        Api.getShopServiceIml()
                .RemoveStoreGoodsPraise(id, 0, this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 data) {
                        Toast.makeText(MyApplication.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        getStoreGoodsCommentList(StoreGoodsDetailActivity.this.id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(MyApplication.getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    //    发表评论
    private void updateComment(String comment) {

        // Sends the text with the goods id; on success the input is cleared before the reload, so
        // the posted text is not left to be sent again.
        Api.getShopServiceIml()
                .PostStoreGoodsComment(comment, id, 10, this, new ProgressSubscriber<>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 data) {
                        Toast.makeText(MyApplication.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        edit_comment.setText("");
                        // Here id is the activity field, the goods id, since this method has no
                        // parameter by that name.
                        getStoreGoodsCommentList(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(MyApplication.getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    //    商品详情
    private void getStoreGoodsDetail(int id) {

        Api.getShopServiceIml().GeStoreGoodsDetailData(id, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<StoreGoodsDetailBean>() {
            @Override
            public void onNext(StoreGoodsDetailBean bean) {
                // Only a response with success set touches the views; any other response leaves
                // the screen unchanged.
                if (bean.success) {
                    String imgUrl = bean.getResult().getImgUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        mImageArray.add(imgUrl);
                    }
                    String other = bean.getResult().getOtherImgUrl();
                    if (!TextUtils.isEmpty(other)) {
                        // Extra images come comma-separated. Example: imgUrl "a" and otherImgUrl
                        // "b,c" give [a, b, c] and the counter "1/3"; on a first load with both
                        // empty, the counter reads "1/0".
                        String[] otherImgs = other.split(",");
                        for (String s : otherImgs) {
                            mImageArray.add(s);
                        }
                    }
                    tv_number.setText("1/" + mImageArray.size());

                    // The banner is built only after the list is filled, since setPages binds
                    // mImageArray.
                    initBanner();
                    tv_name.setText(bean.getResult().getName());
                    tv_price.setText(bean.getResult().getPrice());
                    tv_detail.setText(bean.getResult().getDescription());

                    // The head image stored under the Hawk key "headImage" is sized to 100 by 100
                    // through QiNiuImageUtils and drawn as a circle into iv_pic.
                    String headUrl = QiNiuImageUtils.setWHUrl((String) Hawk.get("headImage"), 100, 100);
                    ImageLoader.loadCircleImage(StoreGoodsDetailActivity.this, headUrl, iv_pic);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));

    }

    /**
     * Sets the banner up without indicator dots or looping and binds mImageArray to
     * BannerImageHolder pages that center-crop each image.
     */
    private void initBanner() {
        head_banner.setPointViewVisible(false);//取消圆点指示器
        // With looping off, each page position matches a list index one to one, which the counter
        // in onPageSelected relies on.
        head_banner.setCanLoop(false);
        head_banner.setPointViewVisible(false)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器位置（左、中、右）
                .setScrollDuration(500);

        mCBViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                BannerImageHolder holder = new BannerImageHolder();
                holder.setImagScaleType(ImageView.ScaleType.CENTER_CROP);

                return holder;
            }
        };

        head_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the second of three images shows "2/3".
                tv_number.setText((position + 1) + "/" + mImageArray.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Binds the shared list; the holder creator above makes each page.
        head_banner.setPages(mCBViewHolderCreator, mImageArray);

    }

    //     评论
    private void getStoreGoodsCommentList(int id) {

        // Loads the comments for a goods id; on success it writes the total into tv_comment and
        // swaps the rows.
        Api.getShopServiceIml()
                .getStoreGoodsCommentList(id, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<StoreGoodsCommentBean>() {
                    @Override
                    public void onNext(StoreGoodsCommentBean bean) {
                        if (bean.success) {
                            tv_comment.setText("共" + bean.getResult().getTotalCount() + "条评论");
                            // Clear then addAll keeps the adapter's list reference;
                            // notifyDataSetChanged then redraws every row.
                            mlist.clear();
                            mlist.addAll(bean.getResult().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }

    /**
     * Entry point; the id goes under "goodsid", which initChildView reads back.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, StoreGoodsDetailActivity.class);
        intent.putExtra("goodsid", id);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StroeReleaseEventBean event) {

    }


}
