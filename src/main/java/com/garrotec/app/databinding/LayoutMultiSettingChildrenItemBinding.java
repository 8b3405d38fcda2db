/*
 * Binds layout_multi_setting_children_item: a LinearLayout root with three required children, a
 * RelativeLayout, a TextView and a SwitchCompat. inflate creates the tree and calls bind. bind
 * looks the three up by id in that order and throws a NullPointerException naming the first id
 * that is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiSettingChildrenItemBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it was given, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final SwitchCompat settingSwitch;

  private LayoutMultiSettingChildrenItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMultiSettingChildrenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards when attachToParent is set, so bind sees
   * the inflated root, not parent. parent must be non-null in that case.
   */
  @NonNull
  public static LayoutMultiSettingChildrenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_setting_children_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSettingChildrenItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // ahead of a root of the wrong type, which throws ClassCastException here.
      return new LayoutMultiSettingChildrenItemBinding((LinearLayout) rootView, settingLayout,
          settingName, settingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
