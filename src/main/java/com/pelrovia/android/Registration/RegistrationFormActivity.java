package com.pelrovia.android.Registration;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First screen of the registration flow. It hands the upline, reference member, sales side and
 * state list it was started with on to RegistrationActivity, which finishes this screen too once
 * the member is registered.
 */
public class RegistrationFormActivity extends AppCompatActivity {

    private static RegistrationFormActivity mInstance;

    public static RegistrationFormActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}
