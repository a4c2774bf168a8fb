/*
 * Lets the signed-in user view and edit their profile: nickname, gender, birthday and a circular
 * avatar. init reads a stored token and IP address and binds the views, then initNewsData fetches
 * the profile, fills the form and enables submit only if the fetch succeeds. Tapping the avatar
 * opens an album picker (request 999); its chosen path goes to a cropper (request 200), whose
 * output path replaces imageUrl. On submit, an avatar that differs from the server's is uploaded
 * first and the returned hash is sent as the head image; otherwise imageUrl is sent as is. A
 * successful update caches the name and avatar, posts a sticky event and finishes.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AccoutInfoBeanV2;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SubmitUserIconBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class WriteInfomationActivity extends BaseActivity implements View.OnClickListener {

    ImageView mUserIcon;
    TextView mUserNum;
    RadioButton mMan;
    RadioButton mWoman;
    RadioGroup mRg;
    LinearLayout mContainer;
    TextView mUserBirthday;
    EditText mUserEmail;
    EditText mUserName;
    ScrollView mScrollView;
    Button mSubmit;
    RelativeLayout mTimeContanier;
    private Dialog mDateDialog;
    private String mToken;
    private String mIpAddress;
    /**
     * Gender code sent to the server: 1 for man, 0 for woman, kept in sync by the radio group
     * listener. It stays 1 until a profile loads or the user picks a button.
     */
    public int sex = 1;
    /**
     * Holds either the server's head image value, the value cached in Hawk, or a local
     * cropped-file path; sumbit compares it with the server value to decide whether an upload is
     * needed.
     */
    String imageUrl;
    /**
     * 0 means imageUrl can be sent as is, 1 means it must be uploaded first; set when the profile
     * loads and recomputed in sumbit.
     */
    private int imageType = 0;
    /**
     * Stays null until a profile fetch succeeds, so sumbit checks it before reading the server
     * avatar.
     */
    private AccoutInfoBeanV2.ResultBean mResultBean;


    @Override
    protected void init() {
        // The preference key for the token is itself read from preferences under "UserPhone"; the
        // stored value is Base64-decoded. Only postUserInfo uses mToken, while the profile calls
        // use MyApplication.Token.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        initView();
    }

    private void initNewsData() {

        Api.getShopServiceIml().NewsGetUserInfo(MyApplication.Token, new ProgressSubscriber<>(this, new SubscriberOnNextListener<AccoutInfoBeanV2>() {
            @Override
            public void onNext(AccoutInfoBeanV2 baseBeanV2) {
                // A failed fetch disables submit, so the form cannot be posted without loaded
                // profile data.
                if (baseBeanV2.isSuccess()) {
                    mResultBean = baseBeanV2.getResult();
                    if (mResultBean.getUserInfoDto().getUserName() != null) {
                        mUserNum.setText(mResultBean.getUserInfoDto().getUserName());
                    }
                    if (mResultBean.getUserInfoDto().getBirthday() != null) {
                        // Keeps only the part before the first space, so a value like "1990-05-12
                        // 00:00:00" is shown as "1990-05-12".
                        String birthday = mResultBean.getUserInfoDto().getBirthday().split(" ")[0];
                        mUserBirthday.setText(birthday);
                    }
                    if (mResultBean.getUserInfoDto().getName() != null) {
                        mUserName.setText(mResultBean.getUserInfoDto().getName());
                    }
                    if (mResultBean.getUserInfoDto().getHeadImage() != null) {
                        imageUrl = mResultBean.getUserInfoDto().getHeadImage();
                        // The server already has this avatar, so no upload is needed unless the
                        // user changes it; with no head image, imageType 1 marks any chosen image
                        // for upload.
                        imageType = 0;
                        // Asks for the image resized to an 80dp square, converted to pixels for
                        // this screen.
                        ImageLoader.loadCircleImage(WriteInfomationActivity.this, QiNiuImageUtils.setWHUrl(imageUrl, DensityUtils.dip2px(WriteInfomationActivity.this, 80), DensityUtils.dip2px(WriteInfomationActivity.this, 80)), mUserIcon);
                    } else {
                        imageType = 1;
                    }
                    // Only gender 1 checks the man button; any other value checks woman. Checking
                    // a button fires the radio listener, which sets sex.
                    if (mResultBean.getUserInfoDto().getGender() == 1) {
                        mMan.setChecked(true);
                    } else {
                        mWoman.setChecked(true);
                    }
                    mSubmit.setEnabled(true);
                } else {
                    mSubmit.setEnabled(false);
                    Toast.makeText(mContext, "用户资料获取失败,请退出重试", Toast.LENGTH_SHORT).show();
                }

            }
        }));


    }

    private void initView() {

        mUserIcon = (ImageView) findViewById(R.id.user_icon);
        mUserNum = (TextView) findViewById(R.id.user_num);
        mMan = (RadioButton) findViewById(R.id.man);
        mWoman = (RadioButton) findViewById(R.id.woman);
        mRg = (RadioGroup) findViewById(R.id.rg);
        mContainer = (LinearLayout) findViewById(R.id.container);
        mUserBirthday = (TextView) findViewById(R.id.user_birthday);
        mUserEmail = (EditText) findViewById(R.id.user_email);
        mUserName = (EditText) findViewById(R.id.user_name);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mSubmit = (Button) findViewById(R.id.submit);
        mTimeContanier = (RelativeLayout) findViewById(R.id.time_contanier);

        mUserIcon.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mTimeContanier.setOnClickListener(this);

        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Ids other than the two buttons leave sex unchanged.
                switch (checkedId) {
                    case R.id.man:
                        sex = 1;
                        break;
                    case R.id.woman:
                        sex = 0;
                        break;
                }

            }
        });

        // Shows the cached avatar right away, before the network fetch replaces it; the value may
        // be null on first use.
        imageUrl = Hawk.get("headImage");

        ImageLoader.loadCircleImage(this, imageUrl, mUserIcon, DensityUtils.dip2px(this, 80), DensityUtils.dip2px(this, 80));


        findViewById(R.id.btu_change_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBindPhoneActivity.starActivity(WriteInfomationActivity.this);
            }
        });

        // Runs last because its callback writes into the views bound above.
        initNewsData();
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.user_icon:

                selectUserIcon();

                break;
            case R.id.submit://提交
                sumbit();
                break;
            case R.id.time_contanier:
                // The picker always opens at 1980-01-01, whatever birthday is currently shown.
                showDateDialog(DateUtil.getDateForString("1980-01-01"));
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_infomation;
    }

    public static boolean regexEmail(String email) {
        Pattern pattern = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        return pattern.matcher(email).matches();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album result. Only the last path in the list is used, and selectCount(1) normally yields
        // one.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // 用户选择后的事件
            ArrayList<String> images = Album.parseResult(data);
            String url = "";
            for (int i = 0; i < images.size(); i++) {
                url = images.get(i);
            }
            // An empty path means nothing was chosen, and setImage then skips the cropper.
            setImage(url);


        }
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // Cropper result. The last output path becomes imageUrl; as a local path, it
                // differs from the server value, so sumbit will upload it.
                ArrayList<String> images = Durban.parseResult(data);

                for (int i = 0; i < images.size(); i++) {
                    imageUrl = images.get(i);
                }
                ImageLoader.loadCircleImage(this, imageUrl, mUserIcon, DensityUtils.dip2px(this, 80), DensityUtils.dip2px(this, 80));
            } else {
                Toast.makeText(mContext, "图片获取失败", Toast.LENGTH_SHORT).show();
            }

        }

        // A result with code 222 only reloads the profile into the form.
        if (requestCode == 222) {//个人详情保存修改后回传，更新当前界面
            if (resultCode == Activity.RESULT_OK) {

                initNewsData();
            }
        }


    }

    private void setImage(String data) {

        if (!TextUtils.isEmpty(data)) {
            // Crops to at most 200x200 with a 1:0.8 aspect ratio and JPEG quality 90; the output
            // returns through onActivityResult with request code 200.
            Durban.with(this).title(getResources().getString(R.string.app_name))
                    .maxWidthHeight(200, 200).inputImagePaths(data)
                    .aspectRatio(1, 0.8f)
                    .compressFormat(Durban.COMPRESS_JPEG)
                    .compressQuality(90)
                    .gesture(Durban.GESTURE_SCALE).requestCode(200).start();
        }

    }

    /**
     * 选择头像
     */
    private void selectUserIcon() {
        AlbumWrapper photo_album = Album.album(this)
                .title("图库")
                .selectCount(1)
                .columnCount(3)
                .camera(true);
        // An empty checked list opens the picker with nothing preselected; results return under
        // request code 999.
        photo_album.checkedList(new ArrayList<String>()).start(999);

    }

    /**
     * 提交个人资料
     */
    private void sumbit() {

        String nicName = mUserName.getText().toString();


        // Validation runs in order, nickname first and then avatar; the first failure shows a
        // toast and stops.
        if (TextUtils.isEmpty(nicName)) {
            Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(mContext, "请选择头像", Toast.LENGTH_SHORT).show();
            return;
        }

        // An avatar equal to the server's needs no upload (0); any other value needs one (1). If
        // the profile never loaded or has no head image, imageType keeps what initNewsData set, or
        // its default 0.
        if (mResultBean != null && !TextUtils.isEmpty(mResultBean.getUserInfoDto().getHeadImage())) {
            if (mResultBean.getUserInfoDto().getHeadImage().equals(imageUrl)) {
                imageType = 0;
            } else {
                imageType = 1;
            }
        }
        Gson gson = new Gson();
        // Upload path: a cancelable progress dialog shows while the helper uploads the single
        // path. On success, the first result's hash is posted as the head image; on failure, the
        // dialog is dismissed, a toast is shown and nothing is posted.
        if (imageType == 1) {
            final ProgressDialog mPd = new ProgressDialog(WriteInfomationActivity.this);
            mPd.setMessage("上传图片中...");
            mPd.setCancelable(true);
            mPd.show();
            final ImageUpdateHepler hepler = new ImageUpdateHepler();
            hepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
                @Override
                public void failure() {

                    if (null != mPd && mPd.isShowing()) {
                        mPd.dismiss();
                    }

                    ToastUtils.l(WriteInfomationActivity.this, "图片上传失败");
                }
            });

            hepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
                @Override
                public void success(List<QiNiuBean> result) {
                    if (null != mPd && mPd.isShowing()) {
                        mPd.dismiss();
                    }
                    // Only one path was queued, so the first result is the uploaded avatar.
                    postNewUserInfo(nicName, result.get(0).getHash());
                }
            });
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add(imageUrl);
            hepler.updateQiNiuImage(this, stringList);
        } else {
            postNewUserInfo(nicName, imageUrl);
        }

    }

    /**
     * Sends the nickname, sex as a string, the birthday text exactly as displayed (possibly empty)
     * and headImage. On success it caches headImage and the name in Hawk, where initView reads the
     * avatar on the next open, then posts event 680 and finishes; on failure it shows the server's
     * error message.
     */
    private void postNewUserInfo(final String nicName, final String headImage) {


        Api.getShopServiceIml().UpdateUserInfo(MyApplication.Token, nicName, String.valueOf(sex), mUserBirthday.getText().toString(),
                headImage, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 baseBeanV2) {

                        if (baseBeanV2.isSuccess()) {
                            Hawk.put("headImage", headImage);
                            Hawk.put("name", nicName);
                            // Posted as a sticky event, so subscribers that register later still
                            // receive it.
                            EventBus.getDefault().postSticky(new MessageEvent(680));
                            finish();
                        } else {
                            ToastUtils.l(WriteInfomationActivity.this, baseBeanV2.getError().getMessage());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }));

    }

    private void postUserInfo(String name, String birthday, String headImage) {
        // Posts to the user service with mToken, email, imageType and IP. It finishes on
        // completion, shows a toast on error, and on a matching error code shows a success toast
        // only when imageType is 0.
        Api.getUserServiceIml().applyCompleteAccount(mToken, name, sex, birthday, mUserEmail.getText().toString(), imageType, mIpAddress, headImage, new Subscriber<NetBean>() {
            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "资料提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(NetBean netBean) {

                String viewModel = netBean.getViewModel();
                Gson gson = new Gson();
                SubmitUserIconBean submitUserIconBean = gson.fromJson(viewModel, SubmitUserIconBean.class);
                if ((submitUserIconBean != null) && (submitUserIconBean.getErrCode().equals("00000000"))) {
                    if (imageType == 0) {
                        Toast.makeText(mContext, "资料上传成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "资料上传失败", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * date holds [year, month, day]; each value is passed to the builder minus one, e.g. 1980 is
     * passed as 1979.
     */
    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Zero-pads month and day, so {1990, 5, 7} becomes "1990-05-07".
                mUserBirthday.setText(date[0] + "-" + ((date[1] > 9) ? date[1] : ("0" + date[1])) + "-" + ((date[2] > 9) ? date[2] : ("0" + date[2])));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // Limits the picker's maximum to today's year, month and day.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        mDateDialog = builder.create();
        mDateDialog.show();
    }

    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WriteInfomationActivity.class);
        context.startActivity(intent);
    }
}
