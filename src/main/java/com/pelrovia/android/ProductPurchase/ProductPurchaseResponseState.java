package com.pelrovia.android.ProductPurchase;

import java.util.List;

/**
 * Reply of the state request: the states that have franchises.
 */
public class ProductPurchaseResponseState extends ReasonResponse {

    private List<String> States;

    public List<String> getStates() {
        return States;
    }
}
