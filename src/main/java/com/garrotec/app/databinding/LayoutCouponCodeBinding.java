/*
 * Holds direct references to the views of the layout_coupon_code layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id, wraps the two included sub-layouts in their own binding
 * objects and returns a fully populated holder whose fields cannot change. If any child is absent,
 * bind stops at the first one in its fixed lookup order and throws, so a caller never receives a
 * partly filled binding.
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

public final class LayoutCouponCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final LayoutItemCouponWorkBinding couponLayout;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final TextView tip;

  /**
   * Also a nested include binding; its root is the view found under the title id.
   */
  @NonNull
  public final LayoutCodeCouponToolbarBinding title;

  @NonNull
  public final TextView well;

  private LayoutCouponCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemCouponWorkBinding couponLayout, @NonNull TextView done,
      @NonNull LinearLayout normal, @NonNull TextView tip,
      @NonNull LayoutCodeCouponToolbarBinding title, @NonNull TextView well) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.done = done;
    this.normal = normal;
    this.tip = tip;
    this.title = title;
    this.well = well;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coupon_layout;
      View couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }
      // The found view is the include's root, and wrapping it here lets the nested holder resolve
      // its views from that subtree.
      LayoutItemCouponWorkBinding binding_couponLayout = LayoutItemCouponWorkBinding.bind(couponLayout);

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCodeCouponToolbarBinding binding_title = LayoutCodeCouponToolbarBinding.bind(title);

      id = R.id.well;
      TextView well = ViewBindings.findChildViewById(rootView, id);
      if (well == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new LayoutCouponCodeBinding((LinearLayout) rootView, binding_couponLayout, done,
          normal, tip, binding_title, well);
    }
    // Reached only through a break, so id still holds the last value assigned, which is the view
    // that was not found. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
