/*
 * OkHttp Authenticator that retries a rejected request with a current token, all under a
 * class-wide lock so only one refresh runs at a time. If another thread has already changed
 * MyApplication.Token, it retries with that token without refreshing. Otherwise it runs a blocking
 * refresh-token call and updates MyApplication's static fields and the access token of the login
 * bean from Hawk. If the refresh fails, it clears the login state and returns null, which makes
 * OkHttp give up and return the failed response.
 */
package com.example.meiyue.modle.net;

import android.text.TextUtils;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.RefreshUserTokenBean;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    @Override
    @Nullable
    public Request authenticate(Route route, Response response) throws IOException {
        synchronized (TokenAuthenticator.class) {
            String sentToken = response.request().header("Authorization");
            // The current token differs from the one the failed request carried, so someone
            // refreshed while this thread waited; retrying with it avoids a second refresh.
            if (MyApplication.ISLOGIN && !TextUtils.isEmpty(MyApplication.Token)
                    && !MyApplication.Token.equals(sentToken)) {
                return response.request().newBuilder().header("Authorization", MyApplication.Token).build();
            }
            //同步用retrofit请求
            RefreshUserTokenBean refreshUserTokenBean = UserServiceIml.getInstance().apiInterface.refreshUserToken(
                    "refresh_token", MyApplication.REFRESH_TOKEN, "app", "app").execute().body();
            // Needs the user still logged in, a non-null body, an empty error and a non-empty
            // access token. A refresh that fails at the HTTP level gives a null body and takes the
            // logout path. An IOException from execute() propagates out of authenticate.
            if(MyApplication.ISLOGIN && refreshUserTokenBean!=null
                    && TextUtils.isEmpty(refreshUserTokenBean.getError())
                    && !TextUtils.isEmpty(refreshUserTokenBean.getAccess_token())){
                //refresh_token更新
                MyApplication.REFRESH_TOKEN = refreshUserTokenBean.getRefresh_token();
                //保存当前的token
                MyApplication.Token = "bearer "+refreshUserTokenBean.getAccess_token();
                LogUtils.e("token refreshed");
                //重新设置token
                LoginBeanV2 bean = Hawk.get("USER_LOGIN_V2");
                if(bean != null) {
                    bean.getResult().getOAuth2Output().setAccess_token(refreshUserTokenBean.getAccess_token());
                }
            }else{
                //如果刷新请求不到数据说明token已经失效,将隐藏值重置
                MyApplication.ISLOGIN = false;
                MyApplication.Token = "";
                MyApplication.REFRESH_TOKEN = "";
                Hawk.put("USER_LOGIN_V2",null);
                return null;
            }
            // Retries the original request with only the Authorization header replaced.
            return response.request().newBuilder().header("Authorization",MyApplication.Token).build();
        }
    }

}
