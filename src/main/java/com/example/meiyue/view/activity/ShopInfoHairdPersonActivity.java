/*
 * Collects a craftsperson's profile (avatar, name, speciality, phone, position, working hours,
 * description and showcase photos) and registers it as a sub-account. init wires the form widgets
 * and picker launches, and the pickers report back through onActivityResult by request code.
 * submit checks the fields in a fixed order, uploads a local avatar and any local photos to Qiniu
 * first, and then calls requestApi. headUrl, timeBegin, timeEnd and mImageList are filled by these
 * callbacks and read by submit.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.city.view.TimeSelectorDialog;
import com.example.meiyue.modle.net.bean.CommonBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.TagsBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UniqueStrCreator;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.crop.Crop;
import com.example.meiyue.view.adapter.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.CommonListDialog;
import com.example.meiyue.widget.CommonOptionEdit;
import com.example.meiyue.widget.HeadView;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 添加手艺人信息
 */
public class ShopInfoHairdPersonActivity extends BaseActivity implements View.OnClickListener, CommonListDialog.CallBack {
    HeadView headView;
    View layHeader;
    ImageView imgHeader;
    CommonOptionEdit layName;
    CommonOptionEdit layGood;
    CommonOptionEdit layTel;
    CommonOptionEdit layMainCamp;
    CommonOptionEdit layTime;
    TextView tvCount;
    EditText editDescribe;
    private RecyclerView recyclerView;
    TextView btnSubmit;

    /**
     * Photo paths handed to shopPicAdapter; onActivityResult changes this list and then calls
     * notifyDataSetChanged so the row redraws.
     */
    private ArrayList<String> mImageList;
    private ShopPicAdapter shopPicAdapter;

    TimeSelectorDialog timeSelectorDialog;

