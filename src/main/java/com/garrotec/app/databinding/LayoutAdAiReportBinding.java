/*
 * Binds the AI ad report section: three RecyclerViews, two empty-state containers, report status
 * and updated-at text, a regenerate text view, and an action area with four rows that are each
 * bound through LayoutAdAiReportActionItemBinding. inflate creates the tree and hands its root to
 * bind, which walks twenty-three required ids in a fixed order. Each included row id is checked
 * for presence and then bound as a nested binding over that row's own subtree. The first absent id
 * ends binding with a NullPointerException naming it, so a constructed instance has every field
 * set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAdAiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only barrier1 is bound at this level; the rows' own barrier fields live in the nested
   * bindings.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clBadListEmpty;

  @NonNull
  public final ConstraintLayout clGoodListEmpty;

  /**
   * The four ic fields are nested bindings of the same row type, each wrapping a different
   * included instance, so their inner fields such as tvLabel refer to separate views.
   */
  @NonNull
  public final LayoutAdAiReportActionItemBinding icBid;

  @NonNull
  public final LayoutAdAiReportActionItemBinding icBudget;

  @NonNull
  public final LayoutAdAiReportActionItemBinding icNegative;

  @NonNull
  public final LayoutAdAiReportActionItemBinding icTarget;

  @NonNull
  public final LinearLayout llActionFirstRow;

  @NonNull
  public final LinearLayout llActionSecondRow;

  @NonNull
  public final FlexboxLayout llReportStatus;

  /**
   * The three RecyclerViews are only located here; this class attaches no adapter or layout
   * manager to them.
   */
  @NonNull
  public final RecyclerView rvBadList;

  @NonNull
  public final RecyclerView rvGoodList;

  @NonNull
  public final RecyclerView rvSum;

  @NonNull
  public final TextView tvAttentionPlanTitle;

  @NonNull
  public final TextView tvExcellentPlanTitle;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvReportStatus;

  @NonNull
  public final TextView tvReportUpdatedAt;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private LayoutAdAiReportBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clBadListEmpty,
      @NonNull ConstraintLayout clGoodListEmpty, @NonNull LayoutAdAiReportActionItemBinding icBid,
      @NonNull LayoutAdAiReportActionItemBinding icBudget,
      @NonNull LayoutAdAiReportActionItemBinding icNegative,
      @NonNull LayoutAdAiReportActionItemBinding icTarget, @NonNull LinearLayout llActionFirstRow,
      @NonNull LinearLayout llActionSecondRow, @NonNull FlexboxLayout llReportStatus,
      @NonNull RecyclerView rvBadList, @NonNull RecyclerView rvGoodList,
      @NonNull RecyclerView rvSum, @NonNull TextView tvAttentionPlanTitle,
      @NonNull TextView tvExcellentPlanTitle, @NonNull TextView tvFilter, @NonNull TextView tvLabel,
      @NonNull TextView tvRegenerate, @NonNull TextView tvReportStatus,
      @NonNull TextView tvReportUpdatedAt, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.clAction = clAction;
    this.clBadListEmpty = clBadListEmpty;
    this.clGoodListEmpty = clGoodListEmpty;
    this.icBid = icBid;
    this.icBudget = icBudget;
    this.icNegative = icNegative;
    this.icTarget = icTarget;
    this.llActionFirstRow = llActionFirstRow;
    this.llActionSecondRow = llActionSecondRow;
    this.llReportStatus = llReportStatus;
    this.rvBadList = rvBadList;
    this.rvGoodList = rvGoodList;
    this.rvSum = rvSum;
    this.tvAttentionPlanTitle = tvAttentionPlanTitle;
    this.tvExcellentPlanTitle = tvExcellentPlanTitle;
    this.tvFilter = tvFilter;
    this.tvLabel = tvLabel;
    this.tvRegenerate = tvRegenerate;
    this.tvReportStatus = tvReportStatus;
    this.tvReportUpdatedAt = tvReportUpdatedAt;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and gives it no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params; attaching happens in the separate addView
    // step when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_ad_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so the binding's root is this layout
    // even when it has been attached.
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_bad_list_empty;
      ConstraintLayout clBadListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clBadListEmpty == null) {
        break missingId;
      }

      id = R.id.cl_good_list_empty;
      ConstraintLayout clGoodListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clGoodListEmpty == null) {
        break missingId;
      }

      id = R.id.ic_bid;
      // Fetched as a plain View because only presence matters here; its typed children are
      // resolved by the nested bind on the next step.
      View icBid = ViewBindings.findChildViewById(rootView, id);
      if (icBid == null) {
        break missingId;
      }
      // The nested bind searches under icBid alone, so the row's ids resolve inside this include.
      // If the row lacks one of its nine views, that call throws with the inner id before any
      // later outer id is checked.
      LayoutAdAiReportActionItemBinding binding_icBid = LayoutAdAiReportActionItemBinding.bind(icBid);

      id = R.id.ic_budget;
      View icBudget = ViewBindings.findChildViewById(rootView, id);
      if (icBudget == null) {
        break missingId;
      }
      // This follows the same pattern as the bid row; each row is bound on its own, so the four
      // bindings never share view references.
      LayoutAdAiReportActionItemBinding binding_icBudget = LayoutAdAiReportActionItemBinding.bind(icBudget);

      id = R.id.ic_negative;
      View icNegative = ViewBindings.findChildViewById(rootView, id);
      if (icNegative == null) {
        break missingId;
      }
      LayoutAdAiReportActionItemBinding binding_icNegative = LayoutAdAiReportActionItemBinding.bind(icNegative);

      id = R.id.ic_target;
      View icTarget = ViewBindings.findChildViewById(rootView, id);
      if (icTarget == null) {
        break missingId;
      }
      LayoutAdAiReportActionItemBinding binding_icTarget = LayoutAdAiReportActionItemBinding.bind(icTarget);

      id = R.id.ll_action_first_row;
      LinearLayout llActionFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llActionFirstRow == null) {
        break missingId;
      }

      id = R.id.ll_action_second_row;
      LinearLayout llActionSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llActionSecondRow == null) {
        break missingId;
      }

      id = R.id.ll_report_status;
      // The found view is cast to FlexboxLayout from the Google flexbox library, so a different
      // class at this id throws ClassCastException instead of the missing-view error.
      FlexboxLayout llReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (llReportStatus == null) {
        break missingId;
      }

      id = R.id.rv_bad_list;
      RecyclerView rvBadList = ViewBindings.findChildViewById(rootView, id);
      if (rvBadList == null) {
        break missingId;
      }

      id = R.id.rv_good_list;
      RecyclerView rvGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodList == null) {
        break missingId;
      }

      id = R.id.rv_sum;
      RecyclerView rvSum = ViewBindings.findChildViewById(rootView, id);
      if (rvSum == null) {
        break missingId;
      }

      id = R.id.tv_attention_plan_title;
      TextView tvAttentionPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_excellent_plan_title;
      TextView tvExcellentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_report_status;
      TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_report_updated_at;
      TextView tvReportUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUpdatedAt == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeed. For example, if cl_action and
      // tv_total were both absent, the cl_action check breaks out first and only it is named.
      return new LayoutAdAiReportBinding((ConstraintLayout) rootView, barrier1, clAction,
          clBadListEmpty, clGoodListEmpty, binding_icBid, binding_icBudget, binding_icNegative,
          binding_icTarget, llActionFirstRow, llActionSecondRow, llReportStatus, rvBadList,
          rvGoodList, rvSum, tvAttentionPlanTitle, tvExcellentPlanTitle, tvFilter, tvLabel,
          tvRegenerate, tvReportStatus, tvReportUpdatedAt, tvTotal, tvTotalLabel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
