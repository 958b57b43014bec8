/*
 * Callbacks for the outcome of a purchase code request: success, failure, session timeout or
 * error.
 */
package com.pelrovia.android.ProductPurchase;

public interface ProductPurchaseCodeResponseListener {

    void onProductPurchaseCodeResponseReceived();
    void onProductPurchaseCodeResponseFailed();
    void onProductPurchaseCodeSessionOutResponseReceived();
    void onProductPurchaseCodeErrorresponse();
}
