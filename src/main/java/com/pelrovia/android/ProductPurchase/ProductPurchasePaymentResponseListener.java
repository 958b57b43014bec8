package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the payment request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchasePaymentResponseListener {
    void onProductPurchasePaymentResponseReceived();
    void onProductPurchasePaymentResponseFailed();
    void onProductPurchasePaymentSessionOutResponseReceived();
    void onProductPurchasePaymentErrorresponse();
}
