/*
 * Binds R.layout.layout_advertising_en, a FrameLayout with an ImageView, a RelativeLayout and a
 * TextView, to final fields. Both inflate overloads hand the inflated root to bind, which looks up
 * the three children in order. It constructs the binding only when none is missing. Unlike
 * LayoutAdvertisingBinding, it has no tvClick field and checks no tv_click id.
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

public final class LayoutAdvertisingEnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RelativeLayout rlAdNext;

  @NonNull
  public final TextView tvAdNext;

  private LayoutAdvertisingEnBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull RelativeLayout rlAdNext, @NonNull TextView tvAdNext) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rlAdNext = rlAdNext;
    this.tvAdNext = tvAdNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertisingEnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a parent until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertisingEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attaching happens in the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_advertising_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertisingEnBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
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

      return new LayoutAdvertisingEnBinding((FrameLayout) rootView, ivAd, rlAdNext, tvAdNext);
    }
    // id is the lookup that failed; for example, R.id.rl_ad_next when iv_ad exists but rl_ad_next
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
