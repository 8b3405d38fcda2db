/*
 * Binds the user state change tip layout, a RelativeLayout holding an image, two text views and a
 * ShadowButton from the app's own widgets. inflate builds R.layout.layout_tip_user_state_change
 * and passes the root to bind, which requires all four IDs and throws a NullPointerException
 * naming the first one not found. Instances come only from bind, so every field is non-null once a
 * binding exists.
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
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTipUserStateChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowButton reflesh;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tipReason;

  @NonNull
  public final ImageView tipUserStateChangeImage;

  private LayoutTipUserStateChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowButton reflesh, @NonNull TextView tipContent, @NonNull TextView tipReason,
      @NonNull ImageView tipUserStateChangeImage) {
    this.rootView = rootView;
    this.reflesh = reflesh;
    this.tipContent = tipContent;
    this.tipReason = tipReason;
    this.tipUserStateChangeImage = tipUserStateChangeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipUserStateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added with addView only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static LayoutTipUserStateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tip_user_state_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipUserStateChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error code below,
    // with id still set to that lookup's ID. For example, if tip_content is absent, tip_reason and
    // tip_user_state_change_image are never searched.
    missingId: {
      id = R.id.reflesh;
      ShadowButton reflesh = ViewBindings.findChildViewById(rootView, id);
      if (reflesh == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_reason;
      TextView tipReason = ViewBindings.findChildViewById(rootView, id);
      if (tipReason == null) {
        break missingId;
      }

      id = R.id.tip_user_state_change_image;
      ImageView tipUserStateChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (tipUserStateChangeImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutTipUserStateChangeBinding((RelativeLayout) rootView, reflesh, tipContent,
          tipReason, tipUserStateChangeImage);
    }
    // getResourceName turns the ID into a name such as "com.garrotec.app:id/tip_reason" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
