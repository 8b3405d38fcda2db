/*
 * Gives typed access to five views inside the layout_exchange_account layout under a LinearLayout
 * root, two of them app widget types: a ShadowButton and an EditSpinner. bind is the only place
 * the views are looked up, and both inflate overloads go through it. Callers therefore get either
 * a binding with every field set or a NullPointerException naming the first ID not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;
import com.garrotec.app.widget.editspinner.EditSpinner;

public final class LayoutExchangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cnSocialLogin;

  @NonNull
  public final ShadowButton userLogin;

  @NonNull
  public final EditSpinner userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final ImageButton wxLogin;

  private LayoutExchangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cnSocialLogin, @NonNull ShadowButton userLogin,
      @NonNull EditSpinner userName, @NonNull EditText userPassword, @NonNull ImageButton wxLogin) {
    this.rootView = rootView;
    this.cnSocialLogin = cnSocialLogin;
    this.userLogin = userLogin;
    this.userName = userName;
    this.userPassword = userPassword;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater give the root layout params from
    // the parent without adding it; attaching, if asked for, follows as a separate step that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_exchange_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still holding the ID just searched, which the
    // lines after the block turn into the error message.
    missingId: {
      id = R.id.cn_social_login;
      LinearLayout cnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (cnSocialLogin == null) {
        break missingId;
      }

      id = R.id.user_login;
      ShadowButton userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.user_name;
      // findChildViewById returns a generic type, so the cast to EditSpinner happens at this
      // assignment; a user_name view of another class throws ClassCastException rather than the
      // missing-view error.
      EditSpinner userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageButton wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast to LinearLayout comes last.
      return new LayoutExchangeAccountBinding((LinearLayout) rootView, cnSocialLogin, userLogin,
          userName, userPassword, wxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
