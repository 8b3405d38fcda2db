/*
 * Gives typed access to the views of a LinearLayout holding an empty-state stub, a list, a switch
 * and a label. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It returns a binding with every field set, or throws naming the first id it could not
 * find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiNotificationSecondarySettingBinding implements ViewBinding {
  /**
   * Private because getRoot() exposes it; every public field is a descendant that bind found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwitchCompat settingAllSwitch;

  @NonNull
  public final TextView tvLabel;

  private LayoutMultiNotificationSecondarySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub mEmptyLayout, @NonNull RecyclerView mList,
      @NonNull SwitchCompat settingAllSwitch, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.settingAllSwitch = settingAllSwitch;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiNotificationSecondarySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiNotificationSecondarySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent while
    // leaving the view detached. addView then attaches it only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_notification_secondary_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiNotificationSecondarySettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // The first null lookup breaks out with id still naming that view. For example, if
    // mEmptyLayout is found but mList is null, the exception names mList and the switch and label
    // are never searched.
    missingId: {
      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.setting_all_switch;
      SwitchCompat settingAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingAllSwitch == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutMultiNotificationSecondarySettingBinding((LinearLayout) rootView,
          mEmptyLayout, mList, settingAllSwitch, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
