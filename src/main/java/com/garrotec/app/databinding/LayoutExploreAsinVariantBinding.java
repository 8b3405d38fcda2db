/*
 * Exposes ten views of the layout_explore_asin_variant layout, rooted in a ConstraintLayout, as
 * public final fields, three of them typed as the app's MediumBoldTextView. Both inflate overloads
 * create the root view and pass it to bind. bind resolves each required ID in turn, and only after
 * all ten succeed does it cast the root and call the private constructor. A missing view produces
 * a NullPointerException naming its resource ID instead of a binding with null fields.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutExploreAsinVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView category;

  @NonNull
  public final ConstraintLayout clPasin;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout llRegion;

  /**
   * Holds the placeholder ViewStub; when the stub is inflated it is swapped out of the hierarchy,
   * and this reference still points at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final MediumBoldTextView tvBsr;

  @NonNull
  public final TextView tvMonthSales;

  @NonNull
  public final TextView tvPasin;

  @NonNull
  public final MediumBoldTextView tvVariantNum;

  /**
   * Private; the arguments are only stored, since bind has checked each child for null beforehand.
   */
  private LayoutExploreAsinVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView category, @NonNull ConstraintLayout clPasin,
      @NonNull ImageView ivRegion, @NonNull LinearLayout llRegion, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView rvVariant, @NonNull MediumBoldTextView tvBsr,
      @NonNull TextView tvMonthSales, @NonNull TextView tvPasin,
      @NonNull MediumBoldTextView tvVariantNum) {
    this.rootView = rootView;
    this.category = category;
    this.clPasin = clPasin;
    this.ivRegion = ivRegion;
    this.llRegion = llRegion;
    this.mEmptyLayout = mEmptyLayout;
    this.rvVariant = rvVariant;
    this.tvBsr = tvBsr;
    this.tvMonthSales = tvMonthSales;
    this.tvPasin = tvPasin;
    this.tvVariantNum = tvVariantNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAsinVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAsinVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here even when a parent is given; parent only informs
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_explore_asin_variant, parent, false);
    // Adds the root only on request; with attachToParent true and a null parent, addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAsinVariantBinding bind(@NonNull View rootView) {
    int id;
    // Every find that returns null breaks out of this labelled block with id still set to the ID
    // just searched, so the lines after the block turn that single int into the error, and later
    // IDs are never searched. For example, if rv_variant is missing, category through mEmptyLayout
    // were found but are discarded, and the message names rv_variant.
    missingId: {
      id = R.id.category;
      MediumBoldTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cl_pasin;
      ConstraintLayout clPasin = ViewBindings.findChildViewById(rootView, id);
      if (clPasin == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_variant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.tv_bsr;
      MediumBoldTextView tvBsr = ViewBindings.findChildViewById(rootView, id);
      if (tvBsr == null) {
        break missingId;
      }

      id = R.id.tv_month_sales;
      TextView tvMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSales == null) {
        break missingId;
      }

      id = R.id.tv_pasin;
      TextView tvPasin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasin == null) {
        break missingId;
      }

      id = R.id.tv_variant_num;
      MediumBoldTextView tvVariantNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every lookup, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new LayoutExploreAsinVariantBinding((ConstraintLayout) rootView, category, clPasin,
          ivRegion, llRegion, mEmptyLayout, rvVariant, tvBsr, tvMonthSales, tvPasin, tvVariantNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
