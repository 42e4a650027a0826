package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.activity.DMSearchActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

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
        assertEquals(Arrays.asList("欧元美元", "英镑美元"), rows("外汇"));
        assertEquals(Arrays.asList("现货黄金", "现货白银"), rows("贵金属"));
        assertEquals(View.GONE, market.getView().findViewById(R.id.ll_guest_zone).getVisibility());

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

    /** The symbol names of the quote page with that title. */
    private List<String> rows(String title) {
        for (Fragment page : page(DMMarketFragment.class).getChildFragmentManager().getFragments()) {
            if (page instanceof DMQuoteFragment && title.equals(page.getArguments().getString("title"))) {
                return column(page.getView().findViewById(R.id.recycler), R.id.tv_name);
            }
        }
        return null;
    }
}
