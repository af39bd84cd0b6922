/*
 * Adapts a list of passengers for a spinner that picks the adult an infant is assigned to. Each
 * entry shows a full name, except position 0, which shows fixed prompt text both when the spinner
 * is closed and when its list is open.
 */
package com.belviza.app.airpeace.features.passengers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belviza.app.airpeace.model.app.Passenger;
import com.belviza.app.airpeace.utils.app.CommonUtils;

import java.util.ArrayList;

public class AssigneeAdapter extends ArrayAdapter<Passenger> {

    /**
     * This is the same list handed to the superclass; getCount, getItem and both view methods read
     * this reference directly.
     */
    private final ArrayList<Passenger> values;

    public AssigneeAdapter(Context context, int textViewResourceId,
                      ArrayList<Passenger> values) {
        super(context, textViewResourceId, values);
        this.values = values;
    }

    public int getCount(){
        return values.size();
    }

    public Passenger getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        // The row position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Passenger item = values.get(position);
        TextView label = (TextView) super.getView(position, convertView, parent);
        // Position 0 acts as a placeholder: the passenger stored there is fetched but its name is
        // never shown.
        label.setText(position!=0? String.format("Assigned Adult: %s", CommonUtils.getUserFullName(item.getFirstName(), item.getLastName())):"Person responsible for infant");
        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Passenger item = values.get(position);
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(position!=0? CommonUtils.getUserFullName(item.getFirstName(), item.getLastName()):"--Select Adult--");
        return label;
    }
}
