/*
 * Wraps one inflated item layout and holds typed references to fifteen required child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads load the layout and pass
 * its root to bind. bind resolves each child id in a fixed order and builds the object only when
 * every lookup succeeds. The first id that resolves to nothing ends binding with an exception that
 * names that resource. All references are final and set once in the private constructor, so an
 * instance keeps pointing at the tree it was bound to.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionMyFocusItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * Typed as plain View, so bind casts nothing here and accepts a view of any class that carries
   * this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGradient;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPortfolio;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteLabel;

  @NonNull
  public final TextView typeOne;

  @NonNull
  public final TextView typeTwo;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LayoutAdSuggestionMyFocusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel,
      @NonNull ConstraintLayout layoutType, @NonNull View line, @NonNull LinearLayout llGradient,
      @NonNull View placeholder, @NonNull TextView statement, @NonNull TextView status,
      @NonNull TextView tvCampaign, @NonNull TextView tvCancel, @NonNull TextView tvPortfolio,
      @NonNull TextView tvSite, @NonNull TextView tvSiteLabel, @NonNull TextView typeOne,
      @NonNull TextView typeTwo) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.layoutType = layoutType;
    this.line = line;
    this.llGradient = llGradient;
    this.placeholder = placeholder;
    this.statement = statement;
    this.status = status;
    this.tvCampaign = tvCampaign;
    this.tvCancel = tvCancel;
    this.tvPortfolio = tvPortfolio;
    this.tvSite = tvSite;
    this.tvSiteLabel = tvSiteLabel;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast applied to the
   * root in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the root gets no layout params
   * from a container.
   */
  @NonNull
  public static LayoutAdSuggestionMyFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand, so the parent's layout params are
   * still used but the view passed to bind is the item root rather than the parent. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutAdSuggestionMyFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_suggestion_my_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, for example one a list reuses. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static LayoutAdSuggestionMyFocusItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it still holds the failing id after a break.
      // For example, if action_agree and action_cancel are found but layout_type is not, id equals
      // R.id.layout_type when control leaves the block.
      id = R.id.action_agree;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView actionAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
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

      id = R.id.ll_gradient;
      LinearLayout llGradient = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGradient == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      TextView tvCampaign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_portfolio;
      TextView tvPortfolio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_label;
      TextView tvSiteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLabel == null) {
        break missingId;
      }

      id = R.id.type_one;
      TextView typeOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      TextView typeTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new LayoutAdSuggestionMyFocusItemBinding((ConstraintLayout) rootView, actionAgree,
          actionCancel, layoutType, line, llGradient, placeholder, statement, status, tvCampaign,
          tvCancel, tvPortfolio, tvSite, tvSiteLabel, typeOne, typeTwo);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
