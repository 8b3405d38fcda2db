/*
 * Maps the views of the layout_ad_item_label layout onto typed fields. The inflate overloads
 * create the tree from that layout and pass its root to bind. bind resolves nine child views by
 * ID, one at a time, and builds the binding through the private constructor. The first ID without
 * a view ends the search with a NullPointerException naming it, so a returned binding has every
 * field set.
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

public final class LayoutAdItemLabelBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; it is a different object from valueLayout, which is a nested
   * ConstraintLayout found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icAuth;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView up;

  @NonNull
  public final ImageView upFlg;

  @NonNull
  public final TextView value;

  /**
   * Found by ID below the root, so the root's own ID is never matched here; findChildViewById does
   * not check rootView itself.
   */
  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Private, so only bind creates instances; name, tip, up, value and action are all TextView, so
   * their argument order must match the call in bind.
   */
  private LayoutAdItemLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView icAuth, @NonNull LinearLayout layoutTip, @NonNull TextView name,
      @NonNull TextView tip, @NonNull TextView up, @NonNull ImageView upFlg,
      @NonNull TextView value, @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.action = action;
    this.icAuth = icAuth;
    this.layoutTip = layoutTip;
    this.name = name;
    this.tip = tip;
    this.up = up;
    this.upFlg = upFlg;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the returned
    // view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.layout_ad_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other root type passes the lookups and then fails the
   * cast in the return with ClassCastException.
   */
  @NonNull
  public static LayoutAdItemLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if tip and value are
      // both absent, only tip is reported.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ic_auth;
      ImageView icAuth = ViewBindings.findChildViewById(rootView, id);
      if (icAuth == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.up_flg;
      ImageView upFlg = ViewBindings.findChildViewById(rootView, id);
      if (upFlg == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The last lookup; only when this succeeds does control reach the return instead of the
      // exception below.
      id = R.id.value_layout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Each argument is non-null here, because every null lookup broke out of the block first.
      return new LayoutAdItemLabelBinding((ConstraintLayout) rootView, action, icAuth, layoutTip,
          name, tip, up, upFlg, value, valueLayout);
    }
    // getResourceName may itself throw Resources.NotFoundException if the ID does not belong to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
