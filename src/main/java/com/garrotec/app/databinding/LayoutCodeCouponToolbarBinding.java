/*
 * Wraps a toolbar layout rooted at a RelativeLayout that holds an ImageView, a TextView and an
 * EditText. inflate creates the view tree and passes it to bind. bind finds the three children by
 * id in order and throws a NullPointerException naming the first one that is absent. The root
 * RelativeLayout is exposed twice: privately as rootView and publicly as top.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCodeCouponToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView codeAction;

  @NonNull
  public final EditText codeCoupon;

  /**
   * Same object that getRoot returns, so a change made through either reference affects both.
   */
  @NonNull
  public final RelativeLayout top;

  private LayoutCodeCouponToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView codeAction, @NonNull EditText codeCoupon,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.codeAction = codeAction;
    this.codeCoupon = codeCoupon;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeCouponToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeCouponToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_code_coupon_toolbar, parent, false);
    // If attachToParent is true and parent is null, this call throws, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeCouponToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // Only views below rootView are searched, so an id placed on the root itself would be
      // reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_action;
      TextView codeAction = ViewBindings.findChildViewById(rootView, id);
      if (codeAction == null) {
        break missingId;
      }

      id = R.id.code_coupon;
      EditText codeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (codeCoupon == null) {
        break missingId;
      }

      // No lookup is made for top; the root stands in for it. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout top = (RelativeLayout) rootView;

      return new LayoutCodeCouponToolbarBinding((RelativeLayout) rootView, back, codeAction,
          codeCoupon, top);
    }
    // Reached only through a break, so id still holds the lookup that failed, for example
    // code_coupon when the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
