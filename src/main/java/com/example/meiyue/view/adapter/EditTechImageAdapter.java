/*
 * Shows a technician's editable photos in a RecyclerView, followed by one extra trailing cell that
 * starts adding a photo. Tapping a non-default photo or its delete control sends a "SetDefault" or
 * "DelImg" request through TechEditImage, and the list in the reply replaces mData in place.
 * Adding runs addNewPic, then netEditImageUpload("AddNew"), then uploadImage, which compresses the
 * local file with Luban on an io thread, and then submitImage, which posts the file as Base64 to a
 * Retrofit service built on the prefix the server returned. These steps share addImageUrl,
 * mProgressDialog and the last entry of mData, which the upload callbacks read and overwrite.
 */
package com.example.meiyue.view.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.EditImageBean;
import com.example.meiyue.modle.net.bean.EditTechInfoBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SubmitImageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.interfacce.UserService;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.shop_add.ShopPicItemView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 技师编辑图片的适配器
 */


public class EditTechImageAdapter extends RecyclerView.Adapter<EditTechImageAdapter.EditTechImageHolder> {

    /**
     * The constructor stores the caller's list reference directly, and later updates clear and
     * refill that same list, so the caller sees every change.
     */
    public List<EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean> mData;
    private Runnable addPicListener;
    private DefalutImageClickListener setDefalutListener;

    /**
     * View types returned by getItemViewType; END marks the trailing add-photo cell.
     */
    private static final int NORMAL = 1;
    private static final int END = 2;
    private Context mContext;
    /**
     * token, mIp and techNo are sent unchanged with every TechEditImage request.
     */
    String token;
    String mIp;
    String techNo;
    String TAG="addNewPic";

    public EditTechImageAdapter(Context context,String token,String ip,String techNo, List<EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean> data) {
        mData = data;
        this.token = token;
        this.mIp = ip;
        this.techNo = techNo;
        mContext = context;
    }

    /**
     * Created on first use in uploadImage and then reused; uploadImage and submitImage dismiss it
     * on each early exit and on completion.
     */
    private ProgressDialog mProgressDialog;
    @Override
    public EditTechImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            /*item==2  添加图片*/
        if (viewType == END) {
            // The add cell shows the add_pic drawable and hides its delete control, since it is
            // not a real photo.
            ShopPicItemView addNew = new ShopPicItemView(mContext);
            addNew.setImageResource(R.drawable.add_pic);
            addNew.setDeleteVisible(View.GONE);
            return new EditTechImageHolder(addNew);
        } else if (viewType == NORMAL) {
            // Photo cells are built with delete visible, but onBindViewHolder sets delete and the
            // default badge again for each item.
            ShopPicItemView addNew1 = new ShopPicItemView(mContext);
            addNew1.setDeleteVisible(View.VISIBLE);
            return new EditTechImageHolder(addNew1);
        }
        // Only reached for a view type other than NORMAL or END, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add cell. For example, 3 photos give getItemCount 4, so
        // position 3 is END and positions 0 to 2 are NORMAL.
        if (position == getItemCount()-1) {
            return END;
        }
        return NORMAL;
    }
    /*添加图片的监听*/
    public void addPicClickListener(Runnable listener) {
        addPicListener = listener;
    }
/*  默认图片被点击*/
    public void setDefalutListener(DefalutImageClickListener listener) {
        setDefalutListener = listener;
    }


    @Override
    public void onBindViewHolder(EditTechImageHolder holder, final int position) {
        if (getItemViewType(position) == END) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is refused only when exactly 9 photos are present; in that case the
                    // add cell sits at position 9.
                    if (mData.size() == 9) {
                        Toast.makeText(mContext, "您最多可选9张照片", Toast.LENGTH_SHORT).show();
                    } else {
                        if (addPicListener != null) {
                            addPicListener.run();
                        }
                    }
                }
            });
        } else {
            ShopPicItemView shopPicItemView = (ShopPicItemView) holder.itemView;
            // Loads the photo from its full path into the content view at 100 by 100.
            ImageLoader.loadImage(mContext,mData.get(position).getImageFullPath(),shopPicItemView.content,100,100);

            // The default photo hides its delete control and shows the badge, so it cannot be
            // deleted from this cell.
            if (mData.get(position).IsDefault == 1) {
                shopPicItemView.delete.setVisibility(View.GONE);
                shopPicItemView.mDefault_image.setVisibility(View.VISIBLE);
            }else{
                shopPicItemView.delete.setVisibility(View.VISIBLE);
                shopPicItemView.mDefault_image.setVisibility(View.GONE);
            }
            shopPicItemView.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-default photos react. The listener gets the path right away, but
                    // the grid is redrawn only after the server reply.
                    if (mData.get(position).IsDefault == 0) {
                        if (setDefalutListener != null) {
                            setDefalutListener.defalutImageClick(mData.get(position).getImageFullPath());
                        }
                        netEditImageUpload("SetDefault", mData.get(position).getPicNo());
                    }

                }
            });
            shopPicItemView.setOnDeleteCallBack(new Runnable() {
                @Override
                public void run() {
                    // Uses the position captured when the cell was bound to find the picture
                    // number to delete.
                    netEditImageUpload("DelImg", mData.get(position).getPicNo());
                }
            });
        }
    }
