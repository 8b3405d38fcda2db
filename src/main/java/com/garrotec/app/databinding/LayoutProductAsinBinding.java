/*
 * Binds the product layout whose CoordinatorLayout root holds an app bar, a toolbar and an
 * included header. bind looks up app_bar_layout, header and tbSmallMenu in that order. The header
 * view is wrapped in its own LayoutProductCommonHeaderBinding, so its child views are reached
 * through the header field. Any missing id ends in a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutProductAsinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding built from the view found under id header, not a view itself.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final Toolbar tbSmallMenu;

  private LayoutProductAsinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutProductCommonHeaderBinding header, @NonNull Toolbar tbSmallMenu) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.tbSmallMenu = tbSmallMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAsinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAsinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_asin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAsinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind is never handed null; any
      // exception it throws for its own missing children passes straight out of this method.
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      // id is reset before this lookup, so a missing toolbar is reported as tbSmallMenu rather
      // than as header.
      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      return new LayoutProductAsinBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, binding_header, tbSmallMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
