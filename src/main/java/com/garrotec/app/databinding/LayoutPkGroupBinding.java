/*
 * Binds a LinearLayout-rooted layout to one text view and eight PackageSubItem views, giving
 * callers typed access to each. inflate builds the tree and hands it to bind. bind resolves the
 * nine ids in a fixed nested chain and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing id. The fields are assigned once in the private
 * constructor and exposed as public finals.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkGroupBinding implements ViewBinding {
    /**
     * Eight of the nine child fields are PackageSubItem views. bind casts each lookup result to
     * that class, so a view with one of those ids of any other class throws ClassCastException.
     */
    @NonNull
    public final PackageSubItem pkAdAna;
    @NonNull
    public final PackageSubItem pkAppAd;
    @NonNull
    public final PackageSubItem pkAppAll;
    @NonNull
    public final PackageSubItem pkAppPush;
    @NonNull
    public final PackageSubItem pkAppTitle;
    @NonNull
    public final PackageSubItem pkListing;
    /**
     * pkName is the only plain TextView, looked up between pk_listing and pk_review_ana.
     */
    @NonNull
    public final TextView pkName;
    @NonNull
    public final PackageSubItem pkReviewAna;
    @NonNull
    public final PackageSubItem pkStoreTitle;
    @NonNull
    private final LinearLayout rootView;

    private LayoutPkGroupBinding(@NonNull LinearLayout rootView, @NonNull PackageSubItem pkAdAna, @NonNull PackageSubItem pkAppAd, @NonNull PackageSubItem pkAppAll, @NonNull PackageSubItem pkAppPush, @NonNull PackageSubItem pkAppTitle, @NonNull PackageSubItem pkListing, @NonNull TextView pkName, @NonNull PackageSubItem pkReviewAna, @NonNull PackageSubItem pkStoreTitle) {
        this.rootView = rootView;
        this.pkAdAna = pkAdAna;
        this.pkAppAd = pkAppAd;
        this.pkAppAll = pkAppAll;
        this.pkAppPush = pkAppPush;
        this.pkAppTitle = pkAppTitle;
        this.pkListing = pkListing;
        this.pkName = pkName;
        this.pkReviewAna = pkReviewAna;
        this.pkStoreTitle = pkStoreTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own root view,
        // which bind requires. The parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.layout_pk_group, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkGroupBinding bind(@NonNull View rootView) {
        // Lookups run in alphabetical order of id, and the first null result stops the chain. For
        // example, if pk_app_push is absent, pk_ad_ana, pk_app_ad and pk_app_all are found, id
        // becomes pk_app_push, its lookup fails, and the exception names pk_app_push.
        int id = R.id.pk_ad_ana;
        PackageSubItem pkAdAna = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
        if (pkAdAna != null) {
            id = R.id.pk_app_ad;
            PackageSubItem pkAppAd = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
            if (pkAppAd != null) {
                id = R.id.pk_app_all;
                PackageSubItem pkAppAll = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                if (pkAppAll != null) {
                    id = R.id.pk_app_push;
                    PackageSubItem pkAppPush = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                    if (pkAppPush != null) {
                        id = R.id.pk_app_title;
                        PackageSubItem pkAppTitle = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                        if (pkAppTitle != null) {
                            id = R.id.pk_listing;
                            PackageSubItem pkListing = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                            if (pkListing != null) {
                                id = R.id.pk_name;
                                TextView pkName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (pkName != null) {
                                    id = R.id.pk_review_ana;
                                    PackageSubItem pkReviewAna = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                                    if (pkReviewAna != null) {
                                        id = R.id.pk_store_title;
                                        PackageSubItem pkStoreTitle = (PackageSubItem) ViewBindings.findChildViewById(rootView, id);
                                        if (pkStoreTitle != null) {
                                            // The root cast throws ClassCastException if the view
                                            // passed to bind is not a LinearLayout.
                                            return new LayoutPkGroupBinding((LinearLayout) rootView, pkAdAna, pkAppAd, pkAppAll, pkAppPush, pkAppTitle, pkListing, pkName, pkReviewAna, pkStoreTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null, so the message names exactly one
        // missing view even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
