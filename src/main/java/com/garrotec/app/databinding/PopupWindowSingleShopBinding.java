/*
 * Inflates or wraps the popup_window_single_shop layout and keeps typed references to its list and
 * its outside area, with the root held as a ConstraintLayout. inflate always delegates to bind,
 * which resolves both ids in order and throws naming the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

public final class PopupWindowSingleShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeiMaxRecyclerView list;

  @NonNull
  public final View settledTypeOutside;

  private PopupWindowSingleShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeiMaxRecyclerView list, @NonNull View settledTypeOutside) {
    this.rootView = rootView;
    this.list = list;
    this.settledTypeOutside = settledTypeOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSingleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSingleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for the root without attaching
    // it; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_window_single_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSingleShopBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before settled_type_outside, so when both are absent the message names
    // list.
    missingId: {
      id = R.id.list;
      HeiMaxRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed; a root of another type
      // raises ClassCastException.
      return new PopupWindowSingleShopBinding((ConstraintLayout) rootView, list,
          settledTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
