/*
 * Checks the self-symbol list on the market tab. Its rows show last prices and then real-time
 * ticks from the broker. The sort button cycles three orders, and the rise/fall popup switches the
 * change column from price difference to points. The second test follows a visitor from the empty
 * list to login, then a logged-in user through search to add a symbol that then shows with its
 * prices.
 */
package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMLoginActivity;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;
import com.fentaza.dmdemo.ui.activity.DMSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class DMChooseFragmentTest extends DMTestSupport {

    @Test
    public void rowsFollowThePricesTheSortAndTheRiseFallDisplay() throws Exception {
        openMain("80010001", "real");
        main.setTab(DMMainActivity.TAB_MARKET);
        idle();
        DMChooseFragment self = marketPage(DMChooseFragment.class);
        ViewGroup rows = self.getView().findViewById(R.id.recycler);
        // The last price comes first, then real-time ticks move it.
        BrokerFixture.waitFor(() -> column(rows, R.id.tv_price).get(0).matches("19\\d\\d\\.\\d\\d"));
        String last = column(rows, R.id.tv_price).get(0);
        BrokerFixture.waitFor(() -> !column(rows, R.id.tv_price).get(0).equals(last));
        assertTrue(column(rows, R.id.tv_price).get(1).matches("1\\.\\d{5}"));
        assertEquals(Arrays.asList("现货黄金", "欧元美元"), column(rows, R.id.tv_name));

        // Gold is up about 0.28 %, the euro about 0.18 %.
        tap(self, R.id.tv_sort);
        assertEquals("涨幅排序", text(self, R.id.tv_sort));
        assertEquals(Arrays.asList("现货黄金", "欧元美元"), column(rows, R.id.tv_name));
        tap(self, R.id.tv_sort);
        assertEquals("跌幅排序", text(self, R.id.tv_sort));
        assertEquals(Arrays.asList("欧元美元", "现货黄金"), column(rows, R.id.tv_name));
        tap(self, R.id.tv_sort);
        assertEquals("默认排序", text(self, R.id.tv_sort));
        assertEquals(Arrays.asList("现货黄金", "欧元美元"), column(rows, R.id.tv_name));

        // Price display first; the popup offers points.
        assertTrue(column(rows, R.id.tv_rise_fall).get(0).matches("\\+\\d+\\.\\d\\d"));
        tap(self, R.id.tv_rise_fall_info);
        // The popup's first child is points and its second is price difference, which starts
        // selected.
        ViewGroup choices = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(choices.getChildAt(1).isSelected());
        choices.getChildAt(0).performClick();
        idle();
        assertEquals("涨跌点数", text(self, R.id.tv_rise_fall_info));
        // In points mode the change shows as a sign and digits with no decimals.
        assertTrue(column(rows, R.id.tv_rise_fall).get(0).matches("\\+\\d+"));
    }

    @Test
    public void theEmptyListLeadsAGuestToLoginAndAUserToSearchWhoseSymbolShowsWithPrices() throws Exception {
        openMain(null, "visitor");
        main.setTab(DMMainActivity.TAB_MARKET);
        idle();
        tap(marketPage(DMChooseFragment.class), R.id.ll_no_selfsymbol);
        started(main, DMLoginActivity.class);

        assertNull(BrokerFixture.loginAs("80010002", "abc123", "real"));
        idle();
        DMChooseFragment self = marketPage(DMChooseFragment.class);
        // Account 80010002 starts with no self symbols, so the empty-list view is still shown
        // after login.
        assertEquals(View.VISIBLE, self.getView().findViewById(R.id.ll_no_selfsymbol).getVisibility());
        tap(self, R.id.ll_no_selfsymbol);
        DMSearchActivity search = follow(main, DMSearchActivity.class);
        type(search, R.id.et_search, "美");
        idle();
        ListView found = (ListView) view(search, R.id.lv_symbols);
        assertEquals(Arrays.asList("欧元美元", "英镑美元", "美国原油"), column(found, View.NO_ID));
        // Position 2 is 美国原油, the third match for 美.
        found.performItemClick(found.getChildAt(2), 2, 2);
        BrokerFixture.waitFor(() -> "美国原油 已添加到自选".equals(toast()));

        // Back on the self page, the row has its last price, then real-time ones.
        View rows = self.getView().findViewById(R.id.recycler);
        idle();
        assertEquals(Arrays.asList("美国原油"), column(rows, R.id.tv_name));
        assertEquals(View.GONE, self.getView().findViewById(R.id.ll_no_selfsymbol).getVisibility());
        BrokerFixture.waitFor(() -> column(rows, R.id.tv_price).get(0).matches("\\d+\\.\\d\\d"));
        String last = column(rows, R.id.tv_price).get(0);
        BrokerFixture.waitFor(() -> !column(rows, R.id.tv_price).get(0).equals(last));
    }
}
