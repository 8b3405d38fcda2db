/*
 * Binds the layout_sale_main layout. inflate builds the tree and passes its root to bind, which
 * finds four required descendants by ID and also exposes the CoordinatorLayout root itself as
 * coordinatorLayout. A binding is returned only when all four are found; otherwise bind throws an
 * exception naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutSaleMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionSwitch;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView and as getRoot's result, not a separate child view, so adding views or
   * snackbars here targets the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout layoutSwitchAction;

  @NonNull
  public final TextView switchMode;

  private LayoutSaleMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionSwitch, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout layoutSwitchAction, @NonNull TextView switchMode) {
    this.rootView = rootView;
    this.actionSwitch = actionSwitch;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutSwitchAction = layoutSwitchAction;
    this.switchMode = switchMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root that bind expects;
    // attaching, if requested, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sale_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_switch;
      TextView actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing action_switch or app_bar_layout is reported
      // before a wrong root type would raise ClassCastException, while later IDs are checked only
      // if the cast succeeds.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_switch_action;
      ConstraintLayout layoutSwitchAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchAction == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      TextView switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      return new LayoutSaleMainBinding((CoordinatorLayout) rootView, actionSwitch, appBarLayout,
          coordinatorLayout, layoutSwitchAction, switchMode);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
