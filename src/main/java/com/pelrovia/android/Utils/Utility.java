package com.pelrovia.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Helpers shared by the screens: session expiry, connectivity, messages and the form checks.
 */
public class Utility {

    /**
     * The session has expired. The login screen is not part of this code, so the user is told to
     * log in again and the screen closes.
     */
    public static void LoginRedirect(Activity activity) {
        Toast.makeText(activity, "Session expired, please login again", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    public static boolean isInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // Letters and spaces, min to max characters.
    public static boolean AlphaBetic_Name_Check(String text, int min, int max) {
        return matches(text, "[A-Za-z ]", min, max);
    }

    // Letters and digits, min to max characters.
    public static boolean AlphaNumeric_Text_Check(String text, int min, int max) {
        return matches(text, "[A-Za-z0-9]", min, max);
    }

    // Letters, digits, spaces and the usual address marks, min to max characters.
    public static boolean uf_AlphaNumeric_Address_Check(String text, int min, int max) {
        return matches(text, "[A-Za-z0-9 ,./#&()'\\-:]", min, max);
    }

    private static boolean matches(String text, String characterClass, int min, int max) {
        return text != null && text.matches(characterClass + "{" + min + "," + max + "}");
    }
}
