/*
 * Runs a withdrawal screen: it loads the user's withdrawable balance, makes sure a payout account
 * is bound, and submits a withdrawal request protected by an SMS code. On start, the user info
 * request feeds bindData, which either shows the empty-balance layout or calls checkIsBinded; that
 * check either fills the account views or opens the binding dialog. Binding goes through the Umeng
 * WeChat OAuth listener or an Alipay AuthTask run on a worker thread and handed back through
 * mHandler, and both paths end in bindDataToView and set isBind. The shared fields isBind and
 * mTotalAmount gate every click and bound every amount check, and a successful withdrawal returns
 * the remaining balance to the caller.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AuthResult;
import com.example.meiyue.modle.net.bean.GetCrashBean;
import com.example.meiyue.modle.net.bean.GetOpenAuthParametersBean;
import com.example.meiyue.modle.net.bean.GetTransferUserBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CountDownButtonHelper;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.dialogg.BindCrashAccountDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GetCrashActivity extends BaseActivity<GetTransferUserBean.ResultBean> implements View.OnClickListener{

    public HeadView head_this;
    public ImageView account_image;
    public TextView accout_name,account_type;
    public Button btn_confirm;
    private EditText edInuputAmount;
    private EditText edVertifyCode;
    private TextView tvWithdrrawTip;
    private TextView tvWithdrawAll;
    private TextView tvSendVertifyCode;
    /**
     * Gate for all clicks handled in onClick: while false, any click there opens the binding
     * dialog instead. It becomes true only after the server reports an existing account or a bind
     * succeeds.
     */
    private Boolean isBind=false;
    private LinearLayout llContent;
    private RelativeLayout rlNonWithdraw;
    private TextView tvAmountTip;
    /**
     * Withdrawable balance from the last user info response; it stays 0.00 until bindData sees a
     * positive amount, so every amount check fails before then.
     */
    private Double mTotalAmount=0.00;
    /**
     * Created lazily by bindAccount and reused, so repeated bind attempts never stack dialogs.
     */
    private BindCrashAccountDialog mDialog;
    public static final String KEY_TRANSER_USER="tansfer_user";
    /**
     * Request code that both launchers pass to startActivityForResult, so the caller can recognise
     * the result set in withDraw.
     */
    public static final int KEY_GET_CRASH=612;
    /**
     * Message code the Alipay worker thread uses to hand its result map to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Replaced on every bindWechat call and shown or closed only through mAuthListener.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        head_this = (HeadView) findViewById(R.id.head_this);
        head_this.RightText.setTextColor(getResources().getColor(R.color.hint_color));
        account_image = (ImageView) findViewById(R.id.account_image);
        accout_name = (TextView) findViewById(R.id.accout_name);
        account_type = (TextView) findViewById(R.id.account_type);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        edInuputAmount = (EditText) findViewById(R.id.edInuputAmount);
        edVertifyCode = (EditText) findViewById(R.id.edVertifyCode);
        tvWithdrrawTip = (TextView) findViewById(R.id.tvWithdrrawTip);
        tvWithdrawAll = (TextView) findViewById(R.id.tvWithdrawAll);
        tvSendVertifyCode = (TextView) findViewById(R.id.tvSendVertifyCode);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        rlNonWithdraw = (RelativeLayout) findViewById(R.id.rlNonWithdraw);
        tvAmountTip = (TextView) findViewById(R.id.tvAmountTip);
        // Starts the load chain after every view is found, because the network callbacks write
        // into these views.
        initData();
    }

    private void initData() {
        obtainUserInfo();
    }
    private void checkIsBinded(){
        // The first argument true is passed to ProgressSubscriber, while obtainUserInfo passes
        // false. A non-null result means an account is already bound; a null result with success
        // means none exists, so the binding dialog opens right away.
        Api.getUserServiceIml().GetTransferUser(this,new ProgressSubscriber<GetTransferUserBean>(true,this, new SubscriberOnNextListener<GetTransferUserBean>() {
            @Override
            public void onNext(GetTransferUserBean getTransferUserBean) {
                if (getTransferUserBean.isSuccess()){
                    if(getTransferUserBean.getResult()!=null){
                        isBind=true;
                        bindDataToView(getTransferUserBean.getResult());
                    }else{
                        isBind=false;
                        bindAccount();
                    }
                }else{
                    ToastUtils.s("请求失败，请重试！");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.s("请求失败，请重试！");
            }
        }));
    }
    /**
     * 获取用户信息
     */
    private void obtainUserInfo() {
        // Caches the fresh user info on the application object before binding it, so other screens
        // read the same data. Failures are passed to the superclass only and leave the screen
        // unchanged.
        ProgressSubscriber<UserInfo> mSubscriber = new ProgressSubscriber<UserInfo>(false, this, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo mUserInfo) {
                if (mUserInfo.isSuccess()) {
                    MyApplication.getInstance().mUserInfo = mUserInfo;
                    bindData(mUserInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this, mSubscriber);
    }

    /**
     * 绑定数据
     *
     * @param info
     */
    private void bindData(UserInfo info) {
        if(info!=null){
            double canWithdrawAmount = info.getResult().getCanWithdrawAmount();
            double currentMonthSales = info.getResult().getCurrentMonthSales();
            // A zero or negative balance swaps in the empty layout and hides the bind button.
            // checkIsBinded is skipped, so isBind stays false.
            if(canWithdrawAmount<=0){
                head_this.RightText.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                rlNonWithdraw.setVisibility(View.VISIBLE);
            }else{
                // Amounts go through DecimaStringFormat as strings. The same formatting is used
                // for the tip in bindDataToView and for the fill-all button.
                String canWithDrawString = DecimaStringFormat.DecimaTFormat(canWithdrawAmount +"");
                String currentMonthString = DecimaStringFormat.DecimaTFormat(currentMonthSales+"");
                tvAmountTip.setText("可提现金额:￥"+ canWithDrawString+"\n当月销售额:￥"+currentMonthString);
                mTotalAmount = canWithdrawAmount;
                checkIsBinded();
            }
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        btn_confirm.setOnClickListener(this);
        tvSendVertifyCode.setOnClickListener(this);
        tvWithdrawAll.setOnClickListener(this);
        // Limits the amount field to two decimal places and warns, without blocking, when the
        // typed value exceeds the balance.
        edInuputAmount.addTextChangedListener(new TextWatcher() {
            private  boolean deleteLastChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")) {

                    // Counts the characters from the last dot to the end, dot included. For
                    // "12.345" that is 6 - 2 = 4, so the flag is set; for "12.34" it is 5 - 2 = 3,
                    // so it is cleared.
                    if (s.length() - s.toString().lastIndexOf(".")>=4) {
                        deleteLastChar=true;
                    }else{
                        deleteLastChar=false;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(deleteLastChar){
                    // Drops the third decimal, so "12.345" becomes "12.34". setText fires this
                    // watcher again, and the cursor is moved to the end because setText would
                    // otherwise place it at the start.
                    edInuputAmount.setText(s.toString().substring(0,s.toString().length()-1));
                    edInuputAmount.setSelection(edInuputAmount.getText().length());
                }
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                try {
                    // Only shows a toast. The hard limit is checked again in obtainVerifyCode and
                    // withDraw.
                    if(Double.parseDouble(s.toString())>mTotalAmount){
                        ToastUtils.s("超过当前可提现金额");
                    }
                } catch (NumberFormatException e) {
                    // Partial input such as "." cannot be parsed and is ignored here.
                    return;
                }
            }
        });
        // Lets the user rebind or change the payout account even when one is already bound.
        head_this.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAccount();
            }
        });
    }

    private void bindAccount() {
        if(mDialog==null){
            mDialog=new BindCrashAccountDialog(this);
            mDialog.setClickListener(new BindCrashAccountDialog.ClickListener() {
                @Override
                public void clickBindState(int type) {
                    // TYPE_ALI starts the Alipay flow; every other type falls through to WeChat.
                    if (type==BindCrashAccountDialog.TYPE_ALI){
                        bindAli();
                    }else{
                        bindWechat();
                    }
                }});
        }
        if (!mDialog.isShowing()){
            mDialog.show();
        }
    }
    private void bindWechat() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("微信授权中...");
        mProgressDialog.setCancelable(false);
        // An existing WeChat authorization skips the OAuth step and fetches platform info
        // directly. Both calls report to mAuthListener, which reads openid and access_token from
        // the returned map.
        if (!UMShareAPI.get(this).isAuthorize(GetCrashActivity.this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, mAuthListener);
        } else {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
        }
    }

    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            /** 授权开始的回调 */
            SocializeUtils.safeShowDialog(mProgressDialog);
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(mProgressDialog);

            // An empty or null map counts as failure without any server call.
            if (data != null&&!data.isEmpty()) {

                // Sends the WeChat openid and access_token to the server, which returns the bound
                // account in the same shape as the bind check.
                Api.getUserServiceIml().BindWeChat(data.get("openid"),data.get("access_token"),GetCrashActivity.this, new ProgressSubscriber<>(GetCrashActivity.this, new SubscriberOnNextListener<GetTransferUserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.s("微信授权失败");
                        // The binding dialog is closed on network error as well as on any
                        // response, so the user can start again.
                        if (mDialog!=null&&mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(GetTransferUserBean getTransferUserBean) {
                        if (mDialog!=null&&mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        if (getTransferUserBean.isSuccess()){
                            if (getTransferUserBean.getResult()!=null){
                                ToastUtils.s("微信授权成功");
                                isBind = true;
                                bindDataToView(getTransferUserBean.getResult());
                            }else{
                                ToastUtils.s("微信授权失败");
                            }

                        }else{
                            ToastUtils.s("微信授权失败");
                        }
                    }
                }));

            } else {
                ToastUtils.s("微信授权失败");
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            ToastUtils.s("微信授权失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            ToastUtils.s("微信授权失败");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_crash;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the activity, so UI updates and the follow-up request
        // are made there, not on the auth thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Only the auth code from a successful result is sent to the server to
                        // bind the account.
                        Api.getUserServiceIml().BindAlipay(authResult.getAuthCode(), GetCrashActivity.this, new ProgressSubscriber<>(GetCrashActivity.this, new SubscriberOnNextListener<GetTransferUserBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.s("授权失败");
                            }

                            @Override
                            public void onNext(GetTransferUserBean getTransferUserBean) {
                                // The dialog stays open on a network error in this path, but any
                                // server response closes it.
                                if (mDialog!=null&&mDialog.isShowing()){
                                    mDialog.dismiss();
                                }

                                if (getTransferUserBean.isSuccess()&&getTransferUserBean.getResult()!=null){
                                    ToastUtils.s("授权成功");
                                    isBind = true;
                                    bindDataToView(getTransferUserBean.getResult());
                                }else{
                                    ToastUtils.s("授权失败");
                                }
                            }
                        }));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.s("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * First fetches the signed auth string from the server, then passes it to AuthTask. If that
     * request does not succeed, nothing happens.
     */
    private void bindAli() {

        Api.getUserServiceIml().GetOpenAuthParameters(this, new ProgressSubscriber<>(GetCrashActivity.this, new SubscriberOnNextListener<GetOpenAuthParametersBean>() {
            @Override
            public void onNext(GetOpenAuthParametersBean getOpenAuthParametersBean) {
                if (getOpenAuthParametersBean.isSuccess()){
                    // authV2 waits for the user to finish in the Alipay UI, so it runs on its own
                    // thread and posts the map back through mHandler.
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(GetCrashActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(getOpenAuthParametersBean.getResult(), true);

                            Message msg = new Message();
                            msg.what = SDK_AUTH_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 异步调用
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            }
        }));
    }

    @Override
    public void bindMoreDataToView(GetTransferUserBean.ResultBean o) {

    }

    /**
     * Fills the account card from the bound account. payType 0 is shown as Alipay and any other
     * value as WeChat, and the balance tip uses the mTotalAmount already loaded.
     */
    @Override
    public void bindDataToView(GetTransferUserBean.ResultBean resultBean) {
        tvWithdrrawTip.setText("当前可提现金额 "+DecimaStringFormat.DecimaTFormat(mTotalAmount+"")+" 元，");
        // The head image URL is built by QiNiuImageUtils.setUrl at 58 by 58 and loaded at the same
        // size.
        ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(resultBean.getHeadImage(), 58, 58), account_image,58,58);
        if(resultBean.getPayType()==0){
            account_type.setText("提现到支付宝");
        }else{
            account_type.setText("提现到微信");
        }
        accout_name.setText(resultBean.getNickName());
    }

    /**
     * Launches for a result with the account passed as a Parcelable or Serializable extra under
     * KEY_TRANSER_USER.
     */
    public static void start(Activity act, GetTransferUserBean.ResultBean user) {
        Intent intent=new Intent(act, GetCrashActivity.class);
        intent.putExtra(KEY_TRANSER_USER,user);
        act.startActivityForResult(intent,KEY_GET_CRASH);
    }
    public static void startSelfActivity(Activity act) {
        Intent intent=new Intent(act, GetCrashActivity.class);
        act.startActivityForResult(intent,KEY_GET_CRASH);
    }

    /**
     * The bind gate is checked before the view id, so confirm, send-code and withdraw-all all open
     * the dialog while unbound.
     */
    @Override
    public void onClick(View v) {
        if (!isBind){
            bindAccount();
            return;
        }
        switch (v.getId()){
            case R.id.btn_confirm:
                withDraw();
                break;
            case R.id.tvSendVertifyCode:
                obtainVerifyCode();
                break;
            case R.id.tvWithdrawAll:
                // Fills in the whole balance in the same format as the tip, which already has no
                // more than the allowed decimals after formatting.
                edInuputAmount.setText(DecimaStringFormat.DecimaTFormat(mTotalAmount+""));
                break;
        }
    }

    /**
     * Checks the amount before requesting an SMS code, using a zero check and the balance check,
     * but not the minimum of one that withDraw enforces.
     */
    private void obtainVerifyCode() {
        String inputAoumt = edInuputAmount.getText().toString();
        if(!TextUtils.isEmpty(inputAoumt)){
            // Strips a currency sign in case it appears in the field text, so the value can be
            // parsed.
            if(inputAoumt.contains("￥")){
                inputAoumt=inputAoumt.replace("￥","");
            }
            double currentAmount;
            try {
                currentAmount = Double.parseDouble(inputAoumt);
            } catch (NumberFormatException e) {
                ToastUtils.s("请输入金额");
                return;
            }
            double b = 0.00;
            // Exact comparison with 0.00, so "0" and "0.00" are both rejected.
            if(currentAmount==b){
                ToastUtils.s("提现金额需要大于0");
                return;
            }
            if(currentAmount>mTotalAmount){
                ToastUtils.s("超过当前可提现金额");
                return;
            }
            // The countdown and grey background start before the SMS request returns, so a failed
            // request still locks the button until the countdown ends.
            final CountDownButtonHelper helper = new CountDownButtonHelper(tvSendVertifyCode, "", 60, 1);
            tvSendVertifyCode.setBackgroundColor(getResources().getColor(R.color.hint_color));
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    tvSendVertifyCode.setText("获取验证码");
                    tvSendVertifyCode.setTextColor(getResources().getColor(R.color.info_text));
                    tvSendVertifyCode.setBackgroundColor(getResources().getColor(R.color.white));
                }
            });
            helper.start();
            // A server-side failure shows the server's own error message instead of a fixed text.
            Api.getUserServiceIml().SendSmsForNewWithdraw(this, new ProgressSubscriber<NetBaseBeanV2>(GetCrashActivity.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                @Override
                public void onNext(NetBaseBeanV2 netBaseBean) {
                    if (netBaseBean.isSuccess()){
                        ToastUtils.l("验证码获取成功");
                    }else{
                        ToastUtils.s(netBaseBean.getError().getMessage());
                    }
                }
            }));
        }else{
            ToastUtils.s("请输入金额");
        }
    }

    /**
     * Validation runs in order: parse, a minimum of 1, the balance limit, then a code of at least
     * six characters. The first failing check shows a toast and stops the submit.
     */
    private void withDraw() {
        String inputAoumt = edInuputAmount.getText().toString();
        if(!TextUtils.isEmpty(inputAoumt)){
            if(inputAoumt.contains("￥")){
                inputAoumt=inputAoumt.replace("￥","");
            }
            final double currentAmount;
            try {
                currentAmount = Double.parseDouble(inputAoumt);
            } catch (NumberFormatException e) {
                ToastUtils.s("请输入提现金额");
                return;
            }
            if(currentAmount<1){
                ToastUtils.s("提现金额需要大于1元");
                return;
            }
            if(currentAmount>mTotalAmount){
                ToastUtils.s("超过当前可提现金额");
                return;
            }
            final String verifyCotent = edVertifyCode.getText().toString();
            // Codes shorter than six characters are rejected; longer ones pass through to the
            // server.
            if(TextUtils.isEmpty(verifyCotent)||verifyCotent.length()<6){
                ToastUtils.s("请输入6位验证码");
                return;
            }
            // BigDecimal.valueOf uses the decimal string form of each double, so 100.1 minus 0.3
            // gives 99.8 instead of the 99.79999999999998 that plain double subtraction would
            // give.
            final double remainMount = BigDecimal.valueOf(mTotalAmount).subtract(BigDecimal.valueOf(currentAmount)).doubleValue();
            // The cleaned input string is sent as typed, not the parsed double, so the server sees
            // the user's own digits.
            Api.getUserServiceIml().Apply(inputAoumt, verifyCotent,GetCrashActivity.this, new ProgressSubscriber<>(GetCrashActivity.this, new SubscriberOnNextListener<GetCrashBean>() {
                @Override
                public void onNext(GetCrashBean getTransferUser) {
                    if(getTransferUser.isSuccess()){
                        // Success needs both the outer response and the inner result flag; an
                        // inner failure shows the server's message and keeps the screen open.
                        if (getTransferUser.getResult().isSuccess()) {
                            ToastUtils.s("提现申请提交成功,请等待审核");
                            MessageEvent<GetCrashBean.ResultBean, Object> messageEvent = new MessageEvent<>(673);
                            // Broadcasts the withdrawal to EventBus subscribers before the screen
                            // closes.
                            EventBus.getDefault().post(messageEvent);
                            // 返回提现后的剩余金额
                            Intent intent = new Intent();
                            // The remaining balance is returned as a String extra under "data",
                            // not as a number.
                            intent.putExtra("data",remainMount+"");
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }else {
                            ToastUtils.s(getTransferUser.getResult().getMsg());
                        }
                    }
                }
            }));
        }else{
            ToastUtils.s("请输入提现金额");
        }
    }
}
