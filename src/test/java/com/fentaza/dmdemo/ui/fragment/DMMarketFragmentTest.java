package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.activity.DMSearchActivity;

import org.junit.Test;

import java.util.Arrays;

public class DMMarketFragmentTest extends DMTestSupport {

    @Test
    public void selfSymbolsFirstThenEachShownCategoryInItsOrder() throws Exception {
        openMain("60010001", "demo");
        main.setTab(DMMainActivity.TAB_MARKET);
        DMMarketFragment market = page(DMMarketFragment.class);
        // 数字货币 is not displayed; the others follow their sort, not the server's order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) market.getView().findViewById(R.id.tabpage_indicator)).getChildAt(0);
        assertEquals(Arrays.asList("自选", "外汇", "贵金属", "能源"), column(tabs, View.NO_ID));

        // A tag category lists its tags' symbols in tag order; a "3" category its own.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("欧元美元", "英镑美元"), column(rows("外汇"), R.id.tv_name));
        assertEquals(Arrays.asList("现货黄金", "现货白银"), column(rows("贵金属"), R.id.tv_name));
        assertEquals(View.GONE, market.getView().findViewById(R.id.ll_guest_zone).getVisibility());

        // A new self symbol leaves each category its own symbols, and the page shown its ticks.
        DMManager.getInstance().addSelfSymbol(DMManager.getInstance().getGroupSymbolBySymbolId(1), null);
        BrokerFixture.waitFor(() -> marketPage(DMChooseFragment.class).mGroupSymbols.size() == 2);
        assertEquals(Arrays.asList("欧元美元", "英镑美元"), column(rows("外汇"), R.id.tv_name));
        String price = column(rows("外汇"), R.id.tv_price).get(0);
        BrokerFixture.waitFor(() -> !column(rows("外汇"), R.id.tv_price).get(0).equals(price));

        // An account update (as after a login) leaving fewer pages than the index shown, here no
        // category: the last page left is shown.
        tabs.getChildAt(3).performClick();
        idle();
        DMManager.getInstance().productionInfo.getProduct_category().clear();
        market.updateAccounts();
        idle();
        ViewPager pager = market.getView().findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        tap(market, R.id.iv_search);
        started(main, DMSearchActivity.class);
    }

    @Test
    public void theGuestZoneLeadsToRegisterOrWithSavedLoginsToLogin() throws Exception {
        openMain(null, "visitor");
        DMMarketFragment market = page(DMMarketFragment.class);
        assertEquals(View.VISIBLE, market.getView().findViewById(R.id.ll_guest_zone).getVisibility());
        tap(market, R.id.tv_go_login);
        assertEquals("https://h5.broker.example/dz/register/openRealAccount", started(main).getStringExtra("webUrl"));

        SpUtils.getInstance().saveLogin("60010001", "abc123", "demo");
        tap(market, R.id.tv_go_login);
        started(main, DMLoginActivity.class);
    }

    /** The rows of the quote page with that title. */
    private View rows(String title) {
        for (Fragment page : page(DMMarketFragment.class).getChildFragmentManager().getFragments()) {
            if (page instanceof DMQuoteFragment && title.equals(page.getArguments().getString("title"))) {
                return page.getView().findViewById(R.id.recycler);
            }
        }
        return null;
    }
}
