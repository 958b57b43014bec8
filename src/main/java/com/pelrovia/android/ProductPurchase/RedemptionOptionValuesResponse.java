/*
 * Reply to the redemption values call, filled by Gson from keys matching the field names.
 * ReasonCode drives the manager's callbacks: 1 calls the received callback, 2 the session-out
 * callback, and anything else the failed callback. Both amounts stay strings as sent, and a key
 * missing from the reply leaves its field null.
 */
package com.pelrovia.android.ProductPurchase;

public class RedemptionOptionValuesResponse {

    private Integer ReasonCode;
    private String Reason;

    public String getRedemptionAmt() {
        return RedemptionAmt;
    }

    public void setRedemptionAmt(String redemptionAmt) {
        RedemptionAmt = redemptionAmt;
    }

    public String getGift_RedemptionAmt() {
        return Gift_RedemptionAmt;
    }

    public void setGift_RedemptionAmt(String gift_RedemptionAmt) {
        Gift_RedemptionAmt = gift_RedemptionAmt;
    }

    private String RedemptionAmt;

    private String Gift_RedemptionAmt;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

}
