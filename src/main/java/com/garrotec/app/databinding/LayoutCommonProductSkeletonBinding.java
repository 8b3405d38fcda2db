/*
 * Binds a product placeholder layout: a ConstraintLayout root with four child views typed only as
 * View. bind looks the children up in order and throws a NullPointerException naming the first id
 * that is absent. inflate builds the tree and delegates to bind.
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

public final class LayoutCommonProductSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields put no class requirement on the layout, so any view with these ids binds.
   */
  @NonNull
  public final View ivProduct;

  @NonNull
  public final View rlRating;

  @NonNull
  public final View tvProductName;

  @NonNull
  public final View tvSku;

  private LayoutCommonProductSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivProduct, @NonNull View rlRating, @NonNull View tvProductName,
      @NonNull View tvSku) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rlRating = rlRating;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonProductSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation rather than by the inflater, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static LayoutCommonProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_product_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonProductSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below, with id still naming that view. If rl_rating and
    // tv_sku are both absent, the message names rl_rating, the earlier check.
    missingId: {
      id = R.id.iv_product;
      View ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      View rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      View tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      View tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException only after all four ids resolve.
      return new LayoutCommonProductSkeletonBinding((ConstraintLayout) rootView, ivProduct,
          rlRating, tvProductName, tvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
