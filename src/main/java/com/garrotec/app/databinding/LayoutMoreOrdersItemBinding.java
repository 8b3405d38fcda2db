/*
 * Binds the more orders item layout, which mixes plain views, a RecyclerView, a MediumBoldTextView
 * and a nested LayoutHomeCommonTitleBinding for a header. inflate creates the tree and passes the
 * root to bind. bind finds each child by ID in a fixed order, builds the nested binding from the
 * header's view, and fills lastOrder with the root itself. Any missing child stops the sequence
 * with an exception naming it, so a constructed object never has a null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutMoreOrdersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. It is built by passing the found header view to
   * LayoutHomeCommonTitleBinding.bind.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding asinCategoryHeader;

  @NonNull
  public final TextView emptyOrderTip;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout lastOrder;

  @NonNull
  public final TextView lastOrderNum;

  @NonNull
  public final LinearLayout lastestOrderHaveData;

  @NonNull
  public final RecyclerView lastestOrderItems;

  @NonNull
  public final MediumBoldTextView lastestOrderMoney;

  @NonNull
  public final TextView lastestOrderTime;

  @NonNull
  public final TextView lastestOrderType;

  @NonNull
  public final TextView loading;

  private LayoutMoreOrdersItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeCommonTitleBinding asinCategoryHeader, @NonNull TextView emptyOrderTip,
      @NonNull LinearLayout lastOrder, @NonNull TextView lastOrderNum,
      @NonNull LinearLayout lastestOrderHaveData, @NonNull RecyclerView lastestOrderItems,
      @NonNull MediumBoldTextView lastestOrderMoney, @NonNull TextView lastestOrderTime,
      @NonNull TextView lastestOrderType, @NonNull TextView loading) {
    this.rootView = rootView;
    this.asinCategoryHeader = asinCategoryHeader;
    this.emptyOrderTip = emptyOrderTip;
    this.lastOrder = lastOrder;
    this.lastOrderNum = lastOrderNum;
    this.lastestOrderHaveData = lastestOrderHaveData;
    this.lastestOrderItems = lastestOrderItems;
    this.lastestOrderMoney = lastestOrderMoney;
    this.lastestOrderTime = lastestOrderTime;
    this.lastestOrderType = lastestOrderType;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the right layout params without
    // adding it. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_more_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOrdersItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.asin_category_header;
      // Kept as a plain View because it is handed to its own binding's bind instead of being cast.
      View asinCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (asinCategoryHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header's binding is built even when a later view
      // turns out to be missing and the whole bind throws.
      LayoutHomeCommonTitleBinding binding_asinCategoryHeader = LayoutHomeCommonTitleBinding.bind(asinCategoryHeader);

      id = R.id.empty_order_tip;
      TextView emptyOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderTip == null) {
        break missingId;
      }

      // The root fills lastOrder directly instead of through a lookup. findChildViewById searches
      // only below the root, so it could not return the root.
      LinearLayout lastOrder = (LinearLayout) rootView;

      id = R.id.last_order_num;
      TextView lastOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderNum == null) {
        break missingId;
      }

      id = R.id.lastest_order_have_data;
      LinearLayout lastestOrderHaveData = ViewBindings.findChildViewById(rootView, id);
      if (lastestOrderHaveData == null) {
        break missingId;
      }

      id = R.id.lastest_order_items;
      RecyclerView lastestOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (lastestOrderItems == null) {
        break missingId;
      }

      id = R.id.lastest_order_money;
      MediumBoldTextView lastestOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (lastestOrderMoney == null) {
        break missingId;
      }

      id = R.id.lastest_order_time;
      TextView lastestOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (lastestOrderTime == null) {
        break missingId;
      }

      id = R.id.lastest_order_type;
      TextView lastestOrderType = ViewBindings.findChildViewById(rootView, id);
      if (lastestOrderType == null) {
        break missingId;
      }

      // The last of the nine lookups. If only loading is missing, every earlier check passes and
      // the message names R.id.loading.
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Passes the nested binding, not the header view. The root goes in twice: once as rootView
      // and once as lastOrder.
      return new LayoutMoreOrdersItemBinding((LinearLayout) rootView, binding_asinCategoryHeader,
          emptyOrderTip, lastOrder, lastOrderNum, lastestOrderHaveData, lastestOrderItems,
          lastestOrderMoney, lastestOrderTime, lastestOrderType, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
