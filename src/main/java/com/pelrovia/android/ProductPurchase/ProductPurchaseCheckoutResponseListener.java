/*
 * Callbacks for the outcome of a purchase checkout request: success, failure, session timeout or
 * error.
 */
package com.pelrovia.android.ProductPurchase;

public interface ProductPurchaseCheckoutResponseListener {
    void onProductPurchaseCheckoutResponseReceived();
    void onProductPurchaseCheckoutResponseFailed();
    void onProductPurchaseCheckoutSessionOutResponseReceived();
    void onProductPurchaseCheckoutErrorresponse();
}
