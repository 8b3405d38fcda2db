/*
 * Binds the common fragment layout, a ConstraintLayout with a single FrameLayout child, to typed
 * fields. inflate builds the view tree and calls bind, which finds the FrameLayout by id or throws
 * a NullPointerException naming it.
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

public final class LayoutCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailContent;

  private LayoutCommonFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.layout_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFragmentBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The id is still kept in a variable
    // so the error can name it.
    int id = R.id.detail_content;
    FrameLayout detailContent = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
    if (detailContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new LayoutCommonFragmentBinding((ConstraintLayout) rootView, detailContent);
  }
}
