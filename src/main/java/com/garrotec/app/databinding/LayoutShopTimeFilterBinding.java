/*
 * Binds the shop time filter layout, whose LinearLayout root also serves as llFilter and holds two
 * TextViews. inflate creates the tree from R.layout.layout_shop_time_filter and delegates to bind.
 * bind looks up tv_filter and then tv_time_filter, and throws if either is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopTimeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTimeFilter;

  private LayoutShopTimeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull TextView tvFilter, @NonNull TextView tvTimeFilter) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.tvFilter = tvFilter;
    this.tvTimeFilter = tvTimeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but stays detached unless the caller asks for
    // attachment. In that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_shop_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopTimeFilterBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // llFilter is the root itself, so it is taken before any id is set. A failed cast throws
      // instead of breaking, so the throw below only runs after a lookup has assigned id.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_time_filter;
      TextView tvTimeFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      // The root is cast twice, once as llFilter above and once here. Both casts give the same
      // object that getRoot() returns.
      return new LayoutShopTimeFilterBinding((LinearLayout) rootView, llFilter, tvFilter,
          tvTimeFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
