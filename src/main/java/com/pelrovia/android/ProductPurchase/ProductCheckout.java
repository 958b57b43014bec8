/*
 * A cart line holding a product id, its quantity, its PV as text and its BV as a float; the
 * constructor sets them once and the getters only read them back.
 */
package com.pelrovia.android.ProductPurchase;

/**
 * One cart line sent with the checkout: product id, quantity, PV and BV.
 */
public class ProductCheckout {

    private String prodId;
    private int prodCount;
    private String prodPV;
    private float prodBV;

    public ProductCheckout(String prodId, int prodCount, String prodPV, float prodBV) {
        this.prodId = prodId;
        this.prodCount = prodCount;
        this.prodPV = prodPV;
        this.prodBV = prodBV;
    }

    public String getProdId() {
        return prodId;
    }

    public int getProdCount() {
        return prodCount;
    }

    public String getProdPV() {
        return prodPV;
    }

    public float getProdBV() {
        return prodBV;
    }
}
