package com.pelrovia.android.Franchisees;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter for the fixed String lists of Constants.
 */
public class ContryArrayAdapter extends ArrayAdapter<String> {

    public ContryArrayAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }
}
