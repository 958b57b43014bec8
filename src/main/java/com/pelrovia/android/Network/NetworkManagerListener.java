/*
 * Callbacks that NetworkManager makes to each registered listener when a request completes or
 * fails.
 */
package com.pelrovia.android.Network;

public interface NetworkManagerListener {

    void onNetworkResponseReceived(String responseString, NetworkManager.RequestType requestType);

    void onNetworkResponseFailed(NetworkManager.RequestType requestType);
}
