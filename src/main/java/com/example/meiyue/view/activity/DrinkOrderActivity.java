/*
 * Shows the user's drink orders in three tabs, all, in progress and completed, each a
 * DrinkOrderFragment page, and acts on order events posted over EventBus. Event 672 opens a cancel
 * confirmation, and event 670 opens a pay-type dialog. The chosen type is stored in paytype before
 * payorder asks the server for payment data. pay() then launches the Alipay or WeChat SDK. The
 * Alipay result comes back from a worker thread through the handler. Each successful payment or
 * cancellation posts event 671.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GoodsPayBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.SelectPayTypeDialog;
import com.example.meiyue.view.fragment.DrinkOrderFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrinkOrderActivity extends BaseActivity implements View.OnClickListener {
	private ImageView imgBack;
	private ViewPager view_pager;
	private XTabLayout scroll_view;
	private ViewPagerAdapter myPageAdapter;//tab切换adapter
	/**
	 * The pay-type dialog overwrites this before every payorder call, and payorder and pay both
	 * read it. pay() treats any value other than 0 or 1 as a failure.
	 */
	private int paytype = 1;//0 - 支付宝 1 - 微信
	private SelectPayTypeDialog payTypeDialog;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			// Only messages with what set to 5 are handled, which is the value the Alipay branch
			// of pay() sends.
			if (msg.what == 5) {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult(((OrderInfoBean) msg.obj).getResult());
				payResult.getResult();
				String status = payResult.getResultStatus();
				// TextUtils.equals accepts null, so a missing status falls through to the failure
				// toast.
				if (TextUtils.equals(status, "9000")) {
					ToastUtils.s("支付成功");
					EventBus.getDefault().post(new MessageEvent<Integer, Object>(671));
				} else {
					ToastUtils.s("支付失败");
				}
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_myorder_goods;
	}

	@Override
	public boolean isReceiveEvent() {
		return true;
	}

	@Override
	protected void init() {
		imgBack = findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		view_pager = findViewById(R.id.view_pager);
		scroll_view = findViewById(R.id.scroll_view);
		// Runs after the views are looked up because initData configures both the pager and the
		// tab strip.
		initData();
	}

	private void initData() {
		scroll_view.setTabMode(4);
		scroll_view.setCalculateScrollXToZero(false);
		myPageAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		// Each page receives its "id" argument: 1 for all, 2 for in progress, 3 for completed. The
		// adapter returns pages by insertion position, so the order of the addFrag calls fixes the
		// tab order.
		DrinkOrderFragment fragment1 = new DrinkOrderFragment();
		Bundle args1 = new Bundle();
		args1.putInt("id", 1);
		fragment1.setArguments(args1);
		myPageAdapter.addFrag(fragment1, "全部");
		DrinkOrderFragment fragment2 = new DrinkOrderFragment();
		Bundle args2 = new Bundle();
		args2.putInt("id", 2);
		fragment2.setArguments(args2);
		myPageAdapter.addFrag(fragment2, "进行中");
		DrinkOrderFragment fragment3 = new DrinkOrderFragment();
		Bundle args3 = new Bundle();
		args3.putInt("id", 3);
		fragment3.setArguments(args3);
		myPageAdapter.addFrag(fragment3, "已完成");
		view_pager.setAdapter(myPageAdapter);
		// Runs after setAdapter so the tab strip can read the page titles that getPageTitle
		// returns.
		scroll_view.setupWithViewPager(view_pager);
	}

	public static void startSelfActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context,DrinkOrderActivity.class);
		context.startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.img_back){
			finish();
		}
	}

	@Subscribe
	public void onEventMainThread(final MessageEvent messageEvent){
		if(messageEvent.getStateCode() == 672){
			// The cancel event must carry a String order uuid in message1, or this cast fails.
			cancelorder((String)messageEvent.getMessage1());
		}else if(messageEvent.getStateCode() == 670){
			//确认去支付
			payTypeDialog = new SelectPayTypeDialog(DrinkOrderActivity.this, false);
			payTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
				@Override
				public void onSelectPayTypeListener(int type) {
					paytype = type;
					// Unboxing cast: the 670 event must carry an Integer in message1, unlike the
					// String that 672 carries.
					int orderid = (int)messageEvent.getMessage1();
					payorder(orderid);
				}
			});
			payTypeDialog.show();
		}else if(messageEvent.getStateCode() == 666){
			//支付成功
			EventBus.getDefault().post(new MessageEvent<Integer, Object>(671));
			ToastUtils.s("支付成功");
		}else if(messageEvent.getStateCode() == 675){
			ToastUtils.s("支付失败");
		}
	}

	//取消订单
	private void cancelorder(final String uuid){
		final CustomDialog dialog = new CustomDialog(this);
		// With cancel disabled, the dialog closes only through its two buttons.
		dialog.setCancelable(false);
		dialog.setTitle("取消订单").setHintText("取消订单后优惠券将返回您的账户").setLeftButton("关闭",
				new View.OnClickListener(){
					@Override
					public void onClick(View v){
						dialog.dismiss();
					}
				}).setRightButton("取消订单", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed before the request starts. The progress subscriber with
				// true then covers the wait.
				Api.getShopServiceIml().CancelGoodsOrder(uuid, DrinkOrderActivity.this,
						new ProgressSubscriber<GoodsPayBean>(true,DrinkOrderActivity.this,new SubscriberOnNextListener<GoodsPayBean>() {
					@Override
					public void onNext(GoodsPayBean bean) {
						ToastUtils.s("取消成功");
						// Posts the same 671 event as a successful payment does.
						EventBus.getDefault().post(new MessageEvent<Integer, Object>(671));
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				}));
			}
		}).show();
	}

	//去支付
	private void payorder(int rebateid){
		// Sends the pay type chosen in the dialog just before this call.
		Api.getShopServiceIml().AddGoodsOrderPay(rebateid, paytype, DrinkOrderActivity.this,
				new ProgressSubscriber<GoodsPayBean>(true, DrinkOrderActivity.this, new SubscriberOnNextListener<GoodsPayBean>() {
					@Override
					public void onNext(GoodsPayBean recomPayBean) {
						if (recomPayBean.isSuccess()) {
							// A successful reply with an empty pay body needs no SDK step and is
							// reported as paid straight away.
							if(!TextUtils.isEmpty(recomPayBean.getResult().getPayBody())){
								pay(recomPayBean);
							}else{
								ToastUtils.s("支付成功");
								EventBus.getDefault().post(new MessageEvent<Integer, Object>(671));
							}
						} else {
							// When the server reports failure, its own error message is shown.
							ToastUtils.s(recomPayBean.getError().getMessage());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				}));
	}

	/**
	 * Holds fragments and titles in two parallel lists that addFrag keeps index-aligned. getItem
	 * hands back the stored instance for a position.
	 */
	class ViewPagerAdapter extends FragmentStatePagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		public void addFrag(Fragment fragment, String title) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

	//去支付
	private void pay(GoodsPayBean recomPayBean) {
		Gson gson = new Gson();
		// Value 0 selects Alipay, and value 1 selects WeChat.
		if (this.paytype == 0) {
			if (recomPayBean != null && recomPayBean.isSuccess()
					&& !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
				final GoodsPayBean finalRecomPayBean = recomPayBean;
				Runnable payRunnable = new Runnable() {
					@Override
					public void run() {
						// payV2 blocks until the Alipay flow finishes, which is why it runs on a
						// separate thread. Passing true lets the SDK show its own loading view.
						PayTask alipay = new PayTask(DrinkOrderActivity.this);
						Map<String, String> result = alipay.payV2(finalRecomPayBean.getResult().getPayBody(),true);

						Message msg = new Message();
						msg.what = 5;
						// The result map is wrapped in an OrderInfoBean so the handler can pass it
						// to PayResult through getResult().
						msg.obj = new OrderInfoBean(0L,result);
						handler.sendMessage(msg);
					}
				};

				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} else {
				ToastUtils.s("支付失败");
			}
		} else if (this.paytype == 1) {
			// 微信支付
			if (recomPayBean.isSuccess()&& !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
				IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
				// Returns before parsing if WeChat is not installed, so no request is built.
				boolean installWX = msgApi.isWXAppInstalled();
				if (!installWX) {
					ToastUtils.s("未安装微信");
					return;
				}
				// The pay body is expected to be JSON with the prepay id, nonce, timestamp and
				// sign. Gson yields null for a JSON null body, which leads to the failure toast.
				WeChatPayOrderBean bean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
				if (bean != null) {
					msgApi.registerApp("YOUR_WECHAT_APP_ID");
					PayReq request = new PayReq();
					request.appId = "YOUR_WECHAT_APP_ID";
					request.partnerId = "YOUR_WECHAT_PARTNER_ID";
					request.prepayId = bean.getPrepayid();
					request.packageValue = "Sign=WXPay";
					request.nonceStr = bean.getNoncestr();
					request.timeStamp = bean.getTimestamp();
					AppConfig.WX_PAYTYPE = 1;
					request.sign = bean.getSign();
					// The outcome does not return to this method. This activity reacts to it only
					// through the 666 and 675 events.
					msgApi.sendReq(request);
				} else {
					ToastUtils.s("支付失败");
				}
			} else {
				ToastUtils.s("支付失败");
			}
		} else {
			ToastUtils.s("支付失败");
		}
	}
}
