/*
 * Wraps the product fragment layout, whose root is a LinearLayout with no child views bound by id,
 * so bind only checks and casts the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutProductFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProductFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the LinearLayout root is returned; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductFragmentBinding bind(@NonNull View rootView) {
    // Explicit runtime check, since @NonNull is only an annotation and does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutProductFragmentBinding((LinearLayout) rootView);
  }
}
