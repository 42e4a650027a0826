/*
 * Logs into a real account, opens the assets screen from the mine tab and checks its balance, its
 * free funds, its enter animation and the three screens its links start. Free funds depend on live
 * position prices, so the expected value is computed from DMManager's positions at the moment the
 * text is read.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.websocket.bean.Position;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;

import org.junit.Test;

public class DMAssetsActivityTest extends DMTestSupport {

    @Test
    public void assetsShowBalanceAndFreeAndLinkToDepositWithdrawAndDetails() {
        openMain("80010001", "real");
        // Waits until both positions are loaded; before that, their margins and profit would be
        // missing from the free amount.
        BrokerFixture.waitFor(() -> DMManager.getInstance().positions.size() == 2);
        tap(main, R.id.ll_tabbar_mine);
        tap(main, R.id.rl_assets);
        assertEquals(R.anim.window_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        DMAssetsActivity assets = follow(main, DMAssetsActivity.class);

        assertEquals("账户余额($)", text(assets, R.id.tv_balance_title));
        assertEquals("10000.00", text(assets, R.id.tv_balance));
        // Free is the balance less the two positions' margins (200 + 1000), plus their profit,
        // which moves with the prices.
        idle();
        // Summed after idle so that the profit matches the prices the screen drew last, then
        // formatted to two decimals just as the screen formats it.
        double profit = 0;
        for (Position position : DMManager.getInstance().positions) {
            profit += position.getProfit();
        }
        assertEquals(NumbUtils.displayDouble(10000 - 1200 + profit, 2), text(assets, R.id.tv_free));

        tap(assets, R.id.tv_deposit);
        started(assets, DMDepositActivity.class);

        tap(assets, R.id.tv_withdraw);
        Intent withdraw = started(assets, DMWebPageActivity.class);
        assertTrue(withdraw.getStringExtra("webUrl").endsWith("/h5/withdraw?account=80010001"));
        assertEquals("取款", withdraw.getStringExtra("mTitle"));

        tap(assets, R.id.tv_assets_detail);
        Intent details = started(assets, DMWebPageActivity.class);
        assertTrue(details.getStringExtra("webUrl").endsWith("/mine/fundingDetails"));
        assertEquals("资金明细", details.getStringExtra("mTitle"));
    }
}
