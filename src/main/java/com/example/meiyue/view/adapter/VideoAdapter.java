/*
 * Lists video courses under a single banner row in a RecyclerView. Position 0 is always the banner
 * and position n shows course n - 1, so getItemCount is the course count plus one. Each course row
 * is an ItemVedioPlayer. Its player gets a URL recovered by Base64-decoding and RSA-decrypting the
 * stored value, plus a thumbnail, view count, price and purchase flag. Courses that are bought or
 * have a special price of 0 are marked purchased in the list itself. When the player asks for
 * payment, a single dialog offers to open VideoDetailActivity, and the banner's auto-turning
 * follows its attach to and detach from the window.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.NewVideoListBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.rsa.RSAUtils;
import com.example.meiyue.view.activity.VideoDetailActivity;
import com.example.meiyue.view.video.MYSVideoListPlayerStandard;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.ItemVedioPlayer;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	public static final int TYPE_NORMAL = 5;
	public static final int TYPE_BANNER = 7;
	/**
	 * Set while the payment dialog is up and cleared by its dismiss listener, so repeated onPay
	 * calls from any row show at most one dialog at a time.
	 */
	private boolean isDialogShow = false;


	private List<BannerListBean> mBannerList = new ArrayList<>();

	private Activity mContext;

	private List<NewVideoListBean.LstProductCourseBean> data;

	public VideoAdapter(Activity context, List<NewVideoListBean.LstProductCourseBean> list) {
		mContext = context;
		this.data = list;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_BANNER) {
			BaseViewHolder viewHolder = new BannerViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner, parent, false));

			return viewHolder;
		} else {
			return new BaseViewHolder(new ItemVedioPlayer(parent.getContext()));
		}
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
		// An empty payload list means a full bind. Otherwise no view is touched, and only the
		// purchased flag in data is set when the item is already bought or its price is 0.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			if (data.get(position).getIsPurchased() == 1 || data.get(position).getPrice() == 0) {
				data.get(position).setIsPurchased(1);
			}

		}
	}

	/**
	 * Only stores the list and does not notify the adapter, so the banner row picks it up the next
	 * time it is bound.
	 */
	public void setHeadData(List<BannerListBean> list) {
		this.mBannerList = list;
	}

	/**
	 * Holds what the banner holder's bindData returned on its last bind; it decides whether
	 * attaching the banner starts it turning every 5000 ms.
	 */
	boolean startTurning = false;

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (startTurning && holder instanceof BannerViewHoder) {
			((BannerViewHoder) holder).mBanner.startTurning(5000);
		}
	}

	@Override
	public void onViewDetachedFromWindow(BaseViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Stops the banner turning while it is off screen; onViewAttachedToWindow starts it again
		// when startTurning is set.
		if (holder instanceof BannerViewHoder) {
			BannerViewHoder hoder = (BannerViewHoder) holder;
			if (hoder.mBanner.isTurning()) {
				hoder.mBanner.stopTurning();
			}
		}
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, final int position) {
		if (getItemViewType(position) == TYPE_BANNER) {
			startTurning = ((BannerViewHoder) holder).bindData(mBannerList);
		} else {
			// position 0 is the banner
			final int realPosition = position - 1;
			// The stored video URL is Base64 text of RSA-encrypted bytes: it is decoded, decrypted
			// with the private key, then read as UTF-8 for setUp. On any exception the trace is
			// printed and setUp is skipped, but the rest of the row is still bound.
			try {

				PrivateKey aPrivate = RSAUtils.loadPrivateKey("YOUR_RSA_PRIVATE_KEY");
				byte[] bytes = RSAUtils.decryptData(Base64Utils.decode(data.get(realPosition).getVideoUrl()),aPrivate);
				final String data2 = new String(bytes, "utf-8");

				((ItemVedioPlayer) holder.itemView).videoplayer.setUp(data2,
						1, data.get(realPosition).getProductName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			((ItemVedioPlayer) holder.itemView).videoplayer.people_look_count.setText(data.get(realPosition).getViewCount() + "次观看");
			((ItemVedioPlayer) holder.itemView).videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			ImageLoader.loadImage(mContext, data.get(realPosition).getVideoPictureUrl(), ((ItemVedioPlayer) holder.itemView).videoplayer.thumbImageView, 0, 220);
			((ItemVedioPlayer) holder.itemView).bindData(data.get(realPosition), position);
			// Writes the purchased flag back into the list item when it is already bought or its
			// special price is 0, so the player settings below and later binds treat it as owned;
			// e.g. priceSpecial 0 with isPurchased 0 ends as isPurchased 1.
			if (data.get(realPosition).getIsPurchased() == 1 || data.get(realPosition).getPriceSpecial() == 0) {
				data.get(realPosition).setIsPurchased(1);
			}
			((ItemVedioPlayer) holder.itemView).videoplayer.setIsPurchased(data.get(realPosition).getIsPurchased() == 1);
			((ItemVedioPlayer) holder.itemView).videoplayer.setPrice(data.get(realPosition).getPriceSpecial());
			((ItemVedioPlayer) holder.itemView).videoplayer.setProductBaseId(data.get(realPosition).getProductBaseId());
			((ItemVedioPlayer) holder.itemView).videoplayer.thumbImageView.setOnClickListener(null);
			((ItemVedioPlayer) holder.itemView).videoplayer.setNeedPayListener(new MYSVideoListPlayerStandard.NeedPayListener() {
				@Override
				public void onPay() {
					// The dialog has a cancel action that only dismisses and a details action that
					// dismisses and opens VideoDetailActivity for this course, using the
					// realPosition and position captured by the bind that set this listener.
					if (!isDialogShow) {
						isDialogShow = true;
						QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(mContext)
								.setTitle("收费提醒")
								.setMessage("该视频为付费视频,您可以免费观看前两分钟,继续观看请购买!")
								.addAction("取消", new QMUIDialogAction.ActionListener() {
									@Override
									public void onClick(QMUIDialog dialog, int index) {
										dialog.dismiss();
									}
								})
								.addAction("了解详情", new QMUIDialogAction.ActionListener() {
									@Override
									public void onClick(QMUIDialog dialog, int index) {
										dialog.dismiss();
										if (mContext instanceof Activity) {
											VideoDetailActivity.startSelfActivity(mContext, data.get(realPosition), data.get(realPosition).getProductBaseId(), position);
										}
									}
								})
								.create();
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialogInterface) {
								// Both actions dismiss the dialog, so either one reaches here and
								// lets the next onPay show a dialog again.
								isDialogShow = false;
							}
						});
						dialog.show();
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null course list still leaves the banner row, so the count is never below 1; e.g. 10
		// courses give 11 rows.
		if (data != null) {
			return data.size() + 1;
		} else {
			return 1;
		}
	}

	public void setData(List<NewVideoListBean.LstProductCourseBean> list) {
		this.data = list;
		// Releases any playing video before the list is replaced, because every row is then
		// rebound to a new course.
		JZVideoPlayer.releaseAllVideos();
		notifyDataSetChanged();
	}

	public void addData(List<NewVideoListBean.LstProductCourseBean> list) {
		// Appends to the same list that getData returns and the caller passed in, then rebinds
		// every row.
		data.addAll(list);
		notifyDataSetChanged();
	}

	public List<NewVideoListBean.LstProductCourseBean> getData() {
		return data;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the banner, which is why course rows read data at position - 1.
		if (position == 0) {
			return TYPE_BANNER;
		}
		return TYPE_NORMAL;
	}
}
