/*
 * Holds typed references to the views of layout_ad_suggestion_add_focus_item under a LinearLayout
 * root: a select check box, a ConstraintLayout container and seven text views. inflate creates the
 * row's view tree and passes it to bind. bind resolves the nine children by id in a fixed order
 * and returns a binding only when each one exists; otherwise it throws naming the first missing
 * id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdSuggestionAddFocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  /**
   * layoutType is bound only as a container. typeOne and typeTwo have their own fields, and each
   * is found directly by its own id below the root, whatever nesting the layout uses.
   */
  @NonNull
  public final ConstraintLayout layoutType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvCampaign;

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
   * Every argument is already non-null when this private constructor runs, because bind is its
   * only caller and checks each lookup first.
   */
  private LayoutAdSuggestionAddFocusItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ConstraintLayout layoutType,
      @NonNull TextView status, @NonNull TextView tvCampaign, @NonNull TextView tvPortfolio,
      @NonNull TextView tvSite, @NonNull TextView tvSiteLabel, @NonNull TextView typeOne,
      @NonNull TextView typeTwo) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.layoutType = layoutType;
    this.status = status;
    this.tvCampaign = tvCampaign;
    this.tvPortfolio = tvPortfolio;
    this.tvSite = tvSite;
    this.tvSiteLabel = tvSiteLabel;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no container layout parameters are applied and
   * nothing is attached.
   */
  @NonNull
  public static LayoutAdSuggestionAddFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionAddFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps a single path. The parent, when given,
    // supplies layout parameters, and attaching happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_add_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionAddFocusItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path at its end.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.layout_type;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      TextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_portfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_label;
      TextView tvSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLabel == null) {
        break missingId;
      }

      // Lookups run in field order. If both type_one and type_two were missing, the exception
      // would name type_one, the first one checked.
      id = R.id.type_one;
      TextView typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.type_two;
      TextView typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a LinearLayout root that holds all
      // nine ids.
      return new LayoutAdSuggestionAddFocusItemBinding((LinearLayout) rootView, cbSelect,
          layoutType, status, tvCampaign, tvPortfolio, tvSite, tvSiteLabel, typeOne, typeTwo);
    }
    // getResourceName turns the failed id into its full resource name, which the
    // NullPointerException then carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
