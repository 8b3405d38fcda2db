/*
 * Holds typed references to the views of layout_profit_value_item: a LinearLayout root with title
 * and value text views for cost, profit, sales and volume. A caller either inflates through
 * inflate, which delegates to bind, or passes an already inflated root to bind. bind casts the
 * root, looks up each required child by id in a fixed order, and either builds the binding or
 * throws naming the first missing id. Every field is final and set once by the private
 * constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfitValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView. The lookup helper searches only
   * descendants, so a root-level view can only be reached by the cast in bind.
   */
  @NonNull
  public final LinearLayout adAsinInfo;

  @NonNull
  public final AppCompatTextView costTitle;

  @NonNull
  public final AppCompatTextView costValue;

  @NonNull
  public final AppCompatTextView profitTitle;

  @NonNull
  public final AppCompatTextView profitValue;

  @NonNull
  public final AppCompatTextView salesTitle;

  @NonNull
  public final AppCompatTextView salesValue;

  @NonNull
  public final AppCompatTextView volumeTitle;

  @NonNull
  public final AppCompatTextView volumeValue;

  private LayoutProfitValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adAsinInfo, @NonNull AppCompatTextView costTitle,
      @NonNull AppCompatTextView costValue, @NonNull AppCompatTextView profitTitle,
      @NonNull AppCompatTextView profitValue, @NonNull AppCompatTextView salesTitle,
      @NonNull AppCompatTextView salesValue, @NonNull AppCompatTextView volumeTitle,
      @NonNull AppCompatTextView volumeValue) {
    this.rootView = rootView;
    this.adAsinInfo = adAsinInfo;
    this.costTitle = costTitle;
    this.costValue = costValue;
    this.profitTitle = profitTitle;
    this.profitValue = profitValue;
    this.salesTitle = salesTitle;
    this.salesValue = salesValue;
    this.volumeTitle = volumeTitle;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches and the addView below does it instead.
    // Passing parent still lets matching layout parameters be built. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profit_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitValueItemBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with a missing-view message.
    LinearLayout adAsinInfo = (LinearLayout) rootView;

    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cost_title;
      // The typed result is an unchecked cast: a child with this id but another view class fails
      // here with ClassCastException.
      AppCompatTextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.cost_value;
      AppCompatTextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.profit_title;
      AppCompatTextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.profit_value;
      AppCompatTextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.sales_title;
      AppCompatTextView salesTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTitle == null) {
        break missingId;
      }

      id = R.id.sales_value;
      AppCompatTextView salesValue = ViewBindings.findChildViewById(rootView, id);
      if (salesValue == null) {
        break missingId;
      }

      id = R.id.volume_title;
      AppCompatTextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      id = R.id.volume_value;
      AppCompatTextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      return new LayoutProfitValueItemBinding((LinearLayout) rootView, adAsinInfo, costTitle,
          costValue, profitTitle, profitValue, salesTitle, salesValue, volumeTitle, volumeValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
