/*
 * Binds the layout_order_region_filter layout, a LinearLayout root holding eleven required views:
 * a cancel image, three LinearLayout groups, a search EditText and six TextViews. Both inflate
 * overloads funnel into bind, which resolves the views in declaration order and only then casts
 * the root and constructs the binding. The first view that cannot be found ends the lookup, and
 * its resource name becomes the message of a NullPointerException, so a partially filled binding
 * is never returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderRegionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final LinearLayout llFilter1;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * This is declared as EditText, so bind fails with ClassCastException rather than a missing-view
   * error if the view with this id is some other type.
   */
  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvFilter4;

  @NonNull
  public final TextView tvFilter5;

  private LayoutOrderRegionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelAction, @NonNull LinearLayout llFilter1,
      @NonNull LinearLayout llFilter2, @NonNull LinearLayout llSearch,
      @NonNull EditText searchContent, @NonNull TextView tvFilter, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilter2, @NonNull TextView tvFilter3, @NonNull TextView tvFilter4,
      @NonNull TextView tvFilter5) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.llFilter1 = llFilter1;
    this.llFilter2 = llFilter2;
    this.llSearch = llSearch;
    this.searchContent = searchContent;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.tvFilter5 = tvFilter5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is detached, so add getRoot() to a container yourself to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. With true, inflate would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_order_region_filter, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so that flag demands a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.ll_filter1;
      LinearLayout llFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter1 == null) {
        break missingId;
      }

      id = R.id.ll_filter2;
      LinearLayout llFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter2 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      // tv_filter is a separate id from tv_filter1 through tv_filter5, which are looked up after
      // it, so a missing tv_filter is reported before any numbered one.
      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      TextView tvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter3;
      TextView tvFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter3 == null) {
        break missingId;
      }

      id = R.id.tv_filter4;
      TextView tvFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter4 == null) {
        break missingId;
      }

      id = R.id.tv_filter5;
      TextView tvFilter5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter5 == null) {
        break missingId;
      }

      return new LayoutOrderRegionFilterBinding((LinearLayout) rootView, cancelAction, llFilter1,
          llFilter2, llSearch, searchContent, tvFilter, tvFilter1, tvFilter2, tvFilter3, tvFilter4,
          tvFilter5);
    }
    // This point is reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example "Missing required view with ID:
    // com.garrotec.app:id/tv_filter3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
