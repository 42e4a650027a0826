package com.fentaza.dm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.HttpUtils;
import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.http.bean.CmsConfigBean;
import com.fentaza.dm.http.bean.ConfigResp;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.stub.BrokerServer;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.rules.ExternalResource;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * A rule that starts the broker stand-in in-process for each test and points the SDK at it, then
 * stops it and resets the SDK's state.
 */
public class BrokerFixture extends ExternalResource {
    private static BrokerServer server;
    /** The test's RxBus subscriptions, disposed after it. */
    public final CompositeDisposable subs = new CompositeDisposable();

    /**
     * Starts the stand-in on a free port, sets DMConfig.CHECK_CONFIG_URL, fills DMConfig from the
     * config and DMCmsManager.cmsConfigBean from the CMS as the splash does.
     */
    @Override
    protected void before() throws Exception {
        server = new BrokerServer(0);
        DMConfig.CHECK_CONFIG_URL = "http://127.0.0.1:" + server.getPort() + "/api/getConfig";
        ConfigResp.HttpBean http = JsonUtils.fromJson(get(DMConfig.CHECK_CONFIG_URL), ConfigResp.class).getHttp();
        DMConfig.HTTP_URL = http.getBaseUrl().getUrl();
        DMConfig.WS_URL = http.getSocketUrl().getUrl();
        DMConfig.WEB_URL = http.getBusinessDomain().getUrl();
        DMConfig.CMS_URL = http.getCmsUrl().getUrl();
        DMCmsManager.getInstance().cmsConfigBean = JsonUtils.fromJson(get(DMConfig.CMS_URL), CmsConfigBean.class);
    }

    @Override
    protected void after() {
        subs.dispose();
        stop();
    }

    /**
     * Stops the stand-in and forgets the login and a tapped splash picture's action, so the next
     * test starts logged out on a main screen with nothing pending.
     */
    public static void stop() {
        if (server != null) {
            try {
                server.stop();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            server = null;
        }
        DMManager manager = DMManager.getInstance();
        manager.userLoginInfo = null;
        manager.productionInfo = null;
        manager.groupSymbols = new ArrayList<>();
        manager.selfSymbols = new ArrayList<>();
        manager.positions = new ArrayList<>();
        DMLoginManager.getInstance().accountProperties = null;
        DMLoginManager.getInstance().accountType = null;
        DMLoginManager.getInstance().realAccountNo = null;
        DMCmsManager.getInstance().splashAction = null;
    }

    /**
     * Logs in through DMLoginManager ("real", "demo" or "visitor") and waits for the callback;
     * null on success, else the error message. Waits for the calls made so far to be answered
     * first: a login ends the old session, so the stand-in would refuse them with a 401.
     */
    public static String loginAs(String account, String password, String type) {
        settle();
        Result<UserLoginInfo> result = new Result<UserLoginInfo>() {
        };
        DMLoginManager.getInstance().login(null, account, password, result, type);
        return result.await().msg;
    }

    /**
     * Idles the main looper until the SDK's HTTP calls have all been answered and their answers
     * have run without making new ones.
     */
    public static void settle() {
        Dispatcher calls = httpClient().dispatcher();
        waitFor(() -> {
            boolean answered = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            return answered && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** The SDK's one HTTP client, HttpUtils.CLIENT. */
    public static OkHttpClient httpClient() {
        try {
            Field client = HttpUtils.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Idles the main looper until done holds, 5 s at most.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A callback that keeps its answer: subclass it anonymously (new Result&lt;X&gt;() {}), pass
     * it, then await().
     */
    public abstract static class Result<T> extends HttpCallBack<T> {
        public T data;
        public String code;
        public String msg;
        public boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            code = errorCode;
            msg = errorMsg;
            done = true;
        }

        public Result<T> await() {
            waitFor(() -> done);
            return this;
        }
    }
}
