/*
 * Binds the coupon-use layout: a LinearLayout root with three required text views, exposed as
 * final fields under their resource names cancle, comfirm and tip. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then delegate to bind. bind either
 * returns a complete binding or throws, naming the first missing id.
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

public final class LayoutUseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView comfirm;

  @NonNull
  public final TextView tip;

  private LayoutUseCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView comfirm, @NonNull TextView tip) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.comfirm = comfirm;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root, which bind expects; the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.layout_use_coupon, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // All three lookups succeeded if control gets here. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LayoutUseCouponBinding((LinearLayout) rootView, cancle, comfirm, tip);
    }
    // Only the first missing id is reported. If both comfirm and tip are absent, the message names
    // comfirm because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
