/*
 * Binds the pre-login screen layout: inflate loads R.layout.layout_pre_login and hands the
 * inflated root to bind. bind looks up ten child views by id and stores them, with the root, in
 * final fields. Callers can either inflate a fresh layout or call bind on a view they already
 * have. Either way, a missing child stops construction with a NullPointerException naming that id,
 * so a returned binding has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLoginEmail;

  @NonNull
  public final TextView actionLoginPhone;

  /**
   * Unlike the text buttons, this is a ConstraintLayout, so bind's cast requires the element with
   * id action_login_wechat to be one.
   */
  @NonNull
  public final ConstraintLayout actionLoginWechat;

  @NonNull
  public final TextView actionToDemo;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView sloganTip;

  @NonNull
  public final CheckBox userAgree;

  @NonNull
  public final LinearLayout userAgreeLayout;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutPreLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLoginEmail, @NonNull TextView actionLoginPhone,
      @NonNull ConstraintLayout actionLoginWechat, @NonNull TextView actionToDemo,
      @NonNull ImageView appIcon, @NonNull TextView privacy, @NonNull TextView sloganTip,
      @NonNull CheckBox userAgree, @NonNull LinearLayout userAgreeLayout,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.actionLoginEmail = actionLoginEmail;
    this.actionLoginPhone = actionLoginPhone;
    this.actionLoginWechat = actionLoginWechat;
    this.actionToDemo = actionToDemo;
    this.appIcon = appIcon;
    this.privacy = privacy;
    this.sloganTip = sloganTip;
    this.userAgree = userAgree;
    this.userAgreeLayout = userAgreeLayout;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without a container to size it against and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params can be generated for it, but attachToRoot is always false
    // so the returned view is the layout's own top view rather than the parent, which is what bind
    // needs; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; success returns from inside, so the code after the block runs only when a view
    // is missing. Example: if the email and phone views exist but action_login_wechat does not, id
    // equals R.id.action_login_wechat at the break.
    missingId: {
      id = R.id.action_login_email;
      TextView actionLoginEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionLoginEmail == null) {
        break missingId;
      }

      id = R.id.action_login_phone;
      TextView actionLoginPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionLoginPhone == null) {
        break missingId;
      }

      id = R.id.action_login_wechat;
      ConstraintLayout actionLoginWechat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLoginWechat == null) {
        break missingId;
      }

      id = R.id.action_to_demo;
      TextView actionToDemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionToDemo == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.slogan_tip;
      TextView sloganTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sloganTip == null) {
        break missingId;
      }

      id = R.id.userAgree;
      CheckBox userAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.userAgreeLayout;
      LinearLayout userAgreeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the NullPointerException below.
      return new LayoutPreLoginBinding((ConstraintLayout) rootView, actionLoginEmail,
          actionLoginPhone, actionLoginWechat, actionToDemo, appIcon, privacy, sloganTip, userAgree,
          userAgreeLayout, userAgreement);
    }
    // getResourceName yields the package:id/name form, so the wechat case above reports an id
    // ending in action_login_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
