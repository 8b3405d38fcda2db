/*
 * Wraps the layout_home_ad view tree, which exposes two included layouts as nested bindings and
 * the other children as typed final fields. Callers use either inflate overload or pass an
 * inflated root to bind; bind resolves the children in a fixed order, binds the included layouts
 * as it reaches them, and builds the instance once all of them are found. The layoutHomeAd field
 * is the root itself rather than a looked-up child. A missing child ends in an exception instead
 * of a partial binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHomeCommonTitleBinding adSku;

  /**
   * Typed as the project's MultiRowsRadioGroup; the lookup's generic result is cast at assignment,
   * so a view of another type under days_group throws ClassCastException in bind.
   */
  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final TextView emptyAdSku;

  @NonNull
  public final LinearLayout homeAdSkuContent;

  @NonNull
  public final LayoutChartLegendBinding icChart;

  /**
   * bind finds this button and today by id anywhere under the root and does not check that they
   * sit inside daysGroup.
   */
  @NonNull
  public final RadioButton lastSevenDay;

  /**
   * Same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutHomeAd;

  @NonNull
  public final RadioButton today;

  @NonNull
  public final TextView tvAdNotAuthTip;

  @NonNull
  public final TextView tvGotoAuth;

  private LayoutHomeAdBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeCommonTitleBinding adSku, @NonNull MultiRowsRadioGroup daysGroup,
      @NonNull TextView emptyAdSku, @NonNull LinearLayout homeAdSkuContent,
      @NonNull LayoutChartLegendBinding icChart, @NonNull RadioButton lastSevenDay,
      @NonNull LinearLayout layoutHomeAd, @NonNull RadioButton today,
      @NonNull TextView tvAdNotAuthTip, @NonNull TextView tvGotoAuth) {
    this.rootView = rootView;
    this.adSku = adSku;
    this.daysGroup = daysGroup;
    this.emptyAdSku = emptyAdSku;
    this.homeAdSkuContent = homeAdSkuContent;
    this.icChart = icChart;
    this.lastSevenDay = lastSevenDay;
    this.layoutHomeAd = layoutHomeAd;
    this.today = today;
    this.tvAdNotAuthTip = tvAdNotAuthTip;
    this.tvGotoAuth = tvGotoAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and addView does the attaching, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_sku;
      View adSku = ViewBindings.findChildViewById(rootView, id);
      if (adSku == null) {
        break missingId;
      }
      // Binding the included layout here means its own missing-child exception fires before
      // days_group and the later views are checked.
      LayoutHomeCommonTitleBinding adSkuBinding = LayoutHomeCommonTitleBinding.bind(adSku);

      id = R.id.days_group;
      MultiRowsRadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.empty_ad_sku;
      TextView emptyAdSku = ViewBindings.findChildViewById(rootView, id);
      if (emptyAdSku == null) {
        break missingId;
      }

      id = R.id.home_ad_sku_content;
      LinearLayout homeAdSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (homeAdSkuContent == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Same pattern as ad_sku: found as a plain View, then bound, and it can throw from inside
      // LayoutChartLegendBinding.bind.
      LayoutChartLegendBinding icChartBinding = LayoutChartLegendBinding.bind(icChart);

      id = R.id.last_seven_day;
      RadioButton lastSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDay == null) {
        break missingId;
      }

      // The root is taken by a cast with no lookup because findChildViewById skips the root; its
      // place in the sequence only affects which failure is reported first, since a wrong root
      // type throws ClassCastException here before today is looked up.
      LinearLayout layoutHomeAd = (LinearLayout) rootView;

      id = R.id.today;
      RadioButton today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv_ad_not_auth_tip;
      TextView tvAdNotAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNotAuthTip == null) {
        break missingId;
      }

      id = R.id.tv_goto_auth;
      TextView tvGotoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAuth == null) {
        break missingId;
      }

      return new LayoutHomeAdBinding((LinearLayout) rootView, adSkuBinding, daysGroup, emptyAdSku,
          homeAdSkuContent, icChartBinding, lastSevenDay, layoutHomeAd, today, tvAdNotAuthTip,
          tvGotoAuth);
    }
    // id holds the id of the first missing view; for example, if everything up to last_seven_day
    // exists but today does not, the message names today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
