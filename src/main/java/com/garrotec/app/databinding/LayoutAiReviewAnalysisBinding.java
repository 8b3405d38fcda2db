/*
 * Binds the views of the layout_ai_review_analysis layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind looks up each required child by id, wraps the two included sub-layouts in their own
 * bindings and passes everything to the private constructor. The instance holds only final
 * references, so it reflects the hierarchy as it was when bind ran. bind needs a ConstraintLayout
 * root that contains every listed id, or it throws.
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

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReviewAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * A nested binding rather than a raw view: bind finds the include's root by id and hands it to
   * LayoutNewInputSearchBinding.bind.
   */
  @NonNull
  public final LayoutNewInputSearchBinding icInput;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Holds the stub itself; once the stub is inflated it removes itself from its parent, so this
   * field then points to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LayoutToolbarBinding title;

  @NonNull
  public final TextView tvAmazonProduct;

  @NonNull
  public final MediumBoldTextView tvEmpty;

  @NonNull
  public final TextView tvMyProduct;

  private LayoutAiReviewAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clSearch,
      @NonNull LayoutNewInputSearchBinding icInput, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llHistory, @NonNull ViewStub loading, @NonNull RecyclerView rvHistory,
      @NonNull LayoutToolbarBinding title, @NonNull TextView tvAmazonProduct,
      @NonNull MediumBoldTextView tvEmpty, @NonNull TextView tvMyProduct) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clSearch = clSearch;
    this.icInput = icInput;
    this.ivEmpty = ivEmpty;
    this.llHistory = llHistory;
    this.loading = loading;
    this.rvHistory = rvHistory;
    this.title = title;
    this.tvAmazonProduct = tvAmazonProduct;
    this.tvEmpty = tvEmpty;
    this.tvMyProduct = tvMyProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the layout's root layout params are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when the caller asked to attach, so the parent only
    // supplies layout params and the addView below does the attaching; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ai_review_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before testing its view, so a break out of this labeled block leaves id
    // on the first missing view; lookups run in the order written, and none after a gap are tried.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.ic_input;
      View icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }
      // The include's root becomes its nested binding before the next lookup, so an exception from
      // that nested bind surfaces before any later id is checked.
      LayoutNewInputSearchBinding binding_icInput = LayoutNewInputSearchBinding.bind(icInput);

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_title = LayoutToolbarBinding.bind(title);

      id = R.id.tv_amazon_product;
      TextView tvAmazonProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmazonProduct == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MediumBoldTextView tvEmpty = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_product;
      TextView tvMyProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProduct == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast requires the layout root to be
      // a ConstraintLayout, and any other root type throws ClassCastException here.
      return new LayoutAiReviewAnalysisBinding((ConstraintLayout) rootView, clEmpty, clSearch,
          binding_icInput, ivEmpty, llHistory, loading, rvHistory, binding_title, tvAmazonProduct,
          tvEmpty, tvMyProduct);
    }
    // Reached only through a break; getResourceName turns the saved int id into a readable name,
    // so a missing cl_search gives a message ending in the cl_search entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
