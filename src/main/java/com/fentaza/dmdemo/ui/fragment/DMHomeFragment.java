/*
 * Shows the home screen: a child web page loaded from the "webUrl" argument, a customer-service
 * icon, and a message icon with a red dot. The first initViews adds one DMWebFragment into
 * R.id.web_content, and later calls only reload that same page, as reload does. Tapping messages
 * depends on guest state. Guests get a login or register dialog, chosen by whether any saved login
 * exists. Other users open the push list, and the red dot is hidden until showRedDot shows it
 * again.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.view.CustomDialog3;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import java.util.ArrayList;

public class DMHomeFragment extends DMBaseFragment {
    private static final String TAG = DMHomeFragment.class.getSimpleName();

    /**
     * Stays null until the first initViews, and both reload paths depend on it being set there.
     */
    DMWebFragment webFragment;

    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;

    private FragmentManager fragmentManager;

    @Override
    public int getResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // The host must supply "webUrl" in the arguments. The same value becomes either the new
        // page's argument or the address passed to reload.
        String url = getArguments().getString("webUrl");
        // Fragment管理类
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 首次加入网页页面，之后只重新加载地址
        if (webFragment == null) {
            webFragment = new DMWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", url);
            bundle.putBoolean("needPullRefresh", true);
            webFragment.setArguments(bundle);
            // The page is added under an empty tag, so it is reached again only through the
            // webFragment field and not by tag lookup.
            transaction.add(R.id.web_content, webFragment, "");
            transaction.show(webFragment);
            transaction.commit();
        } else {
            webFragment.reload(url);
        }

    }

    @Override
    public void initData() {

    }

    /**
     * initViews must already have created webFragment, otherwise this call hits a null reference.
     */
    public void reload(String homeUrl) {
        webFragment.reload(homeUrl);
    }

    @OnClick(R.id.iv_home_cs)
    void onHomeCs(View view) {
        LinkUtils.linkToCsActivity(activity);
    }

    /**
     * In the shown code, onHomeMsg is the only place that hides the dot again, when a non-guest
     * opens the message list.
     */
    public void showRedDot() {
        ivRedDot.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_home_msg)
    void onHomeMsg(View view) {
        // Guests cannot open messages. A non-empty saved login list offers the login screen, while
        // a null or empty list offers registration through the open-account screen.
        if (DMLoginManager.getInstance().hasGuest()) {
            ArrayList<String> loginList = SpUtils.getInstance().getLoginList();
            if (loginList != null && loginList.size() > 0) {
                new CustomDialog3.Builder(activity)
                        .setTitles(getString(R.string.login_first))
                        .setContent(getString(R.string.login_first_get_msg))
                        .setPositiveButton(getString(R.string.login_now3), new CustomDialog3.OnPositiveListener() {
                            @Override
                            public void onPositve() {
                                // Each dialog button logs its own "Home" analytics event before
                                // acting; cancel only logs.
                                UmengUtils.event(activity, "Home", "MarketNews_POPUPLogin");
                                LinkUtils.linkToLoginActivity(activity);
                            }
                        })
                        .setNegativeButton(getStringSafe(R.string.cancel), new CustomDialog3.OnNegativeListener() {
                            @Override
                            public void onNegative() {
                                UmengUtils.event(activity, "Home", "MarketNews_POPUPCancel");
                            }
                        })
                        .show();
            } else {
                new CustomDialog3.Builder(activity)
                        .setTitles(getString(R.string.register_first))
                        .setContent(getString(R.string.register_first_get_msg))
                        .setPositiveButton(getString(R.string.register_now), new CustomDialog3.OnPositiveListener() {
                            @Override
                            public void onPositve() {
                                UmengUtils.event(activity, "Home", "MarketNews_POPUPRegister");
                                LinkUtils.linkToOpenAccountActivity(activity);
                            }
                        })
                        .setNegativeButton(getStringSafe(R.string.cancel), new CustomDialog3.OnNegativeListener() {
                            @Override
                            public void onNegative() {
                                UmengUtils.event(activity, "Home", "MarketNews_POPUPCancel");
                            }
                        })
                        .show();
            }
        } else {
            UmengUtils.event(activity, "Home", "MarketNews");
            // Opening the messages clears the badge before the app moves to the push list.
            ivRedDot.setVisibility(View.GONE);
            LinkUtils.linkToPushListActivity(activity, getString(R.string.quote_push));
        }
    }
}
