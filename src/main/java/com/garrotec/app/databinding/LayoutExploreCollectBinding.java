/*
 * Binds the layout_explore_collect layout, a ConstraintLayout root with nine required children,
 * one of which is an included toolbar layout that gets its own LayoutToolbarBinding. bind finds
 * each child by ID in order; for the toolbar it finds the included view and then hands it to
 * LayoutToolbarBinding.bind before moving on. Any absent ID stops the process with a
 * NullPointerException naming it. Only a fully resolved set of views reaches the private
 * constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutExploreCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the app_bar_layout view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final ConstraintLayout clAllSelect;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  @NonNull
  public final TextView tvEdit;

  private LayoutExploreCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatCheckBox cbAllSelect, @NonNull ConstraintLayout clAllSelect,
      @NonNull LinearLayout llRefresh, @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList,
      @NonNull SwipeRefreshLayout mRefresh, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDelete = btnDelete;
    this.cbAllSelect = cbAllSelect;
    this.clAllSelect = clAllSelect;
    this.llRefresh = llRefresh;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the unattached root, which is
    // attached by hand below when asked.
    View root = inflater.inflate(R.layout.layout_explore_collect, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it holds the ID that failed. For
    // example, with mList absent the message names mList, and the toolbar binding and the views
    // found before it are dropped.
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because it is not stored directly; it is only passed to the
      // nested bind below.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before btn_delete and the later IDs are checked, so any exception it
      // throws takes precedence over a view missing further down this layout.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cl_all_select;
      ConstraintLayout clAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (clAllSelect == null) {
        break missingId;
      }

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
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups and the nested bind
      // have succeeded.
      return new LayoutExploreCollectBinding((ConstraintLayout) rootView, binding_appBarLayout,
          btnDelete, cbAllSelect, clAllSelect, llRefresh, mEmptyLayout, mList, mRefresh, tvEdit);
    }
    // Resolves the failing int back to its resource name through the root's Resources for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
