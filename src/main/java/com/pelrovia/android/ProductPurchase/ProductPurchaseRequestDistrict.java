package com.pelrovia.android.ProductPurchase;

/**
 * Body of the district request: the districts of a state.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestDistrict {
    private String LoginName;
    private String SesId;
    private String State;

    public ProductPurchaseRequestDistrict(String loginName, String sesId, String state) {
        LoginName = loginName;
        SesId = sesId;
        State = state;
    }
}
