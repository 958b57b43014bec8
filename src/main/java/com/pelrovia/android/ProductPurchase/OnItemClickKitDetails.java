package com.pelrovia.android.ProductPurchase;

/**
 * A product's details were asked for.
 */
public interface OnItemClickKitDetails {
    void kitItemClick(int kitposition, String itemcode);
}
