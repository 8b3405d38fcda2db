/*
 * Gives typed access to a LinearLayout's empty-state stub and list, built by inflating the layout
 * or by binding an existing root view. bind looks up the stub first and then the list, and returns
 * only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  private LayoutMultiNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. When attachToParent is true the view is added
    // by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_multi_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiNotificationSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // Example: if the stub is missing, id stays R.id.mEmptyLayout, the break skips the list lookup
    // and the thrown message names mEmptyLayout.
    missingId: {
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      return new LayoutMultiNotificationSettingBinding((LinearLayout) rootView, mEmptyLayout,
          mList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
