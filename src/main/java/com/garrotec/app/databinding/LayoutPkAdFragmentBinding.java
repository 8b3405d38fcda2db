/*
 * Binds the layout_pk_ad_fragment layout, whose only bound view is its LinearLayout root, so there
 * are no child lookups.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutPkAdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPkAdFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_pk_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkAdFragmentBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no children. A null root throws with the message
    // rootView, and a root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPkAdFragmentBinding((LinearLayout) rootView);
  }
}
