/*
 * Callback interface whose single method, onRefresh, takes no arguments and returns nothing.
 */
package com.garrotec.app.module.main;

public interface RefreshListener {
    void onRefresh();
}
