package com.pelrovia.android.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the one Volley queue that NetworkManager sends through.
 */
public class ReligrowController extends Application {

    /**
     * The web services' address in NetworkManager's URLs. When the system property api.base is
     * set (for example http://127.0.0.1:8080), it takes the place of this prefix.
     */
    private static final String API_PREFIX = "https://api.example";

    private static ReligrowController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static ReligrowController getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String base = System.getProperty("api.base");
                    if (base == null || !originalUrl.startsWith(API_PREFIX)) {
                        return originalUrl;
                    }
                    return base + originalUrl.substring(API_PREFIX.length());
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
