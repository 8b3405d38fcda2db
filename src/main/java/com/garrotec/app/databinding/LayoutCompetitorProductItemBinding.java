/*
 * Holds typed references to the child views of the competitor product item layout, so callers
 * reach each view without repeated lookups. Both inflate methods end in bind, and bind can also be
 * handed an already-inflated view directly. bind looks up every required child by resource ID in a
 * fixed order. Only when all of them are found does it build the binding through the private
 * constructor; on the first missing one it throws. The result exposes the views as final public
 * fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * An instance is fixed after construction: each field is final and set once by the constructor.
 * Every field is non-null, because bind constructs only after every lookup has succeeded.
 */
public final class LayoutCompetitorProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final LinearLayout coverTracker;

  @NonNull
  public final FlexboxLayout flLayout;

  @NonNull
  public final ImageView ivAdEdit;

  @NonNull
  public final ImageView ivHostingRecord;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Declared as a TextView despite its prefix, so callers set text on it rather than an image.
   */
  @NonNull
  public final TextView ivStatusName;

  @NonNull
  public final ImageView ivSwitchStatus;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHostingRecord;

  @NonNull
  public final TextView tvMonthSales;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductScore;

  @NonNull
  public final TextView tvProductStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txAdEdit;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind: many
   * parameters share a type, and swapping two LinearLayout or TextView arguments still compiles
   * but binds the wrong views to the fields.
   */
  private LayoutCompetitorProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull MaterialButton btnRemove,
      @NonNull MaterialButton btnRestore, @NonNull LinearLayout coverTracker,
      @NonNull FlexboxLayout flLayout, @NonNull ImageView ivAdEdit,
      @NonNull ImageView ivHostingRecord, @NonNull ImageView ivProduct,
      @NonNull TextView ivStatusName, @NonNull ImageView ivSwitchStatus,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOne, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView more, @NonNull ImageView top,
      @NonNull TextView tvFrequency, @NonNull TextView tvHostingRecord,
      @NonNull TextView tvMonthSales, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductScore,
      @NonNull TextView tvProductStatus, @NonNull TextView tvStatus,
      @NonNull TextView txAdEdit) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnRemove = btnRemove;
    this.btnRestore = btnRestore;
    this.coverTracker = coverTracker;
    this.flLayout = flLayout;
    this.ivAdEdit = ivAdEdit;
    this.ivHostingRecord = ivHostingRecord;
    this.ivProduct = ivProduct;
    this.ivStatusName = ivStatusName;
    this.ivSwitchStatus = ivSwitchStatus;
    this.llItem = llItem;
    this.llOne = llOne;
    this.llStatus = llStatus;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.materialCardView = materialCardView;
    this.more = more;
    this.top = top;
    this.tvFrequency = tvFrequency;
    this.tvHostingRecord = tvHostingRecord;
    this.tvMonthSales = tvMonthSales;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductScore = tvProductScore;
    this.tvProductStatus = tvProductStatus;
    this.tvStatus = tvStatus;
    this.txAdEdit = txAdEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, narrowed from View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout params
    // here; the caller supplies them later when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent only supplying layout params for the root. With
    // attachToRoot true, LayoutInflater would return the parent rather than the inflated root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_competitor_product_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Example: if both btn_remove and fl_layout are absent, btn_remove is checked first, so id
    // still holds its value when the block is left and only btn_remove is reported.
    missingId: {
      id = R.id.action_layout;
      // The generic return type is inferred from the variable. A view of another class under this
      // ID therefore fails with a ClassCastException at this assignment, not with the null check
      // below.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cover_tracker;
      LinearLayout coverTracker = ViewBindings.findChildViewById(rootView, id);
      if (coverTracker == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlexboxLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_edit;
      ImageView ivAdEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAdEdit == null) {
        break missingId;
      }

      id = R.id.iv_hosting_record;
      ImageView ivHostingRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivHostingRecord == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_status_name;
      TextView ivStatusName = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusName == null) {
        break missingId;
      }

      id = R.id.iv_switch_status;
      ImageView ivSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStatus == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_hosting_record;
      TextView tvHostingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingRecord == null) {
        break missingId;
      }

      id = R.id.tv_month_sales;
      TextView tvMonthSales = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSales == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_score;
      TextView tvProductScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductScore == null) {
        break missingId;
      }

      id = R.id.tv_product_status;
      TextView tvProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last check in the chain. Making another child required takes a matching check here, a
      // constructor parameter in the same position and a field.
      id = R.id.tx_ad_edit;
      TextView txAdEdit = ViewBindings.findChildViewById(rootView, id);
      if (txAdEdit == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root itself to be
      // a ConstraintLayout, so a different root type throws ClassCastException even after all
      // children were found.
      return new LayoutCompetitorProductItemBinding((ConstraintLayout) rootView, actionLayout,
          btnRemove, btnRestore, coverTracker, flLayout, ivAdEdit, ivHostingRecord, ivProduct,
          ivStatusName, ivSwitchStatus, llItem, llOne, llStatus, llThree, llTwo, materialCardView,
          more, top, tvFrequency, tvHostingRecord, tvMonthSales, tvProductName, tvProductPrice,
          tvProductScore, tvProductStatus, tvStatus, txAdEdit);
    }
    // The full resource name gives a readable message, e.g. "com.garrotec.app:id/btn_remove"
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or either inflate method are not forced to handle it; the
    // method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
