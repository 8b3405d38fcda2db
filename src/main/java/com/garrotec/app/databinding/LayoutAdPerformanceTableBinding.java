/*
 * Binds a layout rooted at a NestedScrollView to two RecyclerViews, header and body. Both inflate
 * methods end in bind, which finds both lists under the root and throws a NullPointerException
 * naming the first missing id, so a built binding never holds a null list.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPerformanceTableBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView body;

  @NonNull
  public final RecyclerView header;

  private LayoutAdPerformanceTableBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView body, @NonNull RecyclerView header) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformanceTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformanceTableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_performance_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformanceTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // body is looked up before header, so when both ids are missing the error names body.
    missingId: {
      id = R.id.body;
      RecyclerView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.header;
      RecyclerView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after both lookups
      // have passed.
      return new LayoutAdPerformanceTableBinding((NestedScrollView) rootView, body, header);
    }
    // When control reaches this line, id still holds the failed lookup, either R.id.body or
    // R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
