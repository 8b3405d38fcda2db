/*
 * Inflates layout_ai_review_action_skeleton and holds its required children in final, non-null
 * fields. Control follows one path: inflate hands the root to bind, which checks each id in order
 * and then either calls the private constructor or throws, naming the first missing id. Most
 * children are typed as plain View, so callers get only View methods, while cl1 and cl2 are typed
 * as ConstraintLayout. Several ids, such as cb_all_select, rb_all_time and tv_remark, are also
 * used by LayoutAiReviewActionBinding, so each binding must be built from a root inflated from its
 * own layout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAiReviewActionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under cb1 passes bind; only the null check applies, with no
   * class check.
   */
  @NonNull
  public final View cb1;

  @NonNull
  public final View cbAllSelect;

  /**
   * cl1 and cl2 are the only children cast to a concrete type, so a non-ConstraintLayout under
   * either id throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final View llAiOptimization;

  @NonNull
  public final View rbAllTime;

  @NonNull
  public final View rbNinetyDay;

  @NonNull
  public final View rbThirtyDay;

  @NonNull
  public final View rbTwelveMonth;

  @NonNull
  public final View tvRemark;

  @NonNull
  public final View tvSearchNum;

  @NonNull
  public final View tvSelectNum;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null.
   */
  private LayoutAiReviewActionSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View cb1,
      @NonNull View cbAllSelect, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull View llAiOptimization, @NonNull View rbAllTime, @NonNull View rbNinetyDay,
      @NonNull View rbThirtyDay, @NonNull View rbTwelveMonth, @NonNull View tvRemark,
      @NonNull View tvSearchNum, @NonNull View tvSelectNum) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cbAllSelect = cbAllSelect;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.llAiOptimization = llAiOptimization;
    this.rbAllTime = rbAllTime;
    this.rbNinetyDay = rbNinetyDay;
    this.rbThirtyDay = rbThirtyDay;
    this.rbTwelveMonth = rbTwelveMonth;
    this.tvRemark = tvRemark;
    this.tvSearchNum = tvSearchNum;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewActionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewActionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_ai_review_action_skeleton, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewActionSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that a break leaves the failing id. For example, if cb1,
    // cb_all_select and cl1 are found but cl2 is not, the message names cl2.
    missingId: {
      id = R.id.cb1;
      View cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      View cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.ll_ai_optimization;
      View llAiOptimization = ViewBindings.findChildViewById(rootView, id);
      if (llAiOptimization == null) {
        break missingId;
      }

      id = R.id.rb_all_time;
      View rbAllTime = ViewBindings.findChildViewById(rootView, id);
      if (rbAllTime == null) {
        break missingId;
      }

      id = R.id.rb_ninety_day;
      View rbNinetyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbNinetyDay == null) {
        break missingId;
      }

      id = R.id.rb_thirty_day;
      View rbThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyDay == null) {
        break missingId;
      }

      id = R.id.rb_twelve_month;
      View rbTwelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelveMonth == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      View tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_search_num;
      View tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      View tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed; the unchecked cast requires the root to be a
      // ConstraintLayout.
      return new LayoutAiReviewActionSkeletonBinding((ConstraintLayout) rootView, cb1, cbAllSelect,
          cl1, cl2, llAiOptimization, rbAllTime, rbNinetyDay, rbThirtyDay, rbTwelveMonth, tvRemark,
          tvSearchNum, tvSelectNum);
    }
    // Converts the numeric id into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
