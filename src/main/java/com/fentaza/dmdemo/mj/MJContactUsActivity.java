/*
 * Leave-a-message screen. onCommit requires a non-empty message and then non-empty contact
 * details, showing a hint toast and stopping at the first blank one. Once both are filled it shows
 * a loading dialog and issues a GET request through HttpUtils2. On success it closes the screen
 * with a thanks toast; on failure it stays open and shows the error text.
 */
package com.fentaza.dmdemo.mj;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.http.HttpUtils2;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;

public class MJContactUsActivity extends DMBaseActivity {


    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_contact_info)
    EditText etContactInfo;

    @Override
    public int getResourceID() {
        return R.layout.activity_mj_contract_us;
    }

    @Override
    public void initViews() {
        StatusBarUtil.updateStatusBar(this, getResources().getColor(R.color.status_bar), false);
        setTitle(getString(R.string.leave_msg));
        super.initViews();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_commit)
    void onCommit(View v) {

        String msg = etMsg.getText().toString();
        String contactInfo = etContactInfo.getText().toString();

        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(getString(R.string.input_msg_info));
            return;
        }

        if(TextUtils.isEmpty(contactInfo)){
            ToastUtils.showShort(getString(R.string.input_yout_contact_info));
            return;
        }

        // Both callbacks dismiss the loading dialog, so it closes whichever way the request ends.
        showLoadingDialog();
        HttpUtils2.get("https://pv.sohu.com/cityjson?ie=utf-8", new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();
                ToastUtils.showShort(getString(R.string.thanks_for_your_leave));
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                // On failure both fields keep their text, so the user can press commit again.
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}
