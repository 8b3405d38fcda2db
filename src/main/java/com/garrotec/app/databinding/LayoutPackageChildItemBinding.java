/*
 * Binds the layout_package_child_item layout, a ConstraintLayout root with one required
 * PackageSubItem child, so callers reach that child through the itemPk field. inflate creates the
 * tree and calls bind, which throws, naming item_pk, if that child is absent.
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
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPackageChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PackageSubItem itemPk;

  private LayoutPackageChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PackageSubItem itemPk) {
    this.rootView = rootView;
    this.itemPk = itemPk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; attaching happens in the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_package_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_pk;
      // The result is cast to PackageSubItem at this assignment, so a view of another class under
      // item_pk throws ClassCastException instead of the missing-view error.
      PackageSubItem itemPk = ViewBindings.findChildViewById(rootView, id);
      if (itemPk == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though item_pk was found.
      return new LayoutPackageChildItemBinding((ConstraintLayout) rootView, itemPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
