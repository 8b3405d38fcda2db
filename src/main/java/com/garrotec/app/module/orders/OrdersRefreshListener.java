/*
 * Callback interface whose single method, onOrdersChanged, takes no arguments and returns nothing.
 */
package com.garrotec.app.module.orders;

public interface OrdersRefreshListener {
    void onOrdersChanged();
}
