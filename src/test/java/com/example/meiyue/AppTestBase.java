package com.example.meiyue;

import android.os.Looper;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.OkClient;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import meiyue.backend.BackendStandIn;

import org.junit.After;
import org.junit.BeforeClass;

import rx.Subscriber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once for the whole run, on the port that the app's "meiyue.host" setting names
 * (set by surefire in pom.xml), keeps every other host out of reach, and lets a test wait for the app's answers on the
 * main looper.
 */
public abstract class AppTestBase {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            // Connections to any host but this machine (the AMap search jar's servers) go to a closed local port.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    String h = uri.getHost();
                    if (h == null || h.equals("127.0.0.1") || h.equals("localhost")) return Collections.singletonList(Proxy.NO_PROXY);
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
            URI host = URI.create(System.getProperty("meiyue.host"));
            backend = BackendStandIn.start(host.getPort(), Paths.get("stubs/backend/seed.json"));
        }
    }

    /**
     * Lets the answers still on their way to this test's screens arrive and run now: delivered later, they would run
     * in the next test's set-up, on screens of a finished test. The app's HTTP cache, which answers the same GET for
     * 3 s whoever asked, is emptied so that the next test's user gets no answer of this one's.
     */
    @After
    public void settleRequests() throws InterruptedException, IOException {
        long end = System.currentTimeMillis() + 3_000;
        do {
            while (OkClient.getInstance().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // an answer whose call has just ended may still be on its way to the main looper (slower on a loaded machine)
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idle();
            // and a request that this answer started is under way by now: it is waited for too
            Thread.sleep(50);
        } while (OkClient.getInstance().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        OkClient.getInstance().cache().evictAll();
    }

    /**
     * Signs {@code phone} in through the app's own requests (SMS code, then login) and keeps the session the way
     * MyApplication restores it: Hawk USER_LOGIN_V2 and the statics Token, REFRESH_TOKEN and ISLOGIN.
     */
    protected static LoginBeanV2 signIn(String phone) {
        Object[] got = new Object[1];
        UserServiceIml.getInstance().SendSmsForRegister(phone, null, subscriber(got));
        await(() -> got[0] != null);
        got[0] = null;
        UserServiceIml.getInstance().RegisterOrLoginAsync("", phone, backend.smsCode(phone), "", null, subscriber(got));
        await(() -> got[0] != null);
        assertTrue("login failed: " + got[0], got[0] instanceof LoginBeanV2);
        LoginBeanV2 bean = (LoginBeanV2) got[0];
        Hawk.put("USER_LOGIN_V2", bean);
        MyApplication.Token = "bearer " + bean.getResult().getOAuth2Output().getAccess_token();
        MyApplication.REFRESH_TOKEN = bean.getResult().getOAuth2Output().getRefresh_token();
        MyApplication.ISLOGIN = true;
        return bean;
    }

    /** A subscriber that puts the answer, or the error, into {@code into[0]}. */
    protected static <T> Subscriber<T> subscriber(Object[] into) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                into[0] = e;
            }

            @Override
            public void onNext(T t) {
                into[0] = t;
            }
        };
    }

    /** Runs the main looper until {@code done} holds (network answers come back from worker threads). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
