package com.pelrovia.android.ProductPurchase;

/**
 * What every purchase reply carries: ReasonCode (1 done, 2 session out, anything else failed) and
 * Reason. ReasonCode is a boxed Integer, so a reply without that key leaves it null.
 */
public class ReasonResponse {

    private Integer ReasonCode;
    private String Reason;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }
}
