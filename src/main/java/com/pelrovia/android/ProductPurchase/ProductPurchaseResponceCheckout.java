package com.pelrovia.android.ProductPurchase;

/**
 * Reply of the checkout request.
 */
public class ProductPurchaseResponceCheckout extends ReasonResponse {}
