package com.pelrovia.android.ProductPurchase;

import java.util.List;

/**
 * Reply of the code request: the IBD ids the member may buy for, its own first.
 */
public class ProductPurchaseResponseCode extends ReasonResponse {

    private List<String> Codes;

    public List<String> getCodes() {
        return Codes;
    }
}
