package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the state request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchaseStateResponseListener {
    void onProductPurchaseStateResponseReceived();
    void onProductPurchaseStateResponseFailed();
    void onProductPurchaseStateSessionOutResponseReceived();
    void onProductPurchaseStateErrorresponse();
}
