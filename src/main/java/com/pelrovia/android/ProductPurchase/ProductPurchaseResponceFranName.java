package com.pelrovia.android.ProductPurchase;

import java.util.List;

/**
 * Reply of the franchise name request: the franchises of the district.
 */
public class ProductPurchaseResponceFranName extends ReasonResponse {

    private List<Franchise> Franchises;

    public List<Franchise> getFranchises() {
        return Franchises;
    }

    public static class Franchise {
        private String Fran_Id;
        private String Fran_Name;

        public String getFran_Id() {
            return Fran_Id;
        }

        public String getFran_Name() {
            return Fran_Name;
        }
    }
}
