package com.pelrovia.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubs.WebServicesStub;

/**
 * Runs each test against a fresh stubs/ server, with the member PL1001 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected WebServicesStub stub;

    @Before
    public void startStub() throws Exception {
        stub = WebServicesStub.start();
        System.setProperty("api.base", stub.url());
        login("PL1001", stub.member("PL1001").SesId);
    }

    @After
    public void stopStub() {
        stub.stop();
        System.clearProperty("api.base");
    }

    // Writes the session that the app's login screen would have stored.
    protected void login(String loginName, String sessionId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPreference", Context.MODE_PRIVATE).edit()
                .putString("UserName", loginName)
                .putString("UserSessionId", sessionId)
                .putString("CodeNoId", stub.member(loginName).CodeNo)
                .commit();
    }

    // An address where nothing listens: the web services can't be reached.
    protected static String closedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    // Runs the main looper, where Volley delivers, until the condition holds (10 s at most).
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }
}
