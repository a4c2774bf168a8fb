/*
 * Shows a product's detail pictures one per row, each stretched to the screen width with its
 * aspect ratio kept. A row shows one of two views. Pictures under 4096 px tall go to a plain
 * ImageView through the shared image loader. Taller ones are downloaded as a file by Glide into a
 * large-image view sized to the scaled height, and a long press there opens a shared save dialog.
 * When a row is recycled, the Glide load on its plain ImageView is cleared.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsPicBean;
import com.example.meiyue.modle.net.impl.ImageDownLoadCallBack;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.DownLoadImageService;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.LargeImageViewTarget;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.dialogg.SelectSaveImgDialog;
import com.shizhefei.view.largeimage.UpdateImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GoodsPicBean> picList=new ArrayList<>();
    /**
     * Screen width in pixels, read once in the constructor. It sets every row's width and, with
     * each picture's aspect ratio, its height.
     */
    private int winwidth;
    private SelectSaveImgDialog mSelectSaveImgDialog;
    DownLoadImageService mDownLoadImageService;
    /**
     * The url of the last long-pressed tall picture. The shared dialog's Save button reads it when
     * tapped, not when it was wired.
     */
    private String mSaveUrl;

    public GoodsPictureAdapter(Context mContext, List<GoodsPicBean> picList) {
        this.mContext = mContext;
        // One dialog is shared by every row. Its buttons are rewired on each tall-picture bind, and
        // Save downloads the url of the tall picture long-pressed last.
        mSelectSaveImgDialog=new SelectSaveImgDialog(mContext,true);
        this.picList = picList;
        winwidth = DensityUtils.getScreenW();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.image_show, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Scales the picture's height to the screen width. The multiplication comes first in
        // integer math, so a 2000 x 5000 picture on a 1080 px screen gives 1080 * 5000 / 2000 =
        // 2700 px.
        int height = winwidth * picList.get(position).height / picList.get(position).width;
        // The tall/short choice uses the picture's own height, not the scaled one. A 5000 px tall
        // picture takes the large-view path even when it shows at 2700 px.
        if (picList.get(position).height < 4096) {

            Context context = holder.itemView.getContext();
            String url = QiNiuImageUtils.setWHUrl(picList.get(position).key, winwidth, height);
            ((ItemViewHolder) holder).img_show.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).mLargeImageView.setVisibility(View.GONE);
            // Both views have their visibility set on every bind because rows are reused between
            // short and tall pictures. The scaled width and height are passed to the loader along
            // with the sized url.
            ImageLoader.loadImageLowCache(context, url, ((ItemViewHolder) holder).img_show, winwidth, height);
        } else {
            ((ItemViewHolder) holder).img_show.setVisibility(View.GONE);
            ((ItemViewHolder) holder).mLargeImageView.setVisibility(View.VISIBLE);
            // The tall path requests the picture at the scaled height.
            final String url = QiNiuImageUtils.setWHUrl(picList.get(position).key, winwidth, height);
            // These are the large view's own params object, so img_show's params keep their
            // height.
            final ViewGroup.LayoutParams layoutParams = ((ItemViewHolder) holder).mLargeImageView.getLayoutParams();
            // The large view does not size itself from the file, so its height is set here before
            // loading. Otherwise a reused row would keep the previous picture's height.
            layoutParams.height = height;
            (((ItemViewHolder) holder).mLargeImageView).setLayoutParams(layoutParams);
            // downloadOnly fetches the picture to a file, and the target hands it to the
            // large-image view, which can show images too tall for a normal bitmap.
            Glide.with(((ItemViewHolder) holder).mLargeImageView.getContext())
                    .load(url)
                    .downloadOnly(new LargeImageViewTarget(((ItemViewHolder) holder).mLargeImageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // Shows the placeholder only when Glide supplies one, so the view
                            // keeps its content otherwise.
                            if (placeholder != null) {
                                ((ItemViewHolder) holder).mLargeImageView.setImageDrawable(placeholder);
                            }
                        }
                    });
            ((ItemViewHolder) holder).mLargeImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Records this row's url before showing the dialog, since one dialog serves
                    // every row.
                    mSaveUrl = url;
                    mSelectSaveImgDialog.showDialog();
                    return true;
                }
            });
            ((ItemViewHolder) holder).img_show.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mSaveUrl = url;
                    mSelectSaveImgDialog.showDialog();
                    return true;
                }
            });
            mSelectSaveImgDialog.tv_cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectSaveImgDialog.cancelDialog();
                }
            });
            mSelectSaveImgDialog.tv_saveImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectSaveImgDialog.cancelDialog();
                    // The download runs through the service with no-op callbacks, so success and
                    // failure have no visible effect in this adapter.
                    mDownLoadImageService = new DownLoadImageService(mContext, mSaveUrl, new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                        }

                        @Override
                        public void onDownLoadSuccess(File file) {
                        }

                        @Override
                        public void onDownLoadFailed() {
                        }
                    });
                    if (mDownLoadImageService != null) { //启动图片下载线程
                        // Runs the service as a Runnable on a new plain thread to keep the
                        // download off the UI thread.
                        new Thread(mDownLoadImageService).start();
                    }
                }
            });
        }

    }

    public void setData(List<GoodsPicBean> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only ItemViewHolder rows have the ImageView that needs clearing.
        if (holder == null || !(holder instanceof ItemViewHolder)) return;
        ImageView view = ((ItemViewHolder) holder).img_show;
        if (view != null) {
            // Clears the Glide request on the plain ImageView so a slow load cannot land in a row
            // that now shows another picture. The large view is not cleared here.
            Glide.clear(view);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private UpdateImageView mLargeImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            mLargeImageView = (UpdateImageView) itemView.findViewById(R.id.subsampling_scale_image_view);
        }
    }

}
