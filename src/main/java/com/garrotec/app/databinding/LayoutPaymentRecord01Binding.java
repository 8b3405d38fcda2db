/*
 * Binds the payment_record_01 layout, whose root is a CoordinatorLayout. The layout holds a
 * toolbar, a SwipeRefreshLayout, a RecyclerView list, an empty-state ViewStub, four amount
 * TextViews and two included sub-layouts with their own bindings. inflate builds the views and
 * passes the root to bind. bind first takes the root itself as the coordinatorLayout field, then
 * searches for the remaining ten children in field order. Any absent one ends the sequence with a
 * NullPointerException naming its id; otherwise every public field is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentRecord01Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind stores the root here instead of searching for a child, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewStub empty;

  /**
   * A binding for an included layout; its root is the view found under the filter id.
   */
  @NonNull
  public final LayoutCommonFilterInputBinding filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final LayoutInputSearchBinding search;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvAmountFailed;

  @NonNull
  public final TextView tvSettledAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnsettledAmount;

  private LayoutPaymentRecord01Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub empty,
      @NonNull LayoutCommonFilterInputBinding filter, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull LayoutInputSearchBinding search,
      @NonNull Toolbar tbSmallMenu, @NonNull TextView tvAmountFailed,
      @NonNull TextView tvSettledAmount, @NonNull TextView tvTotal,
      @NonNull TextView tvUnsettledAmount) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.filter = filter;
    this.list = list;
    this.refreshLoading = refreshLoading;
    this.search = search;
    this.tbSmallMenu = tbSmallMenu;
    this.tvAmountFailed = tvAmountFailed;
    this.tvSettledAmount = tvSettledAmount;
    this.tvTotal = tvTotal;
    this.tvUnsettledAmount = tvUnsettledAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRecord01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRecord01Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_payment_record_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRecord01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any id is checked; no break can occur before id is first
      // assigned.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // From here each id is stored before its search, so a break leaves id naming the first
      // missing child.
      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The filter binding is built right after its root is found, before list and the later ids
      // are searched.
      LayoutCommonFilterInputBinding binding_filter = LayoutCommonFilterInputBinding.bind(filter);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      // Each of these views is searched for separately under the root, so the lookup does not
      // depend on how they are nested inside one another.
      SwipeRefreshLayout refreshLoading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // As with filter, the search binding is created between the refresh_loading and tbSmallMenu
      // lookups.
      LayoutInputSearchBinding binding_search = LayoutInputSearchBinding.bind(search);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_amount_failed;
      TextView tvAmountFailed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFailed == null) {
        break missingId;
      }

      id = R.id.tv_settled_amount;
      TextView tvSettledAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettledAmount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unsettled_amount;
      TextView tvUnsettledAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsettledAmount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout, after the same
      // cast; both fields reference the same CoordinatorLayout.
      return new LayoutPaymentRecord01Binding((CoordinatorLayout) rootView, coordinatorLayout, empty,
          binding_filter, list, refreshLoading, binding_search, tbSmallMenu, tvAmountFailed,
          tvSettledAmount, tvTotal, tvUnsettledAmount);
    }
    // Example: if empty and filter are found but list is not, id still equals R.id.list and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
