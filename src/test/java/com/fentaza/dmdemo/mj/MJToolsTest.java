/*
 * Opens each calculator on the college program's tools tab through tool, which taps the tools tab,
 * then one of its buttons, and follows the screen that starts. Each test first walks through empty
 * or unparsable inputs and checks the toast each one raises. It then types valid numbers and
 * checks the formatted results. A rejected input leaves the earlier results in place, which the
 * tests confirm by reading them again after a failed commit. The Fibonacci test also takes its two
 * child pages from the activity's fragment manager and checks that recreation keeps exactly two.
 */
package com.fentaza.dmdemo.mj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.fentaza.dmdemo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MJToolsTest extends MJTestSupport {

    <T extends android.app.Activity> T tool(int button, Class<T> cls) {
        return open(R.id.ll_tabbar_tools, main.mjToolsFragment, button, cls);
    }

    @Test
    public void marginCalculatorNeedsProductAndLots() {
        MJMarginActivity margin = tool(R.id.btn_1, MJMarginActivity.class);
        tap(margin, R.id.btn_commit);
        assertEquals("请选择交易产品", toast());
        tap(margin, R.id.rl_select);
        // The product list opens as an AlertDialog. After item 0 is clicked, idle lets queued
        // main-looper work run before the chosen name is read.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(0);
        idle();
        assertEquals("伦敦金", text(margin, R.id.tv_name));
        tap(margin, R.id.btn_commit);
        assertEquals("请输入交易手数", toast());
        // A lone decimal point is text but not a number, so it gets the invalid-number toast
        // instead of the missing-lots one.
        type(margin, R.id.et_volume, ".");
        tap(margin, R.id.btn_commit);
        assertEquals("请输入有效数字", toast());
        // 5 × 500 + 45 × 1000 + 10 × 2500
        type(margin, R.id.et_volume, "60");
        tap(margin, R.id.btn_commit);
        // The tiers give 5 × 500 = 2500, 45 × 1000 = 45000 and 10 × 2500 = 25000, which sum to
        // 72500.
        assertEquals("72500.00", text(margin, R.id.tv_result_1));
        assertEquals("14500.00", text(margin, R.id.tv_result_2));
        assertEquals("72500.00", text(margin, R.id.tv_result_3));
    }

    @Test
    public void profitCalculatorReadsSymbolsDirectionTierAndInputs() {
        MJProfitActivity profit = tool(R.id.btn_2, MJProfitActivity.class);
        String[] toasts = {"请输入建仓价", "请输入平仓价", "请输入合约单位", "请输入持仓天数"};
        int[] inputs = {R.id.et_input_1, R.id.et_input_2, R.id.et_input_3, R.id.et_input_4};
        String[] values = {"1800", "1810", "1", "10"};
        // Each pass commits with the next field still empty, so the toast names the first empty
        // field in order; the field is then filled.
        for (int i = 0; i < 4; i++) {
            tap(profit, R.id.btn_commit);
            assertEquals(toasts[i], toast());
            type(profit, inputs[i], values[i]);
        }
        // Defaults: buy, standard tier, gold. Profit: 10 × 100 less the interest (-90) and the
        // commission (12).
        tap(profit, R.id.btn_commit);
        assertEquals("500.00", text(profit, R.id.tv_result_1));
        assertEquals("-90.00", text(profit, R.id.tv_result_2));
        assertEquals("898.00", text(profit, R.id.tv_result_3));
        // A lone minus sign in the close price fails to parse, so the profit from the last valid
        // commit must stay.
        type(profit, R.id.et_input_2, "-");
        tap(profit, R.id.btn_commit);
        assertEquals("请输入有效数字", toast());
        assertEquals("898.00", text(profit, R.id.tv_result_3));
        // Sell, second tier, crude oil: -10 × 30 × 50 × 0.145413 - 81.43 - 10 × 50.
        tap(profit, R.id.rb_2);
        tap(profit, R.id.rb_4);
        tap(profit, R.id.rb_9);
        // The three taps change direction, tier and symbol, and rb6 must end up unchecked after
        // them.
        assertFalse(profit.rb6.isChecked());
        type(profit, R.id.et_input_1, "560");
        type(profit, R.id.et_input_2, "570");
        type(profit, R.id.et_input_3, "50");
        tap(profit, R.id.btn_commit);
        assertEquals("20000.00", text(profit, R.id.tv_result_1));
        assertEquals("-81.43", text(profit, R.id.tv_result_2));
        // Worked through: -10 × 30 × 50 × 0.145413 = -2181.195; less 81.43 gives -2262.625; less
        // 500 gives -2762.625, shown rounded as -2762.63.
        assertEquals("-2762.63", text(profit, R.id.tv_result_3));
    }

    @Test
    public void unitConverterRowsClearAndRejectNonNumbers() {
        MJCovertActivity covert = tool(R.id.btn_3, MJCovertActivity.class);
        int[] inputs = {R.id.et_input_1, R.id.et_input_2, R.id.et_input_3, R.id.et_input_4};
        int[] buttons = {R.id.tv_covert_1, R.id.tv_covert_2, R.id.tv_covert_3, R.id.tv_covert_4};
        int[] results = {R.id.tv_result_1, R.id.tv_result_2, R.id.tv_result_3, R.id.tv_result_4};
        String[] in = {"2", "10", "10", "10"};
        String[] out = {"62.20699", "3.21507", "2.21", "45.32"};
        for (int i = 0; i < 4; i++) {
            type(covert, inputs[i], in[i]);
            tap(covert, buttons[i]);
            assertEquals(out[i], text(covert, results[i]));
        }
        type(covert, R.id.et_input_1, ".");
        tap(covert, R.id.tv_covert_1);
        assertEquals("请输入有效数字", toast());
        assertEquals("62.20699", text(covert, R.id.tv_result_1));
        tap(covert, R.id.btn_clear);
        for (int i = 0; i < 4; i++) {
            assertEquals("", text(covert, inputs[i]));
            assertEquals("", text(covert, results[i]));
        }
    }

    @Test
    public void fibonacciTabsComputeFourteenLevelsEach() {
        MJFibonacciActivity fibonacci = tool(R.id.btn_4, MJFibonacciActivity.class);
        // The up and down pages are taken as indexes 0 and 1 of getFragments, and the next
        // assertion checks that index 0 really is the up page.
        Fragment up = fibonacci.getSupportFragmentManager().getFragments().get(0);
        Fragment down = fibonacci.getSupportFragmentManager().getFragments().get(1);
        assertTrue(up instanceof MJFibonacciUpFragment && up.isVisible() && !down.isVisible());
        assertTrue(view(fibonacci, R.id.tv_tab_up).isSelected());
        tap(up, R.id.btn_commit);
        assertEquals("请输入有效的最高点", toast());
        type(up, R.id.et_input_1, "100");
        tap(up, R.id.btn_commit);
        assertEquals("请填写有效的最低点", toast());
        type(up, R.id.et_input_2, "110");
        tap(up, R.id.btn_commit);
        // A high of 100 and a low of 110 are in the wrong order, and this is refused before any
        // level is computed.
        assertEquals("最高点不能小于最低点", toast());
        type(up, R.id.et_input_1, "110");
        type(up, R.id.et_input_2, "100");
        type(up, R.id.et_input_3, "100");
        tap(up, R.id.btn_commit);
        // A lone sign is no number: the levels stay as they were.
        type(up, R.id.et_input_3, "-");
        tap(up, R.id.btn_commit);
        assertEquals("请输入有效数字", toast());
        // With high 110 and low 100 the range is 10, so the first seven levels step down by 10 ×
        // 0, 0.236, 0.382, 0.5, 0.618, 0.764 and 1. For example, 110 - 2.36 = 107.64.
        String[] upLevels = {"110.0000", "107.6400", "106.1800", "105.0000", "103.8200", "102.3600",
                "100.0000", "96.1800", "126.1800", "120.0000", "116.1800", "113.8200", "110.0000", "106.1800"};
        assertLevels(up, upLevels);

        tap(fibonacci, R.id.tv_tab_down);
        assertTrue(down.isVisible() && !up.isVisible() && view(fibonacci, R.id.tv_tab_down).isSelected());
        type(down, R.id.et_input_1, ".");
        type(down, R.id.et_input_2, "100");
        tap(down, R.id.btn_commit);
        assertEquals("请输入有效数字", toast());
        type(down, R.id.et_input_1, "110");
        type(down, R.id.et_input_3, "50");
        tap(down, R.id.btn_commit);
        String[] downLevels = {"113.8200", "110.0000", "107.6400", "106.1800", "105.0000", "103.8200",
                "102.3600", "100.0000", "43.8200", "40.0000", "36.1800", "33.8200", "30.0000", "23.8200"};
        assertLevels(down, downLevels);

        // Recreated, as on a rotation: the two pages once, the up page shown.
        fibonacci = recreate(fibonacci);
        // Exactly two fragments after recreate means the restored pages were reused and not added
        // again; the up tab is selected again, as at the start.
        assertEquals(2, fibonacci.getSupportFragmentManager().getFragments().size());
        assertTrue(view(fibonacci, R.id.tv_tab_up).isSelected());
    }

    private static void assertLevels(Fragment page, String[] levels) {
        for (int i = 0; i < 14; i++) {
            // The fourteen result ids are looked up by name in the app package, tv_result_1 to
            // tv_result_14, so the test needs no id array.
            int id = page.getResources().getIdentifier("tv_result_" + (i + 1), "id", "com.fentaza.dmdemo");
            assertEquals("level " + (i + 1), levels[i], text(page, id));
        }
    }
}
