package com.pelrovia.android.Registration;

/**
 * Outcomes of the registration request: success, server failure, session expiry, transport error.
 */
public interface RegisterResponseListener {
    void onRegisterResponseReceived();
    void onRegisterResponseFailed();
    void onRegisterSessionOutResponseReceived();
    void onRegisterErrorresponse();
}
