/*
 * Binds the views of the layout_ad_preformance_campaign_asin_item layout to typed final fields.
 * inflate creates the view tree and passes its root to bind. bind looks up twelve children by ID
 * in a fixed order, then calls the private constructor, so an instance exists only when every
 * field is non-null. The first ID with no matching view stops bind, which throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout root through the ViewBinding interface.
 */
public final class LayoutAdPreformanceCampaignAsinItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout; a root of another type
   * throws a ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set only in the constructor, so it never changes after bind
   * returns.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAcos;

  @NonNull
  public final TextView tvAcosLabel;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleLabel;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvSpendLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private LayoutAdPreformanceCampaignAsinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull ImageView more,
      @NonNull TextView tvAcos, @NonNull TextView tvAcosLabel, @NonNull TextView tvSale,
      @NonNull TextView tvSaleLabel, @NonNull TextView tvSpend, @NonNull TextView tvSpendLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.more = more;
    this.tvAcos = tvAcos;
    this.tvAcosLabel = tvAcosLabel;
    this.tvSale = tvSale;
    this.tvSaleLabel = tvSaleLabel;
    this.tvSpend = tvSpend;
    this.tvSpendLabel = tvSpendLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes have nothing to resolve against and the
   * view is left unattached.
   */
  @NonNull
  public static LayoutAdPreformanceCampaignAsinItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPreformanceCampaignAsinItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's root even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.layout_ad_preformance_campaign_asin_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPreformanceCampaignAsinItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.action_layout;
      // The search covers views below rootView. The variable's declared type is applied to
      // whatever view has this ID, so a view of another class throws a ClassCastException here.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more;
      // Declared as ImageView, so the view under R.id.more must be an ImageView or a subclass of
      // it.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_acos;
      TextView tvAcos = ViewBindings.findChildViewById(rootView, id);
      if (tvAcos == null) {
        break missingId;
      }

      id = R.id.tv_acos_label;
      TextView tvAcosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosLabel == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_label;
      TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_spend_label;
      TextView tvSpendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the assumption that the layout's root is a ConstraintLayout.
      return new LayoutAdPreformanceCampaignAsinItemBinding((ConstraintLayout) rootView,
          actionLayout, llOne, llThree, llTwo, more, tvAcos, tvAcosLabel, tvSale, tvSaleLabel,
          tvSpend, tvSpendLabel, tvTitle);
    }
    // For example, if tv_sale is the first absent ID, the six lookups before it pass, id equals
    // R.id.tv_sale, and getResourceName gives a package:type/entry string ending in id/tv_sale for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
