/*
 * Calls each LinkUtils method from the logged-in main screen and checks the page it starts: its
 * title and one extra. check runs the launcher and builds the started page with follow. It then
 * compares the extra by equals, or by type when given a Class, for extras such as beans and lists
 * whose content the test does not fix.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fentaza.dm.websocket.bean.DealAdd;
import com.fentaza.dm.websocket.bean.OrderAdd;
import com.fentaza.dm.websocket.bean.QuoteItem;
import com.fentaza.dmdemo.ui.DMTestSupport;
import com.fentaza.dmdemo.utils.LinkUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

public class DMPlainPagesTest extends DMTestSupport {

    /**
     * Runs the launcher, opens the page it starts (its extras passed as Android passes them) and
     * checks the page's title and one extra: a value, or a class the extra must be of.
     */
    private void check(Runnable launcher, Class<? extends Activity> page, String title, String key, Object value) {
        launcher.run();
        Activity opened = follow(main, page);
        assertEquals(title, opened.getTitle().toString());
        Object extra = opened.getIntent().getExtras().get(key);
        // The extra comes back boxed, so each expected value must have the same boxed type: Long
        // for ids, Integer for direction, String for the deal id. A Long 2 and an Integer 2 are
        // not equal.
        assertTrue(key, value instanceof Class ? ((Class<?>) value).isInstance(extra) : value.equals(extra));
    }

    @Test
    public void everyPageLinkUtilsOpensStartsWithItsExtras() {
        openMain("80010001", "real");
        // The close result opens only from the top screen, and not right after another tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        check(() -> LinkUtils.linkToCloseResultActivity(main, new DealAdd()), DMResultCloseActivity.class, "平仓结果", "dealAdd", DealAdd.class);
        // The symbol id is passed as the int 2 but must come back as the Long 2L.
        check(() -> LinkUtils.linkToSymbolDetailActivity(main, 2), DMSymbolDetailActivity.class, "现货白银", "symbolId", 2L);
        check(() -> LinkUtils.linkToSymbolPropertyActivity(main, 2), DMSymbolPropertyActivity.class, "品种属性", "symbolId", 2L);
        check(() -> LinkUtils.linkToPositionDetailActivity(main, 1001), DMPositionDetailActivity.class, "持仓详情", "positionId", 1001L);
        check(() -> LinkUtils.linkToOrderActivity(main, 1, 2), DMOrderActivity.class, "下单", "direction", 2);
        check(() -> LinkUtils.linkToOpenResultActivity(main, 1, new OrderAdd(), 1.5), DMResultOpenActivity.class, "开仓结果", "commission", 1.5);
        check(() -> LinkUtils.linkToOrderResultActivity(main, 1, new OrderAdd()), DMResultOrderActivity.class, "预约单结果", "symbol_id", 1L);
        check(() -> LinkUtils.linkToPengdingDetailActivity(main, 7), DMPendingDetailActivity.class, "挂单详情", "order_id", 7L);
        check(() -> LinkUtils.linkToDealDetailActivity(main, "D1001"), DMDealDetailActivity.class, "成交详情", "deal_id", "D1001");
        check(() -> LinkUtils.linkToUpdatePengdingActivity(main, 7), DMUpdatePendingActivity.class, "修改挂单", "order_id", 7L);
        check(() -> LinkUtils.linkToForgetPassword(main, "找回密码"), DMForgetPasswordActivity.class, "忘记密码", "title", "找回密码");
        // The list holds one empty QuoteItem; only its type, ArrayList, is checked.
        ArrayList<QuoteItem> quotes = new ArrayList<>();
        quotes.add(new QuoteItem());
        check(() -> LinkUtils.linkToQuoteMoreActivity(main, "更多", quotes), DMQuoteMoreActivity.class, "更多行情", "MoreQuoteData", ArrayList.class);
    }
}
