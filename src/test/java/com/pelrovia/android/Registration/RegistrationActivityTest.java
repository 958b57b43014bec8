/*
 * Drives the registration screens under Robolectric against the local web-services stub, checking
 * both what the user sees and what the stub receives. Each test first calls open, which starts the
 * form screen, follows it into the registration screen and fills every field with valid values.
 * Helpers then change single fields, pick spinner items or a date, and press Register. Validation
 * failures are read from the latest toast right away, while requests that reach the stub are
 * awaited by running the main looper through waitFor. Assertions compare dialog and toast text
 * with the registrations and members the stub records.
 */
package com.pelrovia.android.Registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovia.android.R;
import com.pelrovia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.WebServicesStub;

public class RegistrationActivityTest extends ServerTestBase {

    /**
     * Kept so a test can check that the form screen finishes together with the registration
     * screen.
     */
    private RegistrationFormActivity form;
    /**
     * Kept so a test can recreate the registration screen; activity must then be replaced, because
     * recreate destroys the old instance.
     */
    private ActivityController<RegistrationActivity> controller;
    private RegistrationActivity activity;

    // Opens the flow from RegistrationFormActivity as its caller does, and fills a valid form.
    private void open(String uplineCodeNo, String salesType) {
        // The upline must exist in the stub's seed under "PL" plus its code number, or reading
        // LoginName here throws a NullPointerException.
        WebServicesStub.Member upline = stub.member("PL" + uplineCodeNo);
        Intent intent = new Intent().putExtra("sponcodeNo", uplineCodeNo).putExtra("sponId", upline.LoginName)
                .putExtra("sponIdName", upline.Name).putExtra("salesType", salesType).putExtra("RefcodeNo", "1001")
                .putExtra("RefmemId", "PL1001").putExtra("RefmemName", "Mr. Arun Menon")
                .putParcelableArrayListExtra("stateNamearray", new ArrayList<>(Arrays.asList(
                        new State1("Please Select a State"), new State1("Kerala"), new State1("Goa"))));
        // Setting up the form screen starts the registration screen straight away, so the intent
        // it passes is taken from the shadow and used to build that screen.
        form = Robolectric.buildActivity(RegistrationFormActivity.class, intent).setup().get();
        Intent next = shadowOf(form).getNextStartedActivity();
        controller = Robolectric.buildActivity(RegistrationActivity.class, next).setup();
        activity = controller.get();
        set(R.id.full_name_edittext, "Kiran Das");
        set(R.id.password_edittext, "kiran123");
        set(R.id.Confirmpassword_edittext, "kiran123");
        set(R.id.address_edittext, "12/4, M.G. Road");
        set(R.id.city_edittext, "Kochi");
        set(R.id.district_edittext, "Ernakulam");
        set(R.id.country_edittext, "India");
        set(R.id.mobile_number_edittext, "9876543210");
        // Position 0 holds the "Please Select a State" placeholder, so 1 selects "Kerala".
        select(R.id.state_type_spinner, 1);
        // Android's date picker counts months from 0, so month 2 is March, and the screen shows
        // "03/07/1995".
        pickDate(1995, 2, 7);
    }

