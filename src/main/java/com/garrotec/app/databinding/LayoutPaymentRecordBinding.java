/*
 * Binds the payment_record layout, a LinearLayout root holding an empty-state ViewStub, a
 * RecyclerView list, a SwipeRefreshLayout and four amount TextViews. It has the same list, refresh
 * and amount fields as LayoutPaymentRecord01Binding but no toolbar, search or filter. inflate
 * creates the views and hands the root to bind. bind resolves the seven children in field order
 * and builds the object only when all of them exist; the first missing id is named in a
 * NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaymentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this field keeps referring to
   * the stub, not to the layout it produces.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final TextView tvAmountFailed;

  @NonNull
  public final TextView tvSettledAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnsettledAmount;

  private LayoutPaymentRecordBinding(@NonNull LinearLayout rootView, @NonNull ViewStub empty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull TextView tvAmountFailed, @NonNull TextView tvSettledAmount,
      @NonNull TextView tvTotal, @NonNull TextView tvUnsettledAmount) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.refreshLoading = refreshLoading;
    this.tvAmountFailed = tvAmountFailed;
    this.tvSettledAmount = tvSettledAmount;
    this.tvTotal = tvTotal;
    this.tvUnsettledAmount = tvUnsettledAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below, and attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the missing child's id; for
    // example, if empty and list are found but refresh_loading is not, id equals
    // R.id.refresh_loading.
    missingId: {
      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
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

      // All seven children were found; the root must be a LinearLayout here, or the cast throws
      // ClassCastException, unlike the CoordinatorLayout root of the 01 variant.
      return new LayoutPaymentRecordBinding((LinearLayout) rootView, empty, list, refreshLoading,
          tvAmountFailed, tvSettledAmount, tvTotal, tvUnsettledAmount);
    }
    // Maps the id to its full resource name so the exception points at the layout entry instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
