/*
 * Binds the views of the layout_ad_suggestion_list layout, whose CoordinatorLayout root holds a
 * ViewStub, an included filter layout, a RecyclerView, a SwipeRefreshLayout, a Toolbar and a
 * reason row with two TextViews. inflate builds the tree and passes the root to bind. bind first
 * casts the root, then looks up each child by ID in a fixed order, and wraps the filter view in a
 * LayoutCommonFilterBinding. bind throws on the first missing ID, so a returned binding has every
 * field set. The coordinatorLayout field and getRoot both refer to the root object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The field keeps the stub reference itself, so after the stub is inflated it still points at
   * the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Holds the binding of the included filter layout rather than its root view.
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonLabel;

  private LayoutAdSuggestionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub empty,
      @NonNull LayoutCommonFilterBinding filter, @NonNull RecyclerView list,
      @NonNull LinearLayout llReason, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull Toolbar tbSmallMenu, @NonNull TextView tvReason,
      @NonNull TextView tvReasonLabel) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.filter = filter;
    this.list = list;
    this.llReason = llReason;
    this.refreshLoading = refreshLoading;
    this.tbSmallMenu = tbSmallMenu;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The root doubles as the coordinatorLayout field. This cast runs before any lookup, so a
      // root of another type throws ClassCastException before any ID is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      // findChildViewById searches below the root, so the root view itself never satisfies one of
      // these lookups.
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The filter view is bound as soon as it is found, so its binding is built before the
      // remaining IDs are checked.
      LayoutCommonFilterBinding filterBinding = LayoutCommonFilterBinding.bind(filter);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      // This ID is spelled tbSmallMenu rather than in snake case, and it must match the layout's
      // ID exactly.
      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      // The root argument and coordinatorLayout are the same object, stored in two fields.
      return new LayoutAdSuggestionListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          empty, filterBinding, list, llReason, refreshLoading, tbSmallMenu, tvReason,
          tvReasonLabel);
    }
    // For example, if the root has no child with R.id.list, the break leaves id at R.id.list.
    // getResourceName then gives that resource's full package:id/list name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
