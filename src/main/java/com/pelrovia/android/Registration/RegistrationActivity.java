/*
 * Collects a new member's registration form and submits it through the RegisterManager singleton.
 * onCreate fills the sponsor and reference fields, the team choices and the state list from intent
 * extras, then registers the activity as the manager's RegisterResponseListener. A tap on Register
 * reads every field, checks them in a fixed order and, only if all pass, sends one request. The
 * manager later calls back into exactly one of four methods. Success shows a dialog with the new
 * credentials, then closes this screen and RegistrationFormActivity. The date of birth reaches the
 * form through a DatePickerDialog that writes MM/dd/yyyy text into the static DOBEdittext.
 */
package com.pelrovia.android.Registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.pelrovia.android.Franchisees.ContryArrayAdapter;
import com.pelrovia.android.R;
import com.pelrovia.android.Utils.AppPreference;
import com.pelrovia.android.Utils.Constants;
import com.pelrovia.android.Utils.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RegistrationActivity extends AppCompatActivity implements RegisterResponseListener, View.OnClickListener {
    private final String TAG = RegistrationActivity.class.getSimpleName();
    private String uplinecodeNo, uplinememID,salesType,uplinememName;
    private String refcodeNo, refmemID,refmemName;

    private String sponId, username;
    private RegistrationStateAdapter mRegistrationStateAdapter;
    private ArrayList<State1> stateArrayList;
    private String States;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private ImageView BackButton;
    /**
     * Read once when the activity is built, and read again from RegisterManager in the success and
     * failure callbacks, so the dialog and toasts show the latest response.
     */
    private RegisterResponsePojo mRegisterResponsePojo = RegisterManager.getInstance().getmRegisterobject();
    /**
     * Form values copied from the views at each Register tap; they are only sent when every check
     * passes.
     */
    private String loginName,sesId,LRPos,ASponId,title,fullName,DOB,CellNo,UPIN,CoAppName,CoAppRel,maddress,mcity,mdistrict,mcountry,Password,Confirmpassword,dailyweekly,jsonDOB,cellNo;
    private ProgressBar mProgressBar;
    private RelativeLayout registerLoader;
    /**
     * Reset to true at each Register tap and cleared by the first failing check.
     */
    private boolean validationok;

    private Spinner TitleTypeSpinner,SalesTypeSpinner,IncentiveType,StateSpinner,NomineeSpinner;
    private Button Register;
    private EditText FullNameEditText,MobileNumberEditText,PanNoEditText,
            CoApplicantNameEditText,sponIdEditText,UPINEditText,Password_edittext, Confirmpassword_edittext;
    private TextView Edittext_Address,Edittext_City,Edittext_District,Edittext_Country;

    /**
     * Static so the static ReportEndDateFragment can write to it. Each onCreate overwrites it with
     * the view of the newest instance, and onDestroy lets go of its own view.
     */
    private static EditText DOBEdittext;
    /**
     * Shared by the static ReportEndDateFragment, which stores its initial and picked date parts
     * here.
     */
    private static int calenderYear, calenderMonth, calenderDay;

    private ContryArrayAdapter salesTeamAdapter, titleAdapter, incentiveAdapter, relationshipAdapter;
    private ImageView CalenderImage;
    private int bYear, bMonth, bDay;
    private LinearLayout sponIdlayoutId;

    private TextView ReferenceIdEditText, ReferenceIdName, ReferenceIdCodeNo;
    private TextView reg_sponID, reg_sponID_code, reg_sponID_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Slide-in animation; onBackPressed and the toolbar back button use the matching
        // right-hand slide-out.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        stateArrayList = new ArrayList<>();
        // Must run before the extras are shown below, because every view field used in onCreate is
        // assigned here.
        findallViewsById();

        // Sponsor (upline) and reference values from the launching screen; they are shown as
        // read-only text, and uplinecodeNo and the reference code are sent with the request.
        uplinecodeNo = getIntent().getStringExtra("sponcodeNo");
        uplinememID = getIntent().getStringExtra("sponId");
        uplinememName = getIntent().getStringExtra("sponIdName");
        salesType=getIntent().getStringExtra("salesType");

        refcodeNo = getIntent().getStringExtra("RefcodeNo");
        refmemID = getIntent().getStringExtra("RefmemId");
        refmemName = getIntent().getStringExtra("RefmemName");
        // Replaces the empty list made above; the state spinner and its selection listener both
        // index into this list.
        stateArrayList = getIntent().getParcelableArrayListExtra("stateNamearray");
        Log.e(TAG, "onCreate: reg " +uplinecodeNo );
        Log.e(TAG, "onCreate:  reg " +uplinememID );
        Log.e(TAG, "onCreate:  reg " +salesType );
        Log.e(TAG, "onCreate:  reg " +uplinememName );
        sponIdlayoutId.setVisibility(View.VISIBLE);
        reg_sponID.setText(uplinememID);
        reg_sponID_code.setText(uplinecodeNo);
        reg_sponID_Name.setText(uplinememName);
        ReferenceIdEditText.setText(refmemID);
        ReferenceIdCodeNo.setText(refcodeNo);
        ReferenceIdName.setText(refmemName);


        // The manager calls back into onRegisterResponseReceived, onRegisterResponseFailed,
        // onRegisterSessionOutResponseReceived or onRegisterErrorresponse once a request ends.
        RegisterManager.getInstance().registerRegisterListener(this);

        // salesType limits the team choices: "L" gives Sales_TypeLeft, "R" gives Sales_TypeRight
        // and "LR" gives the full Sales_Type list.
        if (salesType.equals("L")){
            salesTeamAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Sales_TypeLeft);
        }else if (salesType.equals("R")){
            salesTeamAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Sales_TypeRight);
        }else if (salesType.equals("LR")){
            salesTeamAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Sales_Type);
        }
        salesTeamAdapter.setDropDownViewResource(R.layout.spinner_item);
        SalesTypeSpinner.setAdapter(salesTeamAdapter);

        titleAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Title_Type);
        titleAdapter.setDropDownViewResource(R.layout.spinner_item);
        TitleTypeSpinner.setAdapter(titleAdapter);

        incentiveAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Incentive_Type);
        incentiveAdapter.setDropDownViewResource(R.layout.spinner_item);
        IncentiveType.setAdapter(incentiveAdapter);

        relationshipAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Relation_Type);
        relationshipAdapter.setDropDownViewResource(R.layout.spinner_item);
        NomineeSpinner.setAdapter(relationshipAdapter);


        // Built over the same list that onItemSelected reads, so spinner position n is
        // stateArrayList entry n.
        mRegistrationStateAdapter = new RegistrationStateAdapter(RegistrationActivity.this, this.stateArrayList);
        StateSpinner.setAdapter(mRegistrationStateAdapter);

        // All three clicks go to the single onClick below, which branches on the view id.
        CalenderImage.setOnClickListener(this);
        Register.setOnClickListener(this);
        BackButton.setOnClickListener(this);
    }

    private void findallViewsById() {
        Register = findViewById(R.id.register_button);
        ReferenceIdEditText = findViewById(R.id.reference_id_edittext);
        ReferenceIdCodeNo = findViewById(R.id.reference_id_code);
        ReferenceIdName = findViewById(R.id.reference_id_Name);

        Password_edittext = findViewById(R.id.password_edittext);
        Confirmpassword_edittext = findViewById(R.id.Confirmpassword_edittext);
        sponIdlayoutId = findViewById(R.id.sponIdlayoutId);
        reg_sponID = findViewById(R.id.reg_sponID);
        reg_sponID_code = findViewById(R.id.reg_sponCode);
        reg_sponID_Name = findViewById(R.id.reg_sponName);

        toolbar=findViewById(R.id.toolbar_reg);
        registerLoader=findViewById(R.id.registerLoader);
        mProgressBar=findViewById(R.id.register_progressBar);

        // The back button and title live inside the custom toolbar, so they are looked up through
        // it and not through the activity.
        BackButton=toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);

        AppTitleTextView=toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText(" New Registrations");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);



        CalenderImage = findViewById(R.id.dob_calender_image);
        SalesTypeSpinner = findViewById(R.id.sales_type_spinner);
        TitleTypeSpinner = findViewById(R.id.title_type_spinner);
        IncentiveType = findViewById(R.id.insentive_type_spinner);
        FullNameEditText = findViewById(R.id.full_name_edittext);
        // Overwrites the static field with this instance's view; see onDestroy for how it is
        // released.
        DOBEdittext = findViewById(R.id.dob_edittext);
        MobileNumberEditText = findViewById(R.id.mobile_number_edittext);
        PanNoEditText = findViewById(R.id.pan_no_edittext);
        CoApplicantNameEditText = findViewById(R.id.co_applicant_name);
        sponIdEditText = findViewById(R.id.sponId);
        UPINEditText = findViewById(R.id.UPIN);
        NomineeSpinner = findViewById(R.id.nominee_relation_type_spinner);




        Edittext_Address=findViewById(R.id.address_edittext);
        Edittext_City=findViewById(R.id.city_edittext);
        Edittext_District=findViewById(R.id.district_edittext);
        Edittext_Country=findViewById(R.id.country_edittext);

        StateSpinner = findViewById(R.id.state_type_spinner);
        // Keeps States in step with the spinner. States stays null until the spinner reports a
        // selection, and the Register check compares it with the placeholder entry's text.
        StateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                States = RegistrationActivity.this.stateArrayList.get(position).getState_Name();

                Log.d(TAG, "onItemSelected: "+States);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }



    /*******************************************
     * Registration Interface Callbacks
     *************************************************/

    @Override
    public void onRegisterResponseReceived() {
        // Makes the loader overlay visible again after the Register tap set it invisible, then
        // stops the spinner and shows the result.
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);
        // Re-read here because the manager holds the response object; the copy taken at
        // construction may be stale.
        mRegisterResponsePojo = RegisterManager.getInstance().getmRegisterobject();
        Register.setVisibility(View.VISIBLE);
        openDialogBox();
    }

    /**
     * The dialog cannot be cancelled, and the toolbar back button is disabled. Ok is its only
     * button, and it dismisses the dialog and closes both the form activity and this one.
     */
    private void openDialogBox() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.registration_dialog, null);
        TextView name, loginId, password, reason;

        name = view.findViewById(R.id.name_textview);
        loginId = view.findViewById(R.id.login_id_text);
        password = view.findViewById(R.id.password_text);
        reason = view.findViewById(R.id.reason_textview);

        // String concatenation prints "null" for any value the response did not supply.
        name.setText("Name: " + mRegisterResponsePojo.getNewName());
        loginId.setText("LoginId: " + mRegisterResponsePojo.getNewLoginId());
        password.setText("Password: " + mRegisterResponsePojo.getNewPassword());
        reason.setText(mRegisterResponsePojo.getReason());

        BackButton.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // RegistrationFormActivity is reached through its static getInstance, and is
                // finished before this activity.
                RegistrationFormActivity.getInstance().finish();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRegisterResponseFailed() {
        // On failure the user stays on the form: the overlay and Register button come back, and a
        // toast shows the server's reason, or a fallback when the reason is null.
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);
        mRegisterResponsePojo = RegisterManager.getInstance().getmRegisterobject();
        Log.d("TAG", "RegistrationActivity :: onRegisterResponseFailed");
        if(mRegisterResponsePojo.getReason() != null) {
            Toast.makeText(this, mRegisterResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        Register.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRegisterSessionOutResponseReceived() {
        // Session expired: only the progress state is reset before Utility.LoginRedirect sends the
        // user to login.
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onRegisterErrorresponse() {
        // Network or server error: Utility.isInternet decides between a generic retry message and
        // a no-connection message.
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);
        if (Utility.isInternet(RegistrationActivity.this)) {
            Utility.showMessage(RegistrationActivity.this, "please try later");

        } else {
            Utility.showMessage(RegistrationActivity.this, "No Internet Access");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still holds this instance's view. If a newer instance has
        // already run onCreate and stored its own field, an older instance destroyed later leaves
        // that newer field in place.
        if (DOBEdittext == findViewById(R.id.dob_edittext)) {
            DOBEdittext = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed so the slide-out matches the
        // slide-in used by onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_button) {

            // "Org.1" maps to "L"; any other team choice, including the right-hand one, maps to
            // "R".
            if(SalesTypeSpinner.getSelectedItem().equals("Org.1")) {
                LRPos = "L";
            }else{
                LRPos = "R";
            }
            // The stored user name and session id are sent with the request so the server can tie
            // it to the logged-in sponsor.
            AppPreference appPreference = new AppPreference(this);
            loginName = appPreference.getUserName();
            sesId = appPreference.getUserSessionId();

            fullName = FullNameEditText.getText().toString().trim();
            // The reference code is sent as ASponId, while the upline code goes as a separate
            // argument.
            ASponId = ReferenceIdCodeNo.getText().toString().trim();
            title = TitleTypeSpinner.getSelectedItem().toString().trim();
            // Incentive labels become codes: "Generation" gives G, "Group_Matching" gives W, and
            // anything else gives X.
            if (IncentiveType.getSelectedItem().toString().trim().equals("Generation")){
                dailyweekly="G";
            }else if (IncentiveType.getSelectedItem().toString().trim().equals("Group_Matching")){
                dailyweekly="W";
            }else {
                dailyweekly="X";
            }
            Log.e(TAG, "== "+dailyweekly);
            cellNo = MobileNumberEditText.getText().toString().trim();
            maddress = Edittext_Address.getText().toString().trim();
            mcity = Edittext_City.getText().toString().trim();
            mdistrict = Edittext_District.getText().toString().trim();
            mcountry = Edittext_Country.getText().toString().trim();
            // The field keeps the picked date when the screen is recreated, so DOB is read from it.
            DOB = DOBEdittext.getText().toString().trim();
            Password = Password_edittext.getText().toString().trim();
            Confirmpassword = Confirmpassword_edittext.getText().toString().trim();

            // The checks form one else-if chain, so only the first failure is reported. For
            // example, with an empty name and an empty password, only "Please Enter Full Name!"
            // appears.
            validationok = true;

            if (fullName.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Full Name!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.AlphaBetic_Name_Check(fullName,5,50)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Name !", Toast.LENGTH_LONG).show();

            }
            else if (Password.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Password!", Toast.LENGTH_LONG).show();
            }
            else if (Confirmpassword.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Confirm Password!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.AlphaNumeric_Text_Check(Password,6,10)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Password!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.AlphaNumeric_Text_Check(Confirmpassword,6,10)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Confirm Password!", Toast.LENGTH_LONG).show();
            }
            else if (!Password.equals(Confirmpassword)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Password and Confirm Password should match!", Toast.LENGTH_LONG).show();
            }
            else if (DOBEdittext.getText().toString().trim().isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Select Date of Birth", Toast.LENGTH_SHORT).show();
            }
            else if (title.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Select Title", Toast.LENGTH_SHORT).show();
            }
            else if (dailyweekly.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Select Incentive Type", Toast.LENGTH_SHORT).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(maddress,2,499)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Address !", Toast.LENGTH_LONG).show();
            }


            else if (mcity.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter City!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mcity,2,50)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid City!", Toast.LENGTH_LONG).show();
            }
            else if (mdistrict.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter District!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mdistrict,2,50)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid District!", Toast.LENGTH_LONG).show();
            }
            else if (States.equals("Please Select a State")){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid State ", Toast.LENGTH_SHORT).show();
            }
            else if (mcountry.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Country!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mcountry,2,50)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Country!", Toast.LENGTH_LONG).show();
            }

            else if (cellNo.isEmpty()){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Mobile No.!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(cellNo,10,10)){
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid  Mobile No.!", Toast.LENGTH_LONG).show();
            }

            // Shows progress and disables back, sends every field (including both passwords), then
            // hides the overlay. Each callback reverses these steps.
            if(validationok) {
                toggleProgress(true);
                RegisterManager.getInstance().
                        sendRegisterRequest(this,loginName,sesId,ASponId,LRPos,title,fullName,DOB,cellNo,uplinecodeNo,
                                maddress,mcity,mdistrict,mcountry,States,Password,Confirmpassword,dailyweekly);
                registerLoader.setVisibility(View.INVISIBLE);
            }


        }
        else if (v.getId() == R.id.dob_calender_image) {
            // The picker opens on 1 January 2000 every time, not on the last date chosen.
            new DatePickerDialog(this, R.style.DialogTheme,new DateOfBirthSetListener(), 2000, Calendar.JANUARY, 1).show();
        }
        else if (v.getId()==R.id.action_bar_back_button){
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }


    }

    /**
     * Shows ReportEndDateFragment under the tag "Date Picker"; the view argument is not read.
     */
    private void openStartDatePicker(View v) {
        ReportEndDateFragment fragment = new ReportEndDateFragment();
        fragment.show(getSupportFragmentManager(), "Date Picker");
    }



    /**
     * An inner, non-static class, so it can write the activity's DOB and jsonDOB fields.
     */
    class DateOfBirthSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are 0-based, so month + 1 is shown. Month 8 becomes "09" and month
            // 9 becomes "10"; day 5 becomes "05". This gives a fixed-width MM/dd/yyyy string.
            String date = String.valueOf(day);
            String bmonth = String.valueOf(month + 1);
            if(month<9){
                 bmonth = "0" + bmonth;
            }
            if(day<10){
                 date = "0" + date;
            }

            // jsonDOB and DOB get the same text, but the Register tap re-reads DOB from the field.
            jsonDOB = bmonth + "/" + date + "/" + year;

            DOB = bmonth + "/" + date + "/" + year;

            DOBEdittext.setText(DOB);
        }
    }

    /**
     * Static, so the framework can re-create it without an activity instance. That is why it
     * reaches the date field and date parts through static fields.
     */
    public static class ReportEndDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Formats the date 29 days before today as MM/dd/yyyy and writes it into the date
            // field. Substrings 0–2, 3–5 and 6–10 then pick out the month, day and year of that
            // fixed-width string.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DAY_OF_YEAR, -29);
            String startDate = df.format(cal.getTime());

            DOBEdittext.setText(startDate);
            calenderMonth = Integer.valueOf(startDate.substring(0, 2));
            calenderDay = Integer.valueOf(startDate.substring(3, 5));
            calenderYear = Integer.valueOf(startDate.substring(6, 10));

            return new DatePickerDialog(getActivity(), this, calenderYear, calenderMonth, calenderDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calenderYear = year;
            calenderMonth = month;
            calenderDay = day;
            onPopulateSet(calenderYear, month + 1, calenderDay);
        }

        private void onPopulateSet(int year, int month, int day) {

        }
    }
    /**
     * While shown, the bar's indeterminate drawable is tinted with progressbarcolor (MULTIPLY) and
     * the back button is disabled, so the user cannot leave mid-request. Hiding re-enables it.
     */
    private void toggleProgress(boolean shouldShow) {
        if (shouldShow) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }


}
