/*
 * Gives typed access to the views of the buyer email list layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id and only then
 * calls the private constructor; it can also wrap a view inflated elsewhere. The root must be a
 * SwipeRefreshLayout, and it serves as both getRoot and the loading field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerEmailListBinding implements ViewBinding {
  /**
   * Same object as the loading field; bind assigns both from the one root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView actionMark;

  @NonNull
  public final ConstraintLayout actionMenu;

  @NonNull
  public final ImageView allMark;

  /**
   * Keeps the stub itself; once inflated, the stub leaves the view tree, so inflated content comes
   * from the view its inflate call returns.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LinearLayout layoutActionAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView selectState;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after every child has passed its null check, so each field is non-null.
   */
  private LayoutBuyerEmailListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView actionMark, @NonNull ConstraintLayout actionMenu,
      @NonNull ImageView allMark, @NonNull ViewStub empty, @NonNull LinearLayout layoutActionAll,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading,
      @NonNull TextView selectState, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.actionMark = actionMark;
    this.actionMenu = actionMenu;
    this.allMark = allMark;
    this.empty = empty;
    this.layoutActionAll = layoutActionAll;
    this.list = list;
    this.loading = loading;
    this.selectState = selectState;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root layout params based on the parent,
    // and makes inflate return the root instead of the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_buyer_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerEmailListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so id names the first missing view;
      // for example, a layout lacking both list and tv_cancel reports only list.
      id = R.id.action_mark;
      TextView actionMark = ViewBindings.findChildViewById(rootView, id);
      if (actionMark == null) {
        break missingId;
      }

      id = R.id.action_menu;
      ConstraintLayout actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.all_mark;
      ImageView allMark = ViewBindings.findChildViewById(rootView, id);
      if (allMark == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_action_all;
      LinearLayout layoutActionAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so loading is the root cast directly; a
      // root of any other type throws ClassCastException here.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.select_state;
      TextView selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new LayoutBuyerEmailListBinding((SwipeRefreshLayout) rootView, actionMark, actionMenu,
          allMark, empty, layoutActionAll, list, loading, selectState, tvCancel);
    }
    // getResourceName gives the full package-qualified name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
