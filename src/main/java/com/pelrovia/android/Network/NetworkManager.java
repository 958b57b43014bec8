/*
 * Builds endpoint URLs for the app's web services and sends JSON requests to them through a shared
 * Volley queue, passing each outcome to registered listeners. Callers get the one instance from
 * getInstance, register a NetworkManagerListener, take a URL from a getter, and call
 * sendJsonObjectRequest with a RequestType tag. The request runs on the queue held by
 * ReligrowController. When it completes, either the response as a string or just the failure goes
 * to every registered listener with that same tag. The listener list is the only mutable state,
 * and every caller shares it.
 */
package com.pelrovia.android.Network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelrovia.android.Utils.ReligrowController;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class NetworkManager {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static NetworkManager mInstance = null;
    /**
     * Notified in registration order of every response and failure, whichever caller sent the
     * request; registerListener keeps equal entries out.
     */
    private ArrayList<NetworkManagerListener> mListeners = new ArrayList<>();

    private static final String TAG = NetworkManager.class.getSimpleName();

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";
    private static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=utf-8";

    public static String getTAG() {
        return TAG;
    }


    /**
     * None of the endpoint constants contains a <name> token, so replaceTokens returns each one
     * unchanged.
     */
    private static final String LOGIN_URL = "https://api.example/App/IBD/WebServices/Login.php";

    private static final String FORGET_URL = "https://api.example/App/IBD/WebServices/ForgetPass.php";

    private static final String LOGOUT_URL = "https://api.example/App/IBD/WebServices/Logout.php";


    private static final String LOGIN_CHECK_URL = "https://api.example/App/IBD/WebServices/LoggedInCheck.php";

    private static final String FEEDBACK_URL = "https://api.example/App/IBD/WebServices/NewQueryInsert.php";


    private static final String TRAINING_URL = "https://api.example/App/IBD/WebServices/Training.php";


    private static final String TRAINING_STATE_URL = "https://api.example/App/IBD/WebServices/TrainingState.php";

    private static final String NEW_REGISTRATION_URL = "https://api.example/App/IBD/WebServices/JoinNowInsertForm.php";



    private static final String NOTIFICATION_URL = "https://api.example/App/IBD/WebServices/Notifications.php";

    private static final String NEWS_URL = "https://api.example/App/IBD/WebServices/NewsEvents.php";



    private static final String PAYMENT_STATEMENT_URL = "https://api.example/App/IBD/WebServices/PlanDtls.php";

    private static final String PAYMENT_SUM_URL = "https://api.example/App/IBD/WebServices/Summary.php";

    private static final String PAYMENT_SUM_DETAILS_URL = "https://api.example/App/IBD/WebServices/SummaryDetails.php";



    private static final String PRODUCT_CAT_URL  = "https://api.example/App/IBD/WebServices/ProdCat.php";

    private static final String PRODUCT_SUB_CAT_URL = "https://api.example/App/IBD/WebServices/ProdSubCat.php";

    private static final String PRODUCT_SHOWCASE_URL = "https://api.example/App/IBD/WebServices/ProductShowCase.php";

    private static final String PRODUCT_DISPLAY_URL  = "https://api.example/App/IBD/WebServices/Product.php";

    private static final String PRODUCT_DISPLAY_DETAILS_URL  = "https://api.example/App/IBD/WebServices/ProductDisplay.php";

    private static final String COMPANY_PROFILE_URL  = "https://api.example/App/IBD/WebServices/Profile.php";

    private static final String FAQ_URL = "https://api.example/App/IBD/WebServices/FAQs.php";


    private static final String GENEALOGY_DISPLAY_URL  = "https://api.example/App/IBD/WebServices/ChainA.php";

    private static final String PROFILE_URL       = "https://api.example/App/IBD/WebServices/EditPro.php";

    private static final String EDIT_PROFILE_URL  = "https://api.example/App/IBD/WebServices/Edited.php";


    private static final String SALES_TEAM_DISPLAY_URL = "https://api.example/App/IBD/WebServices/GetDurRatio.php";

    private static final String REPURCHASE_LIST_URL    = "https://api.example/App/IBD/WebServices/RepSaleDtls.php";

    private static final String REPURCHASE_INVOICE_URL = "https://api.example/App/IBD/WebServices/MemVatInv.php";

    private static final String FRANCHISEE_URL = "https://api.example/App/IBD/WebServices/Shops.php";

    /**
     * Same endpoint as GENEALOGY_ALL_CODE_URL and REP_GENEALOGY_ALL_CODE_URL; only the RequestType
     * sent with the request lets a listener tell their answers apart.
     */
    private static final String Fran_CODE_URL     = "https://api.example/App/IBD/WebServices/AllCode.php";

    private static final String Fran_PRODUCT_LIST_URL = "https://api.example/App/IBD/WebServices/ProductShow.php";

    private static final String CONTACTUS_URL = "https://api.example/App/IBD/WebServices/Contact_Us.php";


    private static final String MY_DIRECTS_URL   = "https://api.example/App/IBD/WebServices/MyDirects.php";

    private static final String ALL_CLUB_ID_URL = "https://api.example/App/IBD/WebServices/AllCodeRank.php";

    private static final String GENEALOGY_ALL_CODE_URL ="https://api.example/App/IBD/WebServices/AllCode.php";
    private static final String REP_GENEALOGY_DISPLAY_URL="https://api.example/App/IBD/WebServices/RepChainA.php";
    private static final String REP_GENEALOGY_ALL_CODE_URL="https://api.example/App/IBD/WebServices/AllCode.php";

    private static final String DISPLAY_IMAGE_URL="https://api.example/App/IBD/WebServices/Self_PhotoDisplay.php";

    private static final String SALES_TEAM_ALL_CODE_URL="https://api.example/App/IBD/WebServices/DurCodeRatio.php";

    private static final String ALL_CLUB_ID_DETAIL_URL = "https://api.example/App/IBD/WebServices/AllCodeRank2.php";

    private static final String VIDEO_LIST = "https://api.example/App/IBD/WebServices/Rank_VideoId.php";

    private static final String Fran_District_URL = "https://api.example/App/IBD/WebServices/FranDistrictShow.php";

    private static final String Fran_NAME_URL = "https://api.example/App/IBD/WebServices/FranNameShow.php";

    private static final String Fran_States_URL = "https://api.example/App/IBD/WebServices/FranStateShow.php";


    private static final String GET_BANK_DETAILS_URL = "https://api.example/App/IBD/WebServices/AllBankDetails1.php";

    private static final String AGREEMENT_CHECK_URL = "https://api.example/App/IBD/WebServices/Agreement.php";


    private static final String QRCode_URL    = "https://api.example/App/IBD/WebServices/QRCode.php";


    private static final String Fran_PRODUCT_CHECKOUT_URL = "https://api.example/App/IBD/WebServices/ProductCheckout.php";

    private static final String Fran_PRODUCT_PAYMENT_URL = "https://api.example/App/IBD/WebServices/PaymentPurchase.php";

    private static final String NEW_REGISTRATION_FORM_URL ="https://api.example/App/IBD/WebServices/JoinNowInsertSponId.php";



    private static final String REGISTER_GIFTCARD_URL = "https://api.example/App/IBD/WebServices/Register_GiftCard.php";

    private static final String CHK_GIFTCARD_URL = "https://api.example/App/IBD/WebServices/Chk_GiftCard_No.php";

    private static final String GIFTCARD_Report_URL = "https://api.example/App/IBD/WebServices/Dur_wise_Register_GiftCard_List.php";

    private static final String CHANGEPASSWORD_URL = "https://api.example/App/IBD/WebServices/ChangePassword.php";

    private static final String REDEMPTIONBALANCE_URL = "https://api.example/App/IBD/WebServices/Prod_Purchase_RedemptionBalance.php";

    private static final String GETKYCIMAGES_URL = "https://api.example/App/IBD/WebServices/GetKYCImages.php";

    private static final String UPLOADKYCIMAGES_URL = "https://api.example/App/IBD/WebServices/UploadKYCImages.php";

    private static final String Fran_PRODUCT_PAYMENTMADE_URL = "https://api.example/App/IBD/WebServices/PaymentPurchaseMade.php";

    /**
     * These static getters pass their constant through replaceTokens with no pairs, which yields
     * the constant as written.
     */
    public static String getFran_Product_List_URL() {
        return replaceTokens(Fran_PRODUCT_LIST_URL);
    }

    public static String getFran_Code_URL() {
        return replaceTokens(Fran_CODE_URL);
    }
    public static String getFran_Name_URL() {
        return replaceTokens(Fran_NAME_URL);
    }
    public static String getFran_District_URL() {
        return replaceTokens(Fran_District_URL);
    }
    public static String getFran_States_URL() {
        return replaceTokens(Fran_States_URL);
    }

    public static String getQRCodeUrl() {
        return replaceTokens(QRCode_URL);
    }


    /**
     * Echoed back unchanged to listeners with each response or failure; it does not choose the URL
     * or method, so a caller must pair the tag with the matching getter or listeners will misread
     * the answer.
     */
    public enum RequestType {
        DRAWERIMAGE,
        AGREEMENT,
        LOGIN,
        FORGOT_PASSWORD,
        COMPANY_PROFILE,
        FEEDBACK,
        LOGOUT,
        SESSION,
        NEWS,
        NOTIFICATION,
        PAMOSA_FEEDBACK,
        TRAININGSTATE,
        TRAINING,
        REGISTER,
        PRODUCTCAT,
        FRANCHISEE,
        PRODUCTSUBCAT,
        PRODUCT,
        PRODUCTDETAIL,
        GENOLOGY,
        GENOLOGYDISPLAY,
        PROFILE,
        PROFILEEDIT,
        SALES,
        SALESDETAIL,
        PAYMENTSUM,
        PAYMENT_SUMMARY,
        PAYMENTSUMDETAIL,
        REPURCHASE,
        PAYSTATEMENT,
        INOVICE,
        PRODUCT_SHOWCASE,
        FAQ,
        MY_DIRECTS,
        REP_GENE_ALL_CODE,
        REP_GENE_DISPLAY,
        REP_GENE_CODE_DETAILS,
        ALL_CLUB_ID,
        ALL_CLUB_ID_LIST,
        QRCode,
        PRODUCTFRANSTATES,
        PRODUCTFRANDISTRICT,
        PRODUCTFRANNAME,
        PRODUCTIBDCODENO,
        ALL_CLUB_ID_DETAILS,
        PRODUCTFRANCODE,
        VIDEO_LIST,
        FRANPRODUCTCHECKOUT,
        FRANPRODUCTPAYMENT,
        FRANPRODUCTLIST,
        REGISTERFORM,
        IFSCCODES,
        CHKGIFTCARD,
        REGGIFTCARD,
        GIFTCARDREPORT,
        CHANGEPASSWORD,
        GETREDEMPTIONBALANCE,
        GETKYCIMAGES,
        UPLOADKYCIMAGES,
        FRANPRODUCTPAYMENTMADE,
        CONTACT,



    }

    /**
     * Lazily matches the shortest text between angle brackets and captures the inner name; in
     * "a<id>b<x>" it finds "id", then "x".
     */
    private static final Pattern mPattern = Pattern.compile("<(.+?)>");

    private NetworkManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every call
     * after.
     */
    public static NetworkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkManager();
        }
        return mInstance;
    }

    /**
     * contains uses equals, so a listener equal to one already in the list is not added again and
     * hears each result once.
     */
    public void registerListener(NetworkManagerListener listener) {
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    /**
     * A listener stays in the list until removed here, and while registered it receives results
     * for requests sent by any caller.
     */
    public void deRegisterListener(NetworkManagerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Hands over the JSON reserialized as a string, so each listener parses it for itself.
     */
    private void sendSuccessfulResponses(String responseString, RequestType requestType) {
        for (NetworkManagerListener listener : mListeners) {
            listener.onNetworkResponseReceived(responseString, requestType);
        }
    }

    /**
     * Listeners get only the tag; the VolleyError never leaves the error handler.
     */
    private void sendFailedResponses(RequestType requestType) {
        for (NetworkManagerListener listener : mListeners) {
            listener.onNetworkResponseFailed(requestType);
        }
    }

    /**
     * httpMethod is a Volley Request.Method value, url is passed through encodeUrl first, and
     * payload becomes the JSON body. The call returns at once, and the result arrives later
     * through the listeners.
     */
    public void sendJsonObjectRequest(final Context context,final int httpMethod, final String url, final JSONObject payload,
            final RequestType requestType) {
        // The payload may carry credentials, so only its presence is logged.
        Log.d("TAG", "value of payload before sending request " + (payload == null ? "null" : "<hidden>"));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(httpMethod, encodeUrl(url),
                payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("TAG", response.toString());
                Log.d("TAG", "onResponse");
                // Goes to every registered listener, not only to whoever sent this request.
                sendSuccessfulResponses(response.toString(), requestType);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorResponse) {
                errorResponse.printStackTrace();
                Log.d("TAG", "onErrorResponse");
                // Shown for each failure before the listeners are told, so context must still be
                // able to show a toast when the error arrives.
                Toast.makeText(context," your are in network error responce",Toast.LENGTH_SHORT).show();
                 sendFailedResponses(requestType);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
                return headers;
            }
        };
        // 62500 ms timeout, 0 retries and a backoff multiplier of 1.0, so a request that gets no
        // answer fails once after about 62.5 seconds and is never resent.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(62500, 0, 1.0F));

        Log.d("TAG", "request " + jsObjRequest);
        Log.i("TAG", "Body Content type : " + jsObjRequest.getBodyContentType());
        Log.i("TAG", "Body : " + jsObjRequest.getBody());
        try {
            // Calls the getHeaders override above, so the log shows the header map that will be
            // sent.
            Log.i("TAG", "Headers : " + jsObjRequest.getHeaders().toString());
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }

        // Turns off Volley's response cache, so each call reaches the server instead of returning
        // a stored reply.
        jsObjRequest.setShouldCache(false);
        // Queues the request on the app-wide queue.
        ReligrowController.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Replaces each <name> in text with the value paired to that name and leaves names without a
     * value as written. Every caller in this class passes no pairs, so the map stays empty, no
     * replacement is appended, and appendTail copies the whole text.
     */
    private static String replaceTokens(String text, String... replacementPairs) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Reads replacementPairs as name, value: given ("id", "7"), it maps id to 7, and
        // "u?i=<id>" later becomes "u?i=7".
        for (int i = 0; i < replacementPairs.length - 1; ) {
            params.put(replacementPairs[i], replacementPairs[++i]);
        }

        Matcher m = mPattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String group = m.group(1);
            String replacement = params.get(group);
            // An unmatched token is skipped here, and the next appendReplacement or appendTail
            // copies it as it was.
            if (replacement != null) {
                // Copies the text before the match and drops the token. The value is then added
                // with a plain append, so a $ or \ in it is copied as is rather than read as a
                // group reference.
                m.appendReplacement(sb, "");
                sb.append(replacement);
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Each of these instance getters returns its endpoint through replaceTokens with no pairs, so
     * the constant comes back as written.
     */
    public String getSessionRequest() {
        return replaceTokens(LOGIN_CHECK_URL);
    }

    public String getLoginRequest() {
        return replaceTokens(LOGIN_URL);
    }

    public String getForgetRequest() {
        return replaceTokens(FORGET_URL);
    }

    public String getLogoutRequest() {
        return replaceTokens(LOGOUT_URL);
    }

    public String getFeedbackRequest() {
        return replaceTokens(FEEDBACK_URL);
    }

    public String getTrainingRequest() {
        return replaceTokens(TRAINING_URL);
    }

    public String getTrainingStateRequest() {
        return replaceTokens(TRAINING_STATE_URL);
    }

    public String getNotificationRequest() {
        return replaceTokens(NOTIFICATION_URL);
    }

    public String getNewsRequest() {
        return replaceTokens(NEWS_URL);
    }

    public String getPayStatementRequest() {
        return replaceTokens(PAYMENT_STATEMENT_URL);
    }

    public String getPaymentSumRequest() {
        return replaceTokens(PAYMENT_SUM_URL);
    }

    public String getPaymentSumDetailRequest() {
        return replaceTokens(PAYMENT_SUM_DETAILS_URL);
    }

    public String getProductCatRequest() {
        return replaceTokens(PRODUCT_CAT_URL);
    }

    public String getProductSubCatRequest() {
        return replaceTokens(PRODUCT_SUB_CAT_URL);
    }

    public String getProductRequest() {
        return replaceTokens(PRODUCT_DISPLAY_URL);
    }


    public String getProductDetailRequest() {
        return replaceTokens(PRODUCT_DISPLAY_DETAILS_URL);
    }

    public String getCompanyRequest() {
        return replaceTokens(COMPANY_PROFILE_URL);
    }

    public String getFAQRequest() {
        return replaceTokens(FAQ_URL);
    }

    public String getFranchiseeRequest() {
        return replaceTokens(FRANCHISEE_URL);
    }

    public String getProductShowcaseRequest() {
        return replaceTokens(PRODUCT_SHOWCASE_URL);
    }

    /**
     * Returns the same endpoint as getRepGenealogyAllCodeUrl and getFran_Code_URL.
     */
    public String getGenologyRequest() {
        return replaceTokens(GENEALOGY_ALL_CODE_URL);
    }
    public String getGenologyDisplayRequest() {
        return replaceTokens(GENEALOGY_DISPLAY_URL);
    }

    public String getSalesRequest() {
        return replaceTokens(SALES_TEAM_ALL_CODE_URL);
    }

    public String getSalesDetailRequest() {
        return replaceTokens(SALES_TEAM_DISPLAY_URL);
    }

    public String getRepurchaseRequest() {
        return replaceTokens(REPURCHASE_LIST_URL);
    }

    public String getInoviceRequest() {
        return replaceTokens(REPURCHASE_INVOICE_URL);
    }

    public String getRegistrationRequest() {
        return replaceTokens(NEW_REGISTRATION_URL);
    }

    public String getProfileRequest() {
        return replaceTokens(PROFILE_URL);
    }

    public String getProfileEditRequest() {
        return replaceTokens(EDIT_PROFILE_URL);
    }


    public String getMyDirectsUrl() {
        return replaceTokens(MY_DIRECTS_URL);
    }

    public String getRepGenealogyAllCodeUrl() {
        return replaceTokens(REP_GENEALOGY_ALL_CODE_URL);
    }
    public String getRepGenealogyDisplayUrl() {
        return replaceTokens(REP_GENEALOGY_DISPLAY_URL);
    }

    public String getAllClubIdUrl(){
        return replaceTokens(ALL_CLUB_ID_URL);
    }

    public String getAllClubIdDetailUrl(){
        return replaceTokens(ALL_CLUB_ID_DETAIL_URL);
    }

    public String getAllContactdetails(){
        return replaceTokens(CONTACTUS_URL);
    }

    public String getVideoListRequest(){
        return replaceTokens(VIDEO_LIST);
    }


    private String encodeUrl(String urlToBeEncoded) {
        URI uri = null;
        try {
            URL url = new URL(urlToBeEncoded);
            // getPort gives -1 when the URL names no port, and the URI constructor reads -1 as "no
            // port", so none is added to the result.
            uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return uri.toString();
    }


    /**
     * The static getters from here on return the constant directly, without replaceTokens; the
     * result is the same because no constant contains a token.
     */
    public static String getAgreementCheckUrl() {
        return AGREEMENT_CHECK_URL;

    }
    public static String getGetBankDetailsUrl() {

        return GET_BANK_DETAILS_URL;
    }

    public static String getFran_PRODUCT_CHECKOUT_URL() {
        return Fran_PRODUCT_CHECKOUT_URL;
    }

    public static String getFran_PRODUCT_PAYMENT_URL() {
        return Fran_PRODUCT_PAYMENT_URL;
    }
    public static String getNewRegistrationFormUrl(){
        return NEW_REGISTRATION_FORM_URL;
    }

    public static String getRegisterGiftcardUrl(){
        return REGISTER_GIFTCARD_URL;
    }

    public static String getChkGiftcardUrl(){
        return CHK_GIFTCARD_URL;
    }

    public static String getGIFTCARD_Report_URL(){
        return GIFTCARD_Report_URL;
    }

    public static String getChangepasswordUrl(){
        return CHANGEPASSWORD_URL;
    }

    public static String getDisplayImageUrl(){
        return DISPLAY_IMAGE_URL;
    }

    public static String getRedemptionbalanceUrl(){
        return REDEMPTIONBALANCE_URL;
    }
    public static String getGetkycimagesUrl(){
        return GETKYCIMAGES_URL;
    }

    public static String getUploadkycimagesUrl(){
        return UPLOADKYCIMAGES_URL;
    }
    /**
     * Used the same way as getFran_PRODUCT_PAYMENT_URL, with a separate endpoint.
     */
    public static String getFran_PRODUCT_PAYMENTMADE_URL(){return Fran_PRODUCT_PAYMENTMADE_URL;}


}
