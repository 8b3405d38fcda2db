/*
 * Binds the layout_rank_profit_home_content layout, whose LinearLayout root holds a RecyclerView
 * list, a LinearLayout noProfitContent and a header bound through LayoutMoreItemBinding. bind
 * finds each view by id in a fixed order and wraps the header view in its own binding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankProfitHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noProfitContent;

  /**
   * This field is a nested binding, not a raw view, so the header's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutMoreItemBinding profitHeader;

  private LayoutRankProfitHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull LinearLayout noProfitContent,
      @NonNull LayoutMoreItemBinding profitHeader) {
    this.rootView = rootView;
    this.list = list;
    this.noProfitContent = noProfitContent;
    this.profitHeader = profitHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankProfitHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankProfitHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_profit_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankProfitHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_profit_content;
      LinearLayout noProfitContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noProfitContent == null) {
        break missingId;
      }

      // profit_header is first found as a plain View and checked for null. Only then is it passed
      // to LayoutMoreItemBinding.bind, which resolves the header's own children.
      id = R.id.profit_header;
      View profitHeader = ViewBindings.findChildViewById(rootView, id);
      if (profitHeader == null) {
        break missingId;
      }
      LayoutMoreItemBinding binding_profitHeader = LayoutMoreItemBinding.bind(profitHeader);

      // The root is cast to LinearLayout only here, so a root of another type fails with a
      // ClassCastException even after every lookup has passed.
      return new LayoutRankProfitHomeContentBinding((LinearLayout) rootView, list, noProfitContent,
          binding_profitHeader);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
