package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the franchise name request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchaseFranNameResponceListener {
    void onProductPurchaseFranNameResponseReceived();
    void onProductPurchaseFranNameResponseFailed();
    void onProductPurchaseFranNameSessionOutResponseReceived();
    void onProductPurchaseFranNameErrorresponse();
}
