/*
 * Retry policy for the retryWhen in ImageUpdateHepler.imageUpload. Each upload failure arrives as
 * a QiNiuTokenError. For status codes -4, 401 and -5, while count is under 10, it requests a new
 * token, stores it in the shared ImageUpdateHepler.QINIU_TOKEN and lets the token response trigger
 * a resubscription, so the upload runs again with the new token. Any other code, or reaching the
 * limit, shows an optional toast and re-emits the error, which ends the upload stream.
 */
package com.example.meiyue.modle.utils.qiniu_image;

import android.util.Log;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.QiNiuNetBean;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.view.short_video.ToastUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description:七牛云图片上传失败
 */
public class HttpTokenExpireFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Retries granted by this instance; imageUpload makes a new instance for each image, so the
     * limit applies per image.
     */
    private int count = 0;
    private int count1 = 0;

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                QiNiuTokenError error = (QiNiuTokenError) throwable;
                if (count < 10 && (error.getStatusCode() == -4 || error.getStatusCode() == 401 || error.getStatusCode() == -5)) {
                    Log.e("zz", "ResponseInfo.InvalidArgument == " + error.getStatusCode());
                    count++;
                    // Emitting the token response makes retryWhen resubscribe the upload; if the
                    // token request itself fails, that error ends the upload instead.
                    return UserServiceIml.getInstance().apiInterface.getQiNiuToken(MyApplication.Token).doOnNext(new Action1<QiNiuNetBean>() {
                        @Override
                        public void call(QiNiuNetBean bean) {
                            if (bean.isSuccess()) {
                                // Reset on a successful token response, so the limit of 10 counts
                                // attempts since the last good token.
                                count = 0;
                                ImageUpdateHepler.QINIU_TOKEN = bean.getResult().getToken();
                            }
                        }
                    });
                }
                if (AppConfig.showDecToast){
                    if (error!= null) {
                        ToastUtils.s("token 失效 请重新登陆 ");
                    } else {
                        ToastUtils.s("token 失效");
                    }
                }
                Log.e("zz", "token 失效 == " + error.getStatusCode() + "   ss == " + error.getError());
                return Observable.error(throwable);
            }
        });
    }

}
