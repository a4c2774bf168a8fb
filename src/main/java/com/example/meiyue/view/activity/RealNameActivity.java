/*
 * Runs the real-name check: the user types a name and an ID number, then picks a portrait-side and
 * an emblem-side ID card photo through the Album picker. onClick records which side is being
 * picked and opens the picker, and onActivityResult stores the chosen path and shows a preview. On
 * save, the fields are checked, both photos are uploaded through ImageUpdateHepler with a progress
 * dialog, and the returned hashes are sent with the name and number to upLoadIdCard. On success
 * the ID number is stored with Hawk, the cached user info is updated, a sticky EventBus event is
 * posted and the screen closes.
 */
package com.example.meiyue.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back, img_card_front, img_card_back;
    private TextView tv_save;
    private EditText edit_name;
    private EditText edit_number;

    /**
     * Set by onClick just before the picker opens, and read in onActivityResult to decide which of
     * the two paths and previews the picked photo fills.
     */
    private boolean isSelectFront = true; // 标志是 选的前面还是后面
    /**
     * Both paths stay null until a photo is picked for that side, and uploadPic stops with a toast
     * while either one is empty.
     */
    private String frontPath = null;
    private String backPath = null;

    // 七牛云上传的图片数量
    private List<String> upImgList = new ArrayList<>();
    /**
     * Filled with upload hashes in the order they come back, and sumitData reads index 0 as the
     * front and index 1 as the back.
     */
    private List<String> successImgList = new ArrayList<>();

    /**
     * Captured on the save click and read again later inside the asynchronous upload and submit
     * callbacks.
     */
    private String idName,idNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        img_back = findViewById(R.id.img_back);
        img_card_front = findViewById(R.id.img_card_front);
        img_card_back = findViewById(R.id.img_card_back);
        tv_save = findViewById(R.id.tv_save);
        edit_name = findViewById(R.id.edit_name);
        edit_number = findViewById(R.id.edit_number);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        img_card_front.setOnClickListener(this);
        img_card_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    public static void starActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RealNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_card_back:
                isSelectFront = false;
                addStoreImage();
                break;
            case R.id.img_card_front:
                isSelectFront = true;
                addStoreImage();
                break;
            case R.id.tv_save:
                // Checks run in a fixed order (name, then number, then the two photos in
                // uploadPic), and the first empty value shows its toast and stops the save.
                idName = edit_name.getText().toString();
                idNumber = edit_number.getText().toString();
                if(TextUtils.isEmpty(idName)){
                    ToastUtils.s("请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(idNumber)){
                    ToastUtils.s("请输入您的身份证号码");
                    return;
                }
                uploadPic();
                break;
        }
    }




    /**
     * 相当于 图片上传聚合 + 提交
     */

    private void uploadPic() {
        // Cleared first so that a repeated save tap starts from an empty list, which then holds
        // exactly two paths, front then back.
        upImgList.clear();
        if (TextUtils.isEmpty(frontPath)) {
            ToastUtils.s("请上传人像面照片");
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            ToastUtils.s("请上传国徽面照片");
            return;
        }
        upImgList.add(frontPath);
        upImgList.add(backPath);
        ImageUpdateHepler hepler = new ImageUpdateHepler();
        // The cast works because upImgList is created as an ArrayList.
        hepler.updateQiNiuImage(this, (ArrayList<String>) upImgList);

        // The back key can cancel the dialog but a touch outside it cannot, and either upload
        // listener closes it through safeCancelPb.
        ProgressDialog mPd = new ProgressDialog(this);
        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.setCanceledOnTouchOutside(false);
        mPd.show();

        hepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> imgsBeanList) {
                // A null or empty result list counts as a failed upload.
                if (imgsBeanList == null || imgsBeanList.size() == 0) {
                    ToastUtils.s("图片上传失败");
                    safeCancelPb(mPd);
                    return;
                }
                // Submits only when the number of returned items equals the two paths requested;
                // for any other non-zero count this callback neither submits nor closes the
                // dialog.
                if (imgsBeanList.size() == upImgList.size()) {
                    // 上传成功，对图片对应操作
                    successImgList.clear();
                    safeCancelPb(mPd);
                    for (int i = 0, size = imgsBeanList.size(); i < size; i++) {
                        // The hash of each uploaded image, not a full URL, is what gets passed on
                        // as frontUrl and backUrl.
                        successImgList.add(imgsBeanList.get(i).getHash());
                    }
                    sumitData();
                }
            }
        });


        // 监听上传失败
        hepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                safeCancelPb(mPd);
                ToastUtils.s("图片上传失败,请检查网络后重试!");

            }
        });
    }

    /**
     * The check keeps cancel from running on a null dialog or on one the user has already
     * dismissed with the back key.
     */
    private void safeCancelPb(ProgressDialog mPd) {
        if (mPd != null && mPd.isShowing()) {
            mPd.cancel();
        }
    }


    /**
     * Expects successImgList to hold at least two hashes, which uploadPic ensures before calling
     * this method.
     */
    private void sumitData() {

        String frontUrl = successImgList.get(0);
        String backUrl = successImgList.get(1);
        Api.getShopServiceIml()
                .upLoadIdCard(frontUrl, backUrl, idName, idNumber, new ProgressSubscriber<>(true,this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        // On success the ID number is stored under the Hawk key "idCard", and the
                        // cached user info is updated only when mUserInfo is non-null. The event
                        // is posted as sticky, so subscribers that register later still receive
                        // it.
                        if (netBaseBeanV2.isSuccess()){
                            ToastUtils.s("认证成功!");
                            Hawk.put("idCard",idNumber);
                            if (MyApplication.getInstance().mUserInfo!=null){
                                MyApplication.getInstance().mUserInfo.getResult().setRealName(idName);
                                MyApplication.getInstance().mUserInfo.getResult().setIdCard(idNumber);
                            }
                            EventBus.getDefault().postSticky(new MessageEvent<Integer, Object>(678));
                            finish();
                        }else {
                            // On a server-side failure its error message is shown and the screen
                            // stays open, so the user can try again.
                            ToastUtils.s(netBaseBeanV2.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    /**
     * Lets the user pick one photo, with a camera option, and the result comes back to
     * onActivityResult under request code 888.
     */
    private void addStoreImage() {
        Album.album(this)
                .title("选择照片")                  // Toolbar标题
                .selectCount(1)                             // 选择图片的数量
                .columnCount(3)                             // Gird列数.
                .camera(true)                               // 显示相机
                .start(888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves both paths unchanged.
        if (requestCode == 888 && resultCode == RESULT_OK) {

            if (isSelectFront) { // 选中前面照片
                // An empty pick keeps the earlier path. Otherwise the first path is kept and
                // previewed at 200 by 120 dp.
                if (Album.parseResult(data) != null && Album.parseResult(data).size() > 0) {
                    frontPath = Album.parseResult(data).get(0);
                    ImageLoader.loadImageWH(this, frontPath, img_card_front, DensityUtils.dip2px(200), DensityUtils.dip2px(120));
                }
            } else {

                if (Album.parseResult(data) != null && Album.parseResult(data).size() > 0) {
                    backPath = Album.parseResult(data).get(0);
                    ImageLoader.loadImageWH(this, backPath, img_card_back, DensityUtils.dip2px(200), DensityUtils.dip2px(120));

                }
            }

        }
    }

    /**
     * No presenter is created here (getPresenter returns null), so these list callbacks are left
     * empty.
     */
    @Override
    public void bindDataToView(Object mData) {

    }

    @Override
    public void bindMoreDataToView(Object mData) {

    }
}
