/*
 * Carries the login, franchise and order identifiers together with the delivery address and
 * payment fields of one order. The constructor copies each argument into the field of the same
 * name, and Gson serializes the private fields as the JSON body.
 */
package com.pelrovia.android.ProductPurchase;

/**
 * Body of the payment-made request: delivery and payment details of an order.
 * Gson uses the field names as JSON keys.
 */
public class ProductPurchaseRequestPaymentMade {
    private String LoginName;
    private String SesId;
    private String Fran_Type;
    private String FranId;
    private String codeNo;
    private String Mobile_No;
    private String Email_Id;
    private String Output_Code;
    private String Flat_No;
    private String Area_Name;
    private String Pincode;
    private String State_Name;
    private String City_Name;
    private String Product_Order_Id;
    private String Partner;
    private String Pay_Mobile_No;
    private String Pay_Type;

    /**
     * Takes seventeen String arguments in field order. Callers pass them by position, so two
     * swapped values compile without error and go out under the wrong keys. With Gson's default
     * settings, a null argument leaves its key out of the JSON.
     */
    public ProductPurchaseRequestPaymentMade(String loginName, String sesId, String fran_type, String franId, String codeNo, String mobile_No, String email_Id, String output_Code, String flat_No, String area_Name, String pincode, String state_Name, String city_Name, String product_Order_Id, String partner, String pay_Mobile_No, String pay_Type) {
        LoginName = loginName;
        SesId = sesId;
        Fran_Type = fran_type;
        FranId = franId;
        this.codeNo = codeNo;
        Mobile_No = mobile_No;
        Email_Id = email_Id;
        Output_Code = output_Code;
        Flat_No = flat_No;
        Area_Name = area_Name;
        Pincode = pincode;
        State_Name = state_Name;
        City_Name = city_Name;
        Product_Order_Id = product_Order_Id;
        Partner = partner;
        Pay_Mobile_No = pay_Mobile_No;
        Pay_Type = pay_Type;
    }
}
