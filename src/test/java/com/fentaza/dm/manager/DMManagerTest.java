/*
 * Drives DMManager against the BrokerFixture broker. It covers price subscriptions and the profit
 * and asset totals they move, adding a self-chosen symbol, and a WebSocket that cannot connect.
 * Prices and changes arrive as RxBus posts, so each test records them in lists and uses
 * BrokerFixture.waitFor before asserting. Subscriptions are kept in broker.subs.
 */
package com.fentaza.dm.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.QuoteItem;
import com.fentaza.dm.websocket.bean.RealtimePrice;
import com.fentaza.dm.websocket.bean.UserLoginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DMManagerTest {
    @Rule
    public final BrokerFixture broker = new BrokerFixture();
    private final DMManager manager = DMManager.getInstance();

    @Test
    public void pricesMoveTheOpenPositionsProfitAndTheAssets() {
        // 80010001 holds a buy of 0.1 XAUUSD (id 1) at 1940.00 and a sell of 1 EURUSD (id 3) at
        // 1.08700, margin 1200 in all, balance 10000.
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        // seen holds the latest bid and ask for each symbol id, from either price topic; the
        // profit check reads it.
        Map<Long, double[]> seen = new HashMap<>();
        List<Long> realtimeIds = new ArrayList<>();
        List<String> totals = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        broker.subs.add(RxBus.getInstance().register("LastPrice", ArrayList.class).subscribe(list -> {
            for (Object o : list) {
                QuoteItem q = (QuoteItem) o;
                seen.put(q.getId(), new double[]{q.getBid(), q.getAsk()});
            }
        }));
        broker.subs.add(RxBus.getInstance().register("ProductRealTimePrice", RealtimePrice.class).subscribe(p -> {
            realtimeIds.add(p.getId());
            seen.put(p.getId(), new double[]{p.getBid(), p.getAsk()});
        }));
        // LastPrice posts one list of QuoteItem, so seen holds two entries once both ids have
        // answered.
        manager.subscribeLastPrice(new ArrayList<>(Arrays.asList(1L, 3L)));
        BrokerFixture.waitFor(() -> seen.size() == 2);
        assertTrue(seen.get(1L)[1] > seen.get(1L)[0]);
        // A buy closes at the bid, a sell at the ask. Checked once this test has seen both
        // positions' ticks.
        broker.subs.add(RxBus.getInstance().register("totalProfitLoss", String.class).subscribe(total -> {
            // Totals posted before both positions have had a realtime tick are skipped, because
            // the profit below needs a price seen for each.
            if (!realtimeIds.containsAll(Arrays.asList(1L, 3L))) {
                return;
            }
            // Worked: a bid of 1941.00 and an ask of 1.08600 give 1.00 * 0.1 * 100 + 0.00100 *
            // 100000 = 10 + 100 = 110, so the expected free value is 10000 + 110 - 1200 = 8910.
            double profit = (seen.get(1L)[0] - 1940.00) * 0.1 * 100 + (1.08700 - seen.get(3L)[1]) * 100000;
            // updateAssets recomputes balance and free before they are read, so they are compared
            // with this same total.
            DMAssetsManager.getInstance().updateAssets();
            totals.add(total + " " + DMAssetsManager.getInstance().balance + " " + DMAssetsManager.getInstance().free);
            expected.add(NumbUtils.displayDouble(profit, 2) + " 10000.0 " + (10000 + profit - 1200));
        }));
        manager.subscribeRealtimePrice(new ArrayList<>(Arrays.asList(1L, 3L, 2L)));
        // Three totals give three separate checks against the prices of the moment. The wait also
        // needs a tick for symbol 2, which holds no position.
        BrokerFixture.waitFor(() -> totals.size() >= 3 && realtimeIds.contains(2L));
        assertEquals(expected, totals);

        // Only subscribed symbols are posted, though the positions' ticks keep coming.
        manager.subscribeRealtimePrice(new ArrayList<>(Arrays.asList(2L)));
        // Clearing after the resubscribe drops the ids recorded under the old list.
        realtimeIds.clear();
        BrokerFixture.waitFor(() -> realtimeIds.size() >= 3);
        assertEquals(Arrays.asList(2L, 2L, 2L), realtimeIds.subList(0, 3));
    }

    @Test
    public void addingASelfSymbolUpdatesTheListAndTellsTheScreens() {
        assertNull(BrokerFixture.loginAs("80010001", "abc123", "real"));
        assertEquals(Arrays.asList(1L, 3L), ids(manager.selfSymbols));
        List<String> changes = new ArrayList<>();
        broker.subs.add(RxBus.getInstance().register("slef_symbol_changed", String.class).subscribe(changes::add));

        BrokerFixture.Result<ArrayList<GroupSymbol>> added = new BrokerFixture.Result<ArrayList<GroupSymbol>>() {
        };
        // Symbol 5 is looked up among the group's symbols; it must come back, and be stored, at
        // the end of the list.
        manager.addSelfSymbol(manager.getGroupSymbolBySymbolId(5), added);
        assertEquals(Arrays.asList(1L, 3L, 5L), ids(added.await().data));
        assertEquals(Arrays.asList(1L, 3L, 5L), ids(manager.selfSymbols));
        assertEquals("美国原油", manager.selfSymbols.get(2).getName());
        // A single add posts exactly one change on slef_symbol_changed.
        assertEquals(1, changes.size());
    }

    @Test
    public void aSocketFailurePostsTheThrowableAndFailsTheLogin() throws Exception {
        // Binding port 0 takes a free port. Closing it when the try block ends leaves a local
        // address with nothing listening, so the WebSocket connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            DMConfig.WS_URL = "ws://127.0.0.1:" + closed.getLocalPort();
        }
        List<Throwable> errors = new ArrayList<>();
        broker.subs.add(RxBus.getInstance().register(Constant.WS_ERROR_CODE, Throwable.class).subscribe(errors::add));

        BrokerFixture.Result<UserLoginInfo> login = new BrokerFixture.Result<UserLoginInfo>() {
        };
        // The login runs over the WebSocket, so the refused connection fails it with
        // WS_DATA_EXCEPTION and posts the throwable exactly once on WS_ERROR_CODE.
        DMLoginManager.getInstance().login(null, "80010001", "abc123", login, "real");
        assertEquals(Constant.WS_DATA_EXCEPTION, login.await().code);
        assertEquals(1, errors.size());
    }

    /**
     * Maps symbols to their ids in list order, so the assertions check order as well as content.
     */
    private static List<Long> ids(List<GroupSymbol> symbols) {
        List<Long> ids = new ArrayList<>();
        for (GroupSymbol s : symbols) {
            ids.add(s.getId());
        }
        return ids;
    }
}
