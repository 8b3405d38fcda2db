package com.garrotec.app.widget.graph;

/**
 * Callback for a chosen value, delivered with the tag given alongside it.
 */
public interface ValueSelectListener {
    /**
     * Callback method to be invoked when a value has been selected.
     *
     * @param value the selected value
     */
    void onValueSelected(String tag, float value);
}
