/*
 * Uploads a batch of local images to Qiniu cloud storage and reports the parsed results to
 * listeners. updateQiNiuImage builds the UploadManager, compresses the images with Luban on an IO
 * thread and rewrites the caller's path list to point at the compressed files. submitImage then
 * fetches an upload token and uploads every path, one after another, through imageUpload. Each
 * single upload retries through HttpTokenExpireFunc, which refreshes the static QINIU_TOKEN that
 * imageUpload reads on every attempt. Set the listeners before calling updateQiNiuImage, since
 * they are only read when the batch finishes.
 */
package com.example.meiyue.modle.utils.qiniu_image;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.QiNiuNetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Description:七牛云图片上传
 */
public class ImageUpdateHepler {
    /**
     * Upload token shared by all instances and by HttpTokenExpireFunc; it keeps its last value
     * between batches, so it stays non-empty after any earlier successful fetch.
     */
    public static String QINIU_TOKEN;

    private UpdateImageFailListener failureListener;
    private UpdateImageSuccessListener successListener;
    /**
     * Created anew on each updateQiNiuImage call; imageUpload depends on it, so no upload can
     * start before that call.
     */
    private UploadManager mUploadManager;
    /**
     * The same list object the caller passed in, not a copy; the compression step rewrites it in
     * place, and submitImage uploads whatever it holds.
     */
    private ArrayList<String> mImageList;


    public ImageUpdateHepler() {
    }

    public void setFailureListener(UpdateImageFailListener failureListener) {
        this.failureListener = failureListener;
    }

