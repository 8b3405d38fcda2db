/*
 * Exposes the children of a filter and search page: a search EditText with a cancel icon, two
 * filter rows, four sort TextViews, a filter label, a SwipeRefreshLayout, a RecyclerView list and
 * an empty-state ViewStub. inflate always creates the LinearLayout root and hands it to bind. bind
 * resolves all thirteen children by id, one after another, and builds the binding only when every
 * lookup succeeds; the first absent id ends the process with a NullPointerException naming it. The
 * binding keeps references only, so any listeners, adapter or refresh handling is attached by its
 * user.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPageFilterSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  /**
   * Holds the ViewStub as found at bind time; once the stub is inflated it removes itself from the
   * hierarchy, so this field then points at a detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LinearLayout filterLineOne;

  @NonNull
  public final LinearLayout filterLineTwo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * The refresh container and the list are separate fields, so code that drives the refresh
   * spinner and code that fills the list can use each one directly.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView sortRuleCompetitor;

  @NonNull
  public final TextView sortRuleTime;

  @NonNull
  public final TextView sortSellStatus;

  @NonNull
  public final TextView sortStatus;

  @NonNull
  public final TextView tvFilter;

  private LayoutPageFilterSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelAction, @NonNull ViewStub empty,
      @NonNull LinearLayout filterLineOne, @NonNull LinearLayout filterLineTwo,
      @NonNull RecyclerView list, @NonNull LinearLayout llEdit,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull EditText searchContent,
      @NonNull TextView sortRuleCompetitor, @NonNull TextView sortRuleTime,
      @NonNull TextView sortSellStatus, @NonNull TextView sortStatus, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.empty = empty;
    this.filterLineOne = filterLineOne;
    this.filterLineTwo = filterLineTwo;
    this.list = list;
    this.llEdit = llEdit;
    this.refreshLoading = refreshLoading;
    this.searchContent = searchContent;
    this.sortRuleCompetitor = sortRuleCompetitor;
    this.sortRuleTime = sortRuleTime;
    this.sortSellStatus = sortSellStatus;
    this.sortStatus = sortStatus;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageFilterSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageFilterSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation instead of through the inflater, so the root
    // handed to bind is always this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_page_filter_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageFilterSearchContentBinding bind(@NonNull View rootView) {
    int id;
    // The block holds the happy path; every failed check breaks out of it, skipping the
    // constructor and reaching the error path below.
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // The stub must still be in place when bind runs, which holds on the inflate path because
      // bind is called right after inflation.
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_line_one;
      LinearLayout filterLineOne = ViewBindings.findChildViewById(rootView, id);
      if (filterLineOne == null) {
        break missingId;
      }

      id = R.id.filter_line_two;
      LinearLayout filterLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterLineTwo == null) {
        break missingId;
      }

      // Lookups go in field order, so if list and tv_filter were both absent, only list would be
      // reported, since the first break stops all later checks.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.sort_rule_competitor;
      TextView sortRuleCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (sortRuleCompetitor == null) {
        break missingId;
      }

      id = R.id.sort_rule_time;
      TextView sortRuleTime = ViewBindings.findChildViewById(rootView, id);
      if (sortRuleTime == null) {
        break missingId;
      }

      id = R.id.sort_sell_status;
      TextView sortSellStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortSellStatus == null) {
        break missingId;
      }

      id = R.id.sort_status;
      TextView sortStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; another root type throws
      // ClassCastException instead of the missing-view message.
      return new LayoutPageFilterSearchContentBinding((LinearLayout) rootView, cancelAction, empty,
          filterLineOne, filterLineTwo, list, llEdit, refreshLoading, searchContent,
          sortRuleCompetitor, sortRuleTime, sortSellStatus, sortStatus, tvFilter);
    }
    // Converts the failing id to its resource name so the message identifies the view, e.g. a
    // missing search_content yields a name ending in id/search_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
