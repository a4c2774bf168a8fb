/*
 * Lets a user rate and review each product of one order, then posts the reviews to the shop
 * service. The order id comes from the launching intent, the order detail is fetched and handed to
 * EvaluateGoodsAdapter, and the adapter reports picture picks, removals and ratings back through a
 * listener. Pictures are chosen in the Album picker under request code 888, and the result is
 * written into the per-product list the adapter shares. On confirm, each non-empty picture list is
 * uploaded separately. Once every product has a finished list, convertData builds one JSON array
 * and upDateAllData posts it.
 */
package com.example.meiyue.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.EvaluateBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.adapter.EvaluateGoodsAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单评价
 */
public class EvaluateGoodsActivity extends BaseFrameActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private RecyclerView recycleView;
    private EvaluateGoodsAdapter mEvaluateGoodsAdapter;
    private TextView tv_comfirm;
    /**
     * Stays null until the order fetch succeeds; checkUploadData and convertData return early
     * while it is null.
     */
    private OrderDetailBean mOrderDetailBean;
    private String orderId;
    //待上传的图片集合
    private List<List<String>> mEvaluateImgLists = new ArrayList<>();
    //已上传的图片集合
    private List<List<String>> mUploadedLists = new ArrayList<>();

    //星级评分
    private float[] mEvaluateRate;
    /**
     * Compared with the "requestCode" intent extra in onActivityResult; when they match, picked
     * pictures are added after the kept "http" entries instead of replacing the whole list.
     */
    private static final int KEY_EDIT_STORE = 36;
    //被点击了添加按钮 待添加图片的商品的位置
    private int mAddPicPosition = 0;
    /**
     * Review texts, one per product, copied from the adapter on every confirm and read by item
     * position in convertData.
     */
    private String[] mEveluateStrArray;
    /**
     * Chooses between the upload path and posting with empty picture strings; it reflects only the
     * most recent album pick.
     */
    private Boolean isUploadEvaluateImg = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_goods;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("订单评价");
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        initData();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderid");
        // The adapter is built before the order arrives, so mOrderDetailBean is still null here;
        // getOrderDetail hands the data over later through setData.
        mEvaluateGoodsAdapter = new EvaluateGoodsAdapter(this, mOrderDetailBean);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mEvaluateGoodsAdapter);
        getOrderDetail();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        mEvaluateGoodsAdapter.setonSetEvaluateGoodsListener(new EvaluateGoodsAdapter.onSetEvaluateGoodsListener() {
            @Override
            public void addAddPic(List<List<String>> evaluateImgLists, int position) {
                // Remembers which product asked for pictures so onActivityResult knows which list
                // to fill; that product's current list is passed to the picker as already checked.
                mAddPicPosition = position;
                // The adapter's own list object is kept, so edits made in onActivityResult are
                // seen by the adapter as well.
                mEvaluateImgLists = evaluateImgLists;
                addStoreImage((ArrayList) evaluateImgLists.get(position));
            }

            @Override
            public void removePic(List<List<String>> evaluateImgLists, int position) {
                mEvaluateImgLists = evaluateImgLists;
            }

            @Override
            public void changeRating(float[] rating, int position) {
                // The whole array is kept, one rating per product, so position is not needed.
                mEvaluateRate = rating;
            }
        });
    }



    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void addStoreImage(ArrayList<String> checkedList) {
        // Allows up to 9 pictures with the camera enabled; request code 888 must match the check
        // in onActivityResult.
        Album.album(this)
                .title("选择照片")
                .selectCount(9)
                .columnCount(3)
                .camera(true)
                .checkedList(checkedList)
                .start(888);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_comfirm:
                checkUploadData();
                break;
        }

    }
    private void checkUploadData() {
        if(mOrderDetailBean == null){
            return;
        }
        List<OrderDetailBean.ResultBean.CommodityOrderItemBean> commodityOrderItem=mOrderDetailBean.getResult().getCommodityOrderItem();
        int itemSize = commodityOrderItem.size();
        // If the user never touched a rating, the listener never fired, so the adapter's own
        // ratings are used.
        if (mEvaluateRate == null) {
            mEvaluateRate = mEvaluateGoodsAdapter.mEvaluateRate;
        }
        mEveluateStrArray = mEvaluateGoodsAdapter.mEveluateStrArray;
        if (isUploadEvaluateImg) {
            // Each confirm starts over: one slot per product list, an empty list where there is
            // nothing to upload and null where an upload is pending.
            mUploadedLists.clear();
            // A product without pictures has nothing to upload, so its list is done at once.
            for (int i = 0; i < mEvaluateImgLists.size(); i++) {
                mUploadedLists.add(mEvaluateImgLists.get(i).isEmpty() ? new ArrayList<String>() : null);
            }
            for (int i = 0; i < mEvaluateImgLists.size(); i++) {
                if (!mEvaluateImgLists.get(i).isEmpty()) {
                    startUpload(mEvaluateImgLists.get(i), i);
                }
            }
            // When no list has pictures no upload runs and nothing would call uploadPic later, so
            // it is called here instead.
            if (!mUploadedLists.contains(null)) {
                uploadPic();
            }
        }else{
            uploadPic();
        }
    }

    private void getOrderDetail() {
        Api.getShopServiceIml()
                .GetOrderById(orderId, this, new ProgressSubscriber<OrderDetailBean>(true, this, new SubscriberOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // On an unsuccessful response the bean is dropped, leaving
                        // mOrderDetailBean null so confirm does nothing.
                        if (bean.isSuccess()) {
                            mOrderDetailBean = bean;
                            mEvaluateGoodsAdapter.setData(bean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    private void uploadPic() {
        upDateAllData(convertData());
    }

    /**
     * Builds one EvaluateBean per order item from the item id, review text, picture string and
     * rating, and returns them as a JSON array string.
     */
    private String convertData() {
        if(mOrderDetailBean == null){
            return null;
        }
        List<OrderDetailBean.ResultBean.CommodityOrderItemBean> commodityOrderItem=mOrderDetailBean.getResult().getCommodityOrderItem();
        List<String> mPicList = new ArrayList<>();
        List<EvaluateBean> mEvaluateList = new ArrayList<>();
        if (isUploadEvaluateImg) {
            for (int i = 0; i < mUploadedLists.size(); i++) {
                List<String> picList = mUploadedLists.get(i);
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < picList.size(); j++) {
                    // Every hash is preceded by a comma, so hashes "a" and "b" give ",a,b", while
                    // a product without pictures gives "".
                    stringBuffer.append(",");
                    stringBuffer.append(picList.get(j));
                }
                mPicList.add(stringBuffer.toString());
            }
        } else {
            for (int i = 0; i < commodityOrderItem.size(); i++) {
                mPicList.add("");
            }
        }
        for (int i = 0; i < commodityOrderItem.size(); i++) {
            // The float rating is truncated, so 4.5 becomes 4. Text array, rating array and
            // picture list are read by item index, so each needs at least as many entries as there
            // are order items.
            mEvaluateList.add(new EvaluateBean(commodityOrderItem.get(i).getId(), mEveluateStrArray[i], mPicList.get(i), (int) mEvaluateRate[i]));
        }
        return new Gson().toJson(mEvaluateList).toString();
    }

    private void startUpload(final List<String> picLists, final int index) {
        // Each call makes its own helper and progress dialog, so product lists upload side by side
        // and may finish in any order; index ties a result back to its slot.
        ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();
        imageUpdateHepler.updateQiNiuImage(EvaluateGoodsActivity.this, (ArrayList) picLists);
        final ProgressDialog mPd = new ProgressDialog(EvaluateGoodsActivity.this);
        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.setCanceledOnTouchOutside(false);
        mPd.show();
        imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> qiNiuBeans) {
                // An empty result leaves the slot null, which blocks submission until the user
                // confirms again.
                if (qiNiuBeans == null || qiNiuBeans.size() == 0) {
                    ToastUtils.s("图片上传失败");
                    safeCancelPb(mPd);
                    return;
                }
                // The slot is filled only when every picture came back; the stored values are the
                // returned hashes in the order the helper gave them.
                if (qiNiuBeans.size() == picLists.size()) {
                    safeCancelPb(mPd);
                    List<String> pathList = new ArrayList<>();
                    for (int i = 0; i < qiNiuBeans.size(); i++) {
                        pathList.add(qiNiuBeans.get(i).getHash());
                    }
                    mUploadedLists.set(index, pathList);
                }
                // Submission waits until one finished list exists per product list. A list is only
                // stored when every one of its pictures came back.
                if (!mUploadedLists.contains(null)) {
                    uploadPic();
                }
            }
        });
        imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // The slot stays null, so nothing is posted; pressing confirm again restarts all
                // uploads.
                safeCancelPb(mPd);
                ToastUtils.s("图片上传失败,请检查网络后重试!");
            }
        });
    }


    /**
     * Sends the token, order id and JSON; on success the screen closes, otherwise the server's
     * error message is shown and the user can confirm again.
     */
    private void upDateAllData(String jsonStr) {
        Api.getShopServiceIml()
                .PostCommodityEvaluation(MyApplication.Token, orderId, jsonStr, this,
                        new ProgressSubscriber<NetBaseBeanV2>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 result) {
                                if (result.isSuccess()) {
                                    ToastUtils.s("评价成功");
                                    finish();
                                } else {
                                    ToastUtils.s(result.getError().getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                            }
                        }));
    }

    /**
     * Only the "orderid" extra is set, so screens opened through here take the replacing branch in
     * onActivityResult.
     */
    public static void starActivity(Context context,String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateGoodsActivity.class);
        intent.putExtra("orderid", orderId);
        context.startActivity(intent);
    }

    private void safeCancelPb(ProgressDialog mPd) {
        // Cancelling only a dialog that is still showing keeps a second call for the same dialog
        // harmless.
        if (mPd != null && mPd.isShowing()) {
            mPd.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 is the request code used by addStoreImage.
        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                if (getIntent().getIntExtra("requestCode", -1) == KEY_EDIT_STORE) {
                    //相册返回数据
                    List<String> backPicList = new ArrayList<>();
                    // isUploadEvaluateImg is set here and in the else branch. It is true when the
                    // album returned at least one path.
                    isUploadEvaluateImg = Album.parseResult(data).size() != 0;
                    for (int i = 0; i < mEvaluateImgLists.get(mAddPicPosition).size(); i++) {
                        // Only entries starting with "http" survive from the old list; everything
                        // else is replaced by what the picker returned.
                        if (mEvaluateImgLists.get(mAddPicPosition).get(i).startsWith("http")) {
                            backPicList.add(mEvaluateImgLists.get(mAddPicPosition).get(i));
                        }
                    }
                    mEvaluateImgLists.get(mAddPicPosition).clear();
                    mEvaluateImgLists.get(mAddPicPosition).addAll(backPicList);
                    mEvaluateImgLists.get(mAddPicPosition).addAll(Album.parseResult(data));
                } else {
                    isUploadEvaluateImg = Album.parseResult(data).size() != 0;
                    mEvaluateImgLists.get(mAddPicPosition).clear();
                    mEvaluateImgLists.get(mAddPicPosition).addAll(Album.parseResult(data));
                }
            }
            // Runs for cancelled picks too, so the adapter always gets the current lists after the
            // picker closes.
            mEvaluateGoodsAdapter.changeEvaluateImgLists(mEvaluateImgLists);
        }
    }

}