    public void setSuccessListener(UpdateImageSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Entry point: starts compression and then the upload; runs asynchronously and reports its
     * outcome only through the listeners.
     */
    public void updateQiNiuImage(LifecycleProvider<ActivityEvent> lifecycle, ArrayList<String> imageList) {
        // Files over the 1 MiB threshold are uploaded in 512 KiB chunks; timeouts are in seconds,
        // and the zone is fixed to the configured upload host instead of being looked up.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分块上传时，每块的大小
                .putThreshhold(1024 * 1024)  // 启用分块上传阀值
                .connectTimeout(10) // 链接超时
                .zone(new com.qiniu.android.common.FixedZone(new String[]{com.example.meiyue.app.AppConfig.QINIU_UPLOAD_HOST})).useHttps(com.example.meiyue.app.AppConfig.QINIU_UPLOAD_HTTPS)      // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .build();
        mUploadManager = new UploadManager(config);
        mImageList = imageList;
        Observable
                .just(imageList)
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .map(new Func1<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> call(ArrayList<String> list) {
                        try {
                            // Luban returns compressed copies of the given paths; an IOException
                            // yields an empty list, which onNext then writes into imageList,
                            // leaving nothing to upload.
                            return Luban.with(MyApplication.getContext())
                                    .load(list)
                                    .get();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return new ArrayList<>();
                        }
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
                        // The upload starts only after compression finishes, so mImageList already
                        // holds the compressed paths.
                        submitImage(lifecycle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure not caught as IOException still leads to an
                        // upload, using the original paths left untouched in the list.
                        submitImage(lifecycle);
                    }

                    @Override
                    public void onNext(List<File> images) {
                        // Clearing and refilling the caller's list also updates mImageList, since
                        // both name the same object; for example, three paths in gives three
                        // compressed paths out, or none after an IOException.
                        imageList.clear();
                        for (int i = 0; i < images.size(); i++) {
                            imageList.add(images.get(i).getAbsolutePath());
                        }
                    }
                });
    }


    private void submitImage(LifecycleProvider<ActivityEvent> lifecycle) {
        // An empty list, for example after a failed compression, ends with a toast and no listener
        // call.
        if (mImageList != null && mImageList.size() != 0) {
            Api.getUserServiceIml().getQiNiuToken(
                    MyApplication.Token,
                    new ProgressSubscriber<QiNiuNetBean>(false, null, new SubscriberOnNextListener<QiNiuNetBean>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Checked after the token request completes; because QINIU_TOKEN is
                            // static, a token from an earlier batch also passes here even if this
                            // fetch reported failure.
                            if (!TextUtils.isEmpty(QINIU_TOKEN)) {
                                List<Observable<QiNiuBean>> observables = new ArrayList<>();
                                for (int i = 0; i < mImageList.size(); i++) {
                                    observables.add(imageUpload(mImageList.get(i)));
                                }
                                final List<QiNiuBean> uploads = new ArrayList<>();
                                // concat subscribes to the uploads one at a time in list order, so
                                // results arrive in the same order as the paths; an error from any
                                // image after its retries ends the whole batch.
                                Observable.concat(observables)
                                        .compose(lifecycle.bindToLifecycle())
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<QiNiuBean>() {
                                            @Override
                                            public void onCompleted() {
                                                // Success requires at least one collected result;
                                                // the success listener receives one QiNiuBean per
                                                // uploaded image.
                                                if (uploads.size() == 0) {
                                                    ToastUtils.s("图片上传失败");
                                                    if(failureListener != null){
                                                        failureListener.failure();
                                                    }
                                                }else{
                                                    if(successListener != null){
                                                        successListener.success(uploads);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Results already collected are dropped, and the
                                                // failure listener gets no detail about which image
                                                // failed.
                                                ToastUtils.s("图片上传失败");
                                                if(failureListener != null){
                                                    failureListener.failure();
                                                }
                                            }

                                            @Override
                                            public void onNext(QiNiuBean s) {
                                                uploads.add(s);
                                            }
                                        });
                            } else {
                                ToastUtils.s("图片token失效");
                                if(failureListener != null){
                                    failureListener.failure();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.s("图片上传失败");
                            if(failureListener != null){
                                failureListener.failure();
                            }
                        }

                        @Override
                        public void onNext(QiNiuNetBean bean) {
                            // Only a successful response replaces the token; a failed one leaves
                            // the old value, which onCompleted then tests.
                            if (bean.isSuccess()) {
                                QINIU_TOKEN = bean.getResult().getToken();
                            }
                        }
                    })
            );
        } else {
            Toast.makeText(MyApplication.getContext(), "请选择图片后再上传", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps one Qiniu upload in an Observable that emits the parsed response once, or fails with a
     * QiNiuTokenError.
     */
    private Observable<QiNiuBean> imageUpload(final String imagePath) {
        Observable<QiNiuBean> observable = Observable.create(new Observable.OnSubscribe<QiNiuBean>() {
            @Override
            public void call(final Subscriber<? super QiNiuBean> subscriber) {
                // QINIU_TOKEN is read each time the Observable is subscribed, so a retry picks up
                // the token refreshed by HttpTokenExpireFunc; no key is passed, which leaves the
                // stored name to the server side.
                mUploadManager.put(imagePath, null, QINIU_TOKEN, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if(info.isOK()){
                            Gson gson = new Gson();
                            // Gson maps the server's JSON reply onto QiNiuBean by field name.
                            QiNiuBean qiNiuBean = gson.fromJson(response.toString(), QiNiuBean.class);
                            subscriber.onNext(qiNiuBean);
                            subscriber.onCompleted();
                        }else{
                            // The status code and error text are wrapped so the retry function can
                            // decide by code.
                            QiNiuTokenError error = new QiNiuTokenError(info.statusCode, info.error);
                            subscriber.onError(error);
                        }
                    }
                }, null);
            }
        });
        // Each call gets its own HttpTokenExpireFunc, so every image has a separate retry count.
        return observable.retryWhen(new HttpTokenExpireFunc());
    }



    /**
     * Receives all upload results, in path order, once the whole batch succeeds.
     */
    public interface UpdateImageSuccessListener{
        void success(List<QiNiuBean> images);
    }

    /**
     * Called on every failure path: empty token, token request error, or upload error after
     * retries.
     */
    public interface UpdateImageFailListener{
        void failure();
    }

    /**
     * Success listener in the onSuccess form (ShopInfoActivity): gets the same list as success().
     */
    public abstract static class onSuccessListener implements UpdateImageSuccessListener {
        /**
         * Subclasses implement this; the final success() forwards the same list to it.
         */
        public abstract void onSuccess(List<QiNiuBean> images);

        @Override
        public final void success(List<QiNiuBean> images) {
            onSuccess(images);
        }
    }

    /**
     * Failure listener in the onFailure form (ShopInfoActivity).
     */
    public abstract static class OnFailureListener implements UpdateImageFailListener {
        /**
         * Subclasses implement this; the final failure() forwards to it.
         */
        public abstract void onFailure();

        @Override
        public final void failure() {
            onFailure();
        }
    }
}
