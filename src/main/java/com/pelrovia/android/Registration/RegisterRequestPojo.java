/*
 * Holds the seventeen registration values as private String fields. Their names become the JSON
 * keys when Gson serializes the object, so renaming a field changes the body the server receives.
 */
package com.pelrovia.android.Registration;

/**
 * Body of the registration request. Gson uses the field names as JSON keys.
 */
public class RegisterRequestPojo {
    private String LoginName;
    private String SesId;
    private String ASponId;
    private String LRPos;
    private String Title;
    private String FullName;
    private String DOB;
    private String CellNo;
    private String UplinecodeNo;
    private String Address;
    private String City;
    private String District;
    private String Country;
    private String State;
    private String Password;
    private String ConfirmPassword;
    private String DailyWeekly;

    /**
     * Arguments arrive in field order and are copied unchanged. The password and its confirmation
     * both go out as given, and under Gson's default settings a null argument leaves its key out.
     */
    public RegisterRequestPojo(String loginName, String sesId, String aSponId, String LRPos, String title, String fullName, String DOB,
                               String cellNo, String uplinecodeNo, String address, String city, String district, String country,
                               String state, String password, String confirmPassword, String dailyWeekly) {
        LoginName = loginName;
        SesId = sesId;
        ASponId = aSponId;
        this.LRPos = LRPos;
        Title = title;
        FullName = fullName;
        this.DOB = DOB;
        CellNo = cellNo;
        UplinecodeNo = uplinecodeNo;
        Address = address;
        City = city;
        District = district;
        Country = country;
        State = state;
        Password = password;
        ConfirmPassword = confirmPassword;
        DailyWeekly = dailyWeekly;
    }
}
