/*
 * Gives typed access to the eighteen child views of the layout_ad_put_detail layout, whose root is
 * a RelativeLayout: a budget input, a confirm button, two type buttons, a rule list and a set of
 * text views. Both inflate overloads end in bind, which looks up every child once and builds the
 * instance only if all are found, so each public field is non-null afterward. The binding only
 * holds references; setting texts, listeners and list contents is left to callers.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutAdPutDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id like the rest, so if the view with this id is not a TextInputEditText, bind
   * fails with ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final TextInputEditText budget;

  @NonNull
  public final MaterialButton confirmAction;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * bind only locates this RecyclerView; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvAdGroup;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOtherRule;

  @NonNull
  public final TextView tvPutName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final MaterialButton typeOne;

  @NonNull
  public final MaterialButton typeTwo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutAdPutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText budget, @NonNull MaterialButton confirmAction,
      @NonNull ConstraintLayout layoutType, @NonNull View line, @NonNull RecyclerView rvRule,
      @NonNull TextView symbol, @NonNull TextView tvAdGroup, @NonNull TextView tvAdName,
      @NonNull TextView tvAdType, @NonNull TextView tvCurrentPrice, @NonNull TextView tvDetailLabel,
      @NonNull TextView tvError, @NonNull TextView tvOriginalPrice, @NonNull TextView tvOtherRule,
      @NonNull TextView tvPutName, @NonNull TextView tvRule, @NonNull MaterialButton typeOne,
      @NonNull MaterialButton typeTwo) {
    this.rootView = rootView;
    this.budget = budget;
    this.confirmAction = confirmAction;
    this.layoutType = layoutType;
    this.line = line;
    this.rvRule = rvRule;
    this.symbol = symbol;
    this.tvAdGroup = tvAdGroup;
    this.tvAdName = tvAdName;
    this.tvAdType = tvAdType;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDetailLabel = tvDetailLabel;
    this.tvError = tvError;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOtherRule = tvOtherRule;
    this.tvPutName = tvPutName;
    this.tvRule = tvRule;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building the root's layout params; attachment happens in the
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_put_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPutDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if budget and
    // confirm_action are found but layout_type is not, id still holds R.id.layout_type at the
    // break, the message names layout_type, and the fifteen later ids are never checked.
    missingId: {
      id = R.id.budget;
      TextInputEditText budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      MaterialButton confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_ad_group;
      TextView tvAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGroup == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView tvAdName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tv_ad_type;
      TextView tvAdType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_rule;
      TextView tvOtherRule = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRule == null) {
        break missingId;
      }

      id = R.id.tv_put_name;
      TextView tvPutName = ViewBindings.findChildViewById(rootView, id);
      if (tvPutName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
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

      // Requires the layout root to be a RelativeLayout; another root type fails here with
      // ClassCastException after all eighteen children were found.
      return new LayoutAdPutDetailBinding((RelativeLayout) rootView, budget, confirmAction,
          layoutType, line, rvRule, symbol, tvAdGroup, tvAdName, tvAdType, tvCurrentPrice,
          tvDetailLabel, tvError, tvOriginalPrice, tvOtherRule, tvPutName, tvRule, typeOne,
          typeTwo);
    }
    // Reached only by a break, so id is the one whose lookup returned null; getResourceName
    // renders it as a package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
