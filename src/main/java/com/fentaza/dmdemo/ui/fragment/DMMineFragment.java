/*
 * Shows the account ("mine") page: it picks the account number and the visible zones from the
 * current account type, and draws balance and margin from the assets manager. It also asks the
 * server for document-approval status and builds two menus from CMS configuration. initViews
 * creates the adapter that updateCmsViews and getAccountStatus later use, so it must run before
 * them. RxBus events on the main thread redraw assets or the list while the page is alive. Click
 * handlers log an analytics event and then navigate, and a 401 from the status request logs the
 * user back in as a visitor and returns to login.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fentaza.dm.base.AppActivities;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.bean.AccountProperties;
import com.fentaza.dm.http.bean.ApprovalStatus;
import com.fentaza.dm.http.bean.CmsMineItemBean;
import com.fentaza.dm.http.bean.ToKenCompanyInfoVo;
import com.fentaza.dm.http.bean.UrlInfo;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMAssetsManager;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.adapter.DMMineAdapter;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.view.AccountsSwitchView;
import com.fentaza.dmdemo.utils.DisplayUtils;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.OtherUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DMMineFragment extends DMBaseFragment {

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;

    @BindView(R.id.tv_margin_available)
    TextView tvMarginAvailable;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.as_view)
    AccountsSwitchView accountsSwitchView;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.rl_assets)
    RelativeLayout rlAssets;

    @BindView(R.id.tv_text1)
    TextView tvText1;

    @BindView(R.id.tv_text2)
    TextView tvText2;

    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_hot_zone)
    LinearLayout llHotZone;

    @BindView(R.id.btn_switch_real)
    Button btnSwitchReal;

    @BindView(R.id.tv_deposit)
    TextView tvDeposit;

    @BindView(R.id.ll_real_zone)
    LinearLayout llRealZone;

    @BindView(R.id.ll_demo_zone)
    LinearLayout llDemoZone;

    @BindView(R.id.ll_account_zone)
    LinearLayout llAccountZone;

    @BindView(R.id.ll_guest_zone)
    LinearLayout llGuestZone;

    DMMineAdapter adapter;
    /**
     * Starts as "0" and is replaced only after a successful status response; the adapter receives
     * each new value.
     */
    private String approvalStatus = "0";

    @Override
    public int getResourceID() {
        return R.layout.fragment_dm_mine;
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DMMineAdapter(activity);
        recyclerView.setAdapter(adapter);
        // With no item animator, list rebuilds from updateDatas and notifyDataSetChanged redraw
        // rows directly.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void initData() {
        // The login info is read only to decide whether the account switcher gets configured.
        UserLoginInfo ui = DMManager.getInstance().userLoginInfo;

        AccountProperties ap = DMLoginManager.getInstance().accountProperties;
        if (ap != null && ap.getToKenCompanyInfoVo() != null) {
            ToKenCompanyInfoVo ci = ap.getToKenCompanyInfoVo();
            // Only "real" (case-insensitive) shows the real account number; every other type shows
            // the demo number, and nothing is set if either the properties or the company info is
            // null.
            if ("real".equalsIgnoreCase(DMLoginManager.getInstance().accountType)) {
                tvAccountName.setText(ci.getAccountNo());
            } else {
                tvAccountName.setText(ci.getAccountDemoNo());
            }
        }

        if (ui != null) {
            accountsSwitchView.setViewType();
            accountsSwitchView.setUmengTag("Mine");
        }

        // Both labels are formatted with the current account sign, so the balance and margin
        // captions follow the active account.
        tvText1.setText(String.format(getStringSafe(R.string.account_balance_format), DMLoginManager.getInstance().getAccountSign()));
        tvText2.setText(String.format(getStringSafe(R.string.margin_available_format), DMLoginManager.getInstance().getAccountSign()));


        // Visibility is set per type: for demo with an empty realAccountNo, all zones except the
        // account zone and assets row are hidden. A type other than real, demo or visitor leaves
        // every zone as the layout declared it.
        if (DMLoginManager.getInstance().accountType.equalsIgnoreCase("real")) {

            rlAssets.setVisibility(View.VISIBLE);

            llRealZone.setVisibility(View.VISIBLE);
            llAccountZone.setVisibility(View.VISIBLE);
            llDemoZone.setVisibility(View.GONE);
            llGuestZone.setVisibility(View.GONE);
        } else if (DMLoginManager.getInstance().accountType.equalsIgnoreCase("demo")) {
            rlAssets.setVisibility(View.VISIBLE);
            llRealZone.setVisibility(View.GONE);
            llAccountZone.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(DMLoginManager.getInstance().realAccountNo)) {
                llDemoZone.setVisibility(View.GONE);
            } else {
                llDemoZone.setVisibility(View.VISIBLE);
            }
            llGuestZone.setVisibility(View.GONE);
        } else if (DMLoginManager.getInstance().accountType.equalsIgnoreCase("visitor")) {
            rlAssets.setVisibility(View.GONE);
            llRealZone.setVisibility(View.GONE);
            llDemoZone.setVisibility(View.GONE);
            llAccountZone.setVisibility(View.GONE);
            llGuestZone.setVisibility(View.VISIBLE);
        }

        // Assets and approval status are loaded only when hasGuest() is false; the CMS menus are
        // rebuilt in every case.
        if (!DMLoginManager.getInstance().hasGuest()) {
            DMAssetsManager.getInstance().updateAssets();
            updateAssetsView();
            getAccountStatus();
        }

        updateCmsViews();
    }

    private void updateCmsViews() {
        try {
            // Old items are removed first so a repeated call does not duplicate them; the zone
            // stays hidden unless at least one item is added below.
            llHotZone.removeAllViews();
            llHotZone.setVisibility(View.GONE);

            List<CmsMineItemBean> dataList = DMCmsManager.getInstance().cmsConfigBean.getMine().getTop_menu();
            for (final CmsMineItemBean bean : dataList) {
                // A top-menu entry is shown when its login_type string contains the current
                // account status and its identifier does not contain "download".
                if (bean.getLogin_type().contains(DMLoginManager.getInstance().getAccountStatus())) {
                    if (!bean.getIndentifier().contains("download")) {
                        llHotZone.setVisibility(View.VISIBLE);

                        View v = LayoutInflater.from(activity).inflate(R.layout.item_mine_top, llHotZone, false);

                        TextView tvName = v.findViewById(R.id.tv_item_name);
                        ImageView ivPic = v.findViewById(R.id.iv_item_icon);

                        tvName.setText(bean.getText());
                        Glide.with(activity).load(bean.getPic()).into(ivPic);

                        // bean is final so each item's listener acts on its own menu entry.
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                DMCmsManager.getInstance().handleMineAction(activity, bean);

                            }
                        });
                        llHotZone.addView(v);
                    }
                }
            }

            recyclerView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // The bottom menu uses the same login_type filter but drops entries whose app_hide
                // is "true" (case-insensitive) instead of download entries.
                List<CmsMineItemBean> list = new ArrayList<>();
                List<CmsMineItemBean> dataList2 = DMCmsManager.getInstance().cmsConfigBean.getMine().getBot_menu();
                for (final CmsMineItemBean bean : dataList2) {
                    if (bean.getLogin_type().contains(DMLoginManager.getInstance().getAccountStatus())) {
                        if (!bean.getApp_hide().equalsIgnoreCase("true")) {
                            list.add(bean);
                        }
                    }
                }
                adapter.updateDatas(list);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                int size = list.size();
                // The list is sized to fit every row at 56dp each, for example 4 entries give
                // 224dp converted to pixels, so it never scrolls inside the page.
                layoutParams.height = DisplayUtils.dp2px(activity, size * 56);
                layoutParams.setMargins(DisplayUtils.dp2px(activity, 10.0F), DisplayUtils.dp2px(activity, 10.0F), DisplayUtils.dp2px(activity, 10.0F), 0);
                recyclerView.setLayoutParams(layoutParams);
            }

        } catch (Exception ex) {
            // Any exception, such as missing CMS config, stops the rebuild where it happened and
            // is only printed, so either menu may be left partly built.
            ex.printStackTrace();
        }
    }

    /**
     * Fetches bank and ID review states, combines them into one status, and then updates both the
     * badge and the adapter.
     */
    private void getAccountStatus() {
        DMHttpService.getAccountStatus(new HttpCallBack<ApprovalStatus>() {
            @Override
            public void onSuccess(ApprovalStatus data) {
                // A page whose views are gone (its screen was recreated) has no badge to draw.
                if (data != null && getView() != null) {
                    rlStatus.setVisibility(View.VISIBLE);


                    //获取资料审核状态
                    if (data.getBankInfoStatus().equals("0") || data.getIdDocumentStatus().equals("0")) {//身份和银行卡中有一个没提交数据则显示待提交
                        data.setInfoApprovalStatus("0");
                    } else if (data.getBankInfoStatus().equals("1") && data.getIdDocumentStatus().equals("1")) {//身份和银行卡都为1则显示审核通过
                        data.setInfoApprovalStatus("1");
                    } else if (data.getBankInfoStatus().equals("3") || data.getIdDocumentStatus().equals("3")) {//只要有一个为3则显示审核失败
                        data.setInfoApprovalStatus("3");
                    } else {//其他情况显示审核中
                        data.setInfoApprovalStatus("2");
                    }
                    approvalStatus = data.getInfoApprovalStatus();
                    // The adapter is assumed to exist here, which holds only after initViews has
                    // run.
                    adapter.setApprovalStatus(approvalStatus);
                    // "0" and "3" share the fail icon and red background and differ only in text;
                    // the chain above always yields one of these four values.
                    switch (approvalStatus) {
                        case "0":
                            ivStatus.setBackgroundResource(R.mipmap.ic_status_fail);
                            tvStatus.setText(R.string.status_no);
                            tvStatus.setBackgroundResource(R.drawable.bg_corners_red_right_2dp);
                            break;
                        case "1":
                            ivStatus.setBackgroundResource(R.mipmap.ic_status_ok);
                            tvStatus.setText(R.string.status_ok);
                            tvStatus.setBackgroundResource(R.drawable.bg_corners_green_right_2dp);
                            break;
                        case "2":
                            ivStatus.setBackgroundResource(R.mipmap.ic_status_cheking);
                            tvStatus.setText(R.string.status_checking);
                            tvStatus.setBackgroundResource(R.drawable.bg_corners_yellow_right_2dp);
                            break;
                        case "3":
                            ivStatus.setBackgroundResource(R.mipmap.ic_status_fail);
                            tvStatus.setText(R.string.status_fail);
                            tvStatus.setBackgroundResource(R.drawable.bg_corners_red_right_2dp);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Only a 401 for a non-guest is handled, by logging in as a visitor, closing every
                // activity and opening login; all other failures are silent.
                if (!DMLoginManager.getInstance().hasGuest()) {
                    if (errorCode.equalsIgnoreCase("401")) {
                        DMLoginManager.getInstance().login(getActivity(), null, null, null, "visitor");

                        AppActivities.getSingleton().finishAllActivities();

                        LinkUtils.linkToLoginActivity(activity);
                    }
                }
            }
        });
    }

    private void updateAssetsView() {
        // Both amounts are shown with two decimals from the values updateAssets last computed.
        tvMarginAvailable.setText(NumbUtils.displayDouble(DMAssetsManager.getInstance().free, 2));
        tvBalance.setText(NumbUtils.displayDouble(DMAssetsManager.getInstance().balance, 2));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void registerRxBus() {
        //监听资产信息
        Disposable totalPl = RxBus.getInstance().register("totalProfitLoss", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                DMAssetsManager.getInstance().updateAssets();
                updateAssetsView();
            }
        });
        // Each subscription is handed to bindSubscription rather than kept in a field here.
        bindSubscription(totalPl);


        //监听我的页面列表刷新
        final Disposable notification = RxBus.getInstance().register("event_refresh_list_mine_page", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        bindSubscription(notification);

        // Unlike the profit/loss event, this redraws the current asset values without calling
        // updateAssets first, and it does nothing for guests.
        final Disposable accountUpdate = RxBus.getInstance().register("AccountUpdateRet", String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {

                        if (!DMLoginManager.getInstance().hasGuest()) {
                            updateAssetsView();
                        }
                    }
                });
        bindSubscription(accountUpdate);
    }

    @OnClick(R.id.btn_switch_real)
    void swtichRealAcc(View view) {
        UmengUtils.event(activity, "Mine", "RealAccount");

        // The loading dialog is not dismissed here; the logout request is only sent.
        activity.showLoadingDialog();
        DMManager.getInstance().sendLogout();
    }

    /**
     * This handler and the other navigation handlers below each log an event under "Mine" before
     * leaving the page.
     */
    @OnClick(R.id.rl_assets)
    void goAssets(View view) {

        UmengUtils.event(activity, "Mine", "Assets");


        LinkUtils.linkToAssetsActivity(activity);
    }

    @OnClick(R.id.tv_go_login)
    void goLogin(View view) {

        UmengUtils.event(activity, "Mine", "Login");


        LinkUtils.linkToLoginActivity(activity);
    }

    @OnClick(R.id.tv_go_register)
    void goRegister(View view) {

        UmengUtils.event(activity, "Mine", "Register");

        LinkUtils.linkToOpenAccountActivity(activity);
    }

    @OnClick(R.id.tv_deposit)
    void goDeposit(View view) {

        UmengUtils.event(activity, "Mine", "Deposit");

        LinkUtils.linkToDeposit(activity);
    }

    /**
     * The event is logged before the fast-click check, so a rapid second tap is still counted even
     * though it sends no request.
     */
    @OnClick({R.id.tv_account_name, R.id.rl_status})
    void goAccountInfo(View view) {

        UmengUtils.event(activity, "Mine", "PersonalInfo");

        if (OtherUtils.isFastClick()) {
            return;
        }
        activity.showLoadingDialog();
        DMHttpService.getAccountSelfInfo(new HttpCallBack<UrlInfo>() {
            @Override
            public void onSuccess(UrlInfo urlInfo) {
                // The dialog is dismissed on both outcomes; on success the returned URL opens in a
                // web page titled with the personal-info string.
                activity.dismissLoadingDialog();
                String url = urlInfo.getUrl();
                LinkUtils.linkToWebPageActivity(activity, url, activity.getString(R.string.personal_info));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                activity.dismissLoadingDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @OnClick(R.id.tv_draw)
    void goDraw(View view) {

        UmengUtils.event(activity, "Mine", "Withdraw");

        LinkUtils.linkToWithdraw(activity);
    }

    /**
     * Redraws the existing rows so the adapter can apply colours; the list contents are unchanged.
     */
    public void updateColor() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The approval status is re-fetched each time the page is shown, for non-guest users.
     */
    @Override
    public void onShow() {
        if (!DMLoginManager.getInstance().hasGuest()) {
            getAccountStatus();
        }
        super.onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        if (!hidden) {

            // When the page becomes visible with account status "N" or "A", the deposit
            // introduction is anchored to tvDeposit after a 100 ms post.
            if (DMLoginManager.getInstance().getAccountStatus().equals("N") || DMLoginManager.getInstance().getAccountStatus().equals("A")) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OtherUtils.showIntroduce(activity, "deposit", tvDeposit, R.layout.layout_introduce_deposit, null, null);
                    }
                }, 100);
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Shows the switch-to-real introduction only while this page is current and the account status
     * is "D", again after a 100 ms post.
     */
    public void showIntroduce() {
        if (isInCurrentPage) {
            if (DMLoginManager.getInstance().getAccountStatus().equals("D")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OtherUtils.showIntroduce(activity, "switchReal", btnSwitchReal, R.layout.layout_introduce_switch_real, null, null);
                    }
                }, 100);
            }
        }
    }
}
