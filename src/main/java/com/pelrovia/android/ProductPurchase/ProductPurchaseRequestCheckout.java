package com.pelrovia.android.ProductPurchase;

/**
 * Body of the checkout request. User_Cart is the cart as a JSON array.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestCheckout {
    private String LoginName;
    private String SesId;
    private String Fran_Type;
    private String FranId;
    private String codeNo;
    private String ReqFor_IbdId;
    private String User_Cart;

    public ProductPurchaseRequestCheckout(String loginName, String sesId, String fran_type, String franId, String codeNo, String reqFor_IbdId, String user_cart) {
        LoginName = loginName;
        SesId = sesId;
        Fran_Type = fran_type;
        FranId = franId;
        this.codeNo = codeNo;
        ReqFor_IbdId = reqFor_IbdId;
        User_Cart = user_cart;
    }
}
