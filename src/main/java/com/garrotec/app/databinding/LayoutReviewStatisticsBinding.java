/*
 * Binds a review-statistics panel layout to typed fields: two ImageViews, four ConstraintLayout
 * sections, a LinearLayout, an EditText, eight TextViews, a RecyclerView, a SwipeRefreshLayout and
 * an empty-state ViewStub. Callers either inflate the layout, which then binds it, or pass an
 * already inflated root to bind. bind finds all nineteen child views by ID in a fixed order and
 * stops at the first one that is absent. As a result, an instance is only ever built with every
 * field set, and a layout missing any view fails at bind time rather than on first use.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReviewStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to this type,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * The field keeps the ViewStub object itself. After the stub is inflated it is removed from the
   * hierarchy, so any view it expands into must be taken from the inflate call, not from this
   * field.
   */
  @NonNull
  public final ViewStub mEmpty;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNewBadNum;

  @NonNull
  public final TextView tvNewBadNumLabel;

  @NonNull
  public final TextView tvNewBadPop;

  @NonNull
  public final TextView tvNewNum;

  @NonNull
  public final TextView tvNewNumLabel;

  @NonNull
  public final TextView tvNewPop;

  @NonNull
  public final TextView tvTopRemark;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what makes the
   * non-null annotations on all nineteen fields hold.
   */
  private LayoutReviewStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelAction, @NonNull ConstraintLayout clItem1,
      @NonNull ConstraintLayout clItem2, @NonNull ConstraintLayout clSummary,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull LinearLayout llEdit,
      @NonNull ViewStub mEmpty, @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout refresh,
      @NonNull EditText searchContent, @NonNull TextView tvAdd, @NonNull TextView tvNewBadNum,
      @NonNull TextView tvNewBadNumLabel, @NonNull TextView tvNewBadPop, @NonNull TextView tvNewNum,
      @NonNull TextView tvNewNumLabel, @NonNull TextView tvNewPop, @NonNull TextView tvTopRemark) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clSummary = clSummary;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.llEdit = llEdit;
    this.mEmpty = mEmpty;
    this.mList = mList;
    this.refresh = refresh;
    this.searchContent = searchContent;
    this.tvAdd = tvAdd;
    this.tvNewBadNum = tvNewBadNum;
    this.tvNewBadNumLabel = tvNewBadNumLabel;
    this.tvNewBadPop = tvNewBadPop;
    this.tvNewNum = tvNewNum;
    this.tvNewNumLabel = tvNewNumLabel;
    this.tvNewPop = tvNewPop;
    this.tvTopRemark = tvTopRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to build layout parameters. When attachToParent is true,
   * parent must be non-null, or addView below throws a NullPointerException.
   */
  @NonNull
  public static LayoutReviewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attaching happens at most once:
    // either here in the next step or later by the caller.
    View root = inflater.inflate(R.layout.layout_review_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the throw
    // below, carrying the failing ID in id.
    missingId: {
      // id is assigned before each search so that, after a break, it still holds the ID that
      // failed. For example, if cl_item1 is absent, the break happens with id equal to
      // R.id.cl_item1 and the message names it, even when later views are also missing.
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.cl_item1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.cl_summary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.mEmpty;
      ViewStub mEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mEmpty == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_num;
      TextView tvNewBadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadNum == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_num_label;
      TextView tvNewBadNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_bad_pop;
      TextView tvNewBadPop = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadPop == null) {
        break missingId;
      }

      id = R.id.tv_new_num;
      TextView tvNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNum == null) {
        break missingId;
      }

      id = R.id.tv_new_num_label;
      TextView tvNewNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_pop;
      TextView tvNewPop = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPop == null) {
        break missingId;
      }

      id = R.id.tv_top_remark;
      TextView tvTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRemark == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found a view. The unchecked cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutReviewStatisticsBinding((ConstraintLayout) rootView, cancelAction, clItem1,
          clItem2, clSummary, clTop, ivClose, llEdit, mEmpty, mList, refresh, searchContent, tvAdd,
          tvNewBadNum, tvNewBadNumLabel, tvNewBadPop, tvNewNum, tvNewNumLabel, tvNewPop,
          tvTopRemark);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message gives the resource name
    // instead of the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
