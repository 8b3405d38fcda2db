/*
 * Binds a layout whose root is a LinearLayout to typed references for twelve of its child views:
 * nine text views, one editable text field and two nested linear layouts. inflate creates the tree
 * from the layout resource, optionally adds it to a parent, and passes it to bind. bind resolves
 * the ids one after another and builds the binding only when all twelve are present. Callers use
 * the views through the public final fields, and getRoot returns the root for placing in a screen.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPkDoneBinding implements ViewBinding {
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView accountSite;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView end;
    @NonNull
    public final LinearLayout layoutSellerId;
    @NonNull
    public final LinearLayout layoutSite;
    @NonNull
    public final TextView month;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView payMoney;
    /**
     * Typed as EditText, so the view with the serviceId id must be an EditText or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final EditText serviceId;
    @NonNull
    public final TextView siteNameTitle;
    @NonNull
    public final TextView start;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
     */
    private LayoutPkDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName, @NonNull TextView accountSite, @NonNull TextView back, @NonNull TextView end, @NonNull LinearLayout layoutSellerId, @NonNull LinearLayout layoutSite, @NonNull TextView month, @NonNull TextView name, @NonNull TextView payMoney, @NonNull EditText serviceId, @NonNull TextView siteNameTitle, @NonNull TextView start) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountSite = accountSite;
        this.back = back;
        this.end = end;
        this.layoutSellerId = layoutSellerId;
        this.layoutSite = layoutSite;
        this.month = month;
        this.name = name;
        this.payMoney = payMoney;
        this.serviceId = serviceId;
        this.siteNameTitle = siteNameTitle;
        this.start = start;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPkDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout parameters, so
        // the root's layout_width and layout_height attributes are not turned into layout
        // parameters here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkDoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false while still handing over the parent lets the parent's type shape the
        // root's layout parameters without adding the view. The returned view is then always the
        // layout's root, which bind expects.
        View root = inflater.inflate(R.layout.layout_pk_done, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkDoneBinding bind(@NonNull View rootView) {
        // Each step sets id before searching, so the id held when the chain breaks off is the
        // first missing view. For example, with every view present except month, the first six
        // lookups succeed, month returns null, and name through start are never searched.
        int id = R.id.account_name;
        // The lookup searches rootView's children and their descendants, not rootView itself. A
        // found view of the wrong class makes this cast throw ClassCastException instead of
        // reaching the missing-view exception.
        TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (accountName != null) {
            id = R.id.account_site;
            TextView accountSite = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountSite != null) {
                id = R.id.back;
                TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (back != null) {
                    id = R.id.end;
                    TextView end = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (end != null) {
                        id = R.id.layout_seller_id;
                        LinearLayout layoutSellerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutSellerId != null) {
                            id = R.id.layout_site;
                            LinearLayout layoutSite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutSite != null) {
                                id = R.id.month;
                                TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (month != null) {
                                    id = R.id.name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (name != null) {
                                        id = R.id.pay_money;
                                        TextView payMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (payMoney != null) {
                                            id = R.id.serviceId;
                                            EditText serviceId = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (serviceId != null) {
                                                id = R.id.site_name_title;
                                                TextView siteNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (siteNameTitle != null) {
                                                    id = R.id.start;
                                                    TextView start = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (start != null) {
                                                        // The root is cast to LinearLayout, so a view tree
                                                        // with any other root type throws ClassCastException
                                                        // even after all children were found.
                                                        return new LayoutPkDoneBinding((LinearLayout) rootView, accountName, accountSite, back, end, layoutSellerId, layoutSite, month, name, payMoney, serviceId, siteNameTitle, start);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full name in package:type/entry form, e.g. com.garrotec.app:id/pay_money.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
