/*
 * Holds direct references to the views of the product score layout, so callers do not need
 * repeated findViewById calls. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by id and hands the results to the private constructor. The root is a
 * SwipeRefreshLayout, and the refresh field points at that same root object. If a required child
 * is absent, bind stops at the first one and throws, so an instance never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProductScoreBinding implements ViewBinding {
  /**
   * Same object as refresh; kept separately so getRoot can return it for the ViewBinding contract.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final NestedScrollView nsEmpty;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so this field and
   * getRoot return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopRemark;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only stores the references.
   */
  private LayoutProductScoreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView cancelAction, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ImageView emptyImage, @NonNull TextView emptyTip,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView mList, @NonNull NestedScrollView nsEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull EditText searchContent, @NonNull TextView tvAdd,
      @NonNull TextView tvRemark, @NonNull TextView tvTip, @NonNull TextView tvTopRemark) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clContent = clContent;
    this.clTop = clTop;
    this.emptyImage = emptyImage;
    this.emptyTip = emptyTip;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.llRemark = llRemark;
    this.llSearch = llSearch;
    this.mList = mList;
    this.nsEmpty = nsEmpty;
    this.refresh = refresh;
    this.searchContent = searchContent;
    this.tvAdd = tvAdd;
    this.tvRemark = tvRemark;
    this.tvTip = tvTip;
    this.tvTopRemark = tvTopRemark;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutProductScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_product_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductScoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup leaves the block with this still set, so the
    // error names the first missing view.
    int id;
    // Each break jumps past the return to the throw at the end. Lookups run in a fixed order, so
    // if cl_content and tv_tip were both missing, only cl_content would be reported.
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.ns_empty;
      NestedScrollView nsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (nsEmpty == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants and would not match the root's own id. A root that is not a
      // SwipeRefreshLayout fails here with ClassCastException.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_remark;
      TextView tvTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRemark == null) {
        break missingId;
      }

      return new LayoutProductScoreBinding((SwipeRefreshLayout) rootView, cancelAction, clContent,
          clTop, emptyImage, emptyTip, ivClose, llEmpty, llRemark, llSearch, mList, nsEmpty,
          refresh, searchContent, tvAdd, tvRemark, tvTip, tvTopRemark);
    }
    // Turns the numeric id into its full resource name in the form package:id/name, so the message
    // says which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
