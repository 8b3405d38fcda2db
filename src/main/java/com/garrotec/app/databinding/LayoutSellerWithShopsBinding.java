/*
 * Wraps an inflated seller row layout and exposes five of its child views as typed, non-null
 * fields, so callers reach them without their own lookups. Both inflate overloads pass the new
 * tree to bind. bind finds each child by id under the root and builds the object only when all
 * five are present; otherwise it throws, naming the first id it could not find. getRoot returns
 * the LinearLayout root for adding to a hierarchy.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSellerWithShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final LinearLayout parentCell;

  @NonNull
  public final ConstraintLayout sellerLayout;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final View topLine;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutSellerWithShopsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icExpand, @NonNull LinearLayout parentCell,
      @NonNull ConstraintLayout sellerLayout, @NonNull TextView sellerName, @NonNull View topLine) {
    this.rootView = rootView;
    this.icExpand = icExpand;
    this.parentCell = parentCell;
    this.sellerLayout = sellerLayout;
    this.sellerName = sellerName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellerWithShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params; addView then does the attaching, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static LayoutSellerWithShopsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seller_with_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellerWithShopsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_expand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.parent_cell;
      LinearLayout parentCell = ViewBindings.findChildViewById(rootView, id);
      if (parentCell == null) {
        break missingId;
      }

      id = R.id.seller_layout;
      ConstraintLayout sellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerLayout == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to LinearLayout only here, so
      // a root of another type fails with a class cast error, not the missing-view error.
      return new LayoutSellerWithShopsBinding((LinearLayout) rootView, icExpand, parentCell,
          sellerLayout, sellerName, topLine);
    }
    // Reached only through a break; with seller_name and top_line both absent, id still holds
    // seller_name's id, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
