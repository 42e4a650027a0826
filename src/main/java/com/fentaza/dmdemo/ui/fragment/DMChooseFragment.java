/*
 * Shows one list of symbols with live quotes. initViews reads the symbols and a title from the
 * fragment arguments, hands the symbols to ChooseAdapter, and uses the title to decide whether an
 * empty list shows the empty self-symbol panel. initPrice subscribes last prices for every id and
 * real-time prices only for rows around the visible window; it runs when the page is shown, when
 * scrolling stops and after updateSymbols. registerRxBus feeds incoming prices into the adapter
 * and reloads the list when the self-symbol set changes. The header clicks change the adapter's
 * sortType and rfShowType.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.common.Logger;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.RealtimePrice;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.adapter.ChooseAdapter;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.view.AdView;
import com.fentaza.dmdemo.ui.view.RiseFallDisplayPopupWindow;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class DMChooseFragment extends DMBaseFragment {

    @BindView(R.id.ad_view)
    AdView adView;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_selfsymbol)
    LinearLayout llNoSelfSymbol;

    @BindView(R.id.tv_sort)
    TextView tvSort;

    @BindView(R.id.tv_rise_fall_info)
    TextView tvRiseFallInfo;
    /**
     * Read from the "title" argument in initViews, which calls equalsIgnoreCase on it directly, so
     * the argument must be present; updateSymbols skips all its work while title is null.
     */
    String title;

    ChooseAdapter mChooseAdapter;
    /**
     * The symbols last passed to the adapter; initPrice builds its subscription ids from this list
     * by index.
     */
    ArrayList<GroupSymbol> mGroupSymbols;

    private boolean hasLastPrice = false;  //是否已经收到lastprice

    @Override
    public int getResourceID() {
        return R.layout.fragment_self_symbol;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // The arguments bundle must exist and carry "product_list" as a serialized ArrayList of
        // GroupSymbol; a null list is allowed and shows the empty panel in the self-symbol branch.
        mGroupSymbols = (ArrayList<GroupSymbol>) bundle.getSerializable("product_list");
        title = bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mChooseAdapter = new ChooseAdapter(getActivity(), mGroupSymbols);
        recyclerView.setAdapter(mChooseAdapter);
        recyclerView.setItemAnimator(null);
        if (title.equalsIgnoreCase(getString(R.string.self_symbol))) { //获取标题判断加载自选或者特色
            if (mGroupSymbols == null || mGroupSymbols.size() == 0) {   //自选为空时，显示没有自选
                recyclerView.setVisibility(View.GONE);
                llNoSelfSymbol.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llNoSelfSymbol.setVisibility(View.GONE);
            }
        } else {
            //加载特色
            recyclerView.setVisibility(View.VISIBLE);
            llNoSelfSymbol.setVisibility(View.GONE);
        }

        // Only SCROLL_STATE_IDLE resubscribes, so real-time prices follow the rows where scrolling
        // stops rather than being requested on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        initPrice();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                }
            }
        });

        // Runs the same visibility check again and subscribes prices if this page is visible,
        // since initViews has no direct initPrice call.
        updateSymbols(mGroupSymbols, true);

        adView.setTag("Market_Selected");
        adView.addAds("SelfSymbolIndex", "top");
    }

    /**
     * In the self-symbol branch, an empty symbolList shows the empty panel; any other is applied.
     * With subPrice, the page the pager shows subscribes its prices; pages off screen do not, as
     * real-time subscriptions replace each other.
     */
    public void updateSymbols(ArrayList<GroupSymbol> symbolList, boolean subPrice) {
        if (title != null) {
            if (title.equalsIgnoreCase(getStringSafe(R.string.self_symbol))) { //获取标题判断加载自选或者特色
                // An empty list in this branch leaves mGroupSymbols and the adapter with their
                // previous symbols, so a later initPrice still subscribes those ids.
                if (symbolList == null || symbolList.size() == 0) {   //自选为空时，显示没有自选
                    recyclerView.setVisibility(View.GONE);
                    llNoSelfSymbol.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoSelfSymbol.setVisibility(View.GONE);

                    mGroupSymbols = symbolList;
                    mChooseAdapter.updateSymbols(mGroupSymbols);
                }
            } else {
                //加载特色
                recyclerView.setVisibility(View.VISIBLE);
                llNoSelfSymbol.setVisibility(View.GONE);

                mGroupSymbols = symbolList;
                mChooseAdapter.updateSymbols(mGroupSymbols);
            }
            if (subPrice && getUserVisibleHint()) {
                initPrice();
            }
        }
    }

    @OnClick(R.id.ll_no_selfsymbol)
    void addSelfSymbol(View view) {
        UmengUtils.event(activity, "Market_Selected", "AddSelected");
        // A guest account is sent to log in first; any other account goes straight to symbol
        // search.
        if (DMLoginManager.getInstance().hasGuest()) {
            LinkUtils.linkToLoginActivity(activity);
        } else {
            LinkUtils.linkToSearchActivity(activity);
        }
    }

    @OnClick(R.id.tv_sort)
    void onSortChange(View view) {
        Drawable drawable;
        // Each click moves the adapter's sortType from 101 to 102 to 103 and back to 101, and any
        // other value also returns to 101. The label, colour and arrow icon are updated to match
        // before the adapter re-sorts.
        if (mChooseAdapter.sortType == 101) {
            UmengUtils.event(activity, "Market_Selected", "SortRise");
            mChooseAdapter.sortType = 102;
            tvSort.setText(activity.getString(R.string.sort_by_rise_percent));
            tvSort.setTextColor(activity.getResources().getColor(R.color.font_blue));
            drawable = activity.getResources().getDrawable(R.mipmap.ic_sort_up);
        } else if (mChooseAdapter.sortType == 102) {
            UmengUtils.event(activity, "Market_Selected", "SortFall");
            mChooseAdapter.sortType = 103;
            tvSort.setText(activity.getString(R.string.sort_by_fall_percent));
            tvSort.setTextColor(activity.getResources().getColor(R.color.font_blue));
            drawable = activity.getResources().getDrawable(R.mipmap.ic_sort_down);
        } else {
            UmengUtils.event(activity, "Market_Selected", "SortDefault");
            mChooseAdapter.sortType = 101;
            tvSort.setText(activity.getString(R.string.sort_by_default));
            tvSort.setTextColor(activity.getResources().getColor(R.color.font_drak));
            drawable = activity.getResources().getDrawable(R.mipmap.ic_sort_none);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSort.setCompoundDrawables(null, null, drawable, null);
        mChooseAdapter.updateSort();
    }

    @OnClick(R.id.tv_rise_fall_info)
    void onRiseFallShowChange(View view) {
        UmengUtils.event(activity, "Market_Selected", "ShowOption");
        // The popup is given the current rfShowType; the listener ignores a choice equal to it, so
        // rows redraw only on a real change.
        new RiseFallDisplayPopupWindow(activity, tvRiseFallInfo, mChooseAdapter.rfShowType,
                new RiseFallDisplayPopupWindow.OnSelectListener() {
                    @Override
                    public void onSelect(int showType) {
                        if (mChooseAdapter.rfShowType != showType) {
                            mChooseAdapter.rfShowType = showType;
                            // 201 selects the point label; every other type gets the price label.
                            if (showType == 201) {
                                UmengUtils.event(activity, "Market_Selected", "ShowByPoint");
                                tvRiseFallInfo.setText(activity.getString(R.string.show_rise_fall_point));
                            } else {
                                UmengUtils.event(activity, "Market_Selected", "ShowByPrice");
                                tvRiseFallInfo.setText(activity.getString(R.string.show_rise_fall_price));
                            }
                            mChooseAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public void onShow() {
        super.onShow();
        // Showing the page resubscribes both price feeds for the current list.
        initPrice();
    }

    @Override
    public void initData() {
    }

    public void initPrice() {
        ArrayList<Long> ids = new ArrayList<>(); //全部自选列表
        if (mGroupSymbols != null) {
            for (GroupSymbol prd : mGroupSymbols) {
                ids.add(prd.getId());
            }
        }

        // Last prices are requested for every id, and the call is made even with an empty list
        // when there are no symbols.
        DMManager.getInstance().subscribeLastPrice(ids);

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);

                // Widens the visible range by two rows on each side. Example: rows 5 to 12 visible
                // among 20 symbols give start 3 and end 14, and since end is exclusive, ids at
                // indexes 3 to 13 get real-time prices.
                int start = linearManager.findFirstVisibleItemPosition() - 2;
                int end = linearManager.findLastVisibleItemPosition() + 2;
                Logger.d("ids 的长度为" + ids.size());
                if (ids.size() > 0) {
                    // With nothing laid out, both find calls return RecyclerView.NO_POSITION (-1),
                    // giving -3 and 1; in that case the first ten ids are used, or fewer if the
                    // list is shorter.
                    if (start == -3 && end == 1) {  //第一次进入页面加载数据时
                        start = 0;
                        end = Math.min(10, ids.size());
                    } else {
                        Logger.d("可见区域index范围" + start + "-" + end);
                        // Clamping keeps the loop inside the list, with start at least 0 and end
                        // at most ids.size(); if end falls below start, the loop adds nothing.
                        if (start < 0) {
                            start = 0;
                        }
                        if (end < 0) {
                            end = 0;
                        }
                        end = Math.min(end, ids.size());
                    }
                    ArrayList<Long> visiableIds = new ArrayList<>();
                    for (int i = start; i < end; i++) {
                        visiableIds.add(ids.get(i));
                    }
                    Logger.d("subscribeRealtimePrice----end-------");
                    // An empty window skips the real-time call entirely.
                    if (visiableIds.size() > 0) {
                        DMManager.getInstance().subscribeRealtimePrice(visiableIds);
                    }
                }
            }
        }
    }

    @Override
    public void registerRxBus() {
        // Each of the four subscriptions is delivered on the main thread, since the handlers touch
        // the adapter and views, and each is handed to bindSubscription.
        Disposable mListRxBus = RxBus.getInstance().register("LastPrice", ArrayList.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList>() {

                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ArrayList data) throws Exception {
                        if (data != null && mChooseAdapter != null) {
                            // Marks that a last-price batch has arrived before the adapter applies
                            // it.
                            hasLastPrice = true;
                            mChooseAdapter.updateQuotePrice(data);

                        }
                    }
                });
        bindSubscription(mListRxBus);

        Disposable mRealtimePriceRxBus = RxBus.getInstance().register("ProductRealTimePrice", RealtimePrice.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RealtimePrice>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull RealtimePrice data) throws Exception {

                        if (data != null && mChooseAdapter != null) {
                            mChooseAdapter.updateRealtimePrice(data);
                        }
                    }
                });
        bindSubscription(mRealtimePriceRxBus);

        Disposable mSelfSymbolList = RxBus.getInstance().register("slef_symbol_changed", String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String data) throws Exception {

                        // The event's string is ignored; the list is reloaded from DMManager's
                        // selfSymbols, and prices are resubscribed if this page is visible.
                        updateSymbols(DMManager.getInstance().selfSymbols, true);
                    }
                });
        bindSubscription(mSelfSymbolList);

        Disposable positionList = RxBus.getInstance().register("PositionListRet", String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String message) throws Exception {
                        // The event's message is not read; it only redraws every row.
                        mChooseAdapter.notifyDataSetChanged();
                    }
                });
        bindSubscription(positionList);
    }

    public void updateColors() {
        // The adapter exists only after initViews, so a colour change that arrives earlier is
        // skipped.
        if (mChooseAdapter != null) {
            mChooseAdapter.notifyDataSetChanged();
        }
    }
}
