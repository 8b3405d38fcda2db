/*
 * Binds the layout_chart_legend layout, whose ConstraintLayout root holds two included layouts,
 * four radio buttons, a MultiRowsRadioGroup, a RecyclerView and several text, button and plain
 * views. bind finds every child by id in field order. For the two included layouts it finds the
 * include's root view and wraps it in LayoutLineChartBinding or LayoutCommonLoadBinding, so the
 * nested bindings exist before this one is built. If any id is absent it throws with that id's
 * resource name; inflate only creates the tree and delegates to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.google.android.material.button.MaterialButton;

public final class LayoutChartLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the chart's own children are reached through icChart's
   * fields.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final LayoutCommonLoadBinding icLoading;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbStream;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Typed as the app's MultiRowsRadioGroup, so the view with id rg_date_type must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MultiRowsRadioGroup rgDateType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MaterialButton viewRelateOrder;

  private LayoutChartLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLineChartBinding icChart, @NonNull LayoutCommonLoadBinding icLoading,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbStream,
      @NonNull RadioButton rbWeek, @NonNull MultiRowsRadioGroup rgDateType,
      @NonNull RecyclerView rvList, @NonNull View tipLine, @NonNull TextView tvLabelName,
      @NonNull TextView tvMore, @NonNull MaterialButton viewRelateOrder) {
    this.rootView = rootView;
    this.icChart = icChart;
    this.icLoading = icLoading;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbStream = rbStream;
    this.rbWeek = rbWeek;
    this.rgDateType = rgDateType;
    this.rvList = rvList;
    this.tipLine = tipLine;
    this.tvLabelName = tvLabelName;
    this.tvMore = tvMore;
    this.viewRelateOrder = viewRelateOrder;
  }

  /**
   * Returns the ConstraintLayout root itself; the included layouts' roots are reached through
   * icChart and icLoading instead.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartLegendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_chart;
      // The include is found as a plain View because only its id is known here; its own children
      // are bound by LayoutLineChartBinding.bind on the next line.
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Created immediately, before the remaining ids are checked, so this nested binding is built
      // even if a later lookup breaks out.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.ic_loading;
      View icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }
      LayoutCommonLoadBinding binding_icLoading = LayoutCommonLoadBinding.bind(icLoading);

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_stream;
      RadioButton rbStream = ViewBindings.findChildViewById(rootView, id);
      if (rbStream == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg_date_type;
      MultiRowsRadioGroup rgDateType = ViewBindings.findChildViewById(rootView, id);
      if (rgDateType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tip_line;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_relate_order;
      MaterialButton viewRelateOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewRelateOrder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the two included layouts enter as their binding
      // objects rather than as views.
      return new LayoutChartLegendBinding((ConstraintLayout) rootView, binding_icChart,
          binding_icLoading, rbDay, rbMonth, rbStream, rbWeek, rgDateType, rvList, tipLine,
          tvLabelName, tvMore, viewRelateOrder);
    }
    // For instance, if all views through rb_week exist but rg_date_type does not, id still holds
    // R.id.rg_date_type and the message ends in id/rg_date_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
