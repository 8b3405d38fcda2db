/*
 * Wraps the inflated layout_ad_rule_detail layout, a RelativeLayout, and exposes its 22 ID-bearing
 * views as final fields. The toolbar include is exposed as a nested LayoutToolbarBinding rather
 * than a raw view. Both inflate overloads end in bind, which looks up each view in a fixed order
 * and, on the first missing one, throws naming its resource ID. The nested toolbar binding is
 * built in the middle of that sequence.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdRuleDetailBinding implements ViewBinding {
  @NonNull
  public final TextView adName;

  /**
   * A nested binding over the view found with ID app_bar_layout, built by
   * LayoutToolbarBinding.bind; its own child views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final TextInputEditText budget;

  @NonNull
  public final MaterialButton confirmAction;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * Stored as a plain View because bind does no cast, so any view type carrying this ID is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final RecyclerView rvPerformance;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvEditRule;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOtherRule;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton typeOne;

  @NonNull
  public final MaterialButton typeTwo;

  /**
   * The root returned by getRoot. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so every instance passes through bind, which rejects any null view before calling it.
   */
  private LayoutAdRuleDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView adName,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull TextInputEditText budget,
      @NonNull MaterialButton confirmAction, @NonNull ConstraintLayout layoutType,
      @NonNull View line, @NonNull LinearLayout llOriginalPrice, @NonNull RecyclerView rvPerformance,
      @NonNull RecyclerView rvRule, @NonNull TextView symbol, @NonNull TextView tvAdType,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDetailLabel,
      @NonNull TextView tvEditRule, @NonNull TextView tvError, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOtherRule, @NonNull TextView tvRule, @NonNull TextView tvScope,
      @NonNull TextView tvTitle, @NonNull MaterialButton typeOne, @NonNull MaterialButton typeTwo) {
    this.rootView = rootView;
    this.adName = adName;
    this.appBarLayout = appBarLayout;
    this.budget = budget;
    this.confirmAction = confirmAction;
    this.layoutType = layoutType;
    this.line = line;
    this.llOriginalPrice = llOriginalPrice;
    this.rvPerformance = rvPerformance;
    this.rvRule = rvRule;
    this.symbol = symbol;
    this.tvAdType = tvAdType;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDetailLabel = tvDetailLabel;
    this.tvEditRule = tvEditRule;
    this.tvError = tvError;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOtherRule = tvOtherRule;
    this.tvRule = tvRule;
    this.tvScope = tvScope;
    this.tvTitle = tvTitle;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params. Whoever
    // adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. A non-null
    // parent is still used to build layout params from the root's attributes.
    View root = inflater.inflate(R.layout.layout_ad_rule_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, appending root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRuleDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. After a break it still holds the ID that came back null,
    // which the code below the block names in the exception.
    int id;
    // Every lookup that returns null breaks out of this labeled block, skipping the return.
    // Reaching the end means all 22 views exist.
    missingId: {
      id = R.id.ad_name;
      // Casting a view of the wrong type throws ClassCastException here. A null result passes the
      // cast and is caught by the following check.
      TextView adName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // Fetched as a plain View because it is not stored directly; it is passed to the nested
      // binding's bind below.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never sees null. It runs before the
      // remaining lookups, so any exception it throws surfaces even if views later in the order
      // are also missing.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.budget;
      TextInputEditText budget = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      MaterialButton confirmAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.rv_performance;
      RecyclerView rvPerformance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPerformance == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      RecyclerView rvRule = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_ad_type;
      TextView tvAdType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_edit_rule;
      TextView tvEditRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditRule == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_rule;
      TextView tvOtherRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRule == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_one;
      MaterialButton typeOne = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      MaterialButton typeTwo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. The nested toolbar binding is passed in
      // place of the raw view.
      return new LayoutAdRuleDetailBinding((RelativeLayout) rootView, adName, binding_appBarLayout,
          budget, confirmAction, layoutType, line, llOriginalPrice, rvPerformance, rvRule, symbol,
          tvAdType, tvCurrentPrice, tvDetailLabel, tvEditRule, tvError, tvOriginalPrice,
          tvOtherRule, tvRule, tvScope, tvTitle, typeOne, typeTwo);
    }
    // Only reached through a break, so id names the first missing view in lookup order. For
    // example, if ad_name is found but app_bar_layout is not, the message names app_bar_layout,
    // and the nested bind never runs. getResourceName returns the "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
