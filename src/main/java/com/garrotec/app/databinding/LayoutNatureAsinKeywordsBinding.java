/*
 * Wraps the layout_nature_asin_keywords view tree in one object that holds typed references to
 * eleven child views and its ConstraintLayout root. Those views include two RecyclerViews, a
 * SwipeRefreshLayout, several labels and a ViewStub. Callers get an instance only from inflate or
 * bind, and both go through the same checked lookup sequence in bind. That sequence either fills
 * every field or throws an exception that names the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNatureAsinKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub placeholder itself. Once the stub is inflated, the stub is replaced in
   * the hierarchy, so this field keeps pointing at the stub and not at the content that replaced
   * it.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llVariant;

  @NonNull
  public final ConstraintLayout rlFilter;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final TextView sort;

  @NonNull
  public final SwipeRefreshLayout svKeywords;

  @NonNull
  public final TextView tvKeywordsNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVariantNum;

  /**
   * Private, and reached only from bind after all eleven lookups have returned non-null views.
   */
  private LayoutNatureAsinKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull LinearLayout llUpdate, @NonNull LinearLayout llVariant,
      @NonNull ConstraintLayout rlFilter, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvVariant, @NonNull TextView sort,
      @NonNull SwipeRefreshLayout svKeywords, @NonNull TextView tvKeywordsNum,
      @NonNull TextView tvPay, @NonNull TextView tvVariantNum) {
    this.rootView = rootView;
    this.empty = empty;
    this.llUpdate = llUpdate;
    this.llVariant = llVariant;
    this.rlFilter = rlFilter;
    this.rvKeywords = rvKeywords;
    this.rvVariant = rvVariant;
    this.sort = sort;
    this.svKeywords = svKeywords;
    this.tvKeywordsNum = tvKeywordsNum;
    this.tvPay = tvPay;
    this.tvVariantNum = tvVariantNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNatureAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is not given layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNatureAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. The parent
    // still supplies the type of layout params for the root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_nature_asin_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNatureAsinKeywordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this labeled block leaves id naming the
    // view that was missing. For example, if the tree has rv_keywords but no rv_variant, id ends
    // as rv_variant, and sort through tv_variant_num are never searched for.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_variant;
      LinearLayout llVariant = ViewBindings.findChildViewById(rootView, id);
      if (llVariant == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      ConstraintLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rv_variant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sv_keywords;
      SwipeRefreshLayout svKeywords = ViewBindings.findChildViewById(rootView, id);
      if (svKeywords == null) {
        break missingId;
      }

      id = R.id.tv_keywords_num;
      TextView tvKeywordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_variant_num;
      TextView tvVariantNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantNum == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups have already succeeded.
      return new LayoutNatureAsinKeywordsBinding((ConstraintLayout) rootView, empty, llUpdate,
          llVariant, rlFilter, rvKeywords, rvVariant, sort, svKeywords, tvKeywordsNum, tvPay,
          tvVariantNum);
    }
    // Reached only by a break. The recorded id is turned into its full resource name for the
    // message, and the failure is raised as a NullPointerException instead of bind returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
