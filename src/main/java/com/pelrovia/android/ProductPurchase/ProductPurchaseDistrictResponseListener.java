package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the district request: success, server failure, session expiry, transport error.
 */
public interface ProductPurchaseDistrictResponseListener {
    void onProductPurchaseDistrictResponseReceived();
    void onProductPurchaseDistrictResponseFailed();
    void onProductPurchaseDistrictSessionOutResponseReceived();
    void onProductPurchaseDistrictErrorresponse();
}
