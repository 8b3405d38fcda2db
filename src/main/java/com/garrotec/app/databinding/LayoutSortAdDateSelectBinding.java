/*
 * Binds a layout with a LinearLayout root that holds one plain child view and an included
 * sub-layout, which is wrapped in its own binding object. inflate builds the tree and passes it to
 * bind, which checks both ids in order before it builds the holder or throws.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortAdDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  /**
   * Nested binding for the included layout; its children are reached through this object's fields,
   * not through this class.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  private LayoutSortAdDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View dateTypeOutside, @NonNull LayoutMultiBottomTipBinding icBottom) {
    this.rootView = rootView;
    this.dateTypeOutside = dateTypeOutside;
    this.icBottom = icBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortAdDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAdDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_sort_ad_date_select, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAdDateSelectBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception names the one that was missing.
    int id;
    missingId: {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      id = R.id.ic_bottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // Runs only after the included root is found; that class's bind then resolves the included
      // layout's own children.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      // The cast requires a LinearLayout root.
      return new LayoutSortAdDateSelectBinding((LinearLayout) rootView, dateTypeOutside,
          binding_icBottom);
    }
    // For example, with date_type_outside found but ic_bottom absent, id equals R.id.ic_bottom and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
