/*
 * Collects the account and password, picks "demo" or "real" from the radio button, and passes them
 * to DMLoginManager.login. Its callback closes the page on success or toasts the error text on
 * failure. A loading dialog covers the wait and is dismissed in both outcomes.
 */
package com.fentaza.dmdemo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

/**
 * 登录: logs the account in as a real or demo account and closes; a refused login shows the
 * server's message. The link below opens DMOpenAccountActivity.
 */
public class DMLoginActivity extends DMBaseActivity {
    EditText etAccount;
    EditText etPassword;
    RadioButton rbDemo;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_login;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        rbDemo = findViewById(R.id.rb_demo);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_open_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DMLoginActivity.this, DMOpenAccountActivity.class));
            }
        });
    }

    void login() {
        showLoadingDialog();
        // An unchecked demo button means real, so real is the default unless demo is checked.
        String accountType = rbDemo.isChecked() ? "demo" : "real";
        // Both fields are sent as typed, and the account type is the last argument, after the
        // callback.
        DMLoginManager.getInstance().login(this, etAccount.getText().toString(),
                etPassword.getText().toString(), new HttpCallBack<UserLoginInfo>() {
                    @Override
                    public void onSuccess(UserLoginInfo data) {
                        // The dialog is dismissed before finish in both branches, so it does not
                        // outlive the request.
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                        // The server's message is shown as it comes; errorCode is not used.
                        ToastUtils.showShort(errorMsg);
                    }
                }, accountType);
    }
}
