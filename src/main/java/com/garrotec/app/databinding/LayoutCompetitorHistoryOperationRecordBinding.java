/*
 * Binds a page whose root is a SwipeRefreshLayout. The root wraps a date-selection include, a line
 * chart, three LinearLayout sections and four text views. inflate creates the tree, and bind
 * resolves each part in a fixed order, wrapping the date include in its own binding. bind throws a
 * NullPointerException naming the first id not found. The refresh field is the root itself, so
 * getRoot and refresh return the same view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MyLineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorHistoryOperationRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding for the date-selection include; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  /**
   * The lookup casts to MyLineChart, so the view with id lc_rank must be of that class or
   * ClassCastException follows.
   */
  @NonNull
  public final MyLineChart lcRank;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final LinearLayout llMonthly;

  /**
   * Not looked up by id: bind stores the root here, so refresh state set on it applies to the
   * whole page.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvTip;

  private LayoutCompetitorHistoryOperationRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCompetitorOldDateSelectBinding date, @NonNull MyLineChart lcRank,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLegend,
      @NonNull LinearLayout llMonthly, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView tvIndex, @NonNull TextView tvLegend, @NonNull TextView tvMonthly,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.date = date;
    this.lcRank = lcRank;
    this.llContent = llContent;
    this.llLegend = llLegend;
    this.llMonthly = llMonthly;
    this.refresh = refresh;
    this.tvIndex = tvIndex;
    this.tvLegend = tvLegend;
    this.tvMonthly = tvMonthly;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorHistoryOperationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. When attachToParent is true it is also the
   * target of addView, so it must then be non-null.
   */
  @NonNull
  public static LayoutCompetitorHistoryOperationRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competitor_history_operation_record, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorHistoryOperationRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so the nested bind runs before lc_rank is checked.
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.lc_rank;
      MyLineChart lcRank = (MyLineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcRank == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      LinearLayout llMonthly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a SwipeRefreshLayout fails here with
      // ClassCastException, but only after the five earlier lookups succeeded. A missing earlier
      // id is still reported as a NullPointerException.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      TextView tvLegend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refresh.
      return new LayoutCompetitorHistoryOperationRecordBinding((SwipeRefreshLayout) rootView,
          binding_date, lcRank, llContent, llLegend, llMonthly, refresh, tvIndex, tvLegend,
          tvMonthly, tvTip);
    }
    // id holds the failed lookup. For example, if tv_legend is missing, tv_index was found and
    // tv_legend is reported, and the root cast has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
