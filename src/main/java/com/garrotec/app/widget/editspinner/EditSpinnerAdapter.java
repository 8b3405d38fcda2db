package com.garrotec.app.widget.editspinner;

import android.widget.BaseAdapter;

/**
 * Adapter for EditSpinner
 */
public abstract class EditSpinnerAdapter extends BaseAdapter {

    /**
     * @return the filter
     */
    public abstract StringFilter getFilter();

    /**
     * Get the text for the item at position
     *
     * @param position
     */
    public abstract String getItemText(int position);

}
