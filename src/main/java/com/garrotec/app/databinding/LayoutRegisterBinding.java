/*
 * Wraps the views of the layout_register layout in typed fields so callers don't repeat id
 * lookups. Both inflate overloads end in bind, and bind also accepts a root that is already
 * inflated. bind looks up each required child by id in a fixed order and binds the included third
 * section through LayoutThreePartLoginBinding. It builds the holder only when every lookup
 * succeeds; the first missing id becomes a NullPointerException naming that resource.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.editspinner.EditSpinner;

public final class LayoutRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a LinearLayout; bind casts the root to this type, so
   * a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCheck;

  @NonNull
  public final AppCompatEditText mPassWord;

  @NonNull
  public final TextView mSignUp;

  @NonNull
  public final EditSpinner mUserEmail;

  @NonNull
  public final TextView or;

  /**
   * Holds the binding of the included section rather than a bare View, so the section's children
   * are reached through third's own fields.
   */
  @NonNull
  public final LayoutThreePartLoginBinding third;

  private LayoutRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView mCheck,
      @NonNull AppCompatEditText mPassWord, @NonNull TextView mSignUp,
      @NonNull EditSpinner mUserEmail, @NonNull TextView or,
      @NonNull LayoutThreePartLoginBinding third) {
    this.rootView = rootView;
    this.mCheck = mCheck;
    this.mPassWord = mPassWord;
    this.mSignUp = mSignUp;
    this.mUserEmail = mUserEmail;
    this.or = or;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first
    // one reached; with mCheck present and mPassWord absent, id still holds R.id.mPassWord at the
    // break.
    missingId: {
      id = R.id.mCheck;
      TextView mCheck = ViewBindings.findChildViewById(rootView, id);
      if (mCheck == null) {
        break missingId;
      }

      id = R.id.mPassWord;
      AppCompatEditText mPassWord = ViewBindings.findChildViewById(rootView, id);
      if (mPassWord == null) {
        break missingId;
      }

      id = R.id.mSignUp;
      TextView mSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mSignUp == null) {
        break missingId;
      }

      id = R.id.mUserEmail;
      EditSpinner mUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (mUserEmail == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if one of its own required views is missing,
      // before this holder is built.
      LayoutThreePartLoginBinding binding_third = LayoutThreePartLoginBinding.bind(third);

      return new LayoutRegisterBinding((LinearLayout) rootView, mCheck, mPassWord, mSignUp,
          mUserEmail, or, binding_third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
