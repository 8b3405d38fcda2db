/*
 * Gives typed access to the login screen's views inflated from layout_login. The inflate overloads
 * build the hierarchy and pass its root to bind, which looks up ten required children by ID and
 * stores them in public final fields. The child at R.id.third is an included layout, so it is kept
 * as its own LayoutThreePartLoginBinding rather than as a plain view. The fields hold references
 * to the live views of one inflated hierarchy. Any missing child stops construction with a
 * NullPointerException naming that child's resource.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.garrotec.app.R;
import com.garrotec.app.widget.editspinner.EditSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cnSocialLogin;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView loginOther;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final LayoutThreePartLoginBinding third;

  @NonNull
  public final TextView userLogin;

  @NonNull
  public final EditSpinner userName;

  @NonNull
  public final AppCompatEditText userPassword;

  @NonNull
  public final ImageButton wxLogin;

  /**
   * The constructor is private and is only reached from bind after every lookup has succeeded, so
   * each field is non-null.
   */
  private LayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cnSocialLogin,
      @NonNull TextView forgetPwd, @NonNull TextView loginOther, @NonNull TextView loginType,
      @NonNull TextView sendCode, @NonNull LayoutThreePartLoginBinding third,
      @NonNull TextView userLogin, @NonNull EditSpinner userName,
      @NonNull AppCompatEditText userPassword, @NonNull ImageButton wxLogin) {
    this.rootView = rootView;
    this.cnSocialLogin = cnSocialLogin;
    this.forgetPwd = forgetPwd;
    this.loginOther = loginOther;
    this.loginType = loginType;
    this.sendCode = sendCode;
    this.third = third;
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
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    // The labeled block lets each failed lookup break out to one shared error path while id still
    // holds the ID that was not found; reaching the return inside the block means all ten children
    // exist.
    missingId: {
      id = R.id.cn_social_login;
      LinearLayout cnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (cnSocialLogin == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.login_other;
      TextView loginOther = ViewBindings.findChildViewById(rootView, id);
      if (loginOther == null) {
        break missingId;
      }

      id = R.id.login_type;
      TextView loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      // The included layout is found as a plain View and is then wrapped by its own binding before
      // the remaining lookups run.
      LayoutThreePartLoginBinding binding_third = LayoutThreePartLoginBinding.bind(third);

      id = R.id.user_login;
      TextView userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditSpinner userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      AppCompatEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageButton wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      return new LayoutLoginBinding((LinearLayout) rootView, cnSocialLogin, forgetPwd, loginOther,
          loginType, sendCode, binding_third, userLogin, userName, userPassword, wxLogin);
    }
    // Example: if cn_social_login, forget_pwd and login_other are found but login_type is not, id
    // is still R.id.login_type here, and getResourceName turns it into the package:id/login_type
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
