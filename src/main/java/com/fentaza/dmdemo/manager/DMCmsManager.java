/*
 * Keeps one shared set of CMS configuration and display flags, and turns configured entries into
 * screen navigation. getSplashScreen picks the first splash entry that is switched on and inside
 * its time window, which isTimeOK checks. containsLoginType and getAction match an entry's config
 * blocks against the current account status from DMLoginManager. The "href,other_href" string that
 * getAction builds is what handleAction splits and dispatches on. handleMineAction applies the
 * same keyword rules to Mine page items, with special cases for a few identifiers. cmsConfigBean
 * must be assigned before getSplashScreen runs.
 */
package com.fentaza.dmdemo.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.fentaza.dm.http.bean.CmsConfigBean;
import com.fentaza.dm.http.bean.CmsConfigItemBean;
import com.fentaza.dm.http.bean.CmsMineItemBean;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.mj.bean.CollegeContent;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.view.CustomDialog3;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DMCmsManager {

    private static DMCmsManager mInstance;
    public CmsConfigBean cmsConfigBean;
    public String splashAction;
    public boolean homeAdShown = false;
    public boolean homeH5 = true;
    public boolean mustLogin = false;
    public boolean hasSwitchH5 = false;
    public CollegeContent collegeDescribe;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance, and every
     * caller then shares the fields above.
     */
    public static synchronized DMCmsManager getInstance() {
        if (mInstance == null) {
            mInstance = new DMCmsManager();
        }

        return mInstance;
    }

    /**
     * Returns the first entry, in list order, that is both inside its time window and marked
     * shown. Returns null when the list is null or empty or no entry qualifies.
     */
    public CmsConfigItemBean getSplashScreen(Context context) {

        List<CmsConfigItemBean> splash_screen = cmsConfigBean.getSplash_screen();
        if (splash_screen != null) {
            for (CmsConfigItemBean bean : splash_screen) {
                // Preloading happens before the checks, so every entry up to and including the
                // returned one goes to Glide's cache, and later entries do not.
                Glide.with(context).load(bean.getPic()).preload();
                boolean isTimeOK = isTimeOK(bean.getPublishDate(), bean.getEndDate());
                // Boolean.parseBoolean is true only for "true" in any letter case, so null, "1" or
                // "yes" all hide the entry.
                boolean isShow = Boolean.parseBoolean(bean.getIsShow());

                if (isTimeOK && isShow) {
                    return bean;
                }

            }
        }
        return null;
    }

    /**
     * True as soon as any config block's login_type contains the current account status; an empty
     * list gives false.
     */
    public boolean containsLoginType(List<CmsConfigItemBean.ConfigBean> config) {
        for (CmsConfigItemBean.ConfigBean bean : config) {
            if (bean.getLogin_type().contains(DMLoginManager.getInstance().getAccountStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first matching block counts, and its two links are joined with a comma. For
     * example, href "gotoProduct" with other_href "42" gives "gotoProduct,42", which handleAction
     * later splits. With no match the result is an empty string, which matches no keyword in
     * handleAction and so does nothing.
     */
    public String getAction(CmsConfigItemBean banner) {
        for (CmsConfigItemBean.ConfigBean config : banner.getConfig()) {
            if (config.getLogin_type().contains(DMLoginManager.getInstance().getAccountStatus())) {
                return config.getHref() + "," + config.getOther_href();
            }
        }
        return "";
    }

    /**
     * Either bound may be empty or null, which leaves that side open. Both comparisons are strict,
     * so the exact start and end instants fall outside the window. The strings are read as
     * "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
     */
    public boolean isTimeOK(String startTime, String endTime) {
        long nowTime = System.currentTimeMillis();

        boolean isStartTimeOk = false;
        boolean isEndTimeOk = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (TextUtils.isEmpty(startTime)) {
            isStartTimeOk = true;
        } else {
            try {
                long startTimeLong = format.parse(startTime).getTime();
                if (nowTime > startTimeLong) {
                    isStartTimeOk = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(endTime)) {
            isEndTimeOk = true;
        } else {
            try {
                long endTimeLong = format.parse(endTime).getTime();
                if (endTimeLong > nowTime) {
                    isEndTimeOk = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isStartTimeOk && isEndTimeOk;
    }


    /**
     * Keywords are tested with contains in this order, and only the first match acts. So
     * "gotoLogin,gotoProduct" opens login, and an href that matches nothing does nothing.
     */
    public void handleAction(DMBaseActivity activity, String href) {
        if (href.contains("appGoDeposit")) {//充值
            LinkUtils.linkToDeposit(activity);
        } else if (href.contains("gotoh5Trade") || href.contains("gotoH5Trade")) {//交易
            // On the main screen the trade tab is selected in place. On any other screen the
            // activity finishes and hands result code 505 back to the activity that started it.
            if (activity instanceof DMMainActivity) {
                ((DMMainActivity) activity).setTab(DMMainActivity.TAB_TRADE);
            } else {
                activity.setResult(505);
                activity.finish();
            }
        } else if (href.contains("gotoLogin")) {//登录
            LinkUtils.linkToLoginActivity(activity);
        } else if (href.contains("gotoProduct")) {//产品详情
            // Expects a numeric product id after the first comma, so "gotoProduct,42" opens
            // product 42. A missing or non-numeric part makes the index access or Long.valueOf
            // throw.
            String[] split = href.split(",");
            Long productId = Long.valueOf(split[1]);
            LinkUtils.linkToSymbolDetailActivity(activity, productId);
        } else if (href.contains("gotoRegist")) {//注册
            LinkUtils.linkToOpenAccountActivity(activity);
        } else if (href.contains("gotoOther")) {//其他地址
            String[] split = href.split(",");
            // The web page opens only when a non-empty address follows the comma. "gotoOther,"
            // splits to a single element, so it is ignored just like a bare "gotoOther".
            if (split.length > 1 && (!TextUtils.isEmpty(split[1]))) {
                LinkUtils.linkToWebPageActivity(activity, split[1], "");
            }
        }
    }

    /**
     * Records a "Mine" event with the item's identifier first. It then dispatches on substrings of
     * that identifier in the order below, and the first match wins.
     */
    public void handleMineAction(DMBaseActivity activity, CmsMineItemBean item) {
        UmengUtils.event(activity, "Mine", item.getIndentifier());
        if (item.getIndentifier().contains("setting")) {//设置
            LinkUtils.linkToSettingsActivity(activity);
        } else if (item.getIndentifier().contains("customer_service")) { // 客户服务
            LinkUtils.linkToCsActivity(activity);
        } else if (item.getIndentifier().contains("register")) { // 注册
            LinkUtils.linkToOpenAccountActivity(activity);
        } else if (item.getIndentifier().contains("info_center")) { // 消息中心
            LinkUtils.linkToMsgCenterActivity(activity);
        } else if (item.getIndentifier().contains("certified")) { //账户认证
            LinkUtils.linkToAccountInfo(activity);
        } else if (item.getIndentifier().contains("msgbox")) {
            // Guests get a dialog instead of the message list. They are asked to log in when the
            // stored login list is non-empty, and to register otherwise.
            if (DMLoginManager.getInstance().hasGuest()) {
                ArrayList<String> login = SpUtils.getInstance().getLoginList();
                if (login != null && login.size() > 0) {

                    CustomDialog3.Builder builder = new CustomDialog3.Builder(activity);
                    builder.setTitles(activity.getString(R.string.login_first))//设置对话框的大标题
                            .setContent(activity.getString(R.string.login_first_get_msg))//设置对话框的提示信息
                            .setPositiveButton(activity.getString(R.string.login_now3), new CustomDialog3.OnPositiveListener() {
                                @Override
                                public void onPositve() {
                                    LinkUtils.linkToLoginActivity(activity);
                                }
                            })//设置提交按钮被按后的监听
                            .setNegativeButton(activity.getString(R.string.cancel))//设置取消按钮
                            .show();//对话框展示
                } else {
                    CustomDialog3.Builder builder = new CustomDialog3.Builder(activity);
                    builder.setTitles(activity.getString(R.string.register_first))//设置对话框的大标题
                            .setContent(activity.getString(R.string.register_first_get_msg))//设置对话框的提示信息
                            .setPositiveButton(activity.getString(R.string.register_now), new CustomDialog3.OnPositiveListener() {
                                @Override
                                public void onPositve() {
                                    LinkUtils.linkToOpenAccountActivity(activity);
                                }
                            })//设置提交按钮被按后的监听
                            .setNegativeButton(activity.getString(R.string.cancel))//设置取消按钮
                            .show();//对话框展示
                }
            } else {
                // Users who are not guests open the push message list, titled with the item's
                // text.
                LinkUtils.linkToPushListActivity(activity, item.getText());
            }
        } else if (item.getIndentifier().contains("funding_details")) {
            LinkUtils.linkToWebPageActivity(activity, "https://h5.broker.example/dz/mine/fundingDetails", item.getText());
        } else {
            // Items without a special identifier fall back to the same comma-joined link and
            // keyword rules as handleAction.
            String href = item.getHref() + "," + item.getOther_href();
            if (href.contains("appGoDeposit")) {//充值
                LinkUtils.linkToDeposit(activity);
            } else if (href.contains("gotoh5Trade") || href.contains("gotoH5Trade")) {//交易
                if (activity instanceof DMMainActivity) {
                    ((DMMainActivity) activity).setTab(DMMainActivity.TAB_TRADE);
                } else {
                    activity.setResult(505);
                    activity.finish();
                }
            } else if (href.contains("gotoLogin")) {//登录
                LinkUtils.linkToLoginActivity(activity);
            } else if (href.contains("gotoProduct")) {//产品详情
                String[] split = href.split(",");
                Long productId = Long.valueOf(split[1]);
                LinkUtils.linkToSymbolDetailActivity(activity, productId);
            } else if (href.contains("gotoRegist")) {//注册
                LinkUtils.linkToOpenAccountActivity(activity);
            } else if (href.contains("gotoOther")) {//其他地址
                String[] split = href.split(",");
                if (split.length > 1 && (!TextUtils.isEmpty(split[1]))) {
                    LinkUtils.linkToWebPageActivity(activity, split[1], "");
                }
            }
        }
    }
}
