/*
 * Binds a layout with a ConstraintLayout root that holds two action TextViews, a close image, a
 * placeholder view, a statement and a head text. Both inflate overloads lead into bind, which
 * resolves the six ids in a fixed order and constructs the instance only when all of them exist. A
 * missing id aborts with a NullPointerException naming it. Because the constructor is private,
 * callers can only obtain a fully populated instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOnboardSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so a widget of any class under the placeholder id is accepted.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView tipHead;

  private LayoutOnboardSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel, @NonNull ImageView ivClose,
      @NonNull View placeholder, @NonNull TextView statement, @NonNull TextView tipHead) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.ivClose = ivClose;
    this.placeholder = placeholder;
    this.statement = statement;
    this.tipHead = tipHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; parent only
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_onboard_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The result of findChildViewById is converted to ImageView on this assignment. A view with
      // this id of another class therefore raises ClassCastException instead of taking the
      // missing-id path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.tip_head;
      TextView tipHead = ViewBindings.findChildViewById(rootView, id);
      if (tipHead == null) {
        break missingId;
      }

      return new LayoutOnboardSalesBinding((ConstraintLayout) rootView, actionAgree, actionCancel,
          ivClose, placeholder, statement, tipHead);
    }
    // Reached only through a break. At that point id holds the resource whose lookup returned
    // null, and getResourceName turns it into a readable name, such as a package:id/tip_head form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
