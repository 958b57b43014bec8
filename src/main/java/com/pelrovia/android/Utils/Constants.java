/*
 * Fixed option arrays for the registration spinners. Sales_Type is the two one-entry side lists
 * joined, Org.1 then Org.2, so the three must change together.
 */
package com.pelrovia.android.Utils;

/**
 * The lists that the registration form's spinners show.
 */
public class Constants {

    public static final String[] Sales_TypeLeft = {"Org.1"};
    public static final String[] Sales_TypeRight = {"Org.2"};
    public static final String[] Sales_Type = {"Org.1", "Org.2"};

    public static final String[] Title_Type = {"Mr.", "Mrs.", "Ms."};

    public static final String[] Incentive_Type = {"Generation", "Group_Matching", "None"};

    public static final String[] Relation_Type = {"Father", "Mother", "Spouse", "Son", "Daughter", "Brother", "Sister"};
}
