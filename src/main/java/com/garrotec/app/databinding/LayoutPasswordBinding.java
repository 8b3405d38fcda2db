/*
 * Binds a password form under a ConstraintLayout root: code and pwd EditTexts, an icon, a name
 * label, two divider lines, an action TextView and a ShadowButton named signUp. inflate creates
 * the layout and always ends in bind; bind can also wrap a root inflated elsewhere. bind looks up
 * all eight children in field order and builds the binding only if each is present, otherwise it
 * throws naming the first missing id. The binding holds view references only; input reading and
 * click handling belong to its user.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * code and pwd are both EditTexts and differ only by id, so reading the wrong field gives the
   * other input's text without any error.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  /**
   * line and line2 are separate View references, so each divider can be styled or hidden on its
   * own.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText pwd;

  /**
   * Typed as the custom ShadowButton, so bind requires the sign_up view in the layout to be that
   * class.
   */
  @NonNull
  public final ShadowButton signUp;

  private LayoutPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull EditText code, @NonNull ImageView icon, @NonNull View line, @NonNull View line2,
      @NonNull TextView name, @NonNull EditText pwd, @NonNull ShadowButton signUp) {
    this.rootView = rootView;
    this.action = action;
    this.code = code;
    this.icon = icon;
    this.line = line;
    this.line2 = line2;
    this.name = name;
    this.pwd = pwd;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent is applied by addView below, which throws
    // if the parent is null.
    View root = inflater.inflate(R.layout.layout_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every check inside this block either passes or breaks out with id still naming the view that
    // was not found.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // line2 is checked after line, so a layout lacking both reports line, since the first failed
      // lookup stops all later checks.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The cast assumes a ConstraintLayout root; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutPasswordBinding((ConstraintLayout) rootView, action, code, icon, line, line2,
          name, pwd, signUp);
    }
    // Resolves the failing numeric id to its resource name so the thrown message identifies the
    // absent view, e.g. a missing pwd gives a name ending in id/pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
