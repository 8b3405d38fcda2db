/*
 * Gives typed access to three child views of a seller data row whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind looks each child up by id and returns a
 * binding only when all three exist; otherwise it throws, naming the first missing one.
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

public final class LayoutSellerWithShopsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSeller;

  @NonNull
  public final LinearLayout parentCell;

  @NonNull
  public final TextView sellerName;

  private LayoutSellerWithShopsDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSeller, @NonNull LinearLayout parentCell,
      @NonNull TextView sellerName) {
    this.rootView = rootView;
    this.layoutSeller = layoutSeller;
    this.parentCell = parentCell;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellerWithShopsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent, if given, only supplies layout params, and
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutSellerWithShopsDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seller_with_shops_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellerWithShopsDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_seller;
      LinearLayout layoutSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeller == null) {
        break missingId;
      }

      // parent_cell is checked only after layout_seller, so if both are missing the error names
      // layout_seller.
      id = R.id.parent_cell;
      LinearLayout parentCell = ViewBindings.findChildViewById(rootView, id);
      if (parentCell == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root that is not a LinearLayout shows up as
      // a class cast error, not a missing view.
      return new LayoutSellerWithShopsDataBinding((LinearLayout) rootView, layoutSeller, parentCell,
          sellerName);
    }
    // Resources.getResourceName turns the integer id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
