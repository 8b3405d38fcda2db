/*
 * Binds the layout_common_scroll_fragment layout, whose root is a ConstraintLayout, to a typed
 * holder that exposes its detail_content FrameLayout. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root to
 * bind directly.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonScrollFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailContent;

  private LayoutCommonScrollFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonScrollFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonScrollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed at false still lets parent supply layout parameters for
    // the root. The view is attached afterwards by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_common_scroll_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonScrollFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.detail_content;
      FrameLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than later in getRoot.
      return new LayoutCommonScrollFragmentBinding((ConstraintLayout) rootView, detailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
