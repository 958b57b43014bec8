/*
 * Feeds a spinner from a list of State1 objects. The count, item and id come straight from the
 * list and the position, and each row is a TextView that shows the state's name. The list is kept
 * by reference, so later changes to it are what the spinner reads.
 */
package com.pelrovia.android.Registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrovia.android.R;

import java.util.ArrayList;

/**
 * The state spinner's adapter: one row per state name, in the list's order.
 */
public class RegistrationStateAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<State1> mStates;

    public RegistrationStateAdapter(Context context, ArrayList<State1> states) {
        mContext = context;
        mStates = states;
    }

    @Override
    public int getCount() {
        return mStates.size();
    }

    @Override
    public Object getItem(int position) {
        return mStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a state only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, and otherwise inflates spinner_item; the cast
        // requires that layout's root to be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.spinner_item, parent, false));
        view.setText(mStates.get(position).getState_Name());
        return view;
    }
}
