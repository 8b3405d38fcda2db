/*
 * Binds the layout_auth_loading_page layout, whose whole tree is a single ProgressBar, so there
 * are no child views to look up.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutAuthLoadingPageBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * progress and rootView refer to the same object, since the layout's root view is the
   * ProgressBar itself.
   */
  @NonNull
  public final ProgressBar progress;

  private LayoutAuthLoadingPageBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auth_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthLoadingPageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ProgressBar fails this cast with ClassCastException.
    ProgressBar progress = (ProgressBar) rootView;

    return new LayoutAuthLoadingPageBinding((ProgressBar) rootView, progress);
  }
}
