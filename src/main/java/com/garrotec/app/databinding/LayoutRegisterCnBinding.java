/*
 * Binds the layout_register_cn layout, a ConstraintLayout holding a plain View, a ShadowButton, an
 * EditSpinner and a TextView, to typed fields. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four children by id in order and returns the holder only
 * once all are found; otherwise it throws NullPointerException with the name of the first missing
 * id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;
import com.garrotec.app.widget.editspinner.EditSpinner;

public final class LayoutRegisterCnBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ShadowButton next;

  @NonNull
  public final EditSpinner phoneNum;

  @NonNull
  public final TextView tip;

  private LayoutRegisterCnBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ShadowButton next, @NonNull EditSpinner phoneNum, @NonNull TextView tip) {
    this.rootView = rootView;
    this.line = line;
    this.next = next;
    this.phoneNum = phoneNum;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterCnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_cn, parent, false);
    // A true flag with a null parent fails here with NullPointerException, after the layout has
    // already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterCnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next;
      ShadowButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The field name is camel case but the resource id is phone_num; renaming either side means
      // updating this lookup.
      id = R.id.phone_num;
      EditSpinner phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new LayoutRegisterCnBinding((ConstraintLayout) rootView, line, next, phoneNum, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
