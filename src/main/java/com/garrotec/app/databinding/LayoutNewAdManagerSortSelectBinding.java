/*
 * Wraps the layout_new_ad_manager_sort_select tree: a MultiRowsRadioGroup root holding ten
 * RadioButtons. The buttons are named in Ase and Desc pairs for clicks, clicks ratio, ad acos, ad
 * cost and ad sales. bind finds the ten buttons by id in declaration order and then uses the root
 * itself as sortTypeGroup. Both inflate overloads end in bind, and the constructor is private, so
 * every field is non-null whenever an instance exists.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutNewAdManagerSortSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton clicksAse;

  @NonNull
  public final RadioButton clicksDesc;

  @NonNull
  public final RadioButton clicksRatioAse;

  @NonNull
  public final RadioButton clicksRatioDesc;

  @NonNull
  public final RadioButton sortAdAcosAse;

  @NonNull
  public final RadioButton sortAdAcosDesc;

  @NonNull
  public final RadioButton sortAdCostAse;

  @NonNull
  public final RadioButton sortAdCostDesc;

  @NonNull
  public final RadioButton sortAdSalesAse;

  @NonNull
  public final RadioButton sortAdSalesDesc;

  /**
   * The same object as rootView; this public field and getRoot return one MultiRowsRadioGroup.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * The argument order here must match the call in bind. Ten parameters share the type
   * RadioButton, so a swapped pair would still compile and bind the wrong button to a field.
   */
  private LayoutNewAdManagerSortSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton clicksAse, @NonNull RadioButton clicksDesc,
      @NonNull RadioButton clicksRatioAse, @NonNull RadioButton clicksRatioDesc,
      @NonNull RadioButton sortAdAcosAse, @NonNull RadioButton sortAdAcosDesc,
      @NonNull RadioButton sortAdCostAse, @NonNull RadioButton sortAdCostDesc,
      @NonNull RadioButton sortAdSalesAse, @NonNull RadioButton sortAdSalesDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.clicksAse = clicksAse;
    this.clicksDesc = clicksDesc;
    this.clicksRatioAse = clicksRatioAse;
    this.clicksRatioDesc = clicksRatioDesc;
    this.sortAdAcosAse = sortAdAcosAse;
    this.sortAdAcosDesc = sortAdAcosDesc;
    this.sortAdCostAse = sortAdCostAse;
    this.sortAdCostDesc = sortAdCostDesc;
    this.sortAdSalesAse = sortAdSalesAse;
    this.sortAdSalesDesc = sortAdSalesDesc;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView is called by hand afterwards. The
    // parent only supplies the layout params type and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_new_ad_manager_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAdManagerSortSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the first missing
    // button. For example, if the tree lacks sort_ad_cost_desc, the first seven lookups succeed,
    // id holds sort_ad_cost_desc at the break, and the two sales buttons are never searched for.
    missingId: {
      id = R.id.clicks_ase;
      RadioButton clicksAse = ViewBindings.findChildViewById(rootView, id);
      if (clicksAse == null) {
        break missingId;
      }

      id = R.id.clicks_desc;
      RadioButton clicksDesc = ViewBindings.findChildViewById(rootView, id);
      if (clicksDesc == null) {
        break missingId;
      }

      id = R.id.clicks_ratio_ase;
      RadioButton clicksRatioAse = ViewBindings.findChildViewById(rootView, id);
      if (clicksRatioAse == null) {
        break missingId;
      }

      id = R.id.clicks_ratio_desc;
      RadioButton clicksRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (clicksRatioDesc == null) {
        break missingId;
      }

      id = R.id.sort_ad_acos_ase;
      RadioButton sortAdAcosAse = ViewBindings.findChildViewById(rootView, id);
      if (sortAdAcosAse == null) {
        break missingId;
      }

      id = R.id.sort_ad_acos_desc;
      RadioButton sortAdAcosDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortAdAcosDesc == null) {
        break missingId;
      }

      id = R.id.sort_ad_cost_ase;
      RadioButton sortAdCostAse = ViewBindings.findChildViewById(rootView, id);
      if (sortAdCostAse == null) {
        break missingId;
      }

      id = R.id.sort_ad_cost_desc;
      RadioButton sortAdCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortAdCostDesc == null) {
        break missingId;
      }

      id = R.id.sort_ad_sales_ase;
      RadioButton sortAdSalesAse = ViewBindings.findChildViewById(rootView, id);
      if (sortAdSalesAse == null) {
        break missingId;
      }

      id = R.id.sort_ad_sales_desc;
      RadioButton sortAdSalesDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortAdSalesDesc == null) {
        break missingId;
      }

      // Child lookups do not cover the root itself, so the group is obtained by casting rootView.
      // A root of any other type throws ClassCastException here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutNewAdManagerSortSelectBinding((MultiRowsRadioGroup) rootView, clicksAse,
          clicksDesc, clicksRatioAse, clicksRatioDesc, sortAdAcosAse, sortAdAcosDesc, sortAdCostAse,
          sortAdCostDesc, sortAdSalesAse, sortAdSalesDesc, sortTypeGroup);
    }
    // Reached only after a break. The recorded id becomes its full resource name, which is
    // appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
