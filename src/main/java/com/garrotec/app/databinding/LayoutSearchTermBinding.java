/*
 * Binds the search term screen layout, a LinearLayout root containing an empty-state ViewStub, a
 * nested marketplace filter section, a RecyclerView list, a SwipeRefreshLayout and three text
 * views. Inflate passes the new root to bind, which finds each child by id in turn. The filter
 * child is itself bound through LayoutCommonMarketplaceSearchBinding, so this holder exposes that
 * binding rather than a plain view. A missing id makes bind throw with the name of the first one
 * not found.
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

public final class LayoutSearchTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * stub and not at the layout it inflates into.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Wraps the view found under R.id.filter; its inner views are reached through this binding.
   */
  @NonNull
  public final LayoutCommonMarketplaceSearchBinding filter;

  @NonNull
  public final RecyclerView list;

  /**
   * Not a child lookup: bind assigns the root LinearLayout here, so llPage and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  private LayoutSearchTermBinding(@NonNull LinearLayout rootView, @NonNull ViewStub empty,
      @NonNull LayoutCommonMarketplaceSearchBinding filter, @NonNull RecyclerView list,
      @NonNull LinearLayout llPage, @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvAmount,
      @NonNull TextView tvHint, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.empty = empty;
    this.filter = filter;
    this.list = list;
    this.llPage = llPage;
    this.refresh = refresh;
    this.tvAmount = tvAmount;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTermBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs as soon as the filter view is found, before list and the later views
      // are looked up.
      LayoutCommonMarketplaceSearchBinding binding_filter = LayoutCommonMarketplaceSearchBinding.bind(filter);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast happens before refresh is looked up, so a root of another class throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout llPage = (LinearLayout) rootView;

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutSearchTermBinding((LinearLayout) rootView, empty, binding_filter, list,
          llPage, refresh, tvAmount, tvHint, tvNum);
    }
    // id names the lookup that failed; for example, if tv_amount is absent, every earlier view is
    // found and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
