/*
 * Binds the three-part login layout, whose root is a LinearLayout, to its two required
 * LinearLayout children. inflate builds the layout and passes the root to bind, which looks up
 * both IDs in order and throws a NullPointerException naming the first one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutThreePartLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout signInButton;

  @NonNull
  public final LinearLayout twitterSignInButton;

  private LayoutThreePartLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout signInButton, @NonNull LinearLayout twitterSignInButton) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.twitterSignInButton = twitterSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreePartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * a null parent with true throws at addView.
   */
  @NonNull
  public static LayoutThreePartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_three_part_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreePartLoginBinding bind(@NonNull View rootView) {
    int id;
    // If sign_in_button is missing, twitter_sign_in_button is never searched, and the error names
    // sign_in_button.
    missingId: {
      id = R.id.sign_in_button;
      LinearLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.twitter_sign_in_button;
      LinearLayout twitterSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterSignInButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutThreePartLoginBinding((LinearLayout) rootView, signInButton,
          twitterSignInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
