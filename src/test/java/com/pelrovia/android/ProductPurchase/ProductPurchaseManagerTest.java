package com.pelrovia.android.ProductPurchase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelrovia.android.Network.NetworkManager;
import com.pelrovia.android.Network.NetworkManagerListener;
import com.pelrovia.android.ServerTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Checks the purchase manager's five look-ups (states, districts, franchises, IBD codes and
 * redemption balance) end to end against the server stub. A single dynamic proxy stands in for all
 * five listener interfaces and records only each callback's method name in calls. Two Broadcasts
 * instances record what NetworkManager hands each registered listener. Replies are checked by the
 * callback they reach: success, failure with a reason, session-out or transport error.
 */
public class ProductPurchaseManagerTest extends ServerTestBase {

    private final ProductPurchase_Manager manager = ProductPurchase_Manager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private String user, session;

    // A caller's listener of every look-up: it records the callbacks it gets.
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
            ProductPurchaseStateResponseListener.class, ProductPurchaseDistrictResponseListener.class,
            ProductPurchaseFranNameResponceListener.class, ProductPurchaseCodeResponseListener.class,
            RedemptionOptionValuesResponseListener.class}, (proxy, method, args) -> calls.add(method.getName()));

    // A NetworkManager listener of the test's own: it records what NetworkManager broadcasts.
    private class Broadcasts implements NetworkManagerListener {
        /**
         * Each entry is only ok or failed plus the request type; the response body is ignored.
         */
        final List<String> received = new ArrayList<>();

        public void onNetworkResponseReceived(String response, NetworkManager.RequestType type) {
            received.add("ok " + type);
        }

        public void onNetworkResponseFailed(NetworkManager.RequestType type) {
            received.add("failed " + type);
        }
    }

    private final Broadcasts first = new Broadcasts(), second = new Broadcasts();

    @Before
    public void registerListeners() {
        // The session id is taken from the stub's own member record, so requests pass its session
        // check unless a test sends another.
        user = "PL1001";
        session = stub.member(user).SesId;
        manager.registerProductPurchaseStateListener((ProductPurchaseStateResponseListener) listener);
        manager.registerProductPurchaseDistrictListener((ProductPurchaseDistrictResponseListener) listener);
        manager.registerProductPurchaseFranNameListener((ProductPurchaseFranNameResponceListener) listener);
        manager.registerProductPurchaseCodeListener((ProductPurchaseCodeResponseListener) listener);
        manager.registerRedemptionOptionValuesListener((RedemptionOptionValuesResponseListener) listener);
        // Two NetworkManager listeners let tests see that a broadcast reaches each registered
        // listener, not just one.
        NetworkManager.getInstance().registerListener(first);
        NetworkManager.getInstance().registerListener(second);
    }

    @After
    public void deregisterListeners() {
        // Both are removed so a later test does not record this test's broadcasts on the shared
        // NetworkManager.
        NetworkManager.getInstance().deRegisterListener(first);
        NetworkManager.getInstance().deRegisterListener(second);
    }

    private void waitForCall(String callback) {
        waitFor(() -> calls.contains(callback));
    }

    @Test
    public void statesReachTheListener() {
        manager.sendProductPurchaseStateRequest(context, user, session, "Fran");
        waitForCall("onProductPurchaseStateResponseReceived");
        // Once the callback has run, the parsed reply is read back through the manager's getter.
        assertEquals(Arrays.asList("Goa", "Kerala"), manager.getProductPurchaseResponseState().getStates());
    }

    @Test
    public void districtsOfAStateReachTheListener() {
        manager.sendProductPurchaseDistrictRequest(context, user, session, "Kerala");
        waitForCall("onProductPurchaseDistrictResponseReceived");
        assertEquals(Arrays.asList("Ernakulam", "Kozhikode"), manager.getProductPurchaseResponceDistrict().getDistricts());
    }

    @Test
    public void franchisesOfADistrictReachTheListener() {
        manager.sendProductPurchaseFranNameRequest(context, user, session, "Kerala", "Ernakulam");
        waitForCall("onProductPurchaseFranNameResponseReceived");
        List<ProductPurchaseResponceFranName.Franchise> franchises = manager.getmProductPurchaseResponceFranName().getFranchises();
        assertEquals(2, franchises.size());
        // The second franchise in Ernakulam is FR02, Aluva Store.
        assertEquals("FR02", franchises.get(1).getFran_Id());
        assertEquals("Aluva Store", franchises.get(1).getFran_Name());
    }

    @Test
    public void ibdCodesReachTheListener() {
        manager.sendProductPurchaseCodeRequest(context, user, session);
        waitForCall("onProductPurchaseCodeResponseReceived");
        assertEquals(Arrays.asList("PL1001", "PL1002"), manager.getmProductPurchaseResponseCode().getCodes());
    }

    @Test
    public void redemptionBalanceOfTheIbdIdReachesTheListener() {
        // The balance belongs to the IBD id asked for, PL1002, not to the logged-in PL1001:
        // 150.00, with a gift balance of 0.00.
        manager.sendRedemptionOptionValuesRequest(context, user, session, "1001", "PL1002");
        waitForCall("onRedemptionOptionValuesResponseReceived");
        assertEquals("150.00", manager.getmRedemptionOptionValuesResponse().getRedemptionAmt());
        assertEquals("0.00", manager.getmRedemptionOptionValuesResponse().getGift_RedemptionAmt());
    }

    @Test
    public void repliesAreRoutedByReasonCode() {
        // An unknown session id routes the reply to the session-out callback. A state with no
        // franchises routes it to the failure callback with the server's reason. A size of 2 shows
        // that no other callback ran.
        manager.sendProductPurchaseStateRequest(context, user, "stale-session", "Fran");
        waitForCall("onProductPurchaseStateSessionOutResponseReceived");

        manager.sendProductPurchaseDistrictRequest(context, user, session, "Bihar");
        waitForCall("onProductPurchaseDistrictResponseFailed");
        assertEquals("No franchise found", manager.getProductPurchaseResponceDistrict().getReason());
        assertEquals(2, calls.size());
    }

    @Test
    public void transportFailureReachesTheErrorCallbackAndEveryNetworkListener() throws Exception {
        // A closed address makes the request fail in transport. The manager calls its error
        // callback, and each NetworkManager listener gets the failure with its request type.
        System.setProperty("api.base", closedAddress());
        manager.sendProductPurchaseCodeRequest(context, user, session);
        waitForCall("onProductPurchaseCodeErrorresponse");

        List<String> failed = Collections.singletonList("failed " + NetworkManager.RequestType.PRODUCTIBDCODENO);
        assertEquals(failed, first.received);
        assertEquals(failed, second.received);
    }

    @Test
    public void repliesAndFailuresOfATypeWithoutAListenerAreDropped() throws Exception {
        // Deregistering clears every listener; the IBD code look-up's subscribes the manager again.
        manager.deregisterListeners();
        // With only the code listener registered, a redemption reply and then a transport failure
        // reach NetworkManager's listeners but no manager callback.
        manager.registerProductPurchaseCodeListener((ProductPurchaseCodeResponseListener) listener);
        manager.sendRedemptionOptionValuesRequest(context, user, session, "1001", "PL1002");
        waitFor(() -> first.received.size() == 1);

        System.setProperty("api.base", closedAddress());
        manager.sendRedemptionOptionValuesRequest(context, user, session, "1001", "PL1002");
        waitFor(() -> first.received.size() == 2);
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void listenersAreCalledOnceAndDeregisteringStopsThem() {
        // The manager subscribes to NetworkManager again with each registration: it still hears once.
        manager.registerProductPurchaseStateListener((ProductPurchaseStateResponseListener) listener);
        // first is registered a second time and second is removed. first still hears each
        // broadcast once and second hears nothing.
        NetworkManager.getInstance().registerListener(first);
        NetworkManager.getInstance().deRegisterListener(second);
        manager.sendProductPurchaseStateRequest(context, user, session, "Fran");
        waitFor(() -> !first.received.isEmpty());
        assertEquals(Collections.singletonList("onProductPurchaseStateResponseReceived"), calls);
        assertEquals(Collections.singletonList("ok " + NetworkManager.RequestType.PRODUCTFRANSTATES), first.received);
        assertEquals(Collections.emptyList(), second.received);

        // After deregistering, the reply still reaches NetworkManager's listeners, so first gets a
        // second entry while calls stays at one.
        manager.deregisterListeners();
        manager.sendProductPurchaseStateRequest(context, user, session, "Fran");
        waitFor(() -> first.received.size() == 2);
        assertEquals(1, calls.size());
    }
}
