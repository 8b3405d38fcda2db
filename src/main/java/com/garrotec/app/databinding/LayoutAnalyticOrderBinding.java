/*
 * Wraps one inflated order-list layout and exposes its required child views as typed final fields.
 * Callers either call inflate, which builds the view tree from the layout resource and passes its
 * root to bind, or call bind directly on a tree that already exists. bind checks every required id
 * before the private constructor runs, so an instance never holds a null view. A missing view ends
 * binding with a NullPointerException that names the absent id.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAnalyticOrderBinding implements ViewBinding {
  @NonNull
  public final TextView actionFilter;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as the root view. bind casts rootView instead of looking up a child, so
   * llContent and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText searchContent;

  /**
   * This is the top of the inflated tree. It is kept private and reached only through getRoot(),
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which keeps the
   * non-null annotations true.
   */
  private LayoutAnalyticOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionFilter, @NonNull ImageView cancelAction,
      @NonNull ViewStub emptyContent, @NonNull RecyclerView list, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEditText, @NonNull SwipeRefreshLayout refresh,
      @NonNull EditText searchContent) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.cancelAction = cancelAction;
    this.emptyContent = emptyContent;
    this.list = list;
    this.llContent = llContent;
    this.llEditText = llEditText;
    this.refresh = refresh;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself; parent only supplies layout
    // params. Attaching happens once, in the branch below.
    View root = inflater.inflate(R.layout.layout_analytic_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.action_filter;
      TextView actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.empty_content;
      ViewStub emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // There is no lookup and no id is recorded here. A root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-id error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_editText;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      return new LayoutAnalyticOrderBinding((LinearLayout) rootView, actionFilter, cancelAction,
          emptyContent, list, llContent, llEditText, refresh, searchContent);
    }
    // id still holds the last id assigned before the break. For example, if action_filter,
    // cancel_action and empty_content are found but list is not, id is R.id.list and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
