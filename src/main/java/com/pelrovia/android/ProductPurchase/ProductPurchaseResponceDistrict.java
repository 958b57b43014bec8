package com.pelrovia.android.ProductPurchase;

import java.util.List;

/**
 * Reply of the district request: the districts of the state that have franchises.
 */
public class ProductPurchaseResponceDistrict extends ReasonResponse {

    private List<String> Districts;

    public List<String> getDistricts() {
        return Districts;
    }
}
