/*
 * Static launchers that open the app's pages. Each one builds an explicit Intent with named extras
 * for its target activity and starts it from the given activity. Most start the page for a result;
 * the main, MJ main and MJ describe pages use plain startActivity instead. Web pages go through
 * the linkToWebPageActivity overloads, with URLs taken from the CMS config in DMCmsManager, from
 * DMConfig, or from a DMHttpService call. Guests and unknown symbols are redirected to
 * open-account or login, and a receiving page must read the same extra keys written here.
 */
package com.fentaza.dmdemo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentaza.dm.base.AppActivities;
import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.bean.AccountProperties;
import com.fentaza.dm.http.bean.UrlInfo;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.DealAdd;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.OrderAdd;
import com.fentaza.dm.websocket.bean.QuoteItem;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.mj.MJDescribeActivity;
import com.fentaza.dmdemo.mj.MJMainActivity;
import com.fentaza.dmdemo.mj.MJPracticeActivity;
import com.fentaza.dmdemo.mj.MJProtocolActivity;
import com.fentaza.dmdemo.ui.activity.DMAssetsActivity;
import com.fentaza.dmdemo.ui.activity.DMChangeColorActivity;
import com.fentaza.dmdemo.ui.activity.DMCloseSettingsActivity;
import com.fentaza.dmdemo.ui.activity.DMDealDetailActivity;
import com.fentaza.dmdemo.ui.activity.DMDepositRecordActivity;
import com.fentaza.dmdemo.ui.activity.DMForgetPasswordActivity;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.activity.DMMessageCenterActivity;
import com.fentaza.dmdemo.ui.activity.DMOrderActivity;
import com.fentaza.dmdemo.ui.activity.DMPendingDetailActivity;
import com.fentaza.dmdemo.ui.activity.DMPositionDetailActivity;
import com.fentaza.dmdemo.ui.activity.DMPushListActivity;
import com.fentaza.dmdemo.ui.activity.DMQuoteMoreActivity;
import com.fentaza.dmdemo.ui.activity.DMResultCloseActivity;
import com.fentaza.dmdemo.ui.activity.DMResultOpenActivity;
import com.fentaza.dmdemo.ui.activity.DMResultOrderActivity;
import com.fentaza.dmdemo.ui.activity.DMSearchActivity;
import com.fentaza.dmdemo.ui.activity.DMSettingsActivity;
import com.fentaza.dmdemo.ui.activity.DMSymbolDetailActivity;
import com.fentaza.dmdemo.ui.activity.DMSymbolPropertyActivity;
import com.fentaza.dmdemo.ui.activity.DMUpdatePasswordActivity;
import com.fentaza.dmdemo.ui.activity.DMUpdatePendingActivity;
import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Intent传递数据，可以使用putExtra传递基本类型数据，或者使用Bundle传递数据
 * Bundle可以传递实现Serializable或Parcelable接口的对象
 * 另外可以使用bundle.putParcelable(key, Class)传递，
 * 只要在Class里面实现Parcel.Creator接口
 */

public class LinkUtils {

