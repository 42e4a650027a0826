package com.fentaza.dmdemo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.fragment.DMClosedFragment;
import com.fentaza.dmdemo.ui.fragment.DMHomeFragment;
import com.fentaza.dmdemo.ui.fragment.DMMarketFragment;
import com.fentaza.dmdemo.ui.fragment.DMMineFragment;
import com.fentaza.dmdemo.utils.LinkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The trading demo's main screen: four tabs (home, trade, market, mine) in frame_content, switched
 * by hide/show so each page keeps its state.
 */
public class DMMainActivity extends DMBaseActivity implements View.OnClickListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_TRADE = 1;
    public static final int TAB_MARKET = 2;
    public static final int TAB_MINE = 3;

    /**
     * Set before a logout that should continue as a visitor rather than on the login screen.
     */
    public static boolean isGuestLogin;

    DMHomeFragment homeFragment;
    DMClosedFragment closedFragment;
    DMMarketFragment marketFragment;
    DMMineFragment mineFragment;
    private DMBaseFragment[] fragments;
    private View[] tabs;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_main;
    }

    @Override
    public void initViews() {
        super.initViews();
        homeFragment = new DMHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", getHomeUrl());
        homeFragment.setArguments(bundle);
        closedFragment = new DMClosedFragment();
        marketFragment = new DMMarketFragment();
        mineFragment = new DMMineFragment();
        fragments = new DMBaseFragment[]{homeFragment, closedFragment, marketFragment, mineFragment};
        tabs = new View[]{findViewById(R.id.ll_tabbar_home), findViewById(R.id.ll_tabbar_trade),
                findViewById(R.id.ll_tabbar_market), findViewById(R.id.ll_tabbar_mine)};

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pages restored with a recreated activity are dropped, so only these show.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.frame_content, fragments[i]);
            if (i != TAB_HOME) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setOnClickListener(this);
        }
        transaction.commitNowAllowingStateLoss();
        setTab(TAB_HOME);
    }

    @Override
    public void initData() {
        super.initData();
        // A splash picture tapped before this screen opened leaves its action here, run once.
        String action = DMCmsManager.getInstance().splashAction;
        if (!TextUtils.isEmpty(action)) {
            DMCmsManager.getInstance().splashAction = null;
            DMCmsManager.getInstance().handleAction(this, action);
        }
    }

    private String getHomeUrl() {
        return DMCmsManager.getInstance().cmsConfigBean.getFront_page().getH5_url();
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                setTab(i);
            }
        }
    }

    /**
     * Shows the page of index, hides the others and marks its tab. A page that was hidden gets
     * onShow through onHiddenChanged; one already showing gets it here.
     */
    public void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i != index) {
                transaction.hide(fragments[i]);
            }
        }
        boolean wasHidden = fragments[index].isHidden();
        transaction.show(fragments[index]);
        transaction.commitNowAllowingStateLoss();
        if (!wasHidden) {
            fragments[index].onShow();
        }
        if (index == TAB_MINE) {
            mineFragment.showIntroduce();
        }
    }

    @Override
    public void registerRxBus() {
        // After a logout, a sign-out from settings goes on as a visitor (whose login redraws the
        // pages); any other (switching to a real account) shows nobody logged in on the mine page
        // and opens the login screen. The mine page's waiting dialog is closed first.
        bindSubscription(RxBus.getInstance().register("UserLogoutRet", String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        dismissLoadingDialog();
                        if (isGuestLogin) {
                            isGuestLogin = false;
                            DMLoginManager.getInstance().login(DMMainActivity.this, null, null, null, "visitor");
                        } else {
                            mineFragment.initData();
                            LinkUtils.linkToLoginActivity(DMMainActivity.this);
                        }
                    }
                }));

        // After any login the pages are rebuilt for the new account.
        bindSubscription(RxBus.getInstance().register("event_refresh_list_mine_page", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean b) throws Exception {
                        marketFragment.updateAccounts();
                        mineFragment.initData();
                        homeFragment.reload(getHomeUrl());
                    }
                }));
    }

    /**
     * 508: the colour scheme changed, so the quote and mine lists redraw. 505: a CMS link asked
     * for the trade tab from another screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 508) {
            marketFragment.updateColor();
            mineFragment.updateColor();
        } else if (resultCode == 505) {
            setTab(TAB_TRADE);
        }
    }
}