    private void set(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // A condition that already holds still runs the main looper once, so work queued by the
        // selection is delivered before the next step.
        waitFor(() -> true);
    }

    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.dob_calender_image).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private String register() {
        activity.findViewById(R.id.register_button).performClick();
        // The looper is not run, so only a toast shown during the click itself, such as a
        // validation message, is seen here.
        return ShadowToast.getTextOfLatestToast();
    }

    private void registerAndWait() {
        activity.findViewById(R.id.register_button).performClick();
        // Fails the test if the loader is not shown within 10 seconds.
        waitFor(() -> activity.findViewById(R.id.registerLoader).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newMemberIsRegisteredAndOkClosesBothScreens() {
        open("1001", "R");
        registerAndWait();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Name: Mr. Kiran Das", ((TextView) dialog.findViewById(R.id.name_textview)).getText().toString());
        // The stub gives a new member the highest code number plus one, so PL1003 means the seed's
        // highest code was 1002.
        assertEquals("LoginId: PL1003", ((TextView) dialog.findViewById(R.id.login_id_text)).getText().toString());
        assertEquals("Password: kiran123", ((TextView) dialog.findViewById(R.id.password_text)).getText().toString());
        assertEquals("Registration successful", ((TextView) dialog.findViewById(R.id.reason_textview)).getText().toString());
        // Pressing OK must finish both the registration screen and the form screen that opened it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.isFinishing());
        assertTrue(form.isFinishing());

        WebServicesStub.Member member = stub.member("PL1003");
        assertEquals("1001", member.Upline);
        assertEquals("R", member.Side);
        // The stub keeps the form exactly as the app sent it, so this is the app's month/day/year
        // text.
        assertEquals("03/07/1995", stub.registrations.get(0).get("DOB").getAsString());
        assertEquals("Kerala", stub.registrations.get(0).get("State").getAsString());
    }

    @Test
    public void checksRunInOrderAndTheFirstFailureStopsTheRequest() {
        open("1001", "R");
        // Each step breaks a field checked earlier than the last, so its message must win.
        Object[][] steps = {
                {R.id.mobile_number_edittext, "987654321", "Invalid  Mobile No.!"},
                {R.id.mobile_number_edittext, "", "Please Enter Mobile No.!"},
                {R.id.country_edittext, "I", "Invalid Country!"},
                {R.id.country_edittext, "", "Please Enter Country!"},
                {R.id.state_type_spinner, 0, "Invalid State "},
                {R.id.district_edittext, "Ern@kulam", "Invalid District!"},
                {R.id.district_edittext, "", "Please Enter District!"},
                {R.id.city_edittext, "K", "Invalid City!"},
                {R.id.city_edittext, "", "Please Enter City!"},
                {R.id.address_edittext, "12 Road; Kochi", "Invalid Address !"},
                {R.id.dob_edittext, "", "Please Select Date of Birth"},
                {R.id.password_edittext, "kiran124", "Password and Confirm Password should match!"},
                {R.id.Confirmpassword_edittext, "kiran12345x", "Enter Min. 6 to Max. 10 Characters of Confirm Password!"},
                {R.id.password_edittext, "kir_n1", "Enter Min. 6 to Max. 10 Characters of Password!"},
                {R.id.password_edittext, "kiran", "Enter Min. 6 to Max. 10 Characters of Password!"},
                {R.id.Confirmpassword_edittext, "", "Please Enter Confirm Password!"},
                {R.id.password_edittext, "", "Please Enter Password!"},
                {R.id.full_name_edittext, "Kiran D4s", "Invalid Name !"},
                {R.id.full_name_edittext, "Kira", "Invalid Name !"},
                {R.id.full_name_edittext, "", "Please Enter Full Name!"},
        };
        for (Object[] step : steps) {
            // An Integer value marks a spinner step, which selects a position; a String value is
            // typed into a text field.
            if (step[1] instanceof Integer) {
                select((Integer) step[0], (Integer) step[1]);
            } else {
                set((Integer) step[0], (String) step[1]);
            }
            // Messages must match exactly, including the double space in the mobile message and
            // the trailing space in the state message. Fields broken in earlier steps stay broken,
            // so the order of checks is tested cumulatively, for example "kiran12345x" with 11
            // characters fails the length check before the match check.
            assertEquals(step[2], register());
        }
        // Drains any queued work, so a request that had slipped through would have reached the
        // stub before the check below.
        waitFor(() -> true);
        assertTrue(stub.registrations.isEmpty());
    }

    @Test
    public void chosenSideAndIncentiveAreSent() {
        // Sales type "LR" lets the user choose the side, so the sales spinner decides LRPos.
        open("1002", "LR");
        // Each row holds the sales spinner position, the incentive spinner position, the expected
        // LRPos and the expected DailyWeekly value.
        Object[][] choices = {{0, 0, "L", "G"}, {1, 1, "R", "W"}, {1, 2, "R", "X"}};
        for (int i = 0; i < choices.length; i++) {
            select(R.id.sales_type_spinner, (Integer) choices[i][0]);
            select(R.id.insentive_type_spinner, (Integer) choices[i][1]);
            registerAndWait();
            // The third request asks for the R side again and the stub refuses it, but the stub
            // records every form before checking it, so index i is always the i-th request.
            assertEquals(choices[i][2], stub.registrations.get(i).get("LRPos").getAsString());
            assertEquals(choices[i][3], stub.registrations.get(i).get("DailyWeekly").getAsString());
        }
    }

    @Test
    public void datePickerWritesMonthDayYear() {
        open("1001", "R");
        TextView dob = activity.findViewById(R.id.dob_edittext);
        assertEquals("03/07/1995", dob.getText().toString());
        pickDate(1990, 9, 25);
        // Month 9 is October, because the picker counts months from 0.
        assertEquals("10/25/1990", dob.getText().toString());
    }

    @Test
    public void pickedDateIsSentAfterTheScreenIsRecreated() {
        open("1001", "R");
        activity = controller.recreate().get();
        registerAndWait();
        // The date picked before recreation must survive into the rebuilt screen and still be
        // sent.
        assertEquals("03/07/1995", stub.registrations.get(0).get("DOB").getAsString());
    }

    @Test
    public void failedReplyTransportErrorAndSessionOut() throws Exception {
        // The upline's left side is taken.
        open("1001", "L");
        registerAndWait();
        // The stub checks the side before anything else, so this message means the seed already
        // has a member on PL1001's left side.
        assertEquals("The L side of PL1001 is taken", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The socket that closedAddress returns is already closed, so the connection fails and the
        // screen must show its generic retry message and stay open.
        System.setProperty("api.base", closedAddress());
        registerAndWait();
        assertEquals("please try later", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        System.setProperty("api.base", stub.url());
        // A session id that does not match the stub's makes the stub reply with ReasonCode 2. The
        // screen then closes itself, so the test waits for it to finish instead of waiting for the
        // loader.
        login("PL1001", "stale-session");
        activity.findViewById(R.id.register_button).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
    }
}
