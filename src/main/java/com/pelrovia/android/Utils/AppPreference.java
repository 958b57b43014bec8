/*
 * Reads the stored session values from the private AppPreference shared-preferences file. It only
 * reads, so whatever stores them must use the same file name and keys.
 */
package com.pelrovia.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session as the login screen stored it: login name, session id and code no.
 */
public class AppPreference {

    private static final String PREFERENCE_NAME = "AppPreference";
    private static final String USER_NAME = "UserName";
    private static final String USER_SESSION_ID = "UserSessionId";
    private static final String CODE_NO_ID = "CodeNoId";

    private final SharedPreferences mPreferences;

    public AppPreference(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getUserName() {
        // Each getter falls back to an empty string when its key is absent.
        return mPreferences.getString(USER_NAME, "");
    }

    public String getUserSessionId() {
        return mPreferences.getString(USER_SESSION_ID, "");
    }

    public String getCodeNoId() {
        return mPreferences.getString(CODE_NO_ID, "");
    }
}
