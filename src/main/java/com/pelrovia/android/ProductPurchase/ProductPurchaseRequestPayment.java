package com.pelrovia.android.ProductPurchase;

/**
 * Body of the payment request, for the cart the checkout saved.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestPayment {
    private String LoginName;
    private String SesId;
    private String Fran_Type;
    private String FranId;
    private String codeNo;
    private String ReqFor_IbdId;

    public ProductPurchaseRequestPayment(String loginName, String sesId, String fran_type, String franId, String codeNo, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        Fran_Type = fran_type;
        FranId = franId;
        this.codeNo = codeNo;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
