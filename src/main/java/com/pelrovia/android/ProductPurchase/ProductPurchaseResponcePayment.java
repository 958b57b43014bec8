package com.pelrovia.android.ProductPurchase;

/**
 * Reply of the payment request: the order id, the cart's totals, what the balance covers and
 * what is left to pay.
 */
public class ProductPurchaseResponcePayment extends ReasonResponse {

    private String Product_Order_Id;
    private String Total_Amt;
    private String Total_PV;
    private String Total_BV;
    private String Balance_Used;
    private String Payable_Amt;

    public String getProduct_Order_Id() {
        return Product_Order_Id;
    }

    public String getTotal_Amt() {
        return Total_Amt;
    }

    public String getTotal_PV() {
        return Total_PV;
    }

    public String getTotal_BV() {
        return Total_BV;
    }

    public String getBalance_Used() {
        return Balance_Used;
    }

    public String getPayable_Amt() {
        return Payable_Amt;
    }
}
