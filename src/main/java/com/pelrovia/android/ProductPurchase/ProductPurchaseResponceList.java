package com.pelrovia.android.ProductPurchase;

import java.util.List;

/**
 * Reply of the product list request: the franchise's products.
 */
public class ProductPurchaseResponceList extends ReasonResponse {

    private List<ProductDetails> ProductDetails;

    public List<ProductDetails> getProductDetails() {
        return ProductDetails;
    }
}
