/*
 * Logs in and walks from the mine tab through assets to the deposit screen. It checks how the
 * chosen amount becomes the converted amount, and how the free-entry field limits decimals and is
 * cleared. It also checks that applying opens the payment page with the last chosen amount.
 * Conversions and the payment-method list arrive asynchronously, so each result is awaited with
 * BrokerFixture.waitFor.
 */
package com.fentaza.dmdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentaza.dm.BrokerFixture;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.DMTestSupport;

import org.junit.Test;

public class DMDepositActivityTest extends DMTestSupport {

    @Test
    public void depositConvertsPresetAndOtherAmountsAndOpensThePaymentPage() {
        openMain("80010001", "real");
        tap(main, R.id.ll_tabbar_mine);
        tap(main, R.id.rl_assets);
        DMAssetsActivity assets = follow(main, DMAssetsActivity.class);
        tap(assets, R.id.tv_deposit);
        DMDepositActivity deposit = follow(assets, DMDepositActivity.class);

        // The first preset (200) is chosen at the start; the stand-in converts at 7.2.
        assertTrue(view(deposit, R.id.tv_depost_amount_1).isSelected());
        // The first preset of 200 at a rate of 7.2 gives 1440.00.
        BrokerFixture.waitFor(() -> text(deposit, R.id.tv_real_amount).equals("预计到账 1440.00"));
        RecyclerView methods = (RecyclerView) view(deposit, R.id.recycler_view);
        BrokerFixture.waitFor(() -> methods.getAdapter().getItemCount() == 3);

        tap(deposit, R.id.tv_depost_amount_3);
        assertFalse(view(deposit, R.id.tv_depost_amount_1).isSelected());
        // The third preset converts to 7200.00, which at 7.2 means it is 1000.
        BrokerFixture.waitFor(() -> text(deposit, R.id.tv_real_amount).equals("预计到账 7200.00"));

        // "Other" opens the field; a third decimal typed after two is taken back.
        tap(deposit, R.id.tv_depost_amount_6);
        assertEquals(View.VISIBLE, view(deposit, R.id.ll_other_amount).getVisibility());
        EditText other = (EditText) view(deposit, R.id.et_other_amount);
        other.append("12.34");
        other.append("5");
        assertEquals("12.34", other.getText().toString());
        // 12.34 × 7.2 = 88.848, shown rounded as 88.85.
        BrokerFixture.waitFor(() -> text(deposit, R.id.tv_real_amount).equals("预计到账 88.85"));
        tap(deposit, R.id.tv_depost_amount_2);
        assertEquals(View.GONE, view(deposit, R.id.ll_other_amount).getVisibility());
        // Picking a preset hides the field and also empties it, so the typed 12.34 is not what
        // gets applied.
        assertEquals("", other.getText().toString());

        tap(deposit, R.id.btn_deposit);
        Intent pay = started(deposit, DMWebPageActivity.class);
        // The amount chosen last (500) is the one applied for.
        assertTrue(pay.getStringExtra("webUrl").endsWith("/h5/pay?order=1&amount=500"));
        assertEquals("存款", pay.getStringExtra("mTitle"));

        tap(deposit, R.id.tv_deposit_record);
        assertEquals("存款记录", follow(deposit, DMDepositRecordActivity.class).getTitle().toString());
    }
}
