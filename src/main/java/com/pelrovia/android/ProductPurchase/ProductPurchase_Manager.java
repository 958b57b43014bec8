/*
 * Wraps the franchise product purchase web calls behind one shared instance. Each send method
 * builds a request object, serializes it with Gson, converts it to a JSONObject and posts it
 * through NetworkManager with a RequestType tag. NetworkManager reports back through
 * onNetworkResponseReceived or onNetworkResponseFailed with that tag, which selects one of nine
 * branches. A branch parses the body into its response type, caches it in a field and calls its
 * listener, and screens then read the cached object through the matching getter. A screen must
 * register its listener before sending, because a reply that arrives while its type has no
 * listener is dropped without touching the cache.
 */
package com.pelrovia.android.ProductPurchase;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.pelrovia.android.Network.NetworkManager;
import com.pelrovia.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPurchase_Manager implements NetworkManagerListener {

    /**
     * Held in a static field and created on the first getInstance call, so the cached responses
     * and listener slots below are shared by every caller.
     */
    private static ProductPurchase_Manager mInstance = null;

    /**
     * Returns the one shared manager, creating it the first time; later calls return the same
     * object.
     */
    public static ProductPurchase_Manager getInstance() {
        if (mInstance == null) {
            mInstance = new ProductPurchase_Manager();
        }
        return mInstance;
    }

    /**
     * Last parsed response for each request type. A field is written only inside
     * onNetworkResponseReceived, and only when its type had a listener, so it stays null until
     * then and keeps its old value when a later reply is dropped.
     */
    private ProductPurchaseResponseState mProductPurchaseResponseState;
    private ProductPurchaseResponceDistrict mProductPurchaseResponceDistrict;
    private ProductPurchaseResponceFranName mProductPurchaseResponceFranName;
    private ProductPurchaseResponseCode mProductPurchaseResponseCode;
    private ProductPurchaseResponceList mProductPurchaseResponceList;
    private ProductPurchaseResponceCheckout mProductPurchaseResponceCheckout;
    private ProductPurchaseResponcePayment mProductPurchaseResponcePayment;
    private ProductPurchaseResponcePaymentMade mProductPurchaseResponcePaymentMade;
    private RedemptionOptionValuesResponse mRedemptionOptionValuesResponse;


    /**
     * One listener slot per request type; registering a second listener for a type replaces the
     * first, and only the current one is called back.
     */
    private ProductPurchaseStateResponseListener mProductPurchaseStateResponseListener;
    private ProductPurchaseDistrictResponseListener mProductPurchaseDistrictResponseListener;
    private ProductPurchaseFranNameResponceListener mProductPurchaseFranNameResponseListener;
    private ProductPurchaseCodeResponseListener mProductPurchaseCodeResponseListener;
    private ProductPurchaseListResponseListener mProductPurchaseListResponseListener;
    private ProductPurchaseCheckoutResponseListener mProductPurchaseCheckoutResponseListener;
    private ProductPurchasePaymentResponseListener mProductPurchasePaymentResponseListener;
    private ProductPurchasePaymentMadeResponseListener mProductPurchasePaymentMadeResponseListener;
    private RedemptionOptionValuesResponseListener mRedemptionOptionValuesResponseListener;


    /**
     * Every register method subscribes this manager to NetworkManager before storing the listener
     * in its slot. The response branches then ignore any type whose slot is still empty.
     */
    public void registerProductPurchaseListListener(ProductPurchaseListResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseListResponseListener = listener;
    }

    public void registerProductPurchaseStateListener(ProductPurchaseStateResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseStateResponseListener = listener;
    }

    public void registerProductPurchaseDistrictListener(ProductPurchaseDistrictResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseDistrictResponseListener = listener;
    }

    public void registerProductPurchaseFranNameListener(ProductPurchaseFranNameResponceListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseFranNameResponseListener = listener;
    }

    public void registerProductPurchaseCodeListener(ProductPurchaseCodeResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseCodeResponseListener = listener;
    }

    public void registerProductCheckoutListener(ProductPurchaseCheckoutResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchaseCheckoutResponseListener = listener;
    }

    public void registerProductPaymentListener(ProductPurchasePaymentResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchasePaymentResponseListener = listener;
    }

    public void registerProductPaymentMadeListener(ProductPurchasePaymentMadeResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mProductPurchasePaymentMadeResponseListener = listener;
    }

    /**
     * Pairs with sendRedemptionOptionValuesRequest and the GETREDEMPTIONBALANCE branch.
     */
    public void registerRedemptionOptionValuesListener(RedemptionOptionValuesResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        this.mRedemptionOptionValuesResponseListener = listener;
    }

    /**
     * Unsubscribes from NetworkManager and clears every listener, so no screen is kept.
     */
    public void deregisterListeners() {
        NetworkManager.getInstance().deRegisterListener(this);
        // Only the listener slots are cleared; the cached responses stay, so the getters still
        // return the last results after deregistration.
        this.mProductPurchaseStateResponseListener = null;
        this.mProductPurchaseDistrictResponseListener = null;
        this.mProductPurchaseFranNameResponseListener = null;
        this.mProductPurchaseCodeResponseListener = null;
        this.mProductPurchaseListResponseListener = null;
        this.mProductPurchaseCheckoutResponseListener = null;
        this.mProductPurchasePaymentResponseListener = null;
        this.mProductPurchasePaymentMadeResponseListener = null;
        this.mRedemptionOptionValuesResponseListener = null;
    }


    /**
     * Requests the state list for the given type; the PRODUCTFRANSTATES tag routes the reply to
     * the state listener.
     */
    public void sendProductPurchaseStateRequest(Context context, String user_name, String sesid, String type) {
        Gson gson = new Gson();
        ProductPurchaseRequestState productPurchaseRequestState = new ProductPurchaseRequestState(user_name, sesid, type);

        // Starts null, so if conversion throws, the stack trace is printed and the request is
        // still posted with a null body; every send method repeats this pattern.
        JSONObject jsonObject = null;
        try {
            // Gson emits the request object's field names as JSON keys, and the resulting string
            // is reparsed into the org.json form that NetworkManager accepts.
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestState));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL getter and the RequestType must agree, because the tag alone decides which
        // branch parses the reply.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_States_URL(), jsonObject, NetworkManager.RequestType.PRODUCTFRANSTATES);
    }

    /**
     * Requests the districts for one state; the reply goes to the district listener under
     * PRODUCTFRANDISTRICT.
     */
    public void sendProductPurchaseDistrictRequest(Context context, String user_name, String sesid, String state) {
        Gson gson = new Gson();
        ProductPurchaseRequestDistrict productPurchaseRequestDistrict = new ProductPurchaseRequestDistrict(user_name, sesid, state);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestDistrict));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_District_URL(), jsonObject, NetworkManager.RequestType.PRODUCTFRANDISTRICT);
    }

    /**
     * Narrows by both state and district, passed to the request object in that order.
     */
    public void sendProductPurchaseFranNameRequest(Context context, String user_name, String sesid, String state,String district) {
        Gson gson = new Gson();
        ProductPurchaseRequestFranName productPurchaseRequestFranName = new ProductPurchaseRequestFranName(user_name, sesid,state, district);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestFranName));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_Name_URL(), jsonObject, NetworkManager.RequestType.PRODUCTFRANNAME);
    }

    /**
     * Sends only the user name and session id.
     */
    public void sendProductPurchaseCodeRequest(Context context, String user_name, String sesid) {
        Gson gson = new Gson();
        ProductPurchaseRequestCode productPurchaseRequestCode = new ProductPurchaseRequestCode(user_name, sesid);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tagged PRODUCTIBDCODENO, which onNetworkResponseReceived pairs with the code listener
        // and ProductPurchaseResponseCode.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_Code_URL(), jsonObject, NetworkManager.RequestType.PRODUCTIBDCODENO);
    }


    /**
     * The product list request is scoped by the franchise id, the member's code number and the IBD
     * id it is for, passed in that order to the request object.
     */
    public void sendProductPurchaseListRequest(Context context, String user_name, String sesid, String franId, String codeNo,String reqFor_IbdId) {
        Gson gson = new Gson();
        ProductPurchaseRequestList productPurchaseRequestList = new ProductPurchaseRequestList(user_name, sesid, franId, codeNo,reqFor_IbdId);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handled in the FRANPRODUCTLIST branch, which caches the result for
        // getmProductPurchaseResponceList.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_Product_List_URL(), jsonObject, NetworkManager.RequestType.FRANPRODUCTLIST);
    }

    /**
     * user_cart is passed as a single string and placed in the request object next to the id
     * fields.
     */
    public void sendProductPurchaseCheckRequest(Context context, String user_name, String sesid, String fran_type, String franId, String codeNo, String reqFor_IbdId, String user_cart) {
        Gson gson = new Gson();
        // Unlike the list request, this one also carries fran_type, placed directly after the
        // session fields.
        ProductPurchaseRequestCheckout productPurchaseRequestCheckout = new ProductPurchaseRequestCheckout(user_name, sesid, fran_type, franId, codeNo, reqFor_IbdId,user_cart);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestCheckout));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged FRANPRODUCTCHECKOUT; the checkout listener receives the result.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_PRODUCT_CHECKOUT_URL(), jsonObject, NetworkManager.RequestType.FRANPRODUCTCHECKOUT);
    }



    /**
     * Sends the same identifiers as the checkout request, without the cart.
     */
    public void sendProductPurchasePaymentRequest(Context context, String user_name, String sesid, String fran_type, String franId, String codeNo, String reqFor_IbdId) {
        Gson gson = new Gson();
        ProductPurchaseRequestPayment productPurchaseRequestPayment = new ProductPurchaseRequestPayment(user_name, sesid, fran_type, franId, codeNo, reqFor_IbdId);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestPayment));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged FRANPRODUCTPAYMENT and routed to the payment listener.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_PRODUCT_PAYMENT_URL(), jsonObject, NetworkManager.RequestType.FRANPRODUCTPAYMENT);
    }


    /**
     * Takes 17 strings: the session and franchise ids, mobile and email, output_Code, address
     * fields, the order id and payment details. Unlike the payment request, it carries no
     * reqFor_IbdId.
     */
    public void sendProductPurchasePaymentMadeRequest(Context context, String user_name, String sesid, String fran_type,String franId,String codeNo,String mobile_no, String email_Id,
                                                      String output_Code, String flatNo,String areaName,String pincode,String stateName, String cityName,String product_order_id,String partner,String pay_mobile_no,String pay_type) {

        Gson gson = new Gson();
        // The arguments are positional and all Strings, so their order must match the constructor
        // exactly. A swap still compiles and sends values under the wrong keys.
        ProductPurchaseRequestPaymentMade productPurchaseRequestPaymentMade = new ProductPurchaseRequestPaymentMade(user_name, sesid, fran_type,franId,codeNo,mobile_no, email_Id,
                output_Code, flatNo,areaName,pincode,stateName, cityName,product_order_id,partner,pay_mobile_no,pay_type);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(productPurchaseRequestPaymentMade));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged FRANPRODUCTPAYMENTMADE and routed to the payment-made listener.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getFran_PRODUCT_PAYMENTMADE_URL(), jsonObject, NetworkManager.RequestType.FRANPRODUCTPAYMENTMADE);
    }

    /**
     * Requests redemption values for a code number and the IBD id the request is for.
     */
    public void sendRedemptionOptionValuesRequest(Context context, String user_name, String sesid, String code_no,String ReqFor_IbdId) {
        Gson gson = new Gson();
        RedemptionOptionValuesRequestList redemptionOptionValuesRequest = new RedemptionOptionValuesRequestList(user_name, sesid, code_no,ReqFor_IbdId);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(redemptionOptionValuesRequest));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses getRedemptionbalanceUrl with the GETREDEMPTIONBALANCE tag, which selects the
        // redemption branch.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getRedemptionbalanceUrl(), jsonObject, NetworkManager.RequestType.GETREDEMPTIONBALANCE);
    }


    /**
     * Each getter returns the cached response object itself; it is null until a reply of that type
     * has been parsed.
     */
    public RedemptionOptionValuesResponse getmRedemptionOptionValuesResponse() {
        return mRedemptionOptionValuesResponse;
    }

    /**
     * The field is assigned before any state callback fires, so a callback can read the new value
     * here.
     */
    public ProductPurchaseResponseState getProductPurchaseResponseState()
    {
        return mProductPurchaseResponseState;
    }

    public ProductPurchaseResponceDistrict getProductPurchaseResponceDistrict()
    {
        return mProductPurchaseResponceDistrict;
    }

    public ProductPurchaseResponceFranName getmProductPurchaseResponceFranName()
    {
        return mProductPurchaseResponceFranName;
    }

    public ProductPurchaseResponseCode getmProductPurchaseResponseCode()
    {
        return mProductPurchaseResponseCode;
    }

    public ProductPurchaseResponceList getmProductPurchaseResponceList()
    {
        return mProductPurchaseResponceList;
    }

    public ProductPurchaseResponceCheckout getmProductPurchaseResponceCheckout()
    {
        return mProductPurchaseResponceCheckout;
    }

    public ProductPurchaseResponcePayment getmProductPurchaseResponcePayment()
    {
        return mProductPurchaseResponcePayment;
    }

    public ProductPurchaseResponcePaymentMade getmProductPurchaseResponcePaymentMade()
    {
        return mProductPurchaseResponcePaymentMade;
    }



    /**
     * Dispatches a successful transport response by its RequestType. Every branch takes the same
     * steps: return if no listener is set, parse, cache, then call one of three callbacks chosen
     * by the reason code.
     */
    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // A fresh Gson with no configuration is used, so the JSON keys must match the response
        // classes' field names.
        Gson gson = new Gson();

        // A type outside these nine matches no branch and is ignored.
        if (requestType == NetworkManager.RequestType.PRODUCTFRANSTATES) {

            // Returning here skips parsing, so a reply that arrives after deregistration leaves
            // the cached state response unchanged.
            if (mProductPurchaseStateResponseListener == null)
                return;

            // Assigned before the callback so the listener can fetch it through
            // getProductPurchaseResponseState.
            mProductPurchaseResponseState = gson.fromJson(response, ProductPurchaseResponseState.class);

            // Gson returns null for an empty body; the cache is then set to null and no callback
            // fires.
            if (mProductPurchaseResponseState != null) {
                // Reason code 1 calls the received callback, 2 calls the session-out callback, and
                // any other value, for example 0 or 3, calls the failed callback.
                if (mProductPurchaseResponseState.getReasonCode() == 1) {
                    mProductPurchaseStateResponseListener.onProductPurchaseStateResponseReceived();
                } else if (mProductPurchaseResponseState.getReasonCode() == 2) {
                    mProductPurchaseStateResponseListener.onProductPurchaseStateSessionOutResponseReceived();
                } else {
                    mProductPurchaseStateResponseListener.onProductPurchaseStateResponseFailed();
                }
            }


        }

        else if (requestType == NetworkManager.RequestType.PRODUCTFRANDISTRICT) {

            // Same steps for districts; the district cache is left alone when no listener is
            // registered.
            if (mProductPurchaseDistrictResponseListener == null)
                return;

            mProductPurchaseResponceDistrict = gson.fromJson(response, ProductPurchaseResponceDistrict.class);

            if (mProductPurchaseResponceDistrict != null) {
                if (mProductPurchaseResponceDistrict.getReasonCode() == 1) {
                    mProductPurchaseDistrictResponseListener.onProductPurchaseDistrictResponseReceived();
                } else if (mProductPurchaseResponceDistrict.getReasonCode() == 2) {
                    mProductPurchaseDistrictResponseListener.onProductPurchaseDistrictSessionOutResponseReceived();
                } else {
                    mProductPurchaseDistrictResponseListener.onProductPurchaseDistrictResponseFailed();
                }
            }


        }

        else if (requestType == NetworkManager.RequestType.PRODUCTFRANNAME) {

            // The franchise name branch is handled like the state branch.
            if (mProductPurchaseFranNameResponseListener == null)
                return;

            mProductPurchaseResponceFranName = gson.fromJson(response, ProductPurchaseResponceFranName.class);

            if (mProductPurchaseResponceFranName != null) {
                if (mProductPurchaseResponceFranName.getReasonCode() == 1) {
                    mProductPurchaseFranNameResponseListener.onProductPurchaseFranNameResponseReceived();
                } else if (mProductPurchaseResponceFranName.getReasonCode() == 2) {
                    mProductPurchaseFranNameResponseListener.onProductPurchaseFranNameSessionOutResponseReceived();
                } else {
                    mProductPurchaseFranNameResponseListener.onProductPurchaseFranNameResponseFailed();
                }
            }


        }

        else if (requestType == NetworkManager.RequestType.PRODUCTIBDCODENO) {

            // Code number branch, parsed into ProductPurchaseResponseCode.
            if (mProductPurchaseCodeResponseListener == null)
                return;

            mProductPurchaseResponseCode = gson.fromJson(response, ProductPurchaseResponseCode.class);

            if (mProductPurchaseResponseCode != null) {
                if (mProductPurchaseResponseCode.getReasonCode() == 1) {
                    mProductPurchaseCodeResponseListener.onProductPurchaseCodeResponseReceived();
                } else if (mProductPurchaseResponseCode.getReasonCode() == 2) {
                    mProductPurchaseCodeResponseListener.onProductPurchaseCodeSessionOutResponseReceived();
                } else {
                    mProductPurchaseCodeResponseListener.onProductPurchaseCodeResponseFailed();
                }
            }


        }

        else if (requestType == NetworkManager.RequestType.FRANPRODUCTLIST) {

            // Product list branch; its cache backs getmProductPurchaseResponceList.
            if (mProductPurchaseListResponseListener == null)
                return;

            mProductPurchaseResponceList = gson.fromJson(response, ProductPurchaseResponceList.class);

            if (mProductPurchaseResponceList != null) {
                if (mProductPurchaseResponceList.getReasonCode() == 1) {
                    mProductPurchaseListResponseListener.onProductPurchaseListResponseReceived();
                } else if (mProductPurchaseResponceList.getReasonCode() == 2) {
                    mProductPurchaseListResponseListener.onProductPurchaseListSessionOutResponseReceived();
                } else {
                    mProductPurchaseListResponseListener.onProductPurchaseListResponseFailed();
                }
            }


        }


        else if (requestType == NetworkManager.RequestType.FRANPRODUCTCHECKOUT) {

            // Checkout branch, with the same 1 / 2 / other mapping.
            if (mProductPurchaseCheckoutResponseListener == null)
                return;

            mProductPurchaseResponceCheckout = gson.fromJson(response, ProductPurchaseResponceCheckout.class);

            if (mProductPurchaseResponceCheckout != null) {
                if (mProductPurchaseResponceCheckout.getReasonCode() == 1) {
                    mProductPurchaseCheckoutResponseListener.onProductPurchaseCheckoutResponseReceived();
                } else if (mProductPurchaseResponceCheckout.getReasonCode() == 2) {
                    mProductPurchaseCheckoutResponseListener.onProductPurchaseCheckoutSessionOutResponseReceived();
                } else {
                    mProductPurchaseCheckoutResponseListener.onProductPurchaseCheckoutResponseFailed();
                }
            }


        }


        else if (requestType == NetworkManager.RequestType.FRANPRODUCTPAYMENT) {

            // Payment branch; the result is read through getmProductPurchaseResponcePayment.
            if (mProductPurchasePaymentResponseListener == null)
                return;

            mProductPurchaseResponcePayment = gson.fromJson(response, ProductPurchaseResponcePayment.class);

            if (mProductPurchaseResponcePayment != null) {
                if (mProductPurchaseResponcePayment.getReasonCode() == 1) {
                    mProductPurchasePaymentResponseListener.onProductPurchasePaymentResponseReceived();
                } else if (mProductPurchaseResponcePayment.getReasonCode() == 2) {
                    mProductPurchasePaymentResponseListener.onProductPurchasePaymentSessionOutResponseReceived();
                } else {
                    mProductPurchasePaymentResponseListener.onProductPurchasePaymentResponseFailed();
                }
            }


        }


        else if (requestType == NetworkManager.RequestType.FRANPRODUCTPAYMENTMADE) {

            // Payment-made branch; the result is read through
            // getmProductPurchaseResponcePaymentMade.
            if (mProductPurchasePaymentMadeResponseListener == null)
                return;

            mProductPurchaseResponcePaymentMade = gson.fromJson(response, ProductPurchaseResponcePaymentMade.class);

            if (mProductPurchaseResponcePaymentMade != null) {
                if (mProductPurchaseResponcePaymentMade.getReasonCode() == 1) {
                    mProductPurchasePaymentMadeResponseListener.onProductPurchasePaymentMadeResponseReceived();
                } else if (mProductPurchaseResponcePaymentMade.getReasonCode() == 2) {
                    mProductPurchasePaymentMadeResponseListener.onProductPurchasePaymentMadeSessionOutResponseReceived();
                } else {
                    mProductPurchasePaymentMadeResponseListener.onProductPurchasePaymentMadeResponseFailed();
                }
            }


        }


        else if (requestType == NetworkManager.RequestType.GETREDEMPTIONBALANCE) {

            // Redemption branch; getmRedemptionOptionValuesResponse exposes the parsed
            // RedemptionOptionValuesResponse.
            if (mRedemptionOptionValuesResponseListener == null)
                return;

            mRedemptionOptionValuesResponse = gson.fromJson(response, RedemptionOptionValuesResponse.class);

            if (mRedemptionOptionValuesResponse != null) {
                if (mRedemptionOptionValuesResponse.getReasonCode() == 1) {
                    mRedemptionOptionValuesResponseListener.onRedemptionOptionValuesResponseReceived();
                } else if (mRedemptionOptionValuesResponse.getReasonCode() == 2) {
                    mRedemptionOptionValuesResponseListener.onRedemptionOptionValuesSessionOutResponseReceived();
                } else {
                    mRedemptionOptionValuesResponseListener.onRedemptionOptionValuesResponseFailed();
                }
            }


        }



    }

    /**
     * Transport-level failures go to a separate error callback of the type's listener, when one is
     * registered. No response is parsed and the cached responses are left untouched.
     */
    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // Each condition includes the listener check, so a type whose listener is null matches no
        // branch. For example, a FRANPRODUCTLIST failure with no list listener falls through every
        // else-if and nothing is called.
        if (requestType == NetworkManager.RequestType.PRODUCTFRANSTATES && mProductPurchaseStateResponseListener != null) {
            mProductPurchaseStateResponseListener.onProductPurchaseStateErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.PRODUCTFRANDISTRICT && mProductPurchaseDistrictResponseListener != null) {
            mProductPurchaseDistrictResponseListener.onProductPurchaseDistrictErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.PRODUCTFRANNAME && mProductPurchaseFranNameResponseListener != null) {
            mProductPurchaseFranNameResponseListener.onProductPurchaseFranNameErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.PRODUCTIBDCODENO && mProductPurchaseCodeResponseListener != null) {
            mProductPurchaseCodeResponseListener.onProductPurchaseCodeErrorresponse();
        }

        else if (requestType == NetworkManager.RequestType.FRANPRODUCTLIST && mProductPurchaseListResponseListener != null) {
            mProductPurchaseListResponseListener.onProductPurchaseListErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.FRANPRODUCTCHECKOUT && mProductPurchaseCheckoutResponseListener != null) {
            mProductPurchaseCheckoutResponseListener.onProductPurchaseCheckoutErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.FRANPRODUCTPAYMENT && mProductPurchasePaymentResponseListener != null) {
            mProductPurchasePaymentResponseListener.onProductPurchasePaymentErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.FRANPRODUCTPAYMENTMADE && mProductPurchasePaymentMadeResponseListener != null) {
            mProductPurchasePaymentMadeResponseListener.onProductPurchasePaymentMadeErrorresponse();
        }
        else if (requestType == NetworkManager.RequestType.GETREDEMPTIONBALANCE && mRedemptionOptionValuesResponseListener != null) {
            mRedemptionOptionValuesResponseListener.onRedemptionOptionValuesErrorresponse();
        }
    }
}
