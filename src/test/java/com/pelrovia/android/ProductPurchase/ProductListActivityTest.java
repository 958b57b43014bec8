package com.pelrovia.android.ProductPurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovia.android.R;
import com.pelrovia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Drives the product list screen against the server stub. The tests cover loading with and without
 * a saved cart, the plus and minus buttons under redemption (R) and without it (WR), name search,
 * checkout to the payment screen, and the failure paths. Every list is opened for IBD id PL1001,
 * while the franchise, flag and value vary per test. The static open and press helpers are shared
 * with PaymentPurchaseActivityTest.
 */
public class ProductListActivityTest extends ServerTestBase {

    private ProductListActivity activity;
    private RecyclerView rows;

    // The list's extras as its caller gives them, for the member's own IBD id.
    private static Intent intent(String franId, String flag, String value) {
        return new Intent().putExtra("Intent_FranIdKey", franId).putExtra("flag", flag)
                .putExtra("value", value).putExtra("ReqFor_IbdId", "PL1001");
    }

    // Opens the list as its caller does and waits for the reply.
    static ProductListActivity open(String franId, String flag, String value) {
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent(franId, flag, value)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerViewList_Id);
        // The wait ends when a reply has set the adapter, or when a failed reply has closed the
        // screen, so tests of failing replies also get past it.
        waitFor(() -> rows.getAdapter() != null || activity.isFinishing());
        return activity;
    }

    private void openList(String franId, String flag, String value) {
        activity = open(franId, flag, value);
        rows = activity.findViewById(R.id.recyclerViewList_Id);
    }

    // Presses a button of the product's row.
    static void press(ProductListActivity activity, String productName, int buttonId) {
        RecyclerView rows = activity.findViewById(R.id.recyclerViewList_Id);
        // Measuring and laying out at a fixed 2000 by 2000 pixels makes the RecyclerView create
        // child rows for its items so the loop can find them; rows beyond that area would not be
        // created.
        int exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        rows.measure(exactly, exactly);
        rows.layout(0, 0, 2000, 2000);
        // Only rows attached as children are searched, matched by exact name. A name with no row
        // fails the test.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.row_name)).getText().toString().equals(productName)) {
                row.findViewById(buttonId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + productName);
    }

    private void press(String productName, int buttonId) {
        press(activity, productName, buttonId);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean proceedEnabled() {
        return activity.findViewById(R.id.proceed_Button_ID).isEnabled();
    }

    @Test
    public void listLoadsAndSeedsTotalsFromTheSavedCart() {
        openList("FR02", "R", "500.00");

        // FR02 offers a single product, Protein Powder.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Req. To Fran. Id.: FR02", text(R.id.App_Title));
        // The saved cart holds 2 of a product at 450, PV 30, BV 25.
        assertEquals("2.0", text(R.id.tcartvalueid));
        // The totals are 2 x 30 = 60 PV and 2 x 25 = 50.0 BV.
        assertEquals("60", text(R.id.totpv));
        assertEquals("50.0", text(R.id.totbv));
        // The cart's 2 x 450 = 900 against the 500 balance leaves 400.00 to pay, and the balance
        // is shown as -400.00.
        assertEquals("400.00", text(R.id.amt_id));
        assertEquals("-400.00", text(R.id.txtRedemptionvalueId));
        assertTrue(proceedEnabled());

        // A saved unit taken off gives back to the balance only what the saved cart took.
        press("Protein Powder", R.id.row_minus);
        // Taking off one saved unit at 450 moves the balance from -400 to 50 and leaves 450.00 in
        // the cart.
        assertEquals("50.0", text(R.id.txtRedemptionvalueId));
        assertEquals("450.00", text(R.id.txtTotalCartAmountvalueid));
        assertTrue(proceedEnabled());
    }

    @Test
    public void plusAndMinusUnderRedemptionMoveTheBalance() {
        openList("FR01", "R", "500.00");
        // Proceed is disabled while the cart is empty.
        assertFalse(proceedEnabled());

        press("Herbal Tea", R.id.row_plus);
        // Herbal Tea at 120 takes 500.00 down to 380.00. The balance covers it, so the payable
        // amount stays 0.
        assertEquals("380.00", text(R.id.txtRedemptionvalueId));
        assertEquals("120.00", text(R.id.txtTotalCartAmountvalueid));
        assertEquals("0", text(R.id.amt_id));
        assertEquals("1", text(R.id.tcartvalueid));
        assertEquals("10", text(R.id.totpv));
        assertEquals("8.5", text(R.id.totbv));
        assertTrue(proceedEnabled());

        press("Aloe Vera Gel", R.id.row_plus);
        assertEquals("180.00", text(R.id.txtRedemptionvalueId));
        // Aloe Vera Gel at 200 took 380 to 180. A second one would exceed the 180 left, so it is
        // refused with a toast, and neither the balance nor the count changes.
        press("Aloe Vera Gel", R.id.row_plus);
        assertEquals("Insufficient Redemption/Gift vocher Balance", ShadowToast.getTextOfLatestToast());
        assertEquals("180.00", text(R.id.txtRedemptionvalueId));
        assertEquals("2", text(R.id.tcartvalueid));

        press("Herbal Tea", R.id.row_minus);
        // Taking Herbal Tea off gives its 120 back (180 + 120 = 300.0), and the cart falls from
        // 320 to 200.00.
        assertEquals("300.0", text(R.id.txtRedemptionvalueId));
        assertEquals("200.00", text(R.id.txtTotalCartAmountvalueid));
        press("Aloe Vera Gel", R.id.row_minus);
        press("Aloe Vera Gel", R.id.row_minus);
        // Taking off both Aloe Vera Gel units restores the full 500, and the empty cart disables
        // proceed again.
        assertEquals("500.0", text(R.id.txtRedemptionvalueId));
        assertEquals("0", text(R.id.tcartvalueid));
        assertFalse(proceedEnabled());
    }

    @Test
    public void withoutRedemptionShowsThePayableAmountAndKeepsToTheStock() {
        // Under WR the given 100 is set against the cart total instead of being spent per press,
        // and the balance field shows 0.
        openList("FR01", "WR", "100");

        press("Herbal Tea", R.id.row_plus);
        assertEquals("20.00", text(R.id.amt_id));
        assertEquals("0", text(R.id.txtRedemptionvalueId));
        for (int i = 0; i < 3; i++) {
            press("Aloe Vera Gel", R.id.row_plus);
        }
        press("Neem Soap", R.id.row_plus);
        // Stock lets only 2 Aloe Vera Gel in, and Neem Soap adds nothing. So 120 + 2 x 200 = 520,
        // less 100, gives 420.00, with PV 10 + 2 x 15 = 40.
        assertEquals("3", text(R.id.tcartvalueid));
        assertEquals("420.00", text(R.id.amt_id));
        assertEquals("40", text(R.id.totpv));

        press("Aloe Vera Gel", R.id.row_minus);
        press("Aloe Vera Gel", R.id.row_minus);
        press("Herbal Tea", R.id.row_minus);
        // With the cart empty again, the payable amount is 0.00 and the given 100 shows once more.
        assertEquals("0.00", text(R.id.amt_id));
        assertEquals("100", text(R.id.txtRedemptionvalueId));
        assertFalse(proceedEnabled());
    }

    @Test
    public void searchFiltersByNameAndRestoresTheList() {
        openList("FR01", "R", "500.00");
        Toolbar toolbar = activity.findViewById(R.id.toolbar_ProdList1);
        // The search box is the action view of the toolbar's menu item.
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menu_items).getActionView();

        // Matching ignores case, so TEA finds Herbal Tea.
        searchView.setQuery("TEA", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The one row left is not the first product of the whole list, which is out of stock.
        press("Herbal Tea", R.id.row_plus);
        assertEquals("1", text(R.id.tcartvalueid));

        // An empty query brings back all three products.
        searchView.setQuery("", false);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchWhileTheListLoadsKeepsTheScreen() throws Exception {
        // A server that takes the request and does not answer keeps the list loading.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // When api.base is set, ReligrowController's queue rewrites the API prefix to it, so
            // the list request goes to this silent socket.
            System.setProperty("api.base", "http://127.0.0.1:" + silent.getLocalPort());
            activity = Robolectric.buildActivity(ProductListActivity.class, intent("FR01", "R", "500.00")).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar_ProdList1);
            ((SearchView) toolbar.getMenu().findItem(R.id.menu_items).getActionView()).setQuery("tea", false);
            assertFalse(activity.isFinishing());
        }
        // Once the try block closes the socket, the pending request fails and the screen finishes,
        // which is what the wait checks.
        waitFor(() -> activity.isFinishing());
    }

    @Test
    public void proceedSendsTheCartAndOpensPayment() {
        openList("FR01", "R", "500.00");
        press("Herbal Tea", R.id.row_plus);
        press("Herbal Tea", R.id.row_plus);
        // Proceed saves the cart on the server and then starts the payment screen, passing on the
        // franchise, the flag and the IBD id.
        activity.findViewById(R.id.proceed_Button_ID).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentPurchaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("FR01", payment.getStringExtra("Intent_FranIdKey"));
        assertEquals("R", payment.getStringExtra("flag"));
        assertEquals("PL1001", payment.getStringExtra("ReqFor_IbdId"));
        // The server saved the cart: the list opens with it.
        openList("FR01", "R", "500.00");
        assertEquals("2.0", text(R.id.tcartvalueid));
    }

    @Test
    public void failedCheckoutKeepsTheCartWithTheReason() {
        // The screen was given more than the server's balance of 500.
        openList("FR01", "R", "1000");
        press("Aloe Vera Gel", R.id.row_plus);
        press("Aloe Vera Gel", R.id.row_plus);
        press("Herbal Tea", R.id.row_plus);
        activity.findViewById(R.id.proceed_Button_ID).performClick();
        // The server refuses the 2 x 200 + 120 = 520 cart against its own balance of 500. Proceed
        // becomes enabled again when the reply arrives, and both the screen and the cart stay.
        waitFor(() -> proceedEnabled());

        assertEquals("Insufficient redemption balance", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("3", text(R.id.tcartvalueid));
    }

    @Test
    public void sessionOutAndTransportErrorCloseTheScreen() throws Exception {
        // A session id the stub does not know turns the list reply into a session-out, which
        // closes the screen with the login message.
        login("PL1001", "stale-session");
        openList("FR01", "R", "500.00");
        assertTrue(activity.isFinishing());
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());

        // This logs in again with the stub's real session, then ends that session on the stub, so
        // the checkout reply is a session-out. Proceed stays disabled as the screen closes.
        login("PL1001", stub.member("PL1001").SesId);
        openList("FR01", "R", "500.00");
        press("Herbal Tea", R.id.row_plus);
        stub.member("PL1001").SesId = "ended";
        activity.findViewById(R.id.proceed_Button_ID).performClick();
        waitFor(() -> activity.isFinishing());
        assertFalse(proceedEnabled());

        // With api.base at a closed address the request fails in transport, and the screen closes
        // with the generic message.
        System.setProperty("api.base", closedAddress());
        openList("FR01", "R", "500.00");
        assertTrue(activity.isFinishing());
        assertEquals("please try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productDetailsShowTheTappedProduct() {
        openList("FR01", "R", "500.00");
        // Tapping the row itself opens KitDetailsActivity with the product's position in the full
        // list, which is 2 for Aloe Vera Gel.
        press("Aloe Vera Gel", R.id.row_product);

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, details.getIntExtra("kitposition", -1));
        KitDetailsActivity kit = Robolectric.buildActivity(KitDetailsActivity.class, details).setup().get();
        assertEquals("Aloe Vera Gel", ((TextView) kit.findViewById(R.id.App_Title)).getText().toString());
        assertEquals("Product Id: P102\nSales Cost: 200.00\nPV: 15\nBV: 12.00\nStock: 2",
                ((TextView) kit.findViewById(R.id.kit_details)).getText().toString());
        // The action bar's back button finishes the details screen.
        kit.findViewById(R.id.action_bar_back_button).performClick();
        assertTrue(kit.isFinishing());
    }
}
