/*
 * Gives typed access to the views of the layout_multi_product_core resource, whose root must be a
 * NestedScrollView. Both inflate methods end in bind, which resolves each required child by id,
 * wraps the included chart layout in LayoutLineChartBinding, and hands all references to the
 * private constructor. Instead of one throw per view, bind runs its lookups inside a labelled
 * block and records the current id before each one. A single throw after the block then reports
 * whichever id failed first. The two ViewStub fields require bind to run before those stubs are
 * inflated.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding class for the multi-product core layout.
public final class LayoutMultiProductCoreBinding implements ViewBinding {

  // The root nested scroll view.
  @NonNull
  private final NestedScrollView rootView;

  // ConstraintLayout for refund data.
  @NonNull
  public final ConstraintLayout clRefund;

  // TextView for day.
  @NonNull
  public final TextView day;

  // Layout for line chart data.
  @NonNull
  public final LayoutLineChartBinding icChart;

  /**
   * TextView found under R.id.left; its partner right is looked up later, after returnTrackList.
   */
  @NonNull
  public final TextView left;

  // Line view.
  @NonNull
  public final View line;

  // Line view 1.
  @NonNull
  public final View line1;

  // LinearLayout for opinion data.
  @NonNull
  public final LinearLayout llOpinion;

  // LinearLayout for refund data.
  @NonNull
  public final LinearLayout llRefund;

  // TextView for month.
  @NonNull
  public final TextView month;

  /**
   * LinearLayout under R.id.opinion, separate from llOpinion, which is looked up from its own id
   * ll_opinion.
   */
  @NonNull
  public final LinearLayout opinion;

  // ViewStub for opinion empty state.
  @NonNull
  public final ViewStub opinionEmpty;

  /**
   * LinearLayout under R.id.refund, distinct from llRefund and clRefund, which each have their own
   * id.
   */
  @NonNull
  public final LinearLayout refund;

  // ViewStub for refund empty state.
  @NonNull
  public final ViewStub refundEmpty;

  // RecyclerView for return tracking data.
  @NonNull
  public final RecyclerView returnTrackList;

  /**
   * TextView found under R.id.right.
   */
  @NonNull
  public final TextView right;

  /**
   * RecyclerView from R.id.rv_list; this class sets no adapter or layout manager on it or on the
   * other RecyclerView fields, and only holds the references.
   */
  @NonNull
  public final RecyclerView rvList;

  // RecyclerView for opinion data.
  @NonNull
  public final RecyclerView rvOpinion;

  // RecyclerView for refund data.
  @NonNull
  public final RecyclerView rvRefund;

  // Tip line view.
  @NonNull
  public final View tipLine;

  /**
   * LinearLayout under R.id.track, looked up after tipLine.
   */
  @NonNull
  public final LinearLayout track;

  // TextView for label.
  @NonNull
  public final TextView tvLabel;

  // TextView for opinion percent label.
  @NonNull
  public final TextView tvOpinionPercentLabel;

  // TextView for opinion quota label.
  @NonNull
  public final TextView tvOpinionQuotaLabel;

  // TextView for refund label.
  @NonNull
  public final TextView tvRefundLabel;

  // TextView for refund percent label.
  @NonNull
  public final TextView tvRefundPercentLabel;

  // TextView for refund quota label.
  @NonNull
  public final TextView tvRefundQuotaLabel;

  // MaterialButton for viewing related orders.
  @NonNull
  public final MaterialButton viewRelateOrder;

  // TextView for week.
  @NonNull
  public final TextView week;

  /**
   * Called only from bind once all 28 child lookups pass. The parameter order must match the
   * argument list in bind: many parameters share the TextView, View, LinearLayout or RecyclerView
   * type, so a swap would still compile.
   */
  private LayoutMultiProductCoreBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clRefund, @NonNull TextView day,
      @NonNull LayoutLineChartBinding icChart, @NonNull TextView left, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llOpinion, @NonNull LinearLayout llRefund,
      @NonNull TextView month, @NonNull LinearLayout opinion, @NonNull ViewStub opinionEmpty,
      @NonNull LinearLayout refund, @NonNull ViewStub refundEmpty,
      @NonNull RecyclerView returnTrackList, @NonNull TextView right, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvOpinion, @NonNull RecyclerView rvRefund, @NonNull View tipLine,
      @NonNull LinearLayout track, @NonNull TextView tvLabel,
      @NonNull TextView tvOpinionPercentLabel, @NonNull TextView tvOpinionQuotaLabel,
      @NonNull TextView tvRefundLabel, @NonNull TextView tvRefundPercentLabel,
      @NonNull TextView tvRefundQuotaLabel, @NonNull MaterialButton viewRelateOrder,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.clRefund = clRefund;
    this.day = day;
    this.icChart = icChart;
    this.left = left;
    this.line = line;
    this.line1 = line1;
    this.llOpinion = llOpinion;
    this.llRefund = llRefund;
    this.month = month;
    this.opinion = opinion;
    this.opinionEmpty = opinionEmpty;
    this.refund = refund;
    this.refundEmpty = refundEmpty;
    this.returnTrackList = returnTrackList;
    this.right = right;
    this.rvList = rvList;
    this.rvOpinion = rvOpinion;
    this.rvRefund = rvRefund;
    this.tipLine = tipLine;
    this.track = track;
    this.tvLabel = tvLabel;
    this.tvOpinionPercentLabel = tvOpinionPercentLabel;
    this.tvOpinionQuotaLabel = tvOpinionQuotaLabel;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRefundPercentLabel = tvRefundPercentLabel;
    this.tvRefundQuotaLabel = tvRefundQuotaLabel;
    this.viewRelateOrder = viewRelateOrder;
    this.week = week;
  }

  /**
   * Returns the root passed to bind, which bind casts to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-derived layout params, and the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductCoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView runs separately, so the binding wraps the layout
    // root, not the parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_product_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a binding whose directly looked-up
   * views are all non-null. It throws ClassCastException if a found view has a different type.
   */
  @NonNull
  public static LayoutMultiProductCoreBinding bind(@NonNull View rootView) {
    // Holds the id being resolved. It is assigned before each lookup, so when a lookup fails it
    // still names that view at the throw after the block.
    int id;
    // Every break missingId skips the rest of the block and the return, landing on the throw after
    // it. For example, if R.id.day is absent, id was set to R.id.day just before, so the message
    // ends in :id/day and later views are never checked.
    missingId: {
      id = R.id.cl_refund;
      ConstraintLayout clRefund = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // The included chart layout is bound at once; if its own children are missing, that nested
      // bind throws before left and the later ids are checked.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.left;
      TextView left = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_opinion;
      LinearLayout llOpinion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpinion == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.opinion;
      LinearLayout opinion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (opinion == null) {
        break missingId;
      }

      id = R.id.opinion_empty;
      // A ViewStub removes itself from the hierarchy once inflated, so bind must run before
      // opinionEmpty or refundEmpty is inflated. After inflation this id no longer resolves to a
      // ViewStub, and binding fails.
      ViewStub opinionEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (opinionEmpty == null) {
        break missingId;
      }

      id = R.id.refund;
      LinearLayout refund = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_empty;
      ViewStub refundEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (refundEmpty == null) {
        break missingId;
      }

      id = R.id.return_track_list;
      // returnTrackList is a RecyclerView separate from rvList, rvOpinion and rvRefund; each of
      // the four is cast from its own id.
      RecyclerView returnTrackList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnTrackList == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_opinion;
      RecyclerView rvOpinion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOpinion == null) {
        break missingId;
      }

      id = R.id.rv_refund;
      RecyclerView rvRefund = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRefund == null) {
        break missingId;
      }

      id = R.id.tip_line;
      // tipLine, line and line1 are typed as plain View, so any view class passes the cast; only a
      // missing id stops binding.
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.track;
      LinearLayout track = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_opinion_percent_label;
      TextView tvOpinionPercentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_opinion_quota_label;
      TextView tvOpinionQuotaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionQuotaLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_label;
      TextView tvRefundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_percent_label;
      TextView tvRefundPercentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_quota_label;
      TextView tvRefundQuotaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundQuotaLabel == null) {
        break missingId;
      }

      id = R.id.view_relate_order;
      MaterialButton viewRelateOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewRelateOrder == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all children were found, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new LayoutMultiProductCoreBinding((NestedScrollView) rootView, clRefund, day,
          binding_icChart, left, line, line1, llOpinion, llRefund, month, opinion, opinionEmpty,
          refund, refundEmpty, returnTrackList, right, rvList, rvOpinion, rvRefund, tipLine, track,
          tvLabel, tvOpinionPercentLabel, tvOpinionQuotaLabel, tvRefundLabel,
          tvRefundPercentLabel, tvRefundQuotaLabel, viewRelateOrder, week);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name for the
    // recorded id, and concat joins it to the fixed prefix, giving the same message format as
    // joining with +.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
