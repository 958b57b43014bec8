package com.pelrovia.android.ProductPurchase;

/**
 * Outcomes of the redemption balance request: success, server failure, session expiry, transport error.
 */
public interface RedemptionOptionValuesResponseListener {
    void onRedemptionOptionValuesResponseReceived();
    void onRedemptionOptionValuesResponseFailed();
    void onRedemptionOptionValuesSessionOutResponseReceived();
    void onRedemptionOptionValuesErrorresponse();
}
