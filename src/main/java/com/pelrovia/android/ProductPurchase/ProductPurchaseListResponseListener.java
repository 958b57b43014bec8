package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the product list request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchaseListResponseListener {
    void onProductPurchaseListResponseReceived();
    void onProductPurchaseListResponseFailed();
    void onProductPurchaseListSessionOutResponseReceived();
    void onProductPurchaseListErrorresponse();
}
