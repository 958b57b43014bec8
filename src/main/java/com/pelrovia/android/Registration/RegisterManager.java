/*
 * Builds the registration body and sends it as a POST through the shared NetworkManager. On the
 * reply, it parses it into mRegisterobject and calls one of the listener's four methods. The one
 * instance is shared, so the listener and the last reply stay set until replaced.
 * registerRegisterListener must run before sendRegisterRequest, since a reply that arrives with no
 * listener set is dropped.
 */
package com.pelrovia.android.Registration;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.pelrovia.android.Network.NetworkManager;
import com.pelrovia.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the new member's registration through NetworkManager and turns the reply into a callback
 * on the registered listener.
 */
public class RegisterManager implements NetworkManagerListener {

    private static RegisterManager mInstance = null;

    private RegisterResponsePojo mRegisterobject;
    private RegisterResponseListener mRegisterResponseListener;

    /**
     * Created on the first call and reused after, so every caller shares the same listener and
     * last reply.
     */
    public static RegisterManager getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterManager();
        }
        return mInstance;
    }

    public void registerRegisterListener(RegisterResponseListener listener) {
        // The manager is registered with NetworkManager here, not at creation, so it starts
        // hearing replies once a screen registers.
        NetworkManager.getInstance().registerListener(this);
        this.mRegisterResponseListener = listener;
    }

    public void sendRegisterRequest(Context context, String loginName, String sesId, String ASponId, String LRPos, String title,
                                    String fullName, String DOB, String cellNo, String uplinecodeNo, String address, String city,
                                    String district, String country, String state, String password, String confirmPassword,
                                    String dailyweekly) {
        Gson gson = new Gson();
        RegisterRequestPojo registerRequestPojo = new RegisterRequestPojo(loginName, sesId, ASponId, LRPos, title, fullName, DOB,
                cellNo, uplinecodeNo, address, city, district, country, state, password, confirmPassword, dailyweekly);

        JSONObject jsonObject = null;
        try {
            // The body goes through Gson to a string and back into a JSONObject because the
            // network call takes a JSONObject. If parsing fails, jsonObject stays null and is
            // still passed on.
            jsonObject = new JSONObject(gson.toJson(registerRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getRegistrationRequest(), jsonObject, NetworkManager.RequestType.REGISTER);
    }

    public RegisterResponsePojo getmRegisterobject() {
        return mRegisterobject;
    }

    /**
     * Reason code 1 maps to the success callback, 2 to the session-out callback, and any other
     * value to the failed callback.
     */
    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // Replies to other request types reach this listener too and are ignored, as is any reply
        // while no screen listens.
        if (requestType != NetworkManager.RequestType.REGISTER || mRegisterResponseListener == null)
            return;

        // Kept in mRegisterobject so the screen can read the reply through getmRegisterobject
        // inside its callback.
        mRegisterobject = new Gson().fromJson(response, RegisterResponsePojo.class);

        // Gson gives null for an empty body, and then no callback fires.
        if (mRegisterobject != null) {
            if (mRegisterobject.getReasonCode() == 1) {
                mRegisterResponseListener.onRegisterResponseReceived();
            } else if (mRegisterobject.getReasonCode() == 2) {
                mRegisterResponseListener.onRegisterSessionOutResponseReceived();
            } else {
                mRegisterResponseListener.onRegisterResponseFailed();
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.REGISTER) {
            mRegisterResponseListener.onRegisterErrorresponse();
        }
    }
}
