package com.pelrovia.android.ProductPurchase;

/**
 * Body of the franchise state request.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestState {
    private String LoginName;
    private String SesId;
    private String Type;

    public ProductPurchaseRequestState(String loginName, String sesId, String type) {
        LoginName = loginName;
        SesId = sesId;
        Type = type;
    }
}