  /**
   * 跳转到平仓结果页面
   */
  public static void linkToCloseResultActivity(Activity activity, DealAdd dealAdd) {
    // Returns silently unless this activity is on top and the last isFastClick call was at least
    // 2000 ms ago. Every launcher in this class uses request code REQUSET_CODE_TEMP, so
    // onActivityResult cannot tell these pages apart by code.
    if (!AppActivities.isTopActivity(activity)) return;
    // isFastClick also records this call's time, so a rejected tap still restarts the 2000 ms
    // window for the next one.
    if (OtherUtils.isFastClick()) return;
    Intent intent = new Intent(activity, DMResultCloseActivity.class);
    intent.putExtra("dealAdd", dealAdd);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到品种详情页
   *
   * @param activity
   * @param symbolId
   */
  public static void linkToSymbolDetailActivity(Activity activity, long symbolId) {
    // The symbol is looked up among the symbols loaded for the current account. A null result
    // means the detail page is not opened at all, and the user is redirected instead.
    GroupSymbol groupSymbol =
        DMManager.getInstance().getGroupSymbolBySymbolId(symbolId);
    if (groupSymbol == null) {
      // Status "G" leads to the open-account web page; any other status, including null, leads to
      // login.
      if ("G".equals(DMLoginManager.getInstance().getAccountStatus())) {
        linkToOpenAccountActivity(activity);
      } else {
        linkToLoginActivity(activity);
      }

    } else {
      Intent intent = new Intent(activity, DMSymbolDetailActivity.class);
      intent.putExtra("symbolId", symbolId);
      // The detail page is started only when the symbol resolved, and no fast-click or
      // top-activity guard applies here.
      activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
    }


  }

  /**
   * 跳转到品种属性
   *
   * @param activity
   * @param symbolId
   */
  public static void linkToSymbolPropertyActivity(Activity activity, long symbolId) {
    Intent intent = new Intent(activity, DMSymbolPropertyActivity.class);
    intent.putExtra("symbolId", symbolId);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到持仓详情页
   *
   * @param activity
   * @param positionId
   */
  public static void linkToPositionDetailActivity(Activity activity, long positionId) {
    Intent intent = new Intent(activity, DMPositionDetailActivity.class);
    intent.putExtra("positionId", positionId);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到下单页面
   *
   * @param activity
   * @param symbolId
   */
  public static void linkToOrderActivity(Activity activity, long symbolId, int direction) {
    // Guests never reach the order page. They take the same open-account or login branch as the
    // symbol detail launcher and then return early.
    if (DMLoginManager.getInstance().hasGuest()) {
      if ("G".equals(DMLoginManager.getInstance().getAccountStatus())) {
        linkToOpenAccountActivity(activity);
      } else {
        linkToLoginActivity(activity);
      }
      return;
    }

    Intent intent = new Intent(activity, DMOrderActivity.class);
    intent.putExtra("symbolId", symbolId);
    // direction is passed through unchanged as an int, and the order page decides what each value
    // means.
    intent.putExtra("direction", direction);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到开仓结果页面
   *
   * @param activity
   * @param orderAdd
   */
  public static void linkToOpenResultActivity(Activity activity, long symbolId, OrderAdd orderAdd, double commission) {
    Intent intent = new Intent(activity, DMResultOpenActivity.class);
    // The key here is "symbol_id", while the detail, property and order launchers use "symbolId",
    // so a receiving page must read this exact spelling.
    intent.putExtra("symbol_id", symbolId);
    intent.putExtra("orderAdd", orderAdd);
    intent.putExtra("commission", commission);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到预约单结果页面
   *
   * @param activity
   * @param orderAdd
   */
  public static void linkToOrderResultActivity(Activity activity, long symbolId, OrderAdd orderAdd) {
    Intent intent = new Intent(activity, DMResultOrderActivity.class);
    intent.putExtra("symbol_id", symbolId);
    intent.putExtra("orderAdd", orderAdd);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }
  /**
   * 跳转到设置页面
   *
   * @param activity
   */
  public static void linkToSettingsActivity(Activity activity) {
    Intent intent = new Intent(activity, DMSettingsActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到登录页面
   * 防止重复跳转
   *
   * @param activity
   */
  public static void linkToLoginActivity(Activity activity) {
    //判断当前activity
    Activity topActivity = AppActivities.getSingleton().currentActivity();
    // The check uses the app-wide current activity, not the activity passed in. Repeated redirects
    // from the symbol detail or order launchers therefore open at most one login page on top.
    if (! (topActivity instanceof DMLoginActivity)) {
      Intent intent = new Intent(activity, DMLoginActivity.class);
      activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
    }
  }

  /**
   * 设置页面点击查看快讯页面
   */

  public static void linkToPushListActivity(Activity activity, String mTitle) {
    String webUrl = "";
    try {
      // Any failure in this chain, such as a CMS config that has not loaded yet and is null, is
      // caught and printed. webUrl then stays empty.
      webUrl = DMCmsManager.getInstance().cmsConfigBean.getFront_page().getMsgbox_url();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A CMS value that is missing or empty falls back to the built-in message-box page.
    if (TextUtils.isEmpty(webUrl)) {
      webUrl = "https://m.news.example/androidApp/en02/news_msg.html";
    }
    Intent intent = new Intent(activity, DMPushListActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("mTitle", mTitle);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到普通webview
   *
   * @param activity
   */
  public static void linkToWebPageActivity(Activity activity, String webUrl, String mTitle) {
    Intent intent = new Intent(activity, DMWebPageActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("mTitle", mTitle);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到炒金webview
   */
  public static void linkToMjWebPageActivity(Activity activity, String webUrl, String mTitle) {
    Intent intent = new Intent(activity, DMWebPageActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("mTitle", mTitle);
    // Only this launcher sets isMJ. The other web launchers leave it out, so the page sees its
    // default value.
    intent.putExtra("isMJ", true); //是否为炒金网页
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到品种搜索界面
   */
  public static void linkToSearchActivity(Activity activity) {
    Intent intent = new Intent(activity, DMSearchActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * @param activity
   * @param webUrl
   * @param mTitle
   * @param backAction 0退出页面   1返回上一级页面
   */
  public static void linkToWebPageActivity(Activity activity, String webUrl, String mTitle, int backAction) {
    Intent intent = new Intent(activity, DMWebPageActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("mTitle", mTitle);
    // The three web overloads each write a different set of extras. The page receives only the
    // keys the chosen overload sets.
    intent.putExtra("back_action", backAction);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * @param activity
   * @param webUrl
   * @param needtitle 是否显示标题栏
   */
  public static void linkToWebPageActivity(Activity activity, String webUrl, boolean needtitle) {
    Intent intent = new Intent(activity, DMWebPageActivity.class);
    intent.putExtra("webUrl", webUrl);
    // The title is forced to empty here because needTitle controls whether a title bar is shown at
    // all.
    intent.putExtra("mTitle", "");
    intent.putExtra("needTitle", needtitle);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到炒金练习页面
   *
   * @param activity
   * @param webUrl
   * @param mTitle
   */
  public static void linkToPracticeActivity(Activity activity, String webUrl, String mTitle) {
    Intent intent = new Intent(activity, MJPracticeActivity.class);
    intent.putExtra("webUrl", webUrl);
    intent.putExtra("mTitle", mTitle);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  public static void linkToCsActivity(Activity activity) {
    // This read is the fallback URL and sits outside the try, so a failure here reaches the
    // caller. A non-String value fails the cast. With nobody logged in (after a logout) there is
    // none.
    AccountProperties properties = DMLoginManager.getInstance().accountProperties;
    String onLinkService = properties == null ? null : (String) properties.getTransBaseConfigVo().get("onlineService");
    // The assignment to onLinkService runs only after getHref and the account_no append both
    // succeed. When the CMS config is null, the NPE lands in the catch, which opens the fallback
    // value read above.
    try {
      String onlineServiceUrl = DMCmsManager.getInstance().cmsConfigBean.getIm_config().getHref();
      // Only non-guests get account_no appended, and it is joined with "&". Example: "...?a=1"
      // becomes "...?a=1&account_no=123", so href must already carry a query string. An empty
      // href keeps the fallback URL.
      if (!TextUtils.isEmpty(onlineServiceUrl)) {
        if (!DMLoginManager.getInstance().hasGuest()) {
          onlineServiceUrl += "&account_no=" + DMManager.getInstance().userLoginInfo.getAccount_no();
        }
        onLinkService = onlineServiceUrl;
      }
      linkToWebPageActivity(activity, onLinkService, activity.getString(R.string.cs_on_line), 1);
    } catch (Exception e) {
      // This launches the same page as the try branch, but with whatever onLinkService held when
      // the exception was thrown.
      linkToWebPageActivity(activity, onLinkService, activity.getString(R.string.cs_on_line), 1);
    }

  }

  public static void linkToOpenAccountActivity(Activity activity) {

    // The URL comes from the CMS register entry; a thrown error or an empty value falls through to
    // the DMConfig-built default.
    String registerUrl = "";
    try {
      registerUrl = DMCmsManager.getInstance().cmsConfigBean.getRegister().getRegisterUrl();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(registerUrl)) {
      // The default joins WEB_URL, the app key and a fixed register path with "/" separators.
      registerUrl = DMConfig.WEB_URL + "/" + DMConfig.HTTP_APPKEY + "/register/openRealAccount/1";
    }


    linkToWebPageActivity(activity, registerUrl, activity.getString(R.string.open_real));
  }

  /**
   * This follows the same URL resolution as the one-argument overload, then adds the mobile
   * number.
   */
  public static void linkToOpenAccountActivity(Activity activity, String mobile) {

    String registerUrl = "";
    try {
      registerUrl = DMCmsManager.getInstance().cmsConfigBean.getRegister().getRegisterUrl();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(registerUrl)) {
      registerUrl = DMConfig.WEB_URL + "/" + DMConfig.HTTP_APPKEY + "/register/openRealAccount/1";
    }


    // mobile is appended as is after "?". A URL that already has a query string would end up with
    // a second "?", for example "…/1?x=2?mobile=123".
    linkToWebPageActivity(activity, registerUrl + "?mobile=" + mobile, activity.getString(R.string.open_real));
  }

  /**
   * 跳转到资金流水列表
   *
   * @param activity
   */
  public static void linkToAssetsDetailList(Activity activity) {
    // This URL is always built from DMConfig; no CMS value can override it.
    String url = DMConfig.WEB_URL + "/" + DMConfig.HTTP_APPKEY + "/mine/fundingDetails";
    linkToWebPageActivity(activity, url, activity.getString(R.string.assets_detail));
  }

  /**
   * 跳转到首页
   */
  public static void linkToMainActivity(Activity activity) {
    Intent intent = new Intent(activity, DMMainActivity.class);
    // There is no request code and no top-activity guard, so nothing comes back through
    // onActivityResult from this page.
    activity.startActivity(intent);

  }

  public static void linkToMJMainActivity(Activity activity) {
    Intent intent = new Intent(activity, MJMainActivity.class);
    activity.startActivity(intent);

  }

  /**
   * 平仓设置页面
   */
  public static void linkToCloseSettingActivity(Activity activity) {
    Intent intent = new Intent(activity, DMCloseSettingsActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 存款
   *
   * @param activity
   */
  public static void linkToDeposit(DMBaseActivity activity) {
    // The loading dialog is shown before the request, and both callbacks dismiss it, so it never
    // stays up after a reply. The withdraw and account-info launchers below follow the same
    // pattern.
    activity.showLoadingDialog();
    DMHttpService.getDepositInfo(new HttpCallBack<UrlInfo>() {
      @Override
      public void onSuccess(UrlInfo data) {
        activity.dismissLoadingDialog();
        // On success the server-supplied URL opens in the web page under the deposit title.
        linkToWebPageActivity(activity, data.getUrl(), activity.getString(R.string.deposit));
      }

      @Override
      public void onFailure(String errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        // On failure only errorMsg is shown as a toast, and errorCode is ignored.
        ToastUtils.showShort(errorMsg);
      }
    });
  }

  /**
   * 取款
   *
   * @param activity
   */
  public static void linkToWithdraw(DMBaseActivity activity) {
    activity.showLoadingDialog();
    DMHttpService.getWithdrawInfo(new HttpCallBack<UrlInfo>() {
      @Override
      public void onSuccess(UrlInfo data) {
        activity.dismissLoadingDialog();
        linkToWebPageActivity(activity, data.getUrl(), activity.getString(R.string.draw));
      }

      @Override
      public void onFailure(String errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        ToastUtils.showShort(errorMsg);
      }
    });
  }

  /**
   * 个人信息
   *
   * @param activity
   */
  public static void linkToAccountInfo(DMBaseActivity activity) {
    activity.showLoadingDialog();
    DMHttpService.getAccountSelfInfo(new HttpCallBack<UrlInfo>() {
      @Override
      public void onSuccess(UrlInfo data) {
        activity.dismissLoadingDialog();
        linkToWebPageActivity(activity, data.getUrl(), activity.getString(R.string.personal_info));
      }

      @Override
      public void onFailure(String errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        ToastUtils.showShort(errorMsg);
      }
    });
  }

  /**
   * 跳转到挂单详情
   *
   * @param activity
   */
  public static void linkToPengdingDetailActivity(Activity activity, long order_id) {
    Intent intent = new Intent(activity, DMPendingDetailActivity.class);
    intent.putExtra("order_id", order_id);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到成交详情
   *
   * @param activity
   */
  public static void linkToDealDetailActivity(Activity activity, String deal_id) {
    Intent intent = new Intent(activity, DMDealDetailActivity.class);
    intent.putExtra("deal_id", deal_id);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到修改挂单页面
   *
   * @param activity
   */
  public static void linkToUpdatePengdingActivity(Activity activity, long order_id) {
    Intent intent = new Intent(activity, DMUpdatePendingActivity.class);
    intent.putExtra("order_id", order_id);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到资产页面
   *
   * @param activity
   */
  public static void linkToAssetsActivity(Activity activity) {
    Intent intent = new Intent(activity, DMAssetsActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
    // Calling overridePendingTransition right after starting the page replaces its default enter
    // animation with window_in, while the current page stays with window_stay.
    activity.overridePendingTransition(R.anim.window_in, R.anim.window_stay);
  }

  /**
   * 跳转到修改密碼
   */
  public static void linkToUpdatePassword(Activity activity) {
    Intent intent = new Intent(activity, DMUpdatePasswordActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到忘记密码
   */
  public static void linkToForgetPassword(Activity activity, String title) {
    Intent intent = new Intent(activity, DMForgetPasswordActivity.class);
    intent.putExtra("title", title);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }


  /**
   * 跳转到消息中心
   *
   * @param activity
   */
  public static void linkToMsgCenterActivity(Activity activity) {
    Intent intent = new Intent(activity, DMMessageCenterActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到切换颜色页面
   *
   * @param activity
   */
  public static void linkToChangeColor(Activity activity) {
    Intent intent = new Intent(activity, DMChangeColorActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  /**
   * 跳转到更多行情页面
   *
   * @param activity
   */
  public static void linkToQuoteMoreActivity(Activity activity, String title, ArrayList<QuoteItem> MoreData) {
    Intent intent = new Intent(activity, DMQuoteMoreActivity.class);
    Bundle bundle = new Bundle();
    // The list is stored as a Serializable, so its QuoteItem elements must be serializable when
    // the bundle is parceled for the launch.
    bundle.putSerializable("MoreQuoteData", MoreData);
    // A String is Serializable, so putSerializable works for the title. The receiving page reads
    // it back under "title".
    bundle.putSerializable("title", title);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }

  public static void linkToMainActivityByChannel(Activity activity) {
    try {
      // ChannelLinkUtils is loaded by name at runtime, so this class compiles and runs whether or
      // not that class is present in the build.
      Class<?> channelLinkUtils = Class.forName("com.fentaza.dmdemo.utils.ChannelLinkUtils");
      Method method = channelLinkUtils.getMethod("linkToMainActivity", Activity.class);
      // The method is called as an instance method on a new object, so ChannelLinkUtils needs a
      // public no-argument constructor.
      method.invoke(channelLinkUtils.newInstance(), activity);
    } catch (Throwable e) {
      // Any Throwable lands here and opens DMMainActivity: a missing class, a missing method, or
      // an exception thrown inside the channel method.
      LinkUtils.linkToMainActivity(activity);
    }
  }

  /**
   * 存款记录
   *
   * @param activity
   */
  public static void linkToDepositRecordActivity(Activity activity) {
    Intent intent = new Intent(activity, DMDepositRecordActivity.class);
    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);

  }

  /**
   * mj炒金描述
   */
  public static void linkToMJDescribe(Activity activity, int index) {
    Intent intent = new Intent(activity, MJDescribeActivity.class);
    intent.putExtra("index", index);
    // index is passed as an int extra, and the page is started without a request code.
    activity.startActivity(intent);
  }


  public static void linkToProtocolActivity(Activity activity, String type, String mTitle) {
    Intent intent = new Intent(activity, MJProtocolActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("mTitle", mTitle);

    activity.startActivityForResult(intent, Constant.REQUSET_CODE_TEMP);
  }
}
