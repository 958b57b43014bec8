/*
 * Pays for the cart the checkout saved, in two requests through ProductPurchase_Manager. onCreate
 * registers this screen for both reply types and sends the payment request. That reply fills the
 * summary, keeps the order id and turns the pay button on. A tap on pay checks the ten form fields
 * and sends them with that order id as the payment-made request, and its success closes the
 * screen. A progress bar and a disabled back arrow cover each pending request, and session expiry
 * on either request goes to login.
 */
package com.pelrovia.android.ProductPurchase;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelrovia.android.R;
import com.pelrovia.android.Utils.AppPreference;
import com.pelrovia.android.Utils.Utility;

/**
 * Payment of the cart that the checkout saved: shows the payment summary of the order and sends
 * the delivery and payment details with the payment-made request.
 */
public class PaymentPurchaseActivity extends AppCompatActivity implements ProductPurchasePaymentResponseListener,
        ProductPurchasePaymentMadeResponseListener, View.OnClickListener {

    /**
     * Order matters: values[i] follows this array, and the payment-made call reads values by
     * index, so moving an id here moves its value to another argument.
     */
    private static final int[] FORM_IDS = {R.id.mobile_no_edittext, R.id.email_id_edittext, R.id.flat_no_edittext,
            R.id.area_name_edittext, R.id.pincode_edittext, R.id.state_name_edittext, R.id.city_name_edittext,
            R.id.partner_edittext, R.id.pay_mobile_no_edittext, R.id.pay_type_edittext};

    private String username, SessionId, CodeNo;
    private String flag, store_franId, ReqFor_IbdId;
    /**
     * Set only by the payment reply and sent with the payment-made request; it is null until that
     * reply arrives.
     */
    private String productOrderId;
    private ProgressBar mProgressBar;
    private ImageView BackButton;
    private Button PayButton;
    private TextView SummaryTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_purchase);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        Toolbar toolbar = findViewById(R.id.toolbar_payment);
        BackButton = toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setOnClickListener(this);
        mProgressBar = findViewById(R.id.payment_progressBar);
        SummaryTextView = findViewById(R.id.payment_summary);
        PayButton = findViewById(R.id.pay_button);
        PayButton.setOnClickListener(this);
        setSupportActionBar(toolbar);

        // ReqFor_IbdId, the franchise id and flag come from the starting screen's extras and are
        // passed unchanged into both requests.
        ReqFor_IbdId = getIntent().getStringExtra("ReqFor_IbdId");
        store_franId = getIntent().getStringExtra("Intent_FranIdKey");
        flag = getIntent().getStringExtra("flag");
        ((TextView) toolbar.findViewById(R.id.App_Title)).setText("Payment, Fran. Id.: " + store_franId);

        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SessionId = appPreference.getUserSessionId();
        CodeNo = appPreference.getCodeNoId();

        // Both listeners are registered before the first request is sent, so its reply has a
        // listener to reach.
        ProductPurchase_Manager.getInstance().registerProductPaymentListener(this);
        ProductPurchase_Manager.getInstance().registerProductPaymentMadeListener(this);
        ProductPurchase_Manager.getInstance().sendProductPurchasePaymentRequest(this, username, SessionId, flag, store_franId, CodeNo, ReqFor_IbdId);
        toggleProgress(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            return;
        }
        // Fields are checked in FORM_IDS order, and the first empty one stops the tap with a toast
        // built from its hint. With the e-mail field blank, nothing is sent and the toast names
        // the e-mail hint. Text is trimmed first, so a field of only spaces counts as empty.
        String[] values = new String[FORM_IDS.length];
        for (int i = 0; i < FORM_IDS.length; i++) {
            EditText field = findViewById(FORM_IDS[i]);
            values[i] = field.getText().toString().trim();
            if (values[i].isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Enter " + field.getHint() + "!", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The button stays off while the request is pending so a second tap cannot send it again;
        // a failed reply turns it back on.
        PayButton.setEnabled(false);
        toggleProgress(true);
        ProductPurchase_Manager.getInstance().sendProductPurchasePaymentMadeRequest(this, username, SessionId, flag, store_franId, CodeNo,
                values[0], values[1], ReqFor_IbdId, values[2], values[3], values[4], values[5], values[6], productOrderId,
                values[7], values[8], values[9]);
    }

    @Override
    public void onProductPurchasePaymentResponseReceived() {
        toggleProgress(false);
        ProductPurchaseResponcePayment payment = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePayment();
        // Kept for the payment-made request, which must carry the id of this order.
        productOrderId = payment.getProduct_Order_Id();
        SummaryTextView.setText("Order Id: " + productOrderId
                + "\nAmount: " + payment.getTotal_Amt()
                + "\nPV: " + payment.getTotal_PV() + "  BV: " + payment.getTotal_BV()
                + "\nPaid from balance: " + payment.getBalance_Used()
                + "\nPayable: " + payment.getPayable_Amt());
        // Paying needs the order id, so the button is turned on here, once that id is known.
        PayButton.setEnabled(true);
    }

    @Override
    public void onProductPurchasePaymentResponseFailed() {
        // Without the payment reply there is no order id to pay, so the reason is shown and the
        // screen closes.
        toggleProgress(false);
        showReason(ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePayment());
        finish();
    }

    @Override
    public void onProductPurchasePaymentSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onProductPurchasePaymentErrorresponse() {
        showError();
    }

    @Override
    public void onProductPurchasePaymentMadeResponseReceived() {
        toggleProgress(false);
        // On success, the server's reason text is the confirmation shown before the screen closes.
        Toast.makeText(this, ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade().getReason(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onProductPurchasePaymentMadeResponseFailed() {
        toggleProgress(false);
        // Unlike a failed payment request, a failed payment-made request keeps the screen open
        // with its form filled, so the user can tap pay again.
        PayButton.setEnabled(true);
        showReason(ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade());
    }

    @Override
    public void onProductPurchasePaymentMadeSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onProductPurchasePaymentMadeErrorresponse() {
        showError();
    }

    private void showReason(ReasonResponse response) {
        // A reply without a reason falls back to a fixed message.
        if (response.getReason() != null) {
            Toast.makeText(this, response.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        }
    }

    // A transport error closes the screen with the message ProductListActivity gives.
    private void showError() {
        toggleProgress(false);
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    private void toggleProgress(boolean on) {
        if (on) {
            // The color filter is set again each time the bar is shown. The back arrow is disabled
            // so the screen cannot be left while a request is pending.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }
}
