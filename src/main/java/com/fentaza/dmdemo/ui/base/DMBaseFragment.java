/*
 * Base page class for fragments hosted in a DMBaseActivity. onAttach keeps the host; onCreateView
 * inflates the layout, binds it and runs the hooks; onDestroyView clears the subscriptions and
 * unbinds the views. isInCurrentPage and onShow follow the hide and show calls made on the page.
 */
package com.fentaza.dmdemo.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every page: inflates getResourceID, binds its views, then runs initViews, initData and
 * registerRxBus. onShow runs each time the page is shown again.
 */
public abstract class DMBaseFragment extends Fragment {
    protected DMBaseActivity activity;
    protected FragmentManager mFragmentManager;
    /**
     * Only onHiddenChanged sets this, so it stays false until the page is first hidden or shown
     * that way.
     */
    protected boolean isInCurrentPage;
    private Unbinder unbinder;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public abstract int getResourceID();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a DMBaseActivity; any other host fails this cast.
        activity = (DMBaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        registerRxBus();
        return view;
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void registerRxBus() {
    }

    public void onShow() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden being false means the page was just shown again; the flag is set before onShow
        // runs so onShow can read it.
        isInCurrentPage = !hidden;
        if (!hidden) {
            onShow();
        }
    }

    public void bindSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public String getStringSafe(int resId) {
        // Gives an empty string while the page is detached, where getString would throw.
        return isAdded() ? getString(resId) : "";
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so the page can bind new
        // subscriptions when its view is created again.
        subscriptions.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
