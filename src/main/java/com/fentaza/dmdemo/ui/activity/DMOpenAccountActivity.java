/*
 * Shows two web pages in one container, one for opening a real account and one for a demo account,
 * and switches between them with two tab views. initData adds both pages at once and hides the
 * demo one. Each tab handler hides the other page and shows its own, so neither page is rebuilt on
 * switching. The tabs' selected flags record which page is visible, and initViews marks the real
 * tab to match the page initData shows.
 */
package com.fentaza.dmdemo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.fragment.DMWebFragment;

/**
 * 开户
 */
public class DMOpenAccountActivity extends DMBaseActivity {


    @Override
    public int getResourceID() {
        return R.layout.activity_dm_openaccount;
    }


    @Override
    public void initViews() {
        super.initViews();
        openRealTv.setSelected(true);
        openDemoTv.setSelected(false);
    }

    @Override
    public void initData() {
        // The tab handlers reuse this manager and both page fields, so they depend on initData
        // having run.
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Pages restored with a recreated activity are dropped, so only this pair shows.
        for (Fragment restored : mFragmentManager.getFragments()) {
            transaction.remove(restored);
        }
        webRealFragment = new DMWebFragment();
        Bundle bundle = new Bundle();
        // Each page receives its URL under the "webUrl" argument, looked up by key in the login
        // manager.
        bundle.putString("webUrl", DMLoginManager.getInstance().getWebUrl("openRealAccount"));
        webRealFragment.setArguments(bundle);
        transaction.add(R.id.fragment_content, webRealFragment, "");

        webDemoFragment = new DMWebFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("webUrl", DMLoginManager.getInstance().getWebUrl("openDemoAccount"));
        webDemoFragment.setArguments(bundle2);
        transaction.add(R.id.fragment_content, webDemoFragment, "");
        // Both pages share the container; hiding keeps the demo page added but invisible until its
        // tab is tapped.
        transaction.hide(webDemoFragment);
        transaction.show(webRealFragment);
        transaction.commit();
    }

    @OnClick(R.id.tv_real_view)
    void onOpenReal(View view) {
        // Does nothing when this tab is already selected, so a repeat tap commits no transaction.
        if (!openRealTv.isSelected()) {
            openRealTv.setSelected(true);
            openDemoTv.setSelected(false);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.hide(webDemoFragment);
            transaction.show(webRealFragment);
            transaction.commit();
        }
    }

    @OnClick(R.id.tv_demo_view)
    void onOpenDemo(View view) {
        if (!openDemoTv.isSelected()) {
            openDemoTv.setSelected(true);
            openRealTv.setSelected(false);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.hide(webRealFragment);
            transaction.show(webDemoFragment);
            transaction.commit();
        }
    }

    @BindView(R.id.tv_real_view)
    TextView openRealTv;
    @BindView(R.id.tv_demo_view)
    TextView openDemoTv;

    private FragmentManager mFragmentManager;
    DMWebFragment webRealFragment;
    DMWebFragment webDemoFragment;
}
