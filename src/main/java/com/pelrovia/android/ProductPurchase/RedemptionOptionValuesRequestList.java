/*
 * Request body for the redemption values call, built by sendRedemptionOptionValuesRequest and
 * serialized by Gson using the field names as JSON keys. For example, ("u", "s", "c", "i") becomes
 * {"LoginName":"u","SesId":"s","codeNo":"c","ReqFor_IbdId":"i"}, so renaming a field changes the
 * key the server receives.
 */
package com.pelrovia.android.ProductPurchase;

public class RedemptionOptionValuesRequestList {
    private String LoginName;
    private String SesId;
    private String codeNo;

    public String getReqFor_IbdId() {
        return ReqFor_IbdId;
    }

    public void setReqFor_IbdId(String reqFor_IbdId) {
        ReqFor_IbdId = reqFor_IbdId;
    }

    private String ReqFor_IbdId;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public RedemptionOptionValuesRequestList(String loginName, String sesId, String codeNo, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        this.codeNo = codeNo;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
