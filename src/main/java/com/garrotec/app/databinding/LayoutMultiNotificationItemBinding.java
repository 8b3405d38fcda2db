/*
 * Binds a LinearLayout root from R.layout.layout_multi_notification_item to five typed children:
 * llRight, settingLayout, settingName, tvSiteNum and tvSiteNumIcon. inflate builds the view tree
 * and delegates to bind, which finds each child by id in declaration order. The private
 * constructor stores them in final fields. A layout lacking any of the five makes bind throw, so
 * no partly filled instance can exist.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final TextView tvSiteNum;

  @NonNull
  public final ImageView tvSiteNumIcon;

  private LayoutMultiNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout settingLayout,
      @NonNull TextView settingName, @NonNull TextView tvSiteNum,
      @NonNull ImageView tvSiteNumIcon) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.settingLayout = settingLayout;
    this.settingName = settingName;
    this.tvSiteNum = tvSiteNum;
    this.tvSiteNumIcon = tvSiteNumIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. The addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets the code after this block report the failing view. For
    // example, with ll_right and setting_layout found but setting_name absent, the exception names
    // setting_name.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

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

      id = R.id.tv_site_num;
      TextView tvSiteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNum == null) {
        break missingId;
      }

      id = R.id.tv_site_num_icon;
      ImageView tvSiteNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNumIcon == null) {
        break missingId;
      }

      // The cast happens only after the five lookups succeed, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new LayoutMultiNotificationItemBinding((LinearLayout) rootView, llRight, settingLayout,
          settingName, tvSiteNum, tvSiteNumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
