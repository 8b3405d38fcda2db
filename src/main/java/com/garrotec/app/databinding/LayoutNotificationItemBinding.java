/*
 * Binds a settings row from layout_notification_item: a LinearLayout root containing a
 * RelativeLayout, a name TextView and a SwitchCompat. inflate builds the view and bind resolves
 * the three ids in order, wrapping them in a holder whose fields never change after construction.
 * The first missing id ends binding with a NullPointerException naming that resource.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TextView settingName;

  /**
   * Typed as SwitchCompat, so the view under setting_switch must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  private LayoutNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingLayout, @NonNull TextView settingName,
      @NonNull SwitchCompat settingSwitch) {
    this.rootView = rootView;
    this.settingLayout = settingLayout;
    this.settingName = settingName;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates the view without parent-based layout params; the
    // three-argument form is needed when the row's root layout attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_layout;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws if the layout root is
      // not a LinearLayout.
      return new LayoutNotificationItemBinding((LinearLayout) rootView, settingLayout, settingName,
          settingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
