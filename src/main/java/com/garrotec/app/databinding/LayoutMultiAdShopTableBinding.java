/*
 * Binds a layout whose ConstraintLayout root holds one required GenericTableView, exposed as a
 * typed field. Both inflate overloads end in bind. bind throws with generic_table_view's resource
 * name if that child is missing.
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
import com.garrotec.app.widget.table.GenericTableView;

public final class LayoutMultiAdShopTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericTableView genericTableView;

  private LayoutMultiAdShopTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericTableView genericTableView) {
    this.rootView = rootView;
    this.genericTableView = genericTableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiAdShopTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAdShopTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so root stays the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_multi_ad_shop_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAdShopTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.generic_table_view;
      // The result is cast to GenericTableView, so a view of another type under this ID throws
      // ClassCastException rather than breaking out.
      GenericTableView genericTableView = ViewBindings.findChildViewById(rootView, id);
      if (genericTableView == null) {
        break missingId;
      }

      // Reached only when the table is found; the root must be a ConstraintLayout or the cast
      // throws.
      return new LayoutMultiAdShopTableBinding((ConstraintLayout) rootView, genericTableView);
    }
    // With one lookup, id can only be generic_table_view here, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
