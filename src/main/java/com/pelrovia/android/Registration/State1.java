/*
 * Wraps one state name and makes it a Parcelable, so a list of them can travel in an intent extra.
 */
package com.pelrovia.android.Registration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state of the registration form's state list. Parcelable, as the list travels in an intent.
 */
public class State1 implements Parcelable {

    private String State_Name;

    public State1(String state_Name) {
        State_Name = state_Name;
    }

    /**
     * Reads the name back in the order writeToParcel wrote it; any added field must be written and
     * read in matching order.
     */
    protected State1(Parcel in) {
        State_Name = in.readString();
    }

    public String getState_Name() {
        return State_Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(State_Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds State1 objects, and arrays of them, when Android unparcels the list.
     */
    public static final Creator<State1> CREATOR = new Creator<State1>() {
        @Override
        public State1 createFromParcel(Parcel in) {
            return new State1(in);
        }

        @Override
        public State1[] newArray(int size) {
            return new State1[size];
        }
    };
}
