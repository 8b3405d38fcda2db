/*
 * Binds the layout_pk_store_fragment layout and holds its LinearLayout root as the only view
 * reference. Inflation and external binding both pass through bind, which checks for null before
 * the cast.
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

public final class LayoutPkStoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPkStoreFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, not parent, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.layout_pk_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStoreFragmentBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView even when callers
    // ignore the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPkStoreFragmentBinding((LinearLayout) rootView);
  }
}
