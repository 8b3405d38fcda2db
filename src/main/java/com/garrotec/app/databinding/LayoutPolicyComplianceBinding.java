/*
 * Wraps the layout_policy_compliance view tree, a RelativeLayout root holding five required
 * LinearLayouts and six required TextViews. Both inflate overloads create the tree and defer to
 * bind. bind looks up all eleven children by ID in a fixed order. It returns the holder only if
 * every lookup succeeds; otherwise it throws with the resource name of the first ID that was not
 * found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPolicyComplianceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five ll_ containers, intellectual, listing policy, product authenticity, product safety
   * and tip, are all LinearLayouts. A different view type under one of these IDs fails with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final LinearLayout llIntellectual;

  @NonNull
  public final LinearLayout llListingPolicy;

  @NonNull
  public final LinearLayout llProductAuthenticity;

  @NonNull
  public final LinearLayout llProductSafety;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Six TextViews follow. tvShop has no ll_ container of its own in this binding, and tvTip1 sits
   * beside llTip even though their IDs differ, tv_tip1 against ll_tip.
   */
  @NonNull
  public final TextView tvIntellectual;

  @NonNull
  public final TextView tvListingPolicy;

  @NonNull
  public final TextView tvProductAuthenticity;

  @NonNull
  public final TextView tvProductSafety;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private, so bind is the only way to build an instance. Its parameter order matches the order
   * of the lookups in bind, which the final constructor call relies on.
   */
  private LayoutPolicyComplianceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIntellectual, @NonNull LinearLayout llListingPolicy,
      @NonNull LinearLayout llProductAuthenticity, @NonNull LinearLayout llProductSafety,
      @NonNull LinearLayout llTip, @NonNull TextView tvIntellectual,
      @NonNull TextView tvListingPolicy, @NonNull TextView tvProductAuthenticity,
      @NonNull TextView tvProductSafety, @NonNull TextView tvShop, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.llIntellectual = llIntellectual;
    this.llListingPolicy = llListingPolicy;
    this.llProductAuthenticity = llProductAuthenticity;
    this.llProductSafety = llProductSafety;
    this.llTip = llTip;
    this.tvIntellectual = tvIntellectual;
    this.tvListingPolicy = tvListingPolicy;
    this.tvProductAuthenticity = tvProductAuthenticity;
    this.tvProductSafety = tvProductSafety;
    this.tvShop = tvShop;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPolicyComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the RelativeLayout root gets no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPolicyComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; attaching is done
    // afterwards by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_policy_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPolicyComplianceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The containers are checked first, then the TextViews. So if ll_tip and tv_shop are both
    // missing, the exception names ll_tip.
    missingId: {
      id = R.id.ll_intellectual;
      LinearLayout llIntellectual = ViewBindings.findChildViewById(rootView, id);
      if (llIntellectual == null) {
        break missingId;
      }

      id = R.id.ll_listing_policy;
      LinearLayout llListingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llListingPolicy == null) {
        break missingId;
      }

      id = R.id.ll_product_authenticity;
      LinearLayout llProductAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (llProductAuthenticity == null) {
        break missingId;
      }

      id = R.id.ll_product_safety;
      LinearLayout llProductSafety = ViewBindings.findChildViewById(rootView, id);
      if (llProductSafety == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_intellectual;
      TextView tvIntellectual = ViewBindings.findChildViewById(rootView, id);
      if (tvIntellectual == null) {
        break missingId;
      }

      id = R.id.tv_listing_policy;
      TextView tvListingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvListingPolicy == null) {
        break missingId;
      }

      id = R.id.tv_product_authenticity;
      TextView tvProductAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAuthenticity == null) {
        break missingId;
      }

      id = R.id.tv_product_safety;
      TextView tvProductSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSafety == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new LayoutPolicyComplianceBinding((RelativeLayout) rootView, llIntellectual,
          llListingPolicy, llProductAuthenticity, llProductSafety, llTip, tvIntellectual,
          tvListingPolicy, tvProductAuthenticity, tvProductSafety, tvShop, tvTip1);
    }
    // id is the ID of the lookup that broke out of the block, for example R.id.tv_tip1 when the
    // other ten were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
