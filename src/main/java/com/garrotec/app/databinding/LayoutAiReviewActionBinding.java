/*
 * Inflates layout_ai_review_action and holds each of its required child views in a typed, non-null
 * field. Both inflate overloads pass the new root to bind. bind looks up every id in a fixed order
 * and either builds the holder through the private constructor or throws, naming the first id it
 * could not find. Callers keep the returned object and read children from its fields instead of
 * calling findViewById again. The fields are final and set once, so they never pick up views that
 * are added or swapped in after binding, such as the content a stub inflates.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.garrotec.app.widget.HeiMaxRecyclerView;
import com.garrotec.app.widget.MultiRowsRadioGroup;

/**
 * Implements ViewBinding so generic code can reach the top view of any binding through getRoot.
 */
public final class LayoutAiReviewActionBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to ConstraintLayout, so a root of another type
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final AppCompatCheckBox cbUnfoldSelect;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final LinearLayout clList;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clRecycler;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  /**
   * This is a ViewStub. Once inflated it removes itself from the hierarchy, so the field then
   * points at a detached stub, and calling inflate on it a second time throws.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final ConstraintLayout flUnfoldList;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAiOptimization;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Second stub, with the same one-shot inflation rule as emptyContent.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final RatingBar mRate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton rbAllTime;

  @NonNull
  public final RadioButton rbNinetyDay;

  @NonNull
  public final RadioButton rbThirtyDay;

  @NonNull
  public final RadioButton rbTwelveMonth;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final HeiMaxRecyclerView rvList;

  @NonNull
  public final RecyclerView rvUnfoldList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView sologon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFilterTip;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvSearchQuantity;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvUnfold;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it stores references and does no view work.
   */
  private LayoutAiReviewActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAllSelect, @NonNull AppCompatCheckBox cbUnfoldSelect,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clInfo,
      @NonNull LinearLayout clList, @NonNull ConstraintLayout clProduct,
      @NonNull ConstraintLayout clRecycler, @NonNull MultiRowsRadioGroup daysGroup,
      @NonNull ViewStub emptyContent, @NonNull ConstraintLayout flUnfoldList,
      @NonNull ImageView ivFold, @NonNull ImageView ivPoints, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llAiOptimization, @NonNull LinearLayout llProgress,
      @NonNull ViewStub loading, @NonNull RatingBar mRate, @NonNull ProgressBar progress,
      @NonNull RadioButton rbAllTime, @NonNull RadioButton rbNinetyDay,
      @NonNull RadioButton rbThirtyDay, @NonNull RadioButton rbTwelveMonth,
      @NonNull RelativeLayout rlRating, @NonNull RelativeLayout rlSubmit,
      @NonNull HeiMaxRecyclerView rvList, @NonNull RecyclerView rvUnfoldList,
      @NonNull NestedScrollView scroll, @NonNull ImageView sologon, @NonNull TextView tvAction,
      @NonNull TextView tvBottomTip, @NonNull TextView tvError, @NonNull TextView tvFilterTip,
      @NonNull TextView tvFold, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvProgress, @NonNull TextView tvRating, @NonNull TextView tvRemark,
      @NonNull TextView tvReviewNum, @NonNull TextView tvSearchQuantity,
      @NonNull TextView tvSelectNum, @NonNull TextView tvUnfold, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.cbUnfoldSelect = cbUnfoldSelect;
    this.clEmpty = clEmpty;
    this.clInfo = clInfo;
    this.clList = clList;
    this.clProduct = clProduct;
    this.clRecycler = clRecycler;
    this.daysGroup = daysGroup;
    this.emptyContent = emptyContent;
    this.flUnfoldList = flUnfoldList;
    this.ivFold = ivFold;
    this.ivPoints = ivPoints;
    this.ivProduct = ivProduct;
    this.llAiOptimization = llAiOptimization;
    this.llProgress = llProgress;
    this.loading = loading;
    this.mRate = mRate;
    this.progress = progress;
    this.rbAllTime = rbAllTime;
    this.rbNinetyDay = rbNinetyDay;
    this.rbThirtyDay = rbThirtyDay;
    this.rbTwelveMonth = rbTwelveMonth;
    this.rlRating = rlRating;
    this.rlSubmit = rlSubmit;
    this.rvList = rvList;
    this.rvUnfoldList = rvUnfoldList;
    this.scroll = scroll;
    this.sologon = sologon;
    this.tvAction = tvAction;
    this.tvBottomTip = tvBottomTip;
    this.tvError = tvError;
    this.tvFilterTip = tvFilterTip;
    this.tvFold = tvFold;
    this.tvProductName = tvProductName;
    this.tvProgress = tvProgress;
    this.tvRating = tvRating;
    this.tvRemark = tvRemark;
    this.tvReviewNum = tvReviewNum;
    this.tvSearchQuantity = tvSearchQuantity;
    this.tvSelectNum = tvSelectNum;
    this.tvUnfold = tvUnfold;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind; when built through inflate, this is the freshly
    // inflated top of layout_ai_review_action.
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied; use the three-argument form when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root. Passing true would make inflate return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_ai_review_action, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly. The attach
    // happens before bind, so if a view is missing, bind throws after the root is already a child
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, only lookups, so it can also be called on an already inflated tree of this
   * layout. If a stub in that tree was inflated earlier, the stub is gone and its lookup fails.
   */
  @NonNull
  public static LayoutAiReviewActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. On
    // success the method returns from inside the block, so the code after the block runs only on
    // failure. For example, if cb_all_select is found but cb_unfold_select is not, id equals
    // R.id.cb_unfold_select when the exception is built.
    missingId: {
      id = R.id.cb_all_select;
      // findChildViewById is generic, so the cast to AppCompatCheckBox happens at this assignment.
      // A view of another class under this id throws ClassCastException here, not the missing-view
      // NullPointerException; the same holds for every typed lookup below.
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cb_unfold_select;
      AppCompatCheckBox cbUnfoldSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbUnfoldSelect == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_list;
      LinearLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_recycler;
      ConstraintLayout clRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clRecycler == null) {
        break missingId;
      }

      id = R.id.days_group;
      MultiRowsRadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.empty_content;
      // A stub is found only while it is still in the tree, which is why inflate binds straight
      // after inflating and before any stub can be expanded.
      ViewStub emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.fl_unfold_list;
      ConstraintLayout flUnfoldList = ViewBindings.findChildViewById(rootView, id);
      if (flUnfoldList == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_ai_optimization;
      LinearLayout llAiOptimization = ViewBindings.findChildViewById(rootView, id);
      if (llAiOptimization == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rb_all_time;
      RadioButton rbAllTime = ViewBindings.findChildViewById(rootView, id);
      if (rbAllTime == null) {
        break missingId;
      }

      id = R.id.rb_ninety_day;
      RadioButton rbNinetyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbNinetyDay == null) {
        break missingId;
      }

      id = R.id.rb_thirty_day;
      RadioButton rbThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyDay == null) {
        break missingId;
      }

      id = R.id.rb_twelve_month;
      RadioButton rbTwelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelveMonth == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The field type is the project widget HeiMaxRecyclerView, so a plain RecyclerView under
      // rv_list fails at this cast.
      HeiMaxRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_unfold_list;
      RecyclerView rvUnfoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnfoldList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sologon;
      ImageView sologon = ViewBindings.findChildViewById(rootView, id);
      if (sologon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_filter_tip;
      TextView tvFilterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTip == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_search_quantity;
      TextView tvSearchQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuantity == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      id = R.id.webView;
      // The order of these checks, not the field order, decides which id is reported when several
      // views are missing: only the first failure in this sequence is named.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is unchecked,
      // so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutAiReviewActionBinding((ConstraintLayout) rootView, cbAllSelect,
          cbUnfoldSelect, clEmpty, clInfo, clList, clProduct, clRecycler, daysGroup, emptyContent,
          flUnfoldList, ivFold, ivPoints, ivProduct, llAiOptimization, llProgress, loading, mRate,
          progress, rbAllTime, rbNinetyDay, rbThirtyDay, rbTwelveMonth, rlRating, rlSubmit, rvList,
          rvUnfoldList, scroll, sologon, tvAction, tvBottomTip, tvError, tvFilterTip, tvFold,
          tvProductName, tvProgress, tvRating, tvRemark, tvReviewNum, tvSearchQuantity,
          tvSelectNum, tvUnfold, webView);
    }
    // getResourceName turns the integer id into a package:id/entry name, for example ending in
    // id/tv_error, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
