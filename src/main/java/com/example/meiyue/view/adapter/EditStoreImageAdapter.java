/*
 * Shows a store's detail photos in a RecyclerView, with one extra "add" cell after the last photo.
 * Tapping a non-default photo sends a SetDefault request, and its delete button sends a DelImg
 * request; the server's reply then replaces the list. Adding a photo starts at addNewPic and sends
 * an AddNew request; on success uploadImage reorders the list and compresses the local file with
 * Luban. submitImage then base64-encodes the file and posts it through a Retrofit instance built
 * on the upload prefix from the reply. mData, addImageUrl and mProgressDialog are shared across
 * these callbacks, which all run back on the main thread.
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
import com.example.meiyue.modle.net.bean.EditStoreImageBean;
import com.example.meiyue.modle.net.bean.EditStoreInfoBean;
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
import java.io.FileNotFoundException;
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

//门店信息修改  图片适配器  编辑图片适配器
public class EditStoreImageAdapter extends RecyclerView.Adapter<EditStoreImageAdapter.EditTechImageHolder> {

    /**
     * View types returned by getItemViewType: NORMAL for photo cells, END for the trailing add
     * cell.
     */
    private static final int NORMAL = 1; //普通布局type
    private static final int END = 2;    //末尾添加布局


    /**
     * Receives the full image path of a photo the user has just made the default, before the
     * SetDefault request is sent.
     */
    public interface DefalutImageClickListener {
        void defalutImageClick(String defalutImage);
    }

    /**
     * Created on first use in uploadImage and reused afterwards; uploadImage shows it, and
     * submitImage's callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Is the same list object the constructor received, and server replies refill it in place with
     * clear and addAll, so the caller's reference sees every update.
     */
    public List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> mData;
    private Context mContext;

    /**
     * Runs when the add cell is tapped and fewer than 9 photos are listed.
     */
    private Runnable addPicListener;
    private DefalutImageClickListener setDefalutListener;

    String TAG = "addNewPic";
    /**
     * Local path set by addNewPic before the AddNew request; uploadImage reads it after the reply,
     * and a successful upload restores it on the last entry.
     */
    public String addImageUrl; //添加图片的path

    /**
     * Sent unchanged with every StoreEditImage request.
     */
    String token, mIp, techNo;

    public EditStoreImageAdapter(Context context, String token, String mip, String techNo, List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> data) {
        mData = data;
        this.token = token;
        mIp = mip;
        this.techNo = techNo;
        this.mContext = context;
    }

    /**
     * For any type other than END or NORMAL this returns null, but getItemViewType only produces
     * those two.
     */
    @Override
    public EditTechImageHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        ShopPicItemView view = null;

        if (viewType == END) {  //添加item类型
            view = new ShopPicItemView(mContext);
            view.setImageResource(R.drawable.add_pic);
            view.setDeleteVisible(View.GONE);
            return new EditTechImageHolder(view);
        } else if (viewType == NORMAL) {  //普通类型

            view = new ShopPicItemView(mContext);
            view.setDeleteVisible(View.VISIBLE);
            return new EditTechImageHolder(view);
        }
        return null;
    }

    /**
     * The last position is always the add cell; for example, 3 photos give a count of 4, so
     * position 3 is END and positions 0 to 2 are NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return END;
        }
        return NORMAL;
    }

    public void addPicClickListener(Runnable addPicListener) {
        this.addPicListener = addPicListener;
    }

    public void setDefalutListener(DefalutImageClickListener setDefalutListener) {
        this.setDefalutListener = setDefalutListener;
    }

    @Override
    public void onBindViewHolder(EditTechImageHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == END)//添加末尾显示
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the list at 9 photos: a tap when 9 are listed only shows a toast and
                    // never reaches addPicListener.
                    if (mData.size() == 9) {
                        Toast.makeText(mContext, "您最多可选9张照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (addPicListener != null)
                        addPicListener.run();
                }
            });
        } else {

            ShopPicItemView itemView = (ShopPicItemView) holder.itemView;

            // Loads the thumbnail at 100x100 into the cell's content view.
            ImageLoader.loadImage(mContext, mData.get(position).getImageFullPath(), itemView.content, 100, 100);

            //设置图片默认显示
            if (mData.get(position).IsDefault == 1) {
                itemView.delete.setVisibility(View.GONE);
                itemView.mDefault_image.setVisibility(View.VISIBLE);
            } else {
                itemView.delete.setVisibility(View.VISIBLE);
                itemView.mDefault_image.setVisibility(View.GONE);
            }

            // position is captured at bind time, so the click acts on whatever entry sits at that
            // index when it fires.
            itemView.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置默认图片
                    //mData.get(position).IsDefault 0 不是默认 1 是默认
                    if (mData.get(position).IsDefault == 0) {
                        if (setDefalutListener != null) {
                            setDefalutListener.defalutImageClick(mData.get(position).getImageFullPath());
                        }
                        netEditImageUpload("SetDefault", mData.get(position).getPicNo()); //修改门店详情照片   设置默认图片
                    }


                }
            });

            itemView.setOnDeleteCallBack(new Runnable() {
                @Override
                public void run() {
                    netEditImageUpload("DelImg", mData.get(position).getPicNo()); //修改门店详情照片   删除图片
                }
            });

        }
    }

    /**
     * type is one of AddNew, SetDefault or DelImg, and picNo is empty for AddNew. The reply's
     * viewModel JSON is parsed into EditStoreImageBean, and only error code "00000000" counts as
     * success; a null bean or any other code shows a failure toast.
     */
    private void netEditImageUpload(final String type, String picNo) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                EditStoreImageBean bean = new Gson().fromJson(netBean.getViewModel(), EditStoreImageBean.class);

                if (bean != null && "00000000".equals(bean.getErrCode())) {

                    //AddNew SetDefault DelImg

                    if ("AddNew".equals(type)) {  //添加图片

                        uploadImage(bean, type);

                    } else if ("SetDefault".equals(type)) {  //设置默认图片
                        // SetDefault and DelImg both replace the whole list with the server's
                        // current list rather than patching one entry.
                        mData.clear();
                        mData.addAll(bean.getActionCode().getLstStoreDetailTitle());
                        notifyDataSetChanged();

                    } else if ("DelImg".equals(type)) {  //删除图片
                        mData.clear();
                        mData.addAll(bean.getActionCode().getLstStoreDetailTitle());
                        notifyDataSetChanged();
                    }


                } else {
                    Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                }

            }
        };

        // Shows the "资料修改中..." message while the request runs.
        ProgressSubscriber<NetBean> subscriber = new ProgressSubscriber<>(mContext, true, "资料修改中...", listener);
        Api.getUserServiceIml().StoreEditImage(type, token, mIp, picNo, techNo, subscriber);
    }

    /**
     * Only reached after a successful AddNew. It rebuilds mData from the reply with the default
     * entry moved last; that last entry then carries the new image's local path and upload prefix
     * into submitImage.
     */
    private void uploadImage(EditStoreImageBean bean, String type) {
        mData.clear();

        EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean defaultData = null;

        int index = 0;  //默认图片的索引
        //寻找到默认图片
        for (int i = 0; i < bean.getActionCode().getLstStoreDetailTitle().size(); i++) {
            if (bean.getActionCode().getLstStoreDetailTitle().get(i).IsDefault == 1) {
                defaultData = bean.getActionCode().getLstStoreDetailTitle().get(i);
                index = i;
                break;
            }
        }

        // Example: server list [A, B(default), C] gives index 1, and after remove and add mData is
        // [A, C, B].
        mData.addAll(bean.getActionCode().getLstStoreDetailTitle());
        mData.remove(index);
        mData.add(defaultData);

        // Without upload settings in the reply, nothing is compressed or sent and a failure toast
        // is shown.
        if (bean.getActionCode().getUploadImage() != null) { //上传图片

            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setMessage("图片上传中...");
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();

            if ("AddNew".equals(type)) {

                // No local path to upload, so the flow stops here and hides the dialog.
                if (TextUtils.isEmpty(addImageUrl)) {
                    Toast.makeText(mContext, "图片添加失败", Toast.LENGTH_SHORT).show();
                    mProgressDialog.dismiss();
                    return;
                }
                // Gives the last entry the local path so it can be previewed, and the prefix so
                // submitImage can build its base URL.
                EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean data = mData.get(mData.size() - 1);
                data.setImageFullPath(addImageUrl);
                data.urlPre = bean.getActionCode().getUploadImage().getUploadPreString();

                final ArrayList<String> imglist = new ArrayList<>();
                imglist.add(addImageUrl);

                //压缩图片
                Observable.just(imglist)
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<ArrayList<String>, List<File>>() {
                            @Override
                            public List<File> call(ArrayList<String> strings) {

                                try {
                                    // Compression runs on the io scheduler; if it throws
                                    // IOException an empty list is emitted instead.
                                    return Luban.with(mContext).load(imglist).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                return new ArrayList<>();
                            }
                        })
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<File>>() {
                            @Override
                            public void onCompleted() {  //压缩完成后  上传图片
                                // onCompleted and onError both go on to submitImage, so the upload
                                // proceeds whether or not compression worked, using whichever path
                                // the last entry holds.
                                submitImage();
                            }

                            @Override
                            public void onError(Throwable e) {  //没有压缩成功
                                submitImage();
                            }

                            @Override
                            public void onNext(List<File> files) {  //压缩成功时
                                // Points the last entry at the compressed file, so submitImage
                                // encodes that smaller file instead of the original.
                                String compressPath = files.get(0).getAbsolutePath();

                                mData.get(mData.size() - 1).setImageFullPath(compressPath);
                            }
                        });


            }
        } else {
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * 提交图片
     */
    private void submitImage() {
        //Okhttp 与Retrofit初始化
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //失败后是否重新连接
        builder.retryOnConnectionFailure(true);
        // Connect, write and read timeouts are each 30 minutes, and failed connections are
        // retried.
        builder.connectTimeout(30, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);


        List<Observable<SubmitImageBean>> submitList = new ArrayList<>();
        // Reads the entry that uploadImage prepared, so it depends on uploadImage having run
        // first.
        EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean data = mData.get(mData.size() - 1);

        String url_pre = data.urlPre; //服务器返回的host

        if (TextUtils.isEmpty(url_pre)) {
            Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "submitImage: 缺少url前缀   host");

            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            return;
        }
        //创建上传用的retrofit
        Retrofit build = new Retrofit.Builder()
                .client(builder.build()) // okhttp 用于失败重新连接
                .baseUrl(url_pre + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson())) // 添加Gson解析器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())// 添加Rxjava回调
                .build();

        UserService userService = build.create(UserService.class); // 创建访问接口


        // An empty result means the file could not be read, and the upload is abandoned.
        String imageBase64 = imageToBase64(data.getImageFullPath());
        if (TextUtils.isEmpty(imageBase64)) {
            Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            return;
        }
        Observable<SubmitImageBean> technologist = userService.submitTechImage("",
                data.getFilePath(),
                data.getFileName(),
                imageBase64);
        submitList.add(technologist);

        //合并请求
        Observable.merge(submitList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitImageBean>() {
                    @Override
                    public void onCompleted() {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();

                        // Swaps the compressed file path back to the original local path that
                        // addImageUrl still holds.
                        mData.get(mData.size() - 1).setImageFullPath(addImageUrl);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast appears only while the dialog is showing, but the list is
                        // refreshed either way.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            Toast.makeText(mContext, "上传图片异常", Toast.LENGTH_SHORT).show();
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(SubmitImageBean bean) {

                    }
                });
    }

    /**
     * Counts the photos plus one add cell; with null data only the add cell is shown.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size() + 1;
        }

        return 1;
    }

    static class EditTechImageHolder extends RecyclerView.ViewHolder {

        public EditTechImageHolder(View itemView) {
            super(itemView);
        }

    }

    public List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> getData() {
        return mData;
    }

    //图片转Base64
    public static String imageToBase64(String path) {
        String result = "";
        int length = 100;

        File file = new File(path);
        FileInputStream imageInFile = null;
        try {
            imageInFile = new FileInputStream(file);
            length += (int) file.length();
            byte[] bytes = new byte[length];
            int read = imageInFile.read(bytes);
            result = Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageInFile != null) {
                try {
                    imageInFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Entry point after the user picks a photo. It stores the path and sends AddNew with an empty
     * picNo; the rest continues in netEditImageUpload's callback.
     */
    public void addNewPic(String url) {
        addImageUrl = url;
        netEditImageUpload("AddNew", "");

    }

}
