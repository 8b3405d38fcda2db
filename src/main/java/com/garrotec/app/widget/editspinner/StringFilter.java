package com.garrotec.app.widget.editspinner;

/**
 * Interface used to filter the items in the spinner
 */
public interface StringFilter {

    /**
     * Whether the item matches
     * @param item string value of an item
     * @return true if the item matches
     */
    public boolean matches(String item);
}
