/*
 * Wraps the upgrade layout and exposes only its root LinearLayout, with no child lookups. The
 * inflate overloads inflate without attaching, add the root to the parent if asked, and then call
 * bind, which only checks for null and casts.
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

public final class LayoutUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUpgradeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed and leave a binding with a null root, so null is
    // rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new LayoutUpgradeBinding((LinearLayout) rootView);
  }
}
