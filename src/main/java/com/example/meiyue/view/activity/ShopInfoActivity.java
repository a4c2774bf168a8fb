/*
 * Collects a shop's registration data and submits it to the shop service: front photo, name,
 * phone, map-picked address with coordinates, opening hours, a description and environment photos.
 * The picker, map and image-scan screens return through onActivityResult, keyed by request code,
 * and update shared fields: headUrl, mImageList, latitude, longitude and the address text. On
 * submit the fields are checked in a fixed order. If the front photo or any gallery entry still
 * has to be uploaded, the files are sent to the image host first and the returned hashes are
 * merged into the request. Otherwise the request goes out at once.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.city.view.TimeSelectorDialog;
import com.example.meiyue.modle.net.bean.CommonBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UniqueStrCreator;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.crop.Crop;
import com.example.meiyue.view.adapter.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.CommonOptionEdit;
import com.example.meiyue.widget.HeadView;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopInfoActivity extends BaseActivity implements View.OnClickListener {
/**
 * Intent extra key for the screen mode. init keeps 1 as the default, and type 1 is the only mode
 * for which requestApi sends a request.
 */
public static final String TYPE = "type";

    HeadView headView;
    View layHeader;
    ImageView imgHeader;
    CommonOptionEdit layName;
    CommonOptionEdit layTel;
    CommonOptionEdit layAddress;
    CommonOptionEdit layTime;
    TextView tvCount;
    EditText editDescribe;
    EditText editAddress;
    RecyclerView recyclerView;
    TextView btnSubmit;
    /**
     * Holds either a local path from the picker or the crop, or a URL beginning with
     * AppConfig.QINIU_HOST. submit tells the two apart by that prefix.
     */
    String headUrl;
    /**
     * Shared with ShopPicAdapter, which displays it. Every change made here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> mImageList;

    private ShopPicAdapter shopPicAdapter;
    /**
     * Starts from coordinates cached in Hawk and is replaced when an address is picked on the map.
     */
    private double latitude;
    private double longitude;
    TimeSelectorDialog timeSelectorDialog;
    private int type = 1;
    /**
     * timeBegin and timeEnd are set only by the time dialog's confirm callback. submit needs both
     * to be non-empty.
     */
    String timeBegin;
    String timeEnd;
    @Override
    protected void init() {
        type = getIntent().getIntExtra(TYPE,type);
        // Both Hawk keys must already hold values, because the cast result is unboxed into a
        // primitive double.
        latitude = (Double) Hawk.get("LATITUDE");
        longitude = (Double) Hawk.get("LONGITUDE");
        headView = findViewById(R.id.headView);
        layHeader = findViewById(R.id.layHeader);
        imgHeader = findViewById(R.id.imgHeader);
        layName = findViewById(R.id.layName);
        layTel = findViewById(R.id.layTel);
        layAddress = findViewById(R.id.layAddress);
        layTime = findViewById(R.id.layTime);
        tvCount = findViewById(R.id.tvCount);
        editDescribe = findViewById(R.id.editDescribe);
        editAddress = findViewById(R.id.editAddress);
        recyclerView = findViewById(R.id.recyclerView);
        btnSubmit = findViewById(R.id.btnSubmit);
        layName.initData("店名","请填写店铺名称",null,0,true);
        layTel.initData("门店电话","请填写",null,0,true);
        layTel.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        // This row only opens the map. The chosen address text is written to editAddress, which
        // submit reads.
        layAddress.initData("门店详细地址","",null,R.drawable.icon_arrow_gray,false);
        layAddress.setClickModel(true);
        layTime.initData("营业时间","请选择",null,R.drawable.icon_arrow_gray,false);
        layTime.setClickModel(true);
        imgHeader.setOnClickListener(this);
        layHeader.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        layTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        mImageList = new ArrayList<>();
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        shopPicAdapter.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns under request code 888, where the picked paths are appended. The count
                // lets each pick fill the list up to ten entries.
                Album.album(ShopInfoActivity.this)//选择图片
                        .title("选择照片")
                        .selectCount(10 - mImageList.size())
                        .columnCount(3)
                        .camera(true)//是否支持数码拍摄
                        .start(888);
            }
        });

        shopPicAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(shopPicAdapter);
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
                // Shows how many of 100 characters remain, counted after trimming. For example,
                // "abc  " leaves 97.
                tvCount.setText(""+(100-editDescribe.getText().toString().trim().length()));
            }
        });
        showData();
    }

    private void showData() {
        showHeader();
    }

    @Override
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layHeader:
                // Request code 999 picks a single image for the front photo.
                Album.album(this)//选择图片
                        .title("选择照片")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)//是否支持数码拍摄
                        .start(999);
                break;
            case R.id.layAddress:
                // Request code 1. The map screen returns a PoiItem that fills the address and
                // coordinates.
                startActivityForResult(new Intent(this, MapActivity.class), 1, null);
                break;
            case R.id.layTime:
                setCitySelectorDialog();
                break;
            case R.id.btnSubmit:
                submit();
                break;
            default:

        }
    }

    /**
     * Checks run top to bottom and stop at the first empty item, showing only that item's message.
     * A request is built only once every item is present.
     */
    private void submit() {
        String name = layName.getEditStr();
        String tel = layTel.getEditStr();
        String address = editAddress.getText().toString();

        String describe = editDescribe.getText().toString().trim();


        if (TextUtils.isEmpty(headUrl)) {
            ToastUtils.s("请添加门头照");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.s("请填写店铺名称");
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.s("请填写门店电话");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.s("请填写门店详细地址");
        } else if (TextUtils.isEmpty(timeBegin)||TextUtils.isEmpty(timeEnd)) {
            ToastUtils.s("请选择营业时间");
        } else if (TextUtils.isEmpty(describe)) {
            ToastUtils.s("请填写品牌介绍");
        } else if (mImageList == null || mImageList.size() == 0) {
            ToastUtils.s("请选择服务环境图片");
        } else {
            // picList is what gets uploaded below. Inside the callback, getNetOrNative(true)
            // supplies the list that the new hashes are appended to.
            ArrayList<String> picList = (shopPicAdapter.getNetOrNative(false));
            // The front photo counts as local whenever it lacks the image host prefix.
            boolean isNativeHead = !headUrl.startsWith(AppConfig.QINIU_HOST);
            //含本地图片时先上传
            if (isNativeHead || picList.size() > 0) {
                final ImageUpdateHepler helper = new ImageUpdateHepler();
                // 上传头像 与 背景图

                ArrayList<String> files = new ArrayList<>();
                // The front photo goes first so that the callback can treat result index 0 as the
                // front photo. For a local front photo and two local pictures, the files are
                // [head, p1, p2]. Index 0 becomes headUrl, and indices 1 and 2 are appended to the
                // picture list.
                if (isNativeHead) {
                    files.add(headUrl);
                }
                files.addAll(picList);
                helper.updateQiNiuImage(this, files);

                showProgress(null);
                //上传成功回调（返回上传后的路径）
                helper.setSuccessListener(new ImageUpdateHepler.onSuccessListener() {
                    @Override
                    public void onSuccess(List<QiNiuBean> qiNiuBeans) {
                        dismissProgress();
                        // appendUrl later joins this list into the single picture parameter that
                        // is sent to the server.
                        List<String> files = shopPicAdapter.getNetOrNative(true);

                        // 给上传成功后 适应路径，添加到服务端地址参数
                        for (int i = 0; i < qiNiuBeans.size(); i++) {
                            Log.i("mylog", "aa " + qiNiuBeans.get(i).getHash());
                            if (isNativeHead && i == 0) {
                                // Stored with the host prefix, like other hosted images.
                                // requestApi removes the prefix again before sending.
                                headUrl = AppConfig.QINIU_HOST + qiNiuBeans.get(0).getHash();
                            } else {
                                files.add(qiNiuBeans.get(i).getHash());
                            }
                        }
                        requestApi(name, address, tel, timeBegin,timeEnd, longitude, latitude, describe,headUrl, shopPicAdapter.appendUrl(files));

                    }
                });

                helper.setFailureListener(new ImageUpdateHepler.OnFailureListener() {
                    @Override
                    public void onFailure() {
                        // On failure only the progress is hidden. Nothing is sent, and the user
                        // can press submit again.
                        dismissProgress();
                    }
                });
            } else {
                // No upload is needed here, so the current list goes straight to appendUrl.
                requestApi(name, address, tel, timeBegin,timeEnd, longitude, latitude, describe,headUrl, shopPicAdapter.appendUrl(mImageList));
            }
        }
    }

    private void requestApi(String name,
                            String address,
                            String tel,
                            String timeBegin,
                            String timeEnd,
                            double longitude,
                            double latitude,
                            String describe,
                            String headPicUrl,
                            String picUrls) {
        // Only type 1 sends a request. Any other type returns without calling the server.
        if (type==1) {
            // Removes the host prefix so that only the stored key is sent for the front photo.
            Api.getShopServiceIml().registerLeaderShop(name, address, tel, timeBegin,timeEnd, longitude, latitude, describe, headUrl.replace(AppConfig.QINIU_HOST, ""),picUrls, new ProgressSubscriber<>(this, new SubscriberOnNextListener<CommonBean>() {
                @Override
                public void onNext(CommonBean bean) {
                    if (bean.getResult().isSuccess()) {
                        // A sticky event is also delivered to subscribers that register after this
                        // screen has finished.
                        EventBus.getDefault().postSticky(new MessageEvent(680));
                        finish();
                    } else {
                        // The server's own message is shown when it rejects the registration.
                        ToastUtils.s(bean.getResult().getMsg());
                    }
                }
            }));
        }
    }

    private void showHeader() {
        ImageLoader.loadCircleImage(this, headUrl, imgHeader);
    }


    private void setCitySelectorDialog() {
        // The dialog is created once and reused. Its listener is set again each time it opens.
        if (timeSelectorDialog == null) timeSelectorDialog = new TimeSelectorDialog(this);
        timeSelectorDialog.show();
        timeSelectorDialog.setOnAddressChangedListener(new TimeSelectorDialog.OnAddressChangedListener() {
            @Override
            public void onCanceled() {
                timeSelectorDialog.dismiss();
            }

            @Override
            public void onConfirmed(String begin, String end) {
                // begin "09:00" and end "21:00" are shown as "09:00-21:00", while the two parts
                // are kept separately for the request.
                layTime.getEditText().setText(begin + "-" + end);
                timeBegin = begin;
                timeEnd = end;
                timeSelectorDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    PoiItem poiItem = (PoiItem) data.getParcelableExtra(MapActivity.Companion.getPOIITEM());
                    latitude = poiItem.getLatLonPoint().getLatitude();
                    longitude = poiItem.getLatLonPoint().getLongitude();
                    // Province, city and district names are joined without separators. The POI
                    // title and "-" plus the snippet follow.
                    String area = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName();
                    editAddress.setText(area + poiItem.getTitle() + "-" + poiItem.getSnippet());
                    break;
                case 888:
                    // Appends to the existing list rather than replacing it.
                    mImageList.addAll(Album.parseResult(data));
                    shopPicAdapter.notifyDataSetChanged();
                    break;
                case 999:
                    if (Album.parseResult(data) != null && Album.parseResult(data).size() > 0) {
                        // Only the first picked path is used as the front photo.
                        headUrl = Album.parseResult(data).get(0);
                        showHeader();
                    }
                    break;
                // 裁剪结果
                case 6709:
                    // Uses the cropped file's path as the new front photo, which counts as local
                    // at submit time.
                    headUrl =  Crop.getOutput(data).getPath();
                    showHeader();
                    break;
                case 100:
                    // Replaces the whole list with the one returned by ImageScanActivity, for
                    // example after pictures were removed there.
                    mImageList.clear();
                    mImageList.addAll((ArrayList<String>) data.getSerializableExtra(ImageScanActivity.Companion.getIMAGE_LIST()));
                    shopPicAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the crop output to a "photo" folder in the external cache directory, or in the
     * external storage root when that cache is unavailable. The folder is created if missing.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY) {
        //裁剪之后的路径uri
        File dir = null;
        if (getExternalCacheDir() != null) {
            dir = getExternalCacheDir();
        } else {
            dir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        }
        File cacheFile = new File(dir, "photo");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // UniqueStrCreator gives each crop its own file name, so an earlier result is not
        // overwritten.
        File outPath = new File(cacheFile, "photo" + UniqueStrCreator.createUniqueString("T") + ".jpg");

        Uri tempUri = Uri.parse("file:///" + outPath.getAbsolutePath());

        // Requests a square crop whose size is limited to outputX by outputY pixels.
        new Crop(uri).output(tempUri).asSquare().withMaxSize(outputX, outputY).start(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

}
