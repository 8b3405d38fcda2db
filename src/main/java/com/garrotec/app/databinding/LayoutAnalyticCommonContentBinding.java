/*
 * Binds the layout_analytic_common_content layout. Its LinearLayout root contains a ViewStub, a
 * RecyclerView and a SwipeRefreshLayout. inflate loads the layout and passes the root to bind.
 * bind finds empty_content, list and loading in that order and throws NullPointerException for the
 * first id it cannot find. The ids and field types match those of LayoutAnalyticContentBinding,
 * but the two classes bind different layouts and are not interchangeable types.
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

public final class LayoutAnalyticCommonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from the tree when it is inflated, so this reference is only found
   * by bind while the stub is still in place.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutAnalyticCommonContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyContent, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to the branch below so that bind
    // gets this layout's root.
    View root = inflater.inflate(R.layout.layout_analytic_common_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticCommonContentBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the error names the missing view.
    int id;
    missingId: {
      // Lookups search all descendants of the root, so list and loading may sit at any depth. If
      // list is missing, id stays R.id.list and loading is never searched.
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

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups.
      return new LayoutAnalyticCommonContentBinding((LinearLayout) rootView, emptyContent, list,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
