package com.pelrovia.android.ProductPurchase;

/**
 * A cart line type that ProductListActivity declares a list of. The cart itself lives in the
 * ordered quantities of ProductDetails, so nothing fills it.
 */
public class ProductItemsCart {
}
