/*
 * Lets the user write an activity post (a title, a description and up to four pictures) and submit
 * it for the id passed in the intent. Launch data is read from the intent in getPresenter, and the
 * picture list mImageList is shared with the adapter and the album picker, which refill it in
 * place. Submitting runs a chain: show the dialog, compress the pictures on an io thread, upload
 * them one after another, then send the post with the uploaded file data as JSON. A successful
 * reply sets RESULT_OK and finishes the activity so the launching screen can react.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.StoreAddBean;
import com.example.meiyue.modle.net.bean.UploadImageBean;
import com.example.meiyue.modle.net.bean.UploadUserIconBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.upload_image.ImageUploadUtils;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.AddWritingActivityPresenterIml;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class StoreAddActivity extends BaseFrameActivity<NetBean> {

    /**
     * Request code for the album picker; onActivityResult only accepts picks that come back with
     * this code.
     */
    private int GET_SHOP_PIC = 999;
    private TextView nick_name;
    private RecyclerView pic_rv;
    private EditText tech_introduction;
    private Button submit;
    /**
     * Paths of the chosen or compressed pictures. The adapter is built on this same list object,
     * so after initPicRv it is only cleared and refilled, never reassigned.
     */
    private ArrayList<String> mImageList;
    private AddWritingActivityPresenterIml mPresenterIml;
    private ShopPicAdapter shopPicAdapter;
    /**
     * Set only when the server's reply carries the accepted errCode; the post request's
     * onCompleted takes a non-null value as its sign of success.
     */
    private StoreAddBean mStoreAddBean;
    private ProgressDialog mProgressDialog;
    private EditText mActivity_name;
    private ImageView mVideo_image;

    int mProductionCategory;
    /**
     * Category extra turned into a string, or null when the intent has no "Category" extra.
     */
    private String mStoreCategory;
    private String mTechName;
    private String mTechNo;
    private String mToken;
    private String mIpAddress;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.store_add_activity;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        // The dialog cannot be cancelled by the user, so it stays up until an upload or post
        // callback dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }

        HeadView headView = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        // mTechNo comes from the intent in getPresenter. An id starting with "S" picks the
        // store-activity title and any other non-empty id picks the academy-activity title. A null
        // or empty id keeps the layout's own title.
        if (!TextUtils.isEmpty(mTechNo)) {
            headView.CenterText.setText(mTechNo.startsWith("S") ? "新增门店活动" : "新增学院活动");
        }

        mActivity_name = (EditText) findViewById(R.id.activity_name);
        nick_name = (TextView) findViewById(R.id.nick_name);
        nick_name.setText(mTechName);
        pic_rv = (RecyclerView) findViewById(R.id.pic_rv);
        tech_introduction = (EditText) findViewById(R.id.tech_introduction);

        submit = (Button) findViewById(R.id.submit);
        mVideo_image = (ImageView) findViewById(R.id.video_image);

        // Builds mImageList and the adapter; compressImage, submitImage and onActivityResult all
        // assume both exist.
        initPicRv();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the description is required; an empty title or an empty picture list still
                // submits.
                if (!TextUtils.isEmpty(tech_introduction.getText().toString().trim())) {
                    submitData();
                } else {
                    Toast.makeText(StoreAddActivity.this, "活动描述不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 提交企业活动内容
     */
    private void submitData() {

        // The post itself is sent from submitImage, once compression and the picture uploads are
        // done.
        uploadImage();

    }

    /**
     * 提交图片
     */
    private void uploadImage() {
        // Shown here and dismissed later by the upload or post callbacks in submitImage.
        mProgressDialog.show();
        compressImage(mImageList);
    }

    /**
     * 压缩图片
     */
    private void compressImage(ArrayList<String> strings) {
        // Luban compression runs on the io scheduler. An IOException falls back to the original
        // files, and onNext then uses that list to replace mImageList.
        Observable.just(strings)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> call(ArrayList<String> strings) {
                        List<File> list;
                        try {
                            list = Luban.with(StoreAddActivity.this)
                                    .load(strings)
                                    .get();
                        } catch (IOException e) {
                            e.printStackTrace();
                            list = new ArrayList<>();
                            for (String path : strings) {
                                list.add(new File(path));
                            }
                        }
                        return list;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<File>>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {
                        // Observable.just emits a single list, so this runs after onNext has
                        // refilled mImageList with the compressed paths.
                        submitImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败 也需要继续上传图片
                        submitImage();
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this exact list. For example, three picked photos give three entries
                        // here after the clear.
                        mImageList.clear();
                        for (int i = 0; i < files.size(); i++) {
                            mImageList.add(files.get(i).getAbsolutePath());
                        }
                        shopPicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 提交图片
     */
    private void submitImage() {
        // One Gson instance serves both for writing the uploaded pictures as JSON and for parsing
        // the server's viewModel.
        final Gson gson = new Gson();

        // One upload observable per path, built in list order.
        List<Observable<UploadImageBean>> observableList = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            observableList.add(ImageUploadUtils.imageUpload(this, mImageList.get(i)));
        }
        final List<UploadImageBean> uploadImageBeans = new ArrayList<>();
        // concat subscribes to each upload only after the one before it completes, so uploads run
        // one at a time and results arrive in path order. With no pictures it completes at once,
        // and the post goes out with a count of 0 and an empty JSON array.
        Observable.concat(observableList)
                .compose(this.<UploadImageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadImageBean>() {
                    @Override
                    public void onCompleted() {
                        // Each upload result is reduced to its file path, full path and file name,
                        // which is the shape sent to the server as JSON.
                        List<UploadUserIconBean> userIconBeans = new ArrayList<>();
                        for (UploadImageBean bean : uploadImageBeans) {
                            userIconBeans.add(
                                    new UploadUserIconBean(
                                            bean.getFilePath(),
                                            bean.getFullPath(),
                                            bean.getFileName()));
                        }
                        // Arguments in order: token, IP, id, picture count, trimmed description,
                        // type, trimmed title, category (null when absent), a fixed "1", and the
                        // picture JSON.
                        Api.getUserServiceIml().StoreAddActivity(
                                mToken,
                                mIpAddress,
                                mTechNo,
                                userIconBeans.size(),
                                tech_introduction.getText().toString().trim(),//内容详情
                                mType,//类型
                                mActivity_name.getText().toString().trim(),//标题
                                mStoreCategory,
                                "1",
                                gson.toJson(userIconBeans),//图片
                                new Subscriber<NetBean>() {
                                    @Override
                                    public void onCompleted() {

                                        // onNext runs first and sets mStoreAddBean only on the
                                        // accepted errCode, so a rejected reply arrives here with
                                        // it null and nothing more happens. On success, RESULT_OK
                                        // goes back to the launcher and the screen closes.
                                        if (mStoreAddBean != null) {
                                            Toast.makeText(
                                                    MyApplication.getContext(),
                                                    "资料上传成功",
                                                    Toast.LENGTH_SHORT).show();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a network or parse failure, the dialog is closed and
                                        // the button re-enabled so the user can try again.
                                        mProgressDialog.dismiss();
                                        submit.setEnabled(true);
                                        Toast.makeText(
                                                StoreAddActivity.this,
                                                "资料上传失败",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(NetBean netBean) {
                                        mProgressDialog.dismiss();

                                        // There are two failure layers. isResult() false gives a
                                        // "submit failed" toast. A true result whose parsed
                                        // errCode differs from the accepted value gives an "upload
                                        // failed" toast. Both re-enable the button.
                                        if (netBean.isResult()) {
                                            StoreAddBean storeAddBean = gson.fromJson(
                                                    netBean.getViewModel(),
                                                    StoreAddBean.class);
                                            if (storeAddBean.getErrCode().equals("00000000")) {
                                                mStoreAddBean = storeAddBean;
                                            } else {
                                                submit.setEnabled(true);
                                                Toast.makeText(
                                                        StoreAddActivity.this,
                                                        "资料上传失败",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            submit.setEnabled(true);
                                            Toast.makeText(
                                                    StoreAddActivity.this,
                                                    "提交失败",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If any single upload fails, concat stops, the post is never sent and the
                        // collected results are dropped.
                        mProgressDialog.dismiss();
                        Toast.makeText(StoreAddActivity.this,
                                "图片上传失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        // Collected in arrival order, which concat keeps equal to the order of
                        // mImageList.
                        uploadImageBeans.add(uploadImageBean);
                    }
                });
    }


    /**
     * 图片
     */
    private void initPicRv() {
        // Created once here and passed to the adapter; every later change must mutate this same
        // list.
        mImageList = new ArrayList<>();
        pic_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        shopPicAdapter.doDefaultPic = false;
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                // The picker allows up to four pictures in three columns with a camera option and
                // pre-checks the current list. It returns through onActivityResult with
                // GET_SHOP_PIC.
                Album.album(StoreAddActivity.this)
                        .title("选择活动图片")
                        .selectCount(4)
                        .columnCount(3)
                        .camera(true)
                        .checkedList(mImageList)
                        .start(GET_SHOP_PIC);
            }
        });
        pic_rv.setAdapter(shopPicAdapter);
    }

    @Override
    protected BasePresenter getPresenter() {

        // Reads a stored value whose key is itself looked up from storage, then Base64-decodes it
        // into the request token.
        mToken = Base64Utils.decodeToString(
                SPUtils.getString(SPUtils.getString("UserPhone",
                        "UserPhone"),
                        "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);

        // The launch extras are read here; "type" defaults to 1 when absent.
        mTechNo = getIntent().getStringExtra("TechNo");
        mTechName = getIntent().getStringExtra("TechName");
        mType = getIntent().getIntExtra("type", 1);
        // Checked first so that a missing extra leaves the category null instead of "0"; for
        // example, Category 5 becomes "5".
        if (getIntent().hasExtra("Category")) {
            mStoreCategory = String.valueOf(getIntent().getIntExtra("Category", 0));
        }
        mPresenterIml = new AddWritingActivityPresenterIml(this,
                mTechName, mTechNo, mType, mToken, mIpAddress);
        return mPresenterIml;
    }

    /**
     * Starts this screen for a result with request code 0; the title goes into "TechName" and the
     * id into "TechNo".
     */
    public static void startSelfActivity(Activity activity, String title, String id, int type,
                                         int category, int productionCategory) {
        Intent intent = new Intent(activity, StoreAddActivity.class);
        intent.putExtra("TechNo", id);
        intent.putExtra("TechName", title);
        intent.putExtra("type", type);
        intent.putExtra("Category", category);
        intent.putExtra("ProductionCategory", productionCategory);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Same launch as the overload above, with two file extras added.
     */
    public static void startSelfActivity(Activity activity, String title, String id, int type,
                                         int category, int productionCategory, String filePath, String fileName) {
        Intent intent = new Intent(activity, StoreAddActivity.class);
        intent.putExtra("TechNo", id);
        intent.putExtra("TechName", title);
        intent.putExtra("type", type);
        intent.putExtra("Category", category);
        intent.putExtra("ProductionCategory", productionCategory);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        activity.startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks from other requests and cancelled picks are ignored. An accepted pick replaces the
        // whole list, so pictures unselected in the picker disappear here too.
        if (requestCode == GET_SHOP_PIC && resultCode == RESULT_OK) {
            mImageList.clear();
            mImageList.addAll(Album.parseResult(data));
            shopPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindDataToView(NetBean s) {

    }

    @Override
    public void bindMoreDataToView(NetBean s) {

    }
}
