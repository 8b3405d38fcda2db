/*
 * Binds a sort-select layout whose MultiRowsRadioGroup root holds five RadioButtons. Callers
 * either inflate or pass an existing tree to bind. bind looks up clicks, clicks_ratio,
 * sort_ad_acos, sort_ad_cost and sort_ad_sales in that order, throws naming the first absent id,
 * and otherwise returns the binding. sortTypeGroup and rootView share one object.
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

public final class LayoutAdManagerSortSelectBinding implements ViewBinding {
  /**
   * The bound root that contains the five buttons; getRoot returns it.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton clicks;

  @NonNull
  public final RadioButton clicksRatio;

  @NonNull
  public final RadioButton sortAdAcos;

  @NonNull
  public final RadioButton sortAdCost;

  @NonNull
  public final RadioButton sortAdSales;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdManagerSortSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton clicks, @NonNull RadioButton clicksRatio, @NonNull RadioButton sortAdAcos,
      @NonNull RadioButton sortAdCost, @NonNull RadioButton sortAdSales,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.clicks = clicks;
    this.clicksRatio = clicksRatio;
    this.sortAdAcos = sortAdAcos;
    this.sortAdCost = sortAdCost;
    this.sortAdSales = sortAdSales;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout itself and can be bound. When asked,
    // addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_manager_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdManagerSortSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clicks;
      // Lookups stop at the first null. For example, with clicks present and clicks_ratio absent,
      // id is clicks_ratio when the break leaves the block, and the later ids are never checked.
      RadioButton clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      id = R.id.clicks_ratio;
      RadioButton clicksRatio = ViewBindings.findChildViewById(rootView, id);
      if (clicksRatio == null) {
        break missingId;
      }

      id = R.id.sort_ad_acos;
      RadioButton sortAdAcos = ViewBindings.findChildViewById(rootView, id);
      if (sortAdAcos == null) {
        break missingId;
      }

      id = R.id.sort_ad_cost;
      RadioButton sortAdCost = ViewBindings.findChildViewById(rootView, id);
      if (sortAdCost == null) {
        break missingId;
      }

      id = R.id.sort_ad_sales;
      RadioButton sortAdSales = ViewBindings.findChildViewById(rootView, id);
      if (sortAdSales == null) {
        break missingId;
      }

      // The root, not a child, fills sortTypeGroup; a root that is not a MultiRowsRadioGroup fails
      // here with ClassCastException after all children were found.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdManagerSortSelectBinding((MultiRowsRadioGroup) rootView, clicks,
          clicksRatio, sortAdAcos, sortAdCost, sortAdSales, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
