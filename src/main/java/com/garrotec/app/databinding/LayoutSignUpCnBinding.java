/*
 * Binds the layout_sign_up_cn layout to final fields: a ConstraintLayout root with two EditText
 * inputs, a phone text and its icon, an action text, two plain View separators and a ShadowButton.
 * Both inflate overloads create the tree and hand its root to bind. bind looks up all eight
 * children in declaration order and throws as soon as one is absent. The binding adds no listeners
 * or checks of its own; callers read and wire the exposed views once it is built.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignUpCnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final EditText code;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ShadowButton signUp;

  private LayoutSignUpCnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull EditText code, @NonNull View line, @NonNull View line2, @NonNull TextView phone,
      @NonNull ImageView phoneIcon, @NonNull EditText pwd, @NonNull ShadowButton signUp) {
    this.rootView = rootView;
    this.action = action;
    this.code = code;
    this.line = line;
    this.line2 = line2;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.pwd = pwd;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpCnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpCnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view stays the layout's ConstraintLayout root,
    // which bind casts.
    View root = inflater.inflate(R.layout.layout_sign_up_cn, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpCnBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the first missing view. If only pwd is
    // absent, the first six lookups pass and the message names pwd.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.sign_up;
      ShadowButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSignUpCnBinding((ConstraintLayout) rootView, action, code, line, line2,
          phone, phoneIcon, pwd, signUp);
    }
    // Only the break path reaches here; the resource name of the stored ID makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
