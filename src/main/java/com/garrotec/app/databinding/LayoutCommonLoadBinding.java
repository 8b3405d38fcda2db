/*
 * Wraps the layout_common_load tree, whose FrameLayout root is the only view exposed, since bind
 * looks up no children.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCommonLoadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_common_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup exists to fail first. The cast below would
    // otherwise accept a null root and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonLoadBinding((FrameLayout) rootView);
  }
}
