package com.pelrovia.android.ProductPurchase;

/**
 * A row's + (increment true) or - (increment false) was pressed.
 */
public interface onClick {
    void onItemClick(String productCode, int position, boolean increment);
}
