package com.pelrovia.android.ProductPurchase;

/**
 * A product row was selected.
 */
public interface onItemClickProduct {
    void onClickProductDetails(int position);
}
