package com.pelrovia.android.ProductPurchase;

/**
 * Reply of the payment-made request.
 */
public class ProductPurchaseResponcePaymentMade extends ReasonResponse {}
