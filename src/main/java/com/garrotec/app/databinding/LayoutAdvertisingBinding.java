/*
 * Binds R.layout.layout_advertising, a FrameLayout with an ImageView, a RelativeLayout and two
 * TextViews, to final fields. inflate produces the root and passes it to bind. bind finds the four
 * children by id in order and, if any is absent, throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RelativeLayout rlAdNext;

  @NonNull
  public final TextView tvAdNext;

  @NonNull
  public final TextView tvClick;

  private LayoutAdvertisingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull RelativeLayout rlAdNext, @NonNull TextView tvAdNext, @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rlAdNext = rlAdNext;
    this.tvAdNext = tvAdNext;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent, if given, only informs layout parameters. A
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertisingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break the code after the block knows which view was
      // missing.
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.rl_ad_next;
      RelativeLayout rlAdNext = ViewBindings.findChildViewById(rootView, id);
      if (rlAdNext == null) {
        break missingId;
      }

      id = R.id.tv_ad_next;
      TextView tvAdNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNext == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new LayoutAdvertisingBinding((FrameLayout) rootView, ivAd, rlAdNext, tvAdNext,
          tvClick);
    }
    // For example, if tv_click is absent, iv_ad, rl_ad_next and tv_ad_next were found, id is
    // R.id.tv_click, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
