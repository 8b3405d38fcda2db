/*
 * Binds one new_ad_list_item card, whose root is a MaterialCardView, to 24 child views: twelve
 * TextViews, three ImageViews, four LinearLayouts, a ConstraintLayout, two plain Views and two
 * MaterialButtons. Callers get it through inflate, which builds the tree and hands it to bind, or
 * through bind on a tree they already hold. bind looks up every id in a fixed order and either
 * returns the complete binding or throws on the first id it cannot find. No field changes after
 * construction.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewAdListItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which is typed as the card so callers need no
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivAdEdit;

  @NonNull
  public final ImageView ivHostingRecord;

  /**
   * Typed as a TextView, and bind looks it up as one, so code using it must set text rather than
   * an image.
   */
  @NonNull
  public final TextView ivStatusName;

  @NonNull
  public final ImageView ivSwitchStatus;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * line1 and split are plain Views, so their lookups accept a view of any class that carries
   * these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llAdEdit;

  @NonNull
  public final LinearLayout llHostingRecord;

  @NonNull
  public final LinearLayout llSwitchStatus;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvAdStatus;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvHostingRecord;

  @NonNull
  public final TextView tvHostingStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvUsedCount;

  @NonNull
  public final TextView txAdEdit;

  @NonNull
  public final MaterialButton typeOne;

  @NonNull
  public final MaterialButton typeTwo;

  /**
   * Receives each child already checked by bind, in the order bind finds them; a new field must be
   * added here, in bind's lookup chain and in the final constructor call together.
   */
  private NewAdListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView adName, @NonNull ImageView ivAdEdit,
      @NonNull ImageView ivHostingRecord, @NonNull TextView ivStatusName,
      @NonNull ImageView ivSwitchStatus, @NonNull ConstraintLayout layoutType,
      @NonNull View line1, @NonNull LinearLayout llAdEdit, @NonNull LinearLayout llHostingRecord,
      @NonNull LinearLayout llSwitchStatus, @NonNull View split, @NonNull TextView tvAdStatus,
      @NonNull TextView tvAdType, @NonNull TextView tvBudget, @NonNull TextView tvHostingRecord,
      @NonNull TextView tvHostingStatus, @NonNull TextView tvPrice, @NonNull TextView tvRule,
      @NonNull TextView tvScope, @NonNull TextView tvUsedCount, @NonNull TextView txAdEdit,
      @NonNull MaterialButton typeOne, @NonNull MaterialButton typeTwo) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.adName = adName;
    this.ivAdEdit = ivAdEdit;
    this.ivHostingRecord = ivHostingRecord;
    this.ivStatusName = ivStatusName;
    this.ivSwitchStatus = ivSwitchStatus;
    this.layoutType = layoutType;
    this.line1 = line1;
    this.llAdEdit = llAdEdit;
    this.llHostingRecord = llHostingRecord;
    this.llSwitchStatus = llSwitchStatus;
    this.split = split;
    this.tvAdStatus = tvAdStatus;
    this.tvAdType = tvAdType;
    this.tvBudget = tvBudget;
    this.tvHostingRecord = tvHostingRecord;
    this.tvHostingStatus = tvHostingStatus;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
    this.tvScope = tvScope;
    this.tvUsedCount = tvUsedCount;
    this.txAdEdit = txAdEdit;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes from XML get no LayoutParams from a container,
    // and the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the card from the
    // parent's type while still returning the card itself.
    View root = inflater.inflate(R.layout.new_ad_list_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAdListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id and stop at the first miss, so a layout lacking
      // both tv_price and type_two reports only tv_price.
      id = R.id.action_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself; if
      // an id appears twice, the first match found is used.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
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

      id = R.id.iv_status_name;
      // The lookup result is cast on assignment; a view with this id that is not a TextView throws
      // ClassCastException instead of taking the break.
      TextView ivStatusName = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusName == null) {
        break missingId;
      }

      id = R.id.iv_switch_status;
      ImageView ivSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStatus == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_ad_edit;
      LinearLayout llAdEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAdEdit == null) {
        break missingId;
      }

      id = R.id.ll_hosting_record;
      LinearLayout llHostingRecord = ViewBindings.findChildViewById(rootView, id);
      if (llHostingRecord == null) {
        break missingId;
      }

      id = R.id.ll_switch_status;
      LinearLayout llSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchStatus == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_ad_status;
      TextView tvAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStatus == null) {
        break missingId;
      }

      id = R.id.tv_ad_type;
      TextView tvAdType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_hosting_record;
      TextView tvHostingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingRecord == null) {
        break missingId;
      }

      id = R.id.tv_hosting_status;
      TextView tvHostingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHostingStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_used_count;
      TextView tvUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      id = R.id.tx_ad_edit;
      TextView txAdEdit = ViewBindings.findChildViewById(rootView, id);
      if (txAdEdit == null) {
        break missingId;
      }

      id = R.id.type_one;
      MaterialButton typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      MaterialButton typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // Reached only when all 24 lookups are non-null; the root must be a MaterialCardView or this
      // cast throws before any binding exists.
      return new NewAdListItemBinding((MaterialCardView) rootView, actionLayout, adName, ivAdEdit,
          ivHostingRecord, ivStatusName, ivSwitchStatus, layoutType, line1, llAdEdit,
          llHostingRecord, llSwitchStatus, split, tvAdStatus, tvAdType, tvBudget, tvHostingRecord,
          tvHostingStatus, tvPrice, tvRule, tvScope, tvUsedCount, txAdEdit, typeOne, typeTwo);
    }
    // Resolves the id left by the break to its resource name for the message; e.g. a missing
    // tv_budget gives "Missing required view with ID: <package>:id/tv_budget".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout that does not
    // match this binding fails at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
