/*
 * Drives the mortgage and credit-card instalment screens under Robolectric by typing into fields
 * and clicking, then checks the shown results. The mortgage screen recomputes as its text changes,
 * so each assertion follows a type call without any button press. Loan-type picks go through the
 * real alert dialog. Rate picks go through a started InterestRateSelectActivity whose result is
 * fed back by hand.
 */
package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.mjxjyb.main.info.activity.CreditCardActivity;
import com.example.mjxjyb.main.info.activity.InterestRateSelectActivity;
import com.example.mjxjyb.main.info.activity.PurchaseActivity;
import com.example.mjxjyb.main.info.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: the mortgage and the credit-card instalment calculators. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * setText fires the field's text listeners, the same path as typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the loan type the way a user does: the row, then the item in the picker. */
    private static void pickLoanType(PurchaseActivity purchase, int item) {
        // Gives the screen a focused field, as after real typing, before the row click opens the
        // picker; the item is then chosen in the newest dialog.
        shadowOf(purchase).setCurrentFocus(purchase.findViewById(R.id.dkje_edit));
        purchase.findViewById(R.id.dklxra).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void mortgageShowsAnnuityThenEqualPrincipalResults() {
        PurchaseActivity purchase = Robolectric.setupActivity(PurchaseActivity.class);
        // The lone dot must be accepted before the real amount arrives.
        type(purchase, R.id.dkje_edit, ".");// the first key of ".5"
        // At r = 3.25%/12 over 240 months the payment P·r·(1+r)^240/((1+r)^240−1) is 5,671.96, and
        // 240 of them total about 1,361,270.
        type(purchase, R.id.dkje_edit, "100");
        // 100万 of fund loan over 20 years at 3.25%
        assertEquals("5,671.96\n136.13万\n36.13万\n", shown(purchase, R.id.yg, R.id.ze, R.id.lx));
        // radio2 switches to equal principal; total interest is 2708.33 × 241/2 ≈ 326,354, the
        // 32.64万 shown.
        purchase.findViewById(R.id.radio2).performClick();
        // first month 4166.67 principal + 2708.33 interest, 11.28 less each month
        assertEquals("6,875.00\n132.64万\n32.64万\n11.28\n", shown(purchase, R.id.yg, R.id.ze, R.id.lx, R.id.zydj_text));
    }

    @Test
    public void loanTypeChangesRecalculateWithOnlyTheShownParts() {
        PurchaseActivity purchase = Robolectric.setupActivity(PurchaseActivity.class);
        type(purchase, R.id.dkje_edit, "100");
        // Item 1 is commercial: the same 100万 at 4.90% gives 6,544.44.
        pickLoanType(purchase, 1);
        assertEquals("商贷利率\n4.90%\n6,544.44\n", shown(purchase, R.id.dklxss, R.id.gjjlvv, R.id.yg));
        pickLoanType(purchase, 2);
        assertEquals("公积金利率\n3.25%\n5,671.96\n", shown(purchase, R.id.dklxss, R.id.gjjlvv, R.id.yg));
        // In the combined type the second amount is commercial: 50万 at 4.90% adds 3,272.22 to
        // 5,671.96.
        type(purchase, R.id.dkje_edit2, "50");
        assertEquals("8,944.18\n", shown(purchase, R.id.yg));
        pickLoanType(purchase, 1);
        // Leaving combined shows the commercial label and prices only the first amount.
        assertEquals("商业贷款\n6,544.44\n", shown(purchase, R.id.dklx, R.id.yg));
        pickLoanType(purchase, 0);
        assertEquals("公积金利率\n3.25%\n5,671.96\n", shown(purchase, R.id.dklxss, R.id.gjjlvv, R.id.yg));

        // combined again, then the second amount cleared: the first part alone, in both modes
        pickLoanType(purchase, 2);
        type(purchase, R.id.dkje_edit2, "");
        type(purchase, R.id.dkje_edit, "100");
        assertEquals("5,671.96\n", shown(purchase, R.id.yg));
        purchase.findViewById(R.id.radio2).performClick();
        type(purchase, R.id.dkje_edit2, "50");
        // Equal principal combined: 6,875.00 plus 50万's 2,083.33 principal and 2,041.67 interest
        // makes 11,000.00.
        assertEquals("11,000.00\n", shown(purchase, R.id.yg));
        type(purchase, R.id.dkje_edit2, "");
        type(purchase, R.id.dkje_edit, "100");
        assertEquals("6,875.00\n", shown(purchase, R.id.yg));
    }

    @Test
    public void pickedRateFlowsBackIntoTheResult() {
        PurchaseActivity purchase = Robolectric.setupActivity(PurchaseActivity.class);
        type(purchase, R.id.dkje_edit, "100");
        // Clicking the rate row starts the selector, titled after the current loan type, here the
        // fund rate.
        purchase.findViewById(R.id.gjjlv).performClick();
        Intent select = shadowOf(purchase).getNextStartedActivity();
        assertEquals("公积金利率", select.getStringExtra("title"));

        // Item 1 of the selector is 3.58%, which reprices 100万 over 20 years to 5,840.79.
        InterestRateSelectActivity rates = Robolectric.buildActivity(InterestRateSelectActivity.class, select).setup().get();
        ((ListView) rates.findViewById(R.id.lv_rate)).performItemClick(null, 1, 1);
        assertTrue(rates.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rates).getResultCode());
        // The selector's result reaches the purchase screen through its shadow, as
        // onActivityResult would receive it.
        shadowOf(purchase).receiveResult(select, Activity.RESULT_OK, shadowOf(rates).getResultIntent());
        assertEquals("3.58%\n5,840.79\n", shown(purchase, R.id.gjjlvv, R.id.yg));

        // back from the selector without a pick: nothing changes
        shadowOf(purchase).receiveResult(select, Activity.RESULT_CANCELED, null);
        assertEquals("3.58%\n5,840.79\n", shown(purchase, R.id.gjjlvv, R.id.yg));
    }

    @Test
    public void creditCardInstalmentsForBothFeeModesAndRecalculate() {
        CreditCardActivity card = Robolectric.setupActivity(CreditCardActivity.class);
        // Clicking with empty fields only toasts; no result screen starts.
        card.findViewById(R.id.tv_calculate).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());

        type(card, R.id.et_je, "1200");
        type(card, R.id.et_qs, "12");
        type(card, R.id.et_fl, "0.5");
        // The fee rate applies to the whole 1200 in every period, not to the remaining balance.
        card.findViewById(R.id.rb_fs2).performClick();
        card.findViewById(R.id.tv_calculate).performClick();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // a fee each period: 100 + 6 a period, fee 72
        assertEquals("106.00\n106.00\n72.00\n1,272.00\n", shown(result, R.id.yqhk, R.id.mqhk, R.id.sxf, R.id.hkze));

        // rb_fs1 charges all 72 up front, so the first period is 100 + 72 and later ones 100; the
        // totals stay the same.
        card.findViewById(R.id.rb_fs1).performClick();
        card.findViewById(R.id.tv_calculate).performClick();
        result = Robolectric.buildActivity(ResultActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // the whole fee with the first period
        assertEquals("172.00\n100.00\n72.00\n1,272.00\n", shown(result, R.id.yqhk, R.id.mqhk, R.id.sxf, R.id.hkze));

        // The reset button closes the result and opens a fresh CreditCardActivity.
        result.findViewById(R.id.resete).performClick();
        assertTrue(result.isFinishing());
        assertEquals(CreditCardActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
