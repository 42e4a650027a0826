package com.fentaza.dm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.http.bean.CmsConfigBean;
import com.fentaza.dm.http.bean.ConfigResp;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.stub.BrokerServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the broker stand-in in-process for a test and points the SDK at it.
 */
public class BrokerFixture {
    private static BrokerServer server;

    /**
     * Starts the stand-in on a free port, sets DMConfig.CHECK_CONFIG_URL, fills DMConfig from the
     * config and DMCmsManager.cmsConfigBean from the CMS as the splash does; returns the port.
     */
    public static int start() throws Exception {
        server = new BrokerServer(0);
        DMConfig.CHECK_CONFIG_URL = "http://127.0.0.1:" + server.getPort() + "/api/getConfig";
        ConfigResp.HttpBean http = JsonUtils.fromJson(get(DMConfig.CHECK_CONFIG_URL), ConfigResp.class).getHttp();
        DMConfig.HTTP_URL = http.getBaseUrl().getUrl();
        DMConfig.WS_URL = http.getSocketUrl().getUrl();
        DMConfig.WEB_URL = http.getBusinessDomain().getUrl();
        DMConfig.CMS_URL = http.getCmsUrl().getUrl();
        DMCmsManager.getInstance().cmsConfigBean = JsonUtils.fromJson(get(DMConfig.CMS_URL), CmsConfigBean.class);
        return server.getPort();
    }

    /**
     * Stops the stand-in and forgets the login, so the next test starts logged out.
     */
    public static void stop() throws Exception {
        if (server != null) {
            server.stop();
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
    }

    /**
     * Logs in through DMLoginManager ("real", "demo" or "visitor") and waits for the callback;
     * null on success, else the error message.
     */
    public static String loginAs(String account, String password, String type) {
        Result<UserLoginInfo> result = new Result<UserLoginInfo>() {
        };
        DMLoginManager.getInstance().login(null, account, password, result, type);
        return result.await().msg;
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