/* 上传,修改图片*/
    private void netEditImageUpload(final String action, String picNo) {
//        AddNew 添加新的一组图片
//        SetDefault 设置默认
//        DelImg 删除图片
        Api.getUserServiceIml().TechEditImage(action, token, mIp, picNo, "Introduction", techNo,
                (new ProgressSubscriber<NetBean>(mContext, true, "资料修改中...", new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean o) {
                        // The reply's view model is a JSON string that is parsed again into
                        // EditImageBean. A null result or any other error code takes the failure
                        // branch.
                        EditImageBean editImageBean = new Gson().fromJson(o.getViewModel(),EditImageBean.class);
                        if (editImageBean != null && "00000000".equals(editImageBean.getErrCode())) {
                            /*添加图片进行上传*/
                            if ("AddNew".equals(action)) {
                                uploadImage(editImageBean,action);
                            }else if ("SetDefault".equals(action)){
                                // SetDefault and DelImg both replace the list contents with the
                                // server's list and redraw the grid.
                                mData.clear();
                                mData.addAll(editImageBean.getActionCode().getLstTechDetailTitle());
                                notifyDataSetChanged();

                            }else if ("DelImg".equals(action)){
                                mData.clear();
                                mData.addAll(editImageBean.getActionCode().getLstTechDetailTitle());
                                notifyDataSetChanged();
                            }

                        }else{
                            // On failure the list stays as it was.
                            Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                })));
    }
    /*要编辑的图片数据,
          上传动作
    */
    private void uploadImage(EditImageBean editImageBean, String action) {
        // Rebuilds mData from the reply. The loop records the first entry whose IsDefault is 1,
        // together with its index.
        mData.clear();
        int index = 0;
        EditImageBean.ActionCodeBean.LstTechDetailTitleBean lstTechDetailTitleBean=null;
        for (int i = 0; i < editImageBean.getActionCode().getLstTechDetailTitle().size(); i++) {
            if (editImageBean.getActionCode().getLstTechDetailTitle().get(i).IsDefault==1) {
                index = i;
                lstTechDetailTitleBean = editImageBean.getActionCode().getLstTechDetailTitle().get(i);
                break;
            }
        }
        // 默认图片移到列表末尾
        mData.addAll(editImageBean.getActionCode().getLstTechDetailTitle());
        // Example: a reply of [A, B(default), C] gives index 1, and the list becomes [A, C, B].
        // The steps below treat the last entry as the slot for the new photo.
        mData.remove(index);
        mData.add(lstTechDetailTitleBean);

        // Without upload information the method shows a toast, dismisses any open dialog and
        // stops. The list has already been replaced, but notifyDataSetChanged is not called.
        if(editImageBean.getActionCode().getUploadImage()==null){
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            return;
        }
        // The dialog is created once and cannot be cancelled, so it stays up until an upload path
        // dismisses it.
        if(mProgressDialog==null){
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        if ("AddNew".equals(action)) {
            // addImageUrl is the local path given to addNewPic; if it is empty, nothing is
            // compressed or sent.
            if (TextUtils.isEmpty(addImageUrl)) {
                Toast.makeText(mContext, "图片添加失败", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                return;
            }
            // The last entry receives the local path and the server's upload prefix. submitImage
            // reads both from this entry.
            EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean lstTechPicDetailForEditBean = mData.get(mData.size()-1);
            lstTechPicDetailForEditBean.setImageFullPath(addImageUrl);
            lstTechPicDetailForEditBean.urlPre = editImageBean.getActionCode().getUploadImage().getUploadPreString();
            ArrayList<String> strings = new ArrayList<>();
            strings.add(addImageUrl);
            // Compression runs on an io thread, and results arrive on the main thread. An
            // IOException turns into an empty file list instead of an error.
            Observable.just(strings)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<ArrayList<String>, List<File>>() {
                        @Override
                        public List<File> call(ArrayList<String> list) {
                            try {
                                return Luban.with(mContext).load(list).get();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return new ArrayList<File>();
                            }
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<File>>() {
                        @Override
                        public void onCompleted() {
                            // RxJava delivers either onCompleted or onError, never both, so
                            // submitImage runs once per add.
                            submitImage();
                        }

                        @Override
                        public void onError(Throwable e) {
                            submitImage();
                        }
                        @Override
                        public void onNext(List<File> files) {
                            // Swaps in the path of the first compressed file, so submitImage
                            // encodes the smaller file.
                            mData.get(mData.size()-1).setImageFullPath(files.get(0).getAbsolutePath());
                        }
                    });




        }


    }

    private void submitImage() {
        // A new client is built for every upload, with 30-minute timeouts and retry on connection
        // failure.
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder().retryOnConnectionFailure(true);
        okHttpClient.connectTimeout(30, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);
        EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean imageModel = mData.get(mData.size()-1);
        String urlPre = imageModel.urlPre;
        // An empty prefix stops the upload before any request is built.
        if (TextUtils.isEmpty(urlPre)) {
            Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "submitImage: 缺少url前缀   host");
            if(mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
            return;
        }
        // The prefix gets a trailing slash because Retrofit requires base URLs to end with "/".
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient.build())
                .baseUrl(urlPre + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserService service = retrofit.create(UserService.class);
        String exceptionWords = "";
        // Reads the file at the last entry's path, which is the compressed copy if onNext ran. An
        // empty result means the file could not be read.
        String base64Image = imageToBase64(imageModel.getImageFullPath());
        if (TextUtils.isEmpty(base64Image)) {
            Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
            if(mProgressDialog!=null&&mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
            return;
        }
        // A single request is wrapped in an array and merged, so merge emits only that one
        // request's result.
        Observable<SubmitImageBean>[] observables = new Observable[1];
        // Sends an empty exceptionWords value, the entry's FilePath and FileName, and the encoded
        // image.
        observables[0] = service.submitTechImage(exceptionWords, imageModel.getFilePath(), imageModel.getFileName(), base64Image);
        Observable.merge(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitImageBean>() {
                    @Override
                    public void onCompleted() {
                        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                        // After a successful post, the last entry's path is set back to
                        // addImageUrl in place of the compressed file path, and the grid is
                        // redrawn. The response body in onNext is ignored.
                        mData.get(mData.size()-1).setImageFullPath(addImageUrl);
                        notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The error toast appears only if the dialog was still showing, but the
                        // grid is redrawn in either case.
                        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                            Toast.makeText(mContext, "上传图片异常", Toast.LENGTH_SHORT).show();
                        }
                            notifyDataSetChanged();
                    }
                    @Override
                    public void onNext(SubmitImageBean model) {
                    }
                });
    }
    @Override
    public int getItemCount() {
        // One extra slot is counted for the add cell, so a null list still shows just that cell.
        if (mData != null) {
            return mData.size() + 1;
        }
        return 1;
    }
    /**
     * Returns the live list, not a copy.
     */
    public List<EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean> getData(){
        return mData;
    }


    /**
     * 本地的图片转成base64字符串
     *
     * @param imgPath 本地图片地址
     * @return base64字符串, 失败时为空串
     */
    public static String imageToBase64(String imgPath) {
        byte[] data = null;
        String result = "";
        FileInputStream in = null;
        // 读取图片字节数组
        try {
            File file = new File(imgPath);
            in = new FileInputStream(file);
            // The buffer is the file length plus 100, filled by one read call. For example, a
            // 2,048-byte file gets a 2,148-byte buffer, and only the readLength bytes actually
            // read are encoded.
            int newLength = (int)file.length();
            newLength+=100;
            data = new byte[newLength];
            int readLength = in.read(data);

            // Base64.DEFAULT inserts line breaks into the output.
            int baseByte = Base64.DEFAULT;
            result = Base64.encodeToString(data,0,readLength,baseByte);

        } catch (Exception e) {
            // Any failure, such as a missing file, leaves result empty, and callers treat that as
            // an upload failure.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Local path of the photo being added. uploadImage reads it, and submitImage's completion
     * writes it back to the last entry.
     */
    public String addImageUrl;
    public void addNewPic(String photoAdd) {
        addImageUrl = photoAdd;
        // AddNew sends an empty picture number, because the server assigns the picture in its
        // reply.
        netEditImageUpload("AddNew", "");
    }


    /**
     * Holds only the ShopPicItemView; binding casts itemView back to that type.
     */
    static class EditTechImageHolder extends RecyclerView.ViewHolder {

        public EditTechImageHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Receives the full image path of a tapped non-default photo, before the SetDefault request
     * completes.
     */
    public interface DefalutImageClickListener {
        void defalutImageClick(String imageFullPath);
    }
}
