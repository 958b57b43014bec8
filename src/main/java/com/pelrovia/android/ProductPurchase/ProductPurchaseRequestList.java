package com.pelrovia.android.ProductPurchase;

/**
 * Body of the product list request: the franchise's products for an IBD id.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestList {
    private String LoginName;
    private String SesId;
    private String FranId;
    private String codeNo;
    private String ReqFor_IbdId;

    public ProductPurchaseRequestList(String loginName, String sesId, String franId, String codeNo, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        FranId = franId;
        this.codeNo = codeNo;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
