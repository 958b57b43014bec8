package com.pelrovia.android.ProductPurchase;

/**
 * Body of the IBD code request.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestCode {
    private String LoginName;
    private String SesId;

    public ProductPurchaseRequestCode(String loginName, String sesId) {
        LoginName = loginName;
        SesId = sesId;
    }
}
