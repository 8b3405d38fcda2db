/*
 * Wraps the views of layout_operation_detail_item. inflate creates the tree, bind finds point,
 * rvList and tvTime under the root and builds the binding, and getRoot returns the root
 * ConstraintLayout. bind checks the three ids in a fixed order and throws on the first one absent,
 * so a returned binding never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOperationDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTime;

  private LayoutOperationDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View point, @NonNull RecyclerView rvList, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.point = point;
    this.rvList = rvList;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent, when given, still
    // supplies layout params, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_operation_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationDetailItemBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    // id is set before each lookup, so at any break it holds the id that failed. If both point and
    // tv_time are missing, point is reported because it is checked first.
    missingId: {
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a root that is not a
      // ConstraintLayout but has all children present throws ClassCastException here.
      return new LayoutOperationDetailItemBinding((ConstraintLayout) rootView, point, rvList,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
