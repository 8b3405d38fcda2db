/*
 * Gives typed access to layout_shop_performance_keyword_detail_activity: two text views, plus two
 * included layouts exposed as nested bindings. inflate builds the tree and delegates to bind. bind
 * resolves header, ic_data, tv_filter and tv_keyword in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceKeywordDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included header view; its own fields reach that layout's children.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LayoutChartLegendBinding icData;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvKeyword;

  private LayoutShopPerformanceKeywordDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMultiProductHeaderBinding header, @NonNull LayoutChartLegendBinding icData,
      @NonNull TextView tvFilter, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.header = header;
    this.icData = icData;
    this.tvFilter = tvFilter;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopPerformanceKeywordDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceKeywordDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_performance_keyword_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceKeywordDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is updated before every lookup so a break reports the right view. For example, if
    // tv_filter is missing, header and ic_data are found and bound first, then the message names
    // tv_filter.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.ic_data;
      View icData = ViewBindings.findChildViewById(rootView, id);
      if (icData == null) {
        break missingId;
      }
      // The included legend view is wrapped in its own binding before the later lookups run, so
      // anything thrown by that nested bind surfaces before tv_filter is checked.
      LayoutChartLegendBinding binding_icData = LayoutChartLegendBinding.bind(icData);

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new LayoutShopPerformanceKeywordDetailActivityBinding((ConstraintLayout) rootView,
          binding_header, binding_icData, tvFilter, tvKeyword);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
