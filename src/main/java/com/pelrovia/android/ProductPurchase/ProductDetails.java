package com.pelrovia.android.ProductPurchase;

/**
 * One product of a franchise as the product list reply gives it. Prod_Ordered_Qty starts at the
 * quantity of the saved cart and then holds the screen's cart quantity.
 */
public class ProductDetails {

    private String Product_Id;
    private String Product_Name;
    private float Sales_Cost;
    private String Point_Value;
    private float Business_Value;
    private int Prod_Stock;
    private Integer Prod_Ordered_Qty = 0;

    public String getProduct_Id() {
        return Product_Id;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public float getSales_Cost() {
        return Sales_Cost;
    }

    public String getPoint_Value() {
        return Point_Value;
    }

    public float getBusiness_Value() {
        return Business_Value;
    }

    public int getProd_Stock() {
        return Prod_Stock;
    }

    public Integer getProd_Ordered_Qty() {
        return Prod_Ordered_Qty;
    }

    public void setProd_Ordered_Qty(Integer prod_Ordered_Qty) {
        Prod_Ordered_Qty = prod_Ordered_Qty;
    }
}
