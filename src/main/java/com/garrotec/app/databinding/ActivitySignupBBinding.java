/*
 * Keeps just the sign-up layout's root. bind checks no child ids and succeeds for any LinearLayout
 * root, throwing ClassCastException for another root type.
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

/**
 * Root of R.layout.activity_signup_b; SignUpActivity looks its views up by id.
 */
public final class ActivitySignupBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySignupBBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own view. The explicit addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBBinding bind(@NonNull View rootView) {
    return new ActivitySignupBBinding((LinearLayout) rootView);
  }
}
