/*
 * Lists the account's closed deals since a chosen start time. updateDeals asks DMHttpService for
 * deals from startTime and stores the result in DMDealManager; initListView then rebuilds the rows
 * from that store, pairing each deal with its symbol. The three period labels set startTime and
 * the selected highlight. The list reloads on initData, on each period click and each time the
 * page is shown.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.bean.Deal;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMDealManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.SymbolDeal;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.adapter.DealAdapter;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.utils.UmengUtils;

import java.util.ArrayList;

public class DMClosedFragment extends DMBaseFragment {

    @BindView(R.id.recycler_deal)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_records)
    TextView tvNoRecords;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.tv_recent_week)
    TextView tvRecentWeek;

    @BindView(R.id.tv_recent_month)
    TextView tvRecentMonth;

    DealAdapter adapter;
    /**
     * Reused across reloads: initListView clears and refills it, then passes it to the adapter.
     */
    ArrayList<SymbolDeal> symbolDeals = new ArrayList<>();

    /**
     * Start of the deal query in epoch milliseconds; it is set when the fragment is created and
     * changes only in onDateChoice.
     */
    long startTime = System.currentTimeMillis();

    @Override
    public int getResourceID() {
        return R.layout.fragment_closed;
    }

    @Override
    public void initViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DealAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void initData() {
        tvToday.setSelected(true);
        updateDeals();
    }

    @OnClick({R.id.tv_today, R.id.tv_recent_week, R.id.tv_recent_month})
    void onDateChoice(View view) {
        // All three labels are deselected first so that only the clicked one stays selected after
        // the switch.
        tvToday.setSelected(false);
        tvRecentWeek.setSelected(false);
        tvRecentMonth.setSelected(false);
        switch (view.getId()) {
            case R.id.tv_today:
                UmengUtils.event(activity, "Trade", "Close_Today");
                startTime = System.currentTimeMillis();
                tvToday.setSelected(true);
                break;
            case R.id.tv_recent_week:
                UmengUtils.event(activity, "Trade", "Close_Month");
                tvRecentWeek.setSelected(true);
                // 7*24*60*60*1000L is 604,800,000 ms. The long last factor matters most in the
                // month case, where 2,592,000,000 ms exceeds the int range.
                startTime = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L; //一周之前。
                break;
            case R.id.tv_recent_month:
                UmengUtils.event(activity, "Trade", "Close_Year");
                tvRecentMonth.setSelected(true);
                startTime = System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L; //一个月之前。
                break;
        }
        if (activity != null) {
            // The dialog is shown only for clicks; loads from initData and onShow run without it,
            // though both callbacks still dismiss it.
            activity.showLoadingDialog();
        }
        updateDeals();
    }

    public void updateDeals() {
        // With no activity attached, no request is sent at all.
        if (activity != null) {
            DMHttpService.getAccountDeals(startTime, new HttpCallBack<ArrayList<Deal>>() {
                @Override
                public void onSuccess(ArrayList<Deal> data) {
                    DMDealManager.getInstance().setDeals(data);
                    // A page whose views are gone (its screen was recreated) has no list to
                    // rebuild.
                    if (getView() != null) {
                        initListView();
                    }
                    activity.dismissLoadingDialog();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // Errors with code "401" are not toasted; every failure still dismisses the
                    // loading dialog.
                    if (!"401".equalsIgnoreCase(errorCode)) {
                        ToastUtils.showShort(errorMsg);
                    }
                    activity.dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onShow() {
        updateDeals();
        super.onShow();
    }

    private void initListView() {
        symbolDeals.clear();
        ArrayList<Deal> deals = DMDealManager.getInstance().getDeals();
        if (deals != null) {
            for (Deal deal : deals) {
                SymbolDeal symbolDeal = new SymbolDeal();
                symbolDeal.setDeal(deal);
                // Deals whose symbol id is unknown to DMManager are dropped; for example, three
                // deals with one unknown symbol give two rows.
                GroupSymbol groupSymbol = DMManager.getInstance().getGroupSymbolBySymbolId(deal.getSymbolId());
                if (groupSymbol != null) {
                    symbolDeal.setSymbolItem(groupSymbol);
                    symbolDeals.add(symbolDeal);
                }
            }
            adapter.updateDeals(symbolDeals);
        }
        // When the store has no deals, the adapter is not updated, but the list is hidden because
        // symbolDeals was cleared, and the empty-records text is shown.
        if (symbolDeals.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoRecords.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNoRecords.setVisibility(View.VISIBLE);
        }
    }

}
