/*
 * Lets the user pick up to ten pictures with the Album picker, type optional text and publish them
 * as a post. Picked paths collect in mImageList, which ShopPicAdapter shows in a horizontal list.
 * Pressing release uploads them with ImageUpdateHepler, joins the returned hashes with commas and
 * sends them with the text to one of two Api calls chosen by the "type" extra. One
 * BufferCircleDialog covers both the upload and the request, and safeCancelPb closes it on the
 * failure, error and reply paths. On a successful reply the activity posts a StroeReleaseEventBean
 * on EventBus and finishes.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.AddShopDetailBean;
import com.example.meiyue.modle.net.bean.StroeReleaseEventBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.adapter.ShopPicAdapter;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.dialogg.SpaceItemDecoration;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.LastInputEditText;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HairerShowPostActivity extends BaseFrameActivity implements View.OnClickListener {
    private RelativeLayout rl_back;

    private TextView tx_relase;
    private RecyclerView rv_imgs;
    private LastInputEditText edit_content;

    private ShopPicAdapter shopPicAdapter;
    /**
     * Local paths of the chosen pictures. The adapter, the picker quota, the release check and the
     * upload all read this one list, and in this class it only grows, through onActivityResult.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    private String editContent;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        rl_back =  findViewById(R.id.rl_back);
        tx_relase =  findViewById(R.id.tx_release);
        edit_content = findViewById(R.id.edit_content);

        rv_imgs =  findViewById(R.id.rv_imgs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        rv_imgs.setLayoutManager(linearLayoutManager);
        rv_imgs.addItemDecoration(new SpaceItemDecoration(1,10));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        // The adapter's add button opens the picker with a quota of 10 minus the pictures already
        // chosen. With 3 chosen, the picker allows 7 more. Request code 888 is the code
        // onActivityResult checks.
        shopPicAdapter.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Album.album(HairerShowPostActivity.this)
                        .title("选择照片")
                        .selectCount(10 - mImageList.size())
                        .columnCount(3)
                        .camera(true)
                        .start(888);
            }
        });
        rv_imgs.setAdapter(shopPicAdapter);
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        rl_back.setOnClickListener(this);
        tx_relase.setOnClickListener(this);
        rv_imgs.setOnClickListener(this);
    }

    /**
     * The "type" extra picks the request: 1 uses AddHairshow and any other value uses
     * AddMyHairshow. The "id" extra is sent with either request.
     */
    public static void startActivity(Context context, int id ,int type) {
        Intent intent = new Intent(context, HairerShowPostActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_release;
    }

    @Override
    public void bindDataToView(Object entity) {

    }

    @Override
    public void bindMoreDataToView(Object entity) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tx_release:
                // A post needs at least one picture; text alone is rejected with a toast.
                if (mImageList.size() <1){
                    ToastUtils.s("请选择图片!");
                    return;
                }
                uploadPic();
                break;
        }
    }


    private void uploadPic() {
        // A new helper and a new dialog are made for each press, and both listeners below close
        // that same dialog instance.
        final ImageUpdateHepler hepler = new ImageUpdateHepler();
        hepler.updateQiNiuImage(this, mImageList);
        final BufferCircleDialog mPd = new BufferCircleDialog(this);
        mPd.showDialog();
        hepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> data) {
                // A missing or empty result counts as a failed upload: the user is told and the
                // dialog is closed.
                if (data == null || data.size() == 0) {
                    ToastUtils.s("图片上传失败");
                    safeCancelPb(mPd);
                    return;
                }
                // Hashes are sent only when every chosen picture came back. They are joined in
                // list order with no trailing comma, so hashes h1, h2 and h3 give "h1,h2,h3".
                if (data.size() == mImageList.size()) {
                    int size = data.size();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        if (i == size - 1) {
                            sb.append(data.get(i).getHash());
                        } else {
                            sb.append(data.get(i).getHash());
                            sb.append(",");
                        }
                    }
                    AddShopDetail(mPd,sb.toString());
                }
            }
        });
        hepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
               safeCancelPb(mPd);
            }
        });
    }

    /**
     * Reads the current text of edit_content and sends it with the joined hashes. With type 1, the
     * id extra goes to AddHairshow. Otherwise the logged-in user's id is sent first and the id
     * extra second, to AddMyHairshow. Both branches handle replies the same way: a successful
     * reply closes the dialog, notifies EventBus and finishes, while a failed reply or an error
     * closes the dialog and shows a failure toast.
     */
    private void AddShopDetail(final BufferCircleDialog mPd, String hash) {
        editContent = edit_content.getEditableText().toString();

        // A missing extra reads as 0, which takes the AddMyHairshow branch; a missing id is
        // likewise sent as 0.
        int type = getIntent().getIntExtra("type",0);
        if (type == 1){
            Api.getUserServiceIml().AddHairshow(getIntent().getIntExtra("id",0) ,hash, editContent,this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<AddShopDetailBean>() {
                @Override
                public void onNext(AddShopDetailBean addShopDetailBean) {
                    if (addShopDetailBean.isSuccess()){
                        safeCancelPb(mPd);
                        ToastUtils.s("上传成功");
                        EventBus.getDefault().post(new StroeReleaseEventBean(true));
                        finish();
                    } else {
                        safeCancelPb(mPd);
                        ToastUtils.s("上传失败");
                    }

                }
                @Override
                public void onError(Throwable e) {
                    // super.onError runs first so ProgressSubscriber's own handling still happens,
                    // then the upload dialog is closed.
                    super.onError(e);
                    safeCancelPb(mPd);
                    ToastUtils.s("上传失败");
                }
            }));
        }else {
            // This branch needs MyApplication to hold a logged-in user whose result is present.
            UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
            Api.getUserServiceIml().AddMyHairshow(mUserInfo.getResult().getId()  ,getIntent().getIntExtra("id",0),hash, editContent, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<AddShopDetailBean>() {
                @Override
                public void onNext(AddShopDetailBean addShopDetailBean) {

                    if (addShopDetailBean.isSuccess()){
                        safeCancelPb(mPd);
                        ToastUtils.s("上传成功");
                        EventBus.getDefault().post(new StroeReleaseEventBean(true));
                        finish();
                    } else {
                        safeCancelPb(mPd);
                        ToastUtils.s("上传失败");
                    }

                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                   safeCancelPb(mPd);
                    ToastUtils.s("上传失败");
                }
            }));
        }

    }

    /**
     * Closes the dialog only while it is showing, so each ending path can call this without
     * checking first.
     */
    private void safeCancelPb(BufferCircleDialog mPd) {
        if (null != mPd && mPd.dialog.isShowing()) {
            mPd.cancelDialog();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 888 is taken, so a cancelled pick leaves the list
        // unchanged. New paths are appended after earlier ones, so the upload order follows the
        // pick order.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 888){
                mImageList.addAll(Album.parseResult(data));
                shopPicAdapter.notifyDataSetChanged();
            }

        }
    }
}
