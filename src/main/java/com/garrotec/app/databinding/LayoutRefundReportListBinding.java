/*
 * Binds the refund report list screen, whose LinearLayout root holds an empty-state stub, an
 * included date selector, a RecyclerView, a LinearLayout and a SwipeRefreshLayout. bind looks
 * these up in that order. It builds the instance only when all five are present and otherwise
 * throws with the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * References the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, so
   * this field does not point to the view that replaces it.
   */
  @NonNull
  public final ViewStub commonEmpty;

  /**
   * A binding for the included date selector layout, built from the view found under R.id.date.
   */
  @NonNull
  public final LayoutDateSelectBinding date;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private LayoutRefundReportListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub commonEmpty, @NonNull LayoutDateSelectBinding date,
      @NonNull RecyclerView list, @NonNull LinearLayout normal,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.commonEmpty = commonEmpty;
    this.date = date;
    this.list = list;
    this.normal = normal;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundReportListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned and later cast to LinearLayout in bind; it joins the parent
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_refund_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_empty;
      ViewStub commonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonEmpty == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The date subtree is bound here, before list, normal and refresh are checked.
      LayoutDateSelectBinding binding_date = LayoutDateSelectBinding.bind(date);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new LayoutRefundReportListBinding((LinearLayout) rootView, commonEmpty, binding_date,
          list, normal, refresh);
    }
    // Example: with list absent, the break leaves id as R.id.list, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
