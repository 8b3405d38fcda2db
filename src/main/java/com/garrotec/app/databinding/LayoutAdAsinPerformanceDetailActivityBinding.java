/*
 * Gives typed, direct access to the views of the layout_ad_asin_performance_detail_activity
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by id, wraps the three included sub-layouts in their own bindings, and hands
 * everything to the private constructor. Every field is final and set once, so bind either returns
 * a complete object or throws, naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutAdAsinPerformanceDetailActivityBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is typed as ConstraintLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through it. bind builds it with LayoutMultiProductHeaderBinding.bind on the included root.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding tabLayout;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilter1;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private LayoutAdAsinPerformanceDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProduct,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutMultiProductHeaderBinding header,
      @NonNull LinearLayout llFilter, @NonNull LayoutCommonLoadBinding loading,
      @NonNull LayoutNewCommonTabPageNoScrollBinding tabLayout, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView tvFilter, @NonNull TextView tvFilter1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.llFilter = llFilter;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.tbSmallMenu = tbSmallMenu;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAsinPerformanceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params in the XML have no container to resolve
    // against. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAsinPerformanceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so inflate returns the layout's own root rather than the parent,
    // and bind gets the view it expects. Passing parent still lets the root's layout params be
    // generated for that container.
    View root = inflater.inflate(R.layout.layout_ad_asin_performance_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAsinPerformanceDetailActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before searching, so after a break id still holds the view that was not
    // found. Lookups run in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // An included layout is fetched as a plain View and then bound. The nested bind can throw on
      // its own if that layout lacks one of its required views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding headerBinding = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCommonLoadBinding loadingBinding = LayoutCommonLoadBinding.bind(loading);

      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      LayoutNewCommonTabPageNoScrollBinding tabLayoutBinding = LayoutNewCommonTabPageNoScrollBinding.bind(tabLayout);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // Constructor argument order must match the parameter list.
      return new LayoutAdAsinPerformanceDetailActivityBinding((ConstraintLayout) rootView,
          appBarLayout, clProduct, coordinatorLayout, headerBinding, llFilter, loadingBinding,
          tabLayoutBinding, tbSmallMenu, tvFilter, tvFilter1);
    }
    // getResourceName turns the int id into its full resource name. For example, if tv_filter1 is
    // absent, all earlier lookups pass, id equals R.id.tv_filter1, and the message ends with a
    // name of the form package:id/tv_filter1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
