/*
 * Binds layout_common_list_shipment_remainder: a ConstraintLayout root holding a time filter
 * section, a ViewStub, a RecyclerView and a SwipeRefreshLayout. The filter section is stored as
 * its own LayoutShopTimeFilterBinding, made by binding the child view found under the filter id,
 * so its inner views are reached through that nested object. inflate creates the tree and calls
 * bind. bind resolves the children in order and throws naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonListShipmentRemainderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding created from the child view with id filter, held in place of that view.
   */
  @NonNull
  public final LayoutShopTimeFilterBinding filter;

  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutCommonListShipmentRemainderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShopTimeFilterBinding filter, @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList,
      @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.filter = filter;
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
  public static LayoutCommonListShipmentRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListShipmentRemainderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_common_list_shipment_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListShipmentRemainderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any exception from the nested bind
      // propagates first, even if mEmptyLayout or mList is also absent.
      LayoutShopTimeFilterBinding binding_filter = LayoutShopTimeFilterBinding.bind(filter);

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      return new LayoutCommonListShipmentRemainderBinding((ConstraintLayout) rootView,
          binding_filter, mEmptyLayout, mList, mRefresh);
    }
    // id still holds the last value assigned before the break, which is how the thrown message
    // names the failing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
