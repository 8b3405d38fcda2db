/*
 * Binds the layout_pk_review_fragment layout and exposes only its LinearLayout root, with no child
 * lookups. The one-argument inflate passes a null parent and false, and both inflate paths end in
 * bind.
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

public final class LayoutPkReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPkReviewFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_review_fragment, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the layout's own view; a true attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkReviewFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException unless the root is a LinearLayout.
    return new LayoutPkReviewFragmentBinding((LinearLayout) rootView);
  }
}
