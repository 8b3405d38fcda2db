/*
 * Wraps the layout_top_success_at layout, whose LinearLayout root is the only view kept, since no
 * child is bound by ID. Both inflate overloads end in bind, which rejects null and then casts the
 * root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutTopSuccessAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTopSuccessAtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSuccessAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSuccessAtBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only lends layout params. Attaching follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_success_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSuccessAtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new LayoutTopSuccessAtBinding((LinearLayout) rootView);
  }
}
