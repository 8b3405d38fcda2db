/*
 * Binds a dialog-like layout with a ConstraintLayout root, an icon, a title, a content text, a
 * label and an action text. Either inflate overload passes the new root to bind. bind looks up
 * five ids in order and creates the instance only once all are found, so callers never see a
 * partially bound object. If one is missing, the resource name of that id goes into a
 * NullPointerException.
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

public final class LayoutOnlinePaymentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  /**
   * Bound to the id content_2; the field name drops the underscore.
   */
  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOkAction;

  private LayoutOnlinePaymentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView alertTitle, @NonNull TextView content2,
      @NonNull TextView tvLabel, @NonNull TextView tvOkAction) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.content2 = content2;
    this.tvLabel = tvLabel;
    this.tvOkAction = tvOkAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlinePaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlinePaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_online_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlinePaymentRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // The order of these checks fixes which id is reported. With both tv_label and tv_ok_action
    // missing, the break happens at tv_label, so only tv_label is named.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_ok_action;
      TextView tvOkAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOkAction == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class fails with ClassCastException
      // after all five lookups have succeeded.
      return new LayoutOnlinePaymentRecordBinding((ConstraintLayout) rootView, alertIcon,
          alertTitle, content2, tvLabel, tvOkAction);
    }
    // id is the last value assigned before the break, that is, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
