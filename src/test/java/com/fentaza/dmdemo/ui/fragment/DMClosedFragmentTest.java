package com.fentaza.dmdemo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.ui.activity.DMMainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.TreeSet;

public class DMClosedFragmentTest extends DMTestSupport {

    @Test
    public void closedDealsOfTodayTheWeekAndTheMonthWithTheirSymbols() throws Exception {
        // The account closed deals when the stand-in started, 3 days and 20 days ago.
        openMain("80010001", "real");
        main.setTab(DMMainActivity.TAB_TRADE);
        DMClosedFragment trade = page(DMClosedFragment.class);
        View none = trade.getView().findViewById(R.id.tv_no_records);
        ViewGroup rows = trade.getView().findViewById(R.id.recycler_deal);
        // "Today" is the day of the tap. Both of its loads (page made, page shown) are answered
        // before the next tap, which a late one would overwrite.
        BrokerFixture.settle();
        idle();
        assertEquals(Arrays.asList("现货黄金"), column(rows, R.id.tv_symbol_name));
        assertEquals(View.GONE, none.getVisibility());
        assertTrue(trade.getView().findViewById(R.id.tv_today).isSelected());

        tap(trade, R.id.tv_recent_week);
        BrokerFixture.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 2);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(new TreeSet<>(Arrays.asList("欧元美元", "现货黄金")), new TreeSet<>(column(rows, R.id.tv_symbol_name)));

        tap(trade, R.id.tv_recent_month);
        BrokerFixture.waitFor(() -> rows.getChildCount() == 3);
        assertTrue(column(rows, R.id.tv_symbol_name).contains("美国原油"));
        assertTrue(trade.getView().findViewById(R.id.tv_recent_month).isSelected());

        tap(trade, R.id.tv_today);
        BrokerFixture.waitFor(() -> rows.getChildCount() == 1);
    }
}
