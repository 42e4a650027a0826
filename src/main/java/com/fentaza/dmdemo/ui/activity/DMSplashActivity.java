package com.fentaza.dmdemo.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.HttpUtils2;
import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.http.bean.CmsConfigBean;
import com.fentaza.dm.http.bean.CmsConfigItemBean;
import com.fentaza.dm.http.bean.ConfigResp;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.utils.LinkUtils;

/**
 * Start of the trading demo: reads the config from DMConfig.CHECK_CONFIG_URL into DMConfig, the
 * CMS into DMCmsManager, logs in with the saved account (or as visitor), shows the CMS splash
 * picture if one qualifies, then opens the main page. A failure shows a toast and stays here.
 */
public class DMSplashActivity extends DMBaseActivity {
    /**
     * How long a splash picture stays before the main page opens by itself.
     */
    private static final long SPLASH_MILLIS = 3000;

    ImageView ivSplash;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_splash;
    }

    @Override
    public void initViews() {
        super.initViews();
        ivSplash = findViewById(R.id.iv_splash);
    }

    @Override
    public void initData() {
        super.initData();
        HttpUtils2.get(DMConfig.CHECK_CONFIG_URL, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ConfigResp.HttpBean http = JsonUtils.fromJson(data, ConfigResp.class).getHttp();
                DMConfig.HTTP_URL = http.getBaseUrl().getUrl();
                DMConfig.WS_URL = http.getSocketUrl().getUrl();
                DMConfig.WEB_URL = http.getBusinessDomain().getUrl();
                DMConfig.CMS_URL = http.getCmsUrl().getUrl();
                loadCms();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void loadCms() {
        HttpUtils2.get(DMConfig.CMS_URL, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                DMCmsManager.getInstance().cmsConfigBean = JsonUtils.fromJson(data, CmsConfigBean.class);
                login();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Logs in with the last saved account when its password is still saved, else as visitor.
     */
    private void login() {
        String name = SpUtils.getInstance().getLoginName();
        String password = name == null ? null : SpUtils.getInstance().getLoginPassword(name);
        HttpCallBack<UserLoginInfo> callBack = new HttpCallBack<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo data) {
                showSplash();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        };
        if (!TextUtils.isEmpty(password)) {
            DMLoginManager.getInstance().login(this, name, password, callBack,
                    SpUtils.getInstance().getLoginType(name));
        } else {
            DMLoginManager.getInstance().login(this, null, null, callBack, "visitor");
        }
    }

    /**
     * Shows the qualifying splash item for a while; a tap on it keeps its action for the main page
     * and goes on at once.
     */
    private void showSplash() {
        final CmsConfigItemBean item = DMCmsManager.getInstance().getSplashScreen(this);
        if (item == null) {
            goMain();
            return;
        }
        Glide.with(this).load(item.getPic()).into(ivSplash);
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DMCmsManager.getInstance().splashAction = DMCmsManager.getInstance().getAction(item);
                goMain();
            }
        });
        ivSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        }, SPLASH_MILLIS);
    }

    private void goMain() {
        if (isFinishing()) {
            return;
        }
        LinkUtils.linkToMainActivityByChannel(this);
        finish();
    }
}
