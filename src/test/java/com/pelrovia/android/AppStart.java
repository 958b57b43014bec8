/*
 * Opens the two entry screens under Robolectric with the extras their callers give, and prints
 * each screen's visible text to standard output. It asserts nothing; it only shows what the
 * screens render against the server the base class sets up. The product list gets franchise FR01,
 * flag R, value 500.00 and IBD id PL1001. The registration form gets the sponsor and reference
 * member plus a three-entry state list whose first entry is the prompt.
 */
package com.pelrovia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovia.android.ProductPurchase.ProductListActivity;
import com.pelrovia.android.Registration.RegistrationActivity;
import com.pelrovia.android.Registration.RegistrationFormActivity;
import com.pelrovia.android.Registration.State1;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: does the host's part (the stubs/ server, the member's session) and opens the product
 * list and the registration form as their callers do, then prints what each screen shows.
 * Outside the default test run; the README's start command runs it.
 */
public class AppStart extends ServerTestBase {

    @Test
    public void start() {
        Intent list = new Intent(Intent.ACTION_MAIN).putExtra("Intent_FranIdKey", "FR01").putExtra("flag", "R")
                .putExtra("value", "500.00").putExtra("ReqFor_IbdId", "PL1001");
        Activity products = Robolectric.buildActivity(ProductListActivity.class, list).setup().get();
        RecyclerView rows = products.findViewById(R.id.recyclerViewList_Id);
        // The product reply arrives after setup, so printing before the RecyclerView has an
        // adapter and rows would show an empty list.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        System.out.println("== ProductListActivity ==\n" + visibleTexts(products.getWindow().getDecorView()));

        Intent form = new Intent(Intent.ACTION_MAIN).putExtra("sponcodeNo", "1001").putExtra("sponId", "PL1001")
                .putExtra("sponIdName", "Mr. Arun Menon").putExtra("salesType", "R").putExtra("RefcodeNo", "1001")
                .putExtra("RefmemId", "PL1001").putExtra("RefmemName", "Mr. Arun Menon")
                .putParcelableArrayListExtra("stateNamearray", new ArrayList<>(Arrays.asList(
                        new State1("Please Select a State"), new State1("Kerala"), new State1("Goa"))));
        Activity formActivity = Robolectric.buildActivity(RegistrationFormActivity.class, form).setup().get();
        // RegistrationFormActivity only forwards its extras to RegistrationActivity, and
        // Robolectric does not start that activity itself. The started intent is therefore taken
        // from the shadow and built here.
        Intent next = shadowOf(formActivity).getNextStartedActivity();
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        waitFor(() -> true);
        System.out.println("== RegistrationActivity ==\n" + visibleTexts(registration.getWindow().getDecorView()));
    }

    // The texts that a screen shows, one line each.
    private static String visibleTexts(View view) {
        // A hidden view and all its children are skipped. The walk is depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder();
        // Empty TextViews add no blank line. EditText and Button extend TextView, so their text is
        // printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
