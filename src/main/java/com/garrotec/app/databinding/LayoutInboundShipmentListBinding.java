/*
 * Binds a list screen whose LinearLayout root holds a time filter include, a SwipeRefreshLayout, a
 * RecyclerView and a ViewStub for the empty state. inflate creates the layout and bind resolves
 * the four children, turning the filter include into its own binding object. A returned instance
 * always has every field non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutInboundShipmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The filter include is stored as its binding, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutShopTimeFilterBinding filter;

  /**
   * Refers to the stub itself. Once ViewStub.inflate runs, the stub removes itself from the
   * hierarchy, so use the view that inflate returns rather than this field.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  private LayoutInboundShipmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShopTimeFilterBinding filter, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.filter = filter;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInboundShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboundShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own LinearLayout is always what reaches bind, because the inflater is told not
    // to attach and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_inbound_shipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInboundShipmentListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The include's root is bound at once, before the stub, list and refresh views are looked
      // up.
      LayoutShopTimeFilterBinding binding_filter = LayoutShopTimeFilterBinding.bind(filter);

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

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayoutInboundShipmentListBinding((LinearLayout) rootView, binding_filter,
          mEmptyLayout, mList, mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
