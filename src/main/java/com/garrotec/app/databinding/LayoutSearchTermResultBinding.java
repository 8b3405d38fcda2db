/*
 * Binds the search term result layout, a ConstraintLayout root holding a product section, an
 * empty-state ViewStub, banner and product images, a status row and six text views. The inflate
 * overloads inflate the layout resource and delegate to bind, which finds the eleven children by
 * id in declaration order. When every lookup succeeds it casts the root and builds the holder. The
 * first null lookup instead ends the labelled block, and the method throws a NullPointerException
 * naming that id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchTermResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root; it is a different view from the private
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  /**
   * Holds the stub itself; after inflation the stub leaves the hierarchy, and the inflated view is
   * reached through the value ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultLabel;

  @NonNull
  public final TextView tvStatus;

  private LayoutSearchTermResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ViewStub empty, @NonNull ImageView ivBanner,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llStatus, @NonNull TextView tvAsin,
      @NonNull TextView tvCopy, @NonNull TextView tvProductName, @NonNull TextView tvResult,
      @NonNull TextView tvResultLabel, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.empty = empty;
    this.ivBanner = ivBanner;
    this.ivProduct = ivProduct;
    this.llStatus = llStatus;
    this.tvAsin = tvAsin;
    this.tvCopy = tvCopy;
    this.tvProductName = tvProductName;
    this.tvResult = tvResult;
    this.tvResultLabel = tvResultLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTermResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTermResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_search_term_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTermResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cl_product;
      // Lookups run in a fixed order, so when several ids are missing only the first is reported,
      // with cl_product checked before empty, empty before iv_banner, and so on.
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_label;
      TextView tvResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null views.
      return new LayoutSearchTermResultBinding((ConstraintLayout) rootView, clProduct, empty,
          ivBanner, ivProduct, llStatus, tvAsin, tvCopy, tvProductName, tvResult, tvResultLabel,
          tvStatus);
    }
    // Example: if tv_result_label is missing, the nine earlier lookups succeed, id holds
    // R.id.tv_result_label, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
