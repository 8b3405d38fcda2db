/*
 * Binds the layout_shop_filter layout, in which the ConstraintLayout root itself serves as the
 * filter container, so clFilter and the root are one object. bind needs only a single id lookup,
 * for tv_filter, and the inflate overloads just create the tree and pass it to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShopFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and clFilter both reach the one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final TextView tvFilter;

  private LayoutShopFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null unless attachToParent is true, since addView is called on it in that
    // case.
    View root = inflater.inflate(R.layout.layout_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopFilterBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before id is assigned; only tv_filter can trigger the missing-view error.
    missingId: {
      // The root view itself is the filter container
      ConstraintLayout clFilter = (ConstraintLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // rootView is cast a second time here only to satisfy the constructor's parameter type.
      return new LayoutShopFilterBinding((ConstraintLayout) rootView, clFilter, tvFilter);
    }
    // Because tv_filter is the only id that is looked up, any missing-view message here names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
