package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the payment-made request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchasePaymentMadeResponseListener {
    void onProductPurchasePaymentMadeResponseReceived();
    void onProductPurchasePaymentMadeResponseFailed();
    void onProductPurchasePaymentMadeSessionOutResponseReceived();
    void onProductPurchasePaymentMadeErrorresponse();
}
