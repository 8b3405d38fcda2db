/*
 * Binds a prompt layout made of a LinearLayout root with three required TextViews. Inflation
 * always goes through bind, which checks action_agree, action_cancel and statement in that order.
 * It builds the instance only after all three are found, so its public fields are never null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOnboardPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView statement;

  private LayoutOnboardPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel, @NonNull TextView statement) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.statement = statement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root rather than parent. Attaching,
    // when asked for, is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboard_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still set to the failed lookup. For
    // example, a missing statement leaves id as R.id.statement for the exception message.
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

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class raises ClassCastException
      // here.
      return new LayoutOnboardPrivacyBinding((LinearLayout) rootView, actionAgree, actionCancel,
          statement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