    /**
     * Either a local path from the picker or crop, or a URL starting with AppConfig.QINIU_HOST;
     * submit uses that prefix to decide whether the avatar must be uploaded.
     */
    String headUrl;
    /**
     * Set only by the time dialog's onConfirmed; submit rejects the form unless both ends are
     * non-empty.
     */
    String timeBegin;
    String timeEnd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_haird_person_info;
    }

    @Override
    protected void init() {
        headView = (HeadView) findViewById(R.id.headView);
        layHeader = findViewById(R.id.layHeader);
        imgHeader = (ImageView) findViewById(R.id.imgHeader);
        layName = (CommonOptionEdit) findViewById(R.id.layName);
        layGood = (CommonOptionEdit) findViewById(R.id.layGood);
        layTel = (CommonOptionEdit) findViewById(R.id.layTel);
        layMainCamp = (CommonOptionEdit) findViewById(R.id.layMainCamp);
        layTime = (CommonOptionEdit) findViewById(R.id.layTime);
        tvCount = (TextView) findViewById(R.id.tvCount);
        editDescribe = (EditText) findViewById(R.id.editDescribe);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btnSubmit = (TextView) findViewById(R.id.btnSubmit);

        layName.initData("姓名","请填写手艺人名称",null,0,true);
        layGood.initData("擅长","请填写",null,0,true);
        layTel.initData("个人电话","请填写",null,0,true);
        // The phone field only accepts numeric input.
        layTel.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        layMainCamp.initData("职位","请选择",null,R.drawable.icon_arrow_gray,true);
        layMainCamp.setClickModel(true);
        layTime.initData("营业时间","请选择",null,R.drawable.icon_arrow_gray,false);
        layTime.setClickModel(true);
        imgHeader.setOnClickListener(this);
        layHeader.setOnClickListener(this);
        layMainCamp.setOnClickListener(this);
        layTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        mImageList = new ArrayList<>();
        shopPicAdapter = new ShopPicAdapter(ShopInfoHairdPersonActivity.this,mImageList);
        shopPicAdapter.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to the slots left out of ten, e.g. with 3 photos already
                // listed it allows 7 more; the result arrives under request code 888.
                Album.album(ShopInfoHairdPersonActivity.this)
                        .title("选择照片")
                        .selectCount(10 - mImageList.size())
                        .columnCount(3)
                        .camera(true)
                        .start(888);
            }
        });
        shopPicAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(shopPicAdapter);

        // headUrl is still empty here, so the first load shows no avatar image.
        showHeader();

        editDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 100 for the trimmed text, e.g. "  hello " has
                // length 5 after trimming and shows 95.
                tvCount.setText((100 - editDescribe.getText().toString().trim().length())+"");
            }
        });

        showData();
    }

    private void showData() {
        showHeader();
    }



    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the avatar image and its row open a single-selection picker whose result comes
            // back under request code 999.
            case R.id.imgHeader:
            case R.id.layHeader://头像
                Album.album(ShopInfoHairdPersonActivity.this)
                        .title("选择照片")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .start(999);
                break;

            case R.id.layMainCamp://职位
                // The position choices are a fixed local list with none preselected; the picked
                // entry comes back through onCallBack.
                List<TagsBean> list = new ArrayList<>();
                list.add(new TagsBean("技术总监",false));
                list.add(new TagsBean("技术副总监",false));
                list.add(new TagsBean("资深手艺人",false));
                list.add(new TagsBean("首席设计师",false));
                list.add(new TagsBean("设计总监",false));
                list.add(new TagsBean("创意总监",false));
                new CommonListDialog(ShopInfoHairdPersonActivity.this, list, this).show();
                break;
            case R.id.layTime://营业时间
                setCitySelectorDialog();
                break;

            case R.id.btnSubmit:
                submit();
                break;

        }
    }

    private void submit() {
        String name = layName.getEditStr();
        String good = layGood.getEditStr();
        String describe = editDescribe.getText().toString();
        String mainCamp = layMainCamp.getEditStr();
        String tel = layTel.getEditStr();
        String coll = editDescribe.getText().toString().trim();
        // Fields are checked in this order and the first empty one shows a toast and stops the
        // submit, so nothing is uploaded or sent.
        if(TextUtils.isEmpty(headUrl)){
            ToastUtils.s("请添加头像");
            return;
        }
        if(TextUtils.isEmpty(name)){
            ToastUtils.s("请填写姓名");
            return;
        }
        if(TextUtils.isEmpty(good)){
            ToastUtils.s("请填写擅长");
            return;
        }
        if(TextUtils.isEmpty(describe)){
            ToastUtils.s("请填写介绍");
            return;
        }
        if(TextUtils.isEmpty(tel)){
            ToastUtils.s("请填写个人电话");
            return;
        }
        if(TextUtils.isEmpty(mainCamp)){
            ToastUtils.s("请选择职位");
            return;
        }
        if(TextUtils.isEmpty(timeBegin)||TextUtils.isEmpty(timeEnd)){
            ToastUtils.s("请选择营业时间");
            return;
        }
        if(mImageList==null||mImageList.size()==0) {
            ToastUtils.s("请选择个人风采图片");
            return;
        }

        // Its size, together with the avatar prefix check, decides whether anything must be
        // uploaded before the request.
        ArrayList<String> netOrNative = shopPicAdapter.getNetOrNative(false);

        boolean isNeteImage = headUrl.startsWith(AppConfig.QINIU_HOST);
        // 本地头像或本地图片需先上传到七牛
        if (isNeteImage==false||netOrNative.size()>0){
            ImageUpdateHepler instence=new ImageUpdateHepler();
            ArrayList<String> image = new ArrayList<>();
            // The avatar goes in first so that the hash at index 0 belongs to it when the upload
            // returns.
            if(isNeteImage==false)
                image.add(headUrl);
            image.addAll(netOrNative);
            instence.updateQiNiuImage(this, image);
            // Both the success and failure listeners dismiss this progress dialog.
            showProgress(null);
            instence.setSuccessListener(qiNiuHashs -> {
                dismissProgress();
                //准备url  每次都要更新原来的URL哦
                List<String> urlList = shopPicAdapter.getNetOrNative(true);
                // With a local avatar, hash 0 becomes headUrl and the rest are appended to the
                // photo URLs; e.g. a local avatar plus 2 local photos gives 3 hashes, index 0 for
                // the avatar and 1 and 2 for photos. With a remote avatar every hash is treated as
                // a photo.
                for (int i = 0; i < qiNiuHashs.size(); i++) {
                    if(isNeteImage==false&&i==0){
                        headUrl=AppConfig.QINIU_HOST+qiNiuHashs.get(0).getHash();
                    }else
                        urlList.add(qiNiuHashs.get(i).getHash());
                }
                requestApi(name,headUrl,good,describe,tel,mainCamp,shopPicAdapter.appendUrl(urlList));
            });

            instence.setFailureListener(() -> {
                dismissProgress();
            });
        }else
            requestApi(name,headUrl,good,describe,tel,mainCamp,shopPicAdapter.appendUrl(mImageList));

    }

    /**
     * Sends the profile together with the timeBegin and timeEnd fields; on success it posts a
     * sticky MessageEvent with 680 and closes the screen, otherwise it shows the server's message.
     */
    private void requestApi(String name, String url, String good, String describe, String tel, String mainCamp, String images) {
        Api.getShopServiceIml().
                registerSubAccount(
                        name,
                        url.replace(AppConfig.QINIU_HOST, ""),
                        good,
                        describe,
                        tel,
                        mainCamp,
                        images,
                        timeBegin,
                        timeEnd,
                        new ProgressSubscriber<>(this, new SubscriberOnNextListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean commonBean) {
                                if(commonBean.getResult().isSuccess()) {
                                    EventBus.getDefault().postSticky(new MessageEvent<>(680));
                                    finish();
                                }else{
                                    ToastUtils.s(commonBean.getResult().getMsg());
                                }
                            }
                        }));
    }

    private void showHeader(){
        ImageLoader.loadCircleImage(this,headUrl,imgHeader);
    }


    private void setCitySelectorDialog() {
        // The dialog is built once and reused; its listener is set again on each show.
        if (timeSelectorDialog == null) {
            timeSelectorDialog = new TimeSelectorDialog(this);
        }
        timeSelectorDialog.show();
        timeSelectorDialog.setOnAddressChangedListener(
                new TimeSelectorDialog.OnAddressChangedListener() {
                    @Override
                    public void onCanceled() {
                        timeSelectorDialog.dismiss();
                    }

                    @Override
                    public void onConfirmed(String begin, String end) {
                        // The range is shown as "begin-end". The two ends are kept separately
                        // because submit checks both and sends them.
                        layTime.getEditText().setText(begin+"-"+end);
                        timeBegin=begin;
                        timeEnd=end;
                        timeSelectorDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed pickers leave the form unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 888:  //个人风采图片
                mImageList.addAll(Album.parseResult(result));
                shopPicAdapter.notifyDataSetChanged();
                break;
            case 100:
                mImageList.clear();
                // Request code 100 replaces the whole photo list with the list returned by
                // ImageScanActivity.
                mImageList.addAll((ArrayList<String>) result.getSerializableExtra(ImageScanActivity.Companion.getIMAGE_LIST()));
                shopPicAdapter.notifyDataSetChanged();
                break;


            case 999://头像
                // Only the first selected path is used as the avatar.
                if (Album.parseResult(result) != null && Album.parseResult(result).size() > 0) {
                    headUrl = Album.parseResult(result).get(0);
                    showHeader();
                }
                break;

            case 6709://裁剪图片
                // The cropped file is local, so submit will upload it and replace headUrl with the
                // Qiniu URL.
                headUrl = Crop.getOutput(result).getPath();
                showHeader();
                break;
        }
    }

    private void cropImageUri(Uri uri, int outputX, int outputY) {
        // The output goes to the app's external cache directory, or to the external storage root
        // when that is unavailable, in a "photo" subfolder.
        File saveDir = getExternalCacheDir() != null ? getExternalCacheDir() : Environment.getExternalStorageDirectory().getAbsoluteFile();
        File photoPath = new File(saveDir, "photo");
        if (!photoPath.exists()) photoPath.mkdirs();
        // A unique suffix gives each crop its own file name.
        Uri destination = Uri.parse("file:///" + photoPath.getAbsolutePath() + File.separator +
                "photo" + UniqueStrCreator.createUniqueString("T") + ".jpg");
        // The crop is square and limited to outputX by outputY.
        new Crop(uri).output(destination).asSquare().withMaxSize(outputX, outputY).start(this);
    }

    @Override
    public void onCallBack(TagsBean bean) {
        layMainCamp.getEditText().setText(bean.getName());
    }
}
