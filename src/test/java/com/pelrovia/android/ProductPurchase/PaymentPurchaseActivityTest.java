package com.pelrovia.android.ProductPurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrovia.android.R;
import com.pelrovia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the payment screen reached from the product list. It covers the summary built from the
 * saved cart, the form checks on pay, and the order placed on the server stub, whose stock and
 * balance are then read back. openPayment either checks out one product through
 * ProductListActivityTest's helpers or opens the screen directly from a given intent.
 */
public class PaymentPurchaseActivityTest extends ServerTestBase {

    private PaymentPurchaseActivity activity;

    // Checks out one Herbal Tea (120) from the list under R, then opens the payment screen.
    private void openPayment() {
        ProductListActivity list = ProductListActivityTest.open("FR01", "R", "500.00");
        ProductListActivityTest.press(list, "Herbal Tea", R.id.row_plus);
        list.findViewById(R.id.proceed_Button_ID).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        openPayment(shadowOf(list).getNextStartedActivity());
    }

    private void openPayment(Intent intent) {
        activity = Robolectric.buildActivity(PaymentPurchaseActivity.class, intent).setup().get();
        // The wait ends when the screen shows a summary or, if it cannot load one, when it is
        // finishing.
        waitFor(() -> summary().length() > 0 || activity.isFinishing());
    }

    private String summary() {
        return ((TextView) activity.findViewById(R.id.payment_summary)).getText().toString();
    }

    @Test
    public void paymentSummaryShowsTheOrder() {
        openPayment();

        // One unit at 120 against a 500 balance is paid wholly from the balance, so 0.00 is
        // payable.
        assertEquals("Order Id: ORD1\nAmount: 120.00\nPV: 10  BV: 8.50\nPaid from balance: 120.00\nPayable: 0.00", summary());
        assertTrue(activity.findViewById(R.id.pay_button).isEnabled());
    }

    @Test
    public void paymentMadeSendsTheFormAndPlacesTheOrder() {
        openPayment();
        activity.findViewById(R.id.pay_button).performClick();
        // With the form empty, pay reports the missing mobile number.
        assertEquals("Please Enter Mobile No.!", ShadowToast.getTextOfLatestToast());

        int[] ids = {R.id.mobile_no_edittext, R.id.email_id_edittext, R.id.flat_no_edittext, R.id.area_name_edittext,
                R.id.pincode_edittext, R.id.state_name_edittext, R.id.city_name_edittext, R.id.partner_edittext,
                R.id.pay_mobile_no_edittext, R.id.pay_type_edittext};
        String[] values = {"9876543210", "a@example.com", "12B", "MG Road", "682001", "Kerala", "Kochi", "Self", "9876543211", "UPI"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        ((EditText) activity.findViewById(R.id.pay_type_edittext)).setText(" ");
        // A payment type of only a space is refused like an empty one, and no order reaches the
        // stub.
        activity.findViewById(R.id.pay_button).performClick();
        assertEquals("Please Enter Payment Type!", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.orders.isEmpty());

        ((EditText) activity.findViewById(R.id.pay_type_edittext)).setText("UPI");
        activity.findViewById(R.id.pay_button).performClick();
        waitFor(() -> activity.isFinishing());

        assertEquals("Order ORD1 placed", ShadowToast.getTextOfLatestToast());
        // The stub recorded the order with the member's IBD id, the order id from the summary and
        // the form's fields.
        JsonObject order = stub.orders.get(0);
        assertEquals("PL1001", order.get("Output_Code").getAsString());
        assertEquals("ORD1", order.get("Product_Order_Id").getAsString());
        assertEquals("MG Road", order.get("Area_Name").getAsString());
        assertEquals("UPI", order.get("Pay_Type").getAsString());
        // After the order, the stub's stock for FR01's P101 reads 4 and the member's redemption
        // balance reads 380, that is 500 less the 120 paid.
        assertEquals(4, stub.product("FR01", "P101").Prod_Stock);
        assertEquals(380f, stub.member("PL1001").RedemptionAmt, 0.001);
    }

    @Test
    public void paymentWithoutASavedCartShowsTheReasonAndCloses() {
        // FR03 under WR has no saved cart on the stub, so the screen shows the reason and closes
        // instead of showing a summary.
        openPayment(new Intent().putExtra("ReqFor_IbdId", "PL1001").putExtra("Intent_FranIdKey", "FR03").putExtra("flag", "WR"));

        assertEquals("No saved cart", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
