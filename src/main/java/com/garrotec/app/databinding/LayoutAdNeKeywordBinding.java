/*
 * Binds the layout R.layout.layout_ad_ne_keyword to typed view fields. The inflate overloads build
 * the view tree and hand it to bind, which finds ten child views by ID and passes them to the
 * private constructor. Callers can also call bind directly on a tree they inflated themselves. The
 * root must be a LinearLayout, because bind casts it, and a missing child stops binding with a
 * NullPointerException that names its ID.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdNeKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Like empty, this is a reference to the stub and not to the view it later inflates.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final LinearLayout neKeywordHeader;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private LayoutAdNeKeywordBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDel,
      @NonNull ViewStub empty, @NonNull EditText etSearch, @NonNull ImageView ivCancel,
      @NonNull RecyclerView list, @NonNull LinearLayout llEdit, @NonNull ViewStub loading,
      @NonNull TextView matchType, @NonNull LinearLayout neKeywordHeader,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.list = list;
    this.llEdit = llEdit;
    this.loading = loading;
    this.matchType = matchType;
    this.neKeywordHeader = neKeywordHeader;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdNeKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdNeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent only supplies layout params
    // while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.layout_ad_ne_keyword, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdNeKeywordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding exactly the
    // absent view. The checks run in field order, so when several views are absent only the first
    // is reported, for example action_del before refresh.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.ne_keyword_header;
      LinearLayout neKeywordHeader = ViewBindings.findChildViewById(rootView, id);
      if (neKeywordHeader == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutAdNeKeywordBinding((LinearLayout) rootView, actionDel, empty, etSearch,
          ivCancel, list, llEdit, loading, matchType, neKeywordHeader, refresh);
    }
    // Example: if et_search is absent, id is R.id.et_search here, and the message reads "Missing
    // required view with ID: " followed by its resource name in package:id/et_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
