/*
 * Wraps a list screen rooted at a ConstraintLayout that contains an included product layout, a
 * LinearLayout, a ViewStub, a RecyclerView and a SwipeRefreshLayout. bind treats the root as
 * clContent and wraps the included layout in its own LayoutCommonProductBinding. It then checks
 * the remaining children in order and throws a NullPointerException naming the first id it cannot
 * find. Because the nested bind runs before the later lookups, anything it raises comes ahead of a
 * missing ll_refresh or later id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommentDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds a nested binding object for the included layout rather than the included View itself.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, and this field
   * still points at the stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutCommentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LayoutCommonProductBinding clProduct,
      @NonNull LinearLayout llRefresh, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clProduct = clProduct;
    this.llRefresh = llRefresh;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_detail_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-id error. clContent and getRoot then return the same object.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_product;
      // Typed as a plain View, so any view class carrying cl_product passes; only its absence
      // fails here.
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // Wraps the found view right away. From here on, the outer binding reaches the included
      // layout's children only through this nested binding.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      // A view with mList that is not a RecyclerView fails with ClassCastException at this
      // assignment rather than the missing-view error.
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      return new LayoutCommentDetailListBinding((ConstraintLayout) rootView, clContent,
          binding_clProduct, llRefresh, mEmptyLayout, mList, mRefresh);
    }
    // For example, with no RecyclerView under the root, the message ends with
    // "com.garrotec.app:id/mList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
