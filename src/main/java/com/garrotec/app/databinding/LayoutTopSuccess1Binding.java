/*
 * Wraps the layout_top_success1 layout. Its LinearLayout root has no children bound by ID, so the
 * holder exposes only that root. Both inflate overloads end in bind, which checks for null and
 * then casts.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutTopSuccess1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTopSuccess1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSuccess1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSuccess1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params. The view is added below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_success1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSuccess1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutTopSuccess1Binding((LinearLayout) rootView);
  }
}
