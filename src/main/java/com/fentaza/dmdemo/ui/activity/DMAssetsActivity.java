/*
 * Shows balance and free margin, with the account's currency sign in both titles, reading the
 * values from DMAssetsManager after asking it to recompute. initViews fills the titles and values
 * once and wires three links. registerRxBus subscribes to the "totalProfitLoss" key and redraws on
 * each post, on the main thread.
 */
package com.fentaza.dmdemo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.manager.DMAssetsManager;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.utils.LinkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 资产: the account's balance and free margin, with links to deposit (the native deposit screen),
 * withdraw and the funding details.
 */
public class DMAssetsActivity extends DMBaseActivity {

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_assets;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("我的资产");
        // The same sign fills both title formats, so both labels show the account's unit.
        String sign = DMLoginManager.getInstance().getAccountSign();
        ((TextView) findViewById(R.id.tv_balance_title)).setText(getString(R.string.account_balance_format, sign));
        ((TextView) findViewById(R.id.tv_free_title)).setText(getString(R.string.margin_available_format, sign));
        // Values are drawn once here because the bus only delivers posts made after subscribing;
        // without this call the page would stay blank until the next profit post.
        updateAssetsView();
        findViewById(R.id.tv_deposit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DMAssetsActivity.this, DMDepositActivity.class), Constant.REQUSET_CODE_TEMP);
            }
        });
        findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.linkToWithdraw(DMAssetsActivity.this);
            }
        });
        findViewById(R.id.tv_assets_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkUtils.linkToAssetsDetailList(DMAssetsActivity.this);
            }
        });
    }

    @Override
    public void registerRxBus() {
        // Free follows the floating profit while the page shows, as on the mine page.
        bindSubscription(RxBus.getInstance().register("totalProfitLoss", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String total) throws Exception {
                        updateAssetsView();
                    }
                }));
    }

    private void updateAssetsView() {
        // updateAssets has to run before the reads so that balance and free are current. Each
        // value shows with exactly two decimals, rounded half up: 1234.5 gives "1234.50", and NaN
        // or infinity shows as its plain text.
        DMAssetsManager.getInstance().updateAssets();
        ((TextView) findViewById(R.id.tv_balance)).setText(NumbUtils.displayDouble(DMAssetsManager.getInstance().balance, 2));
        ((TextView) findViewById(R.id.tv_free)).setText(NumbUtils.displayDouble(DMAssetsManager.getInstance().free, 2));
    }
}
