/*
 * Gives typed access to the two required children of layout_commodity_analysis_dialog under its
 * RelativeLayout root: an ImageView with ID alert_icon and a TextView with ID tv_ok. The inflate
 * overloads create the tree and defer to bind, which finds both children in that order and throws
 * a NullPointerException naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommodityAnalysisDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView tvOk;

  private LayoutCommodityAnalysisDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommodityAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommodityAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when requested, so bind always gets
    // the root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_commodity_analysis_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommodityAnalysisDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutCommodityAnalysisDialogBinding((RelativeLayout) rootView, alertIcon, tvOk);
    }
    // If alert_icon is missing, tv_ok is never searched for, and the message names alert_icon even
    // if tv_ok is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
