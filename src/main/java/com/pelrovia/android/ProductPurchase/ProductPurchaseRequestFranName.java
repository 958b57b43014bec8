package com.pelrovia.android.ProductPurchase;

/**
 * Body of the franchise name request: the franchises of a district.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestFranName {
    private String LoginName;
    private String SesId;
    private String State;
    private String District;

    public ProductPurchaseRequestFranName(String loginName, String sesId, String state, String district) {
        LoginName = loginName;
        SesId = sesId;
        State = state;
        District = district;
    }
}
