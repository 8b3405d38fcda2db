/*
 * Gives typed access to the views of one login screen layout, so callers read fields instead of
 * looking each view up themselves. Both inflate overloads build the view tree from
 * R.layout.layout_social_login_cn and pass its root to bind. bind resolves eight required children
 * in a fixed order. It either returns a holder whose fields are set once and never reassigned, or
 * it throws with the name of the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required child plus the root; every field is final and non-null once
 * construction succeeds.
 */
public final class LayoutSocialLoginCnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIc;

  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView headIc;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView midIc;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ShadowButton userLogin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutSocialLoginCnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIc,
      @NonNull EditText code, @NonNull ImageView headIc, @NonNull ConstraintLayout imgLayout,
      @NonNull ImageView midIc, @NonNull EditText phone, @NonNull TextView sendCode,
      @NonNull ShadowButton userLogin) {
    this.rootView = rootView;
    this.appIc = appIc;
    this.code = code;
    this.headIc = headIc;
    this.imgLayout = imgLayout;
    this.midIc = midIc;
    this.phone = phone;
    this.sendCode = sendCode;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialLoginCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialLoginCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params here, and
    // any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_social_login_cn, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialLoginCnBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed and the message
    // can name it.
    int id;
    missingId: {
      id = R.id.app_ic;
      // A null result means no descendant of rootView carries this id; the break skips the
      // remaining lookups.
      ImageView appIc = ViewBindings.findChildViewById(rootView, id);
      if (appIc == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.head_ic;
      ImageView headIc = ViewBindings.findChildViewById(rootView, id);
      if (headIc == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.mid_ic;
      ImageView midIc = ViewBindings.findChildViewById(rootView, id);
      if (midIc == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.user_login;
      ShadowButton userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutSocialLoginCnBinding((ConstraintLayout) rootView, appIc, code, headIc,
          imgLayout, midIc, phone, sendCode, userLogin);
    }
    // Reached only through a break. For example, if app_ic and code are found but head_ic is not,
    // id still equals R.id.head_ic and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
