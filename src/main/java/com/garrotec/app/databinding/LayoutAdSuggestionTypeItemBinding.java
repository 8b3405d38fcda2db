/*
 * Binds an item layout by resolving eleven child ids in a fixed order: a Barrier, a plain View, an
 * included product layout and eight TextViews. The inflate overloads load the layout and delegate
 * to bind. bind stops at the first id with no matching view and throws with that resource's name.
 * When every id is found, the private constructor stores the references as final fields, and the
 * included layout is exposed through its own binding class.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier only positions other views and draws nothing, but it is still required
   * here. A layout without this id fails binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View line;

  /**
   * The included product layout, exposed as its own binding so its children are reached through
   * llProduct.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding llProduct;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTime;

  private LayoutAdSuggestionTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View line, @NonNull LayoutSmallProductInfoBinding llProduct,
      @NonNull TextView tvBelong, @NonNull TextView tvCampaignName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDetail, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvSuggestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.line = line;
    this.llProduct = llProduct;
    this.tvBelong = tvBelong;
    this.tvCampaignName = tvCampaignName;
    this.tvCreateTime = tvCreateTime;
    this.tvDetail = tvDetail;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvSuggestion = tvSuggestion;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root as a ConstraintLayout, which is the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attach.
   */
  @NonNull
  public static LayoutAdSuggestionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false; when attachToParent is true the root is added to
   * parent afterwards, which requires a non-null parent.
   */
  @NonNull
  public static LayoutAdSuggestionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_suggestion_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every id below among its descendants.
   */
  @NonNull
  public static LayoutAdSuggestionTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Each lookup reassigns id first, so a break leaves id naming the view that was not found.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_product;
      // The include's root is found as a View and bound below before the next id is assigned.
      View llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }
      // An exception from the nested bind escapes here, before tv_belong and the later ids are
      // checked.
      LayoutSmallProductInfoBinding llProductBinding = LayoutSmallProductInfoBinding.bind(llProduct);

      id = R.id.tv_belong;
      TextView tvBelong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_campaign_name;
      TextView tvCampaignName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new LayoutAdSuggestionTypeItemBinding((ConstraintLayout) rootView, barrier, line,
          llProductBinding, tvBelong, tvCampaignName, tvCreateTime, tvDetail, tvReason, tvStatus,
          tvSuggestion, tvTime);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
