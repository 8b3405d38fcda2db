/*
 * Binds the layout_credits_package_item layout, a constraint-based row with a selection checkbox,
 * an expandable section, a divider and twelve text views for labels and values. inflate builds the
 * tree and hands it to bind. bind resolves each child id in a fixed order and stops with an
 * exception naming the first absent one. The root plays two roles: getRoot returns it, and the
 * clItem field refers to the same object, so changes made through either affect one view. Every
 * field is final and set once in the private constructor, which bind calls.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCreditsPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Looked up by id like the other children, unlike clItem, which is never searched for.
   */
  @NonNull
  public final ConstraintLayout clExpand;

  /**
   * The same object as rootView. bind takes it straight from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Held as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeLabel;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGiveLabel;

  @NonNull
  public final TextView tvGiveTip;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private LayoutCreditsPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clExpand,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull TextView tvAfter,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvBefore, @NonNull TextView tvBeforeLabel,
      @NonNull TextView tvGive, @NonNull TextView tvGiveLabel, @NonNull TextView tvGiveTip,
      @NonNull TextView tvNum, @NonNull TextView tvNumLabel, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clExpand = clExpand;
    this.clItem = clItem;
    this.line = line;
    this.tvAfter = tvAfter;
    this.tvAfterLabel = tvAfterLabel;
    this.tvBefore = tvBefore;
    this.tvBeforeLabel = tvBeforeLabel;
    this.tvGive = tvGive;
    this.tvGiveLabel = tvGiveLabel;
    this.tvGiveTip = tvGiveTip;
    this.tvNum = tvNum;
    this.tvNumLabel = tvNumLabel;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditsPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditsPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_credits_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditsPackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matters only for error reporting: it decides which id appears in the
      // exception when several views are absent.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      // No id is assigned or checked here, and the root is cast directly. A root that is not a
      // ConstraintLayout fails with ClassCastException at this point, before the remaining lookups
      // run. A view missing later still reports its own id.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_label;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_label;
      TextView tvBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_give_label;
      TextView tvGiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_give_tip;
      TextView tvGiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTip == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clItem, so both fields refer to one view.
      return new LayoutCreditsPackageItemBinding((ConstraintLayout) rootView, cbSelect, clExpand,
          clItem, line, tvAfter, tvAfterLabel, tvBefore, tvBeforeLabel, tvGive, tvGiveLabel,
          tvGiveTip, tvNum, tvNumLabel, tvPrice, tvTime, tvValue);
    }
    // Example: with cb_select and cl_expand present but line absent, id equals R.id.line here and
    // the message ends with that resource's name. The twelve text-view lookups after it are never
    // made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
