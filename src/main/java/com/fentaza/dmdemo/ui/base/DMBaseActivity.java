/*
 * Base screen class that owns a screen's bound views, its Rx subscriptions and one lazily made
 * loading dialog, and releases all three in onDestroy. Subclasses supply the layout and fill in
 * the empty hooks, which onCreate calls once after the views are bound.
 */
package com.fentaza.dmdemo.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: sets the layout from getResourceID, binds its views, then runs initViews,
 * initData and registerRxBus in that order. Subscriptions handed to bindSubscription are disposed
 * when the screen is destroyed.
 */
public abstract class DMBaseActivity extends FragmentActivity {
    private Unbinder unbinder;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private ProgressDialog loadingDialog;

    public abstract int getResourceID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceID());
        // Bound before the hooks run, so initViews can use the bound view fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        registerRxBus();
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void registerRxBus() {
    }

    public void removeFragment() {
    }

    public void bindSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public void showLoadingDialog() {
        // Made on first use and reused after that; because it is not cancelable, back does not
        // hide it and only dismissLoadingDialog does.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before the screen goes, so its window does not outlive the activity.
        dismissLoadingDialog();
        // Disposed before unbinding, so no late emission reaches the views that unbind releases.
        subscriptions.dispose();
        unbinder.unbind();
        super.onDestroy();
    }
}
