/*
 * Gives typed access to the views of the layout_coupon layout: a RelativeLayout root with an
 * EditText, a RecyclerView, a ViewStub, a TextView and an included toolbar layout. bind finds each
 * child by id once, wraps the included layout in its own LayoutToolbarBinding and hands everything
 * to the private constructor. The inflate overloads just create the tree first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeCoupon;

  /**
   * A nested holder for the included layout, not a view; its root is the view found under
   * R.id.header.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * This field keeps pointing at the ViewStub itself even after the stub is inflated and replaced
   * in the hierarchy.
   */
  @NonNull
  public final ViewStub mCommonEmpty;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TextView noUse;

  private LayoutCouponBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeCoupon,
      @NonNull LayoutToolbarBinding header, @NonNull ViewStub mCommonEmpty,
      @NonNull RecyclerView mList, @NonNull TextView noUse) {
    this.rootView = rootView;
    this.codeCoupon = codeCoupon;
    this.header = header;
    this.mCommonEmpty = mCommonEmpty;
    this.mList = mList;
    this.noUse = noUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the coupon root. A true attachToParent then calls
    // addView and needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_coupon;
      EditText codeCoupon = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeCoupon == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because its type is left to LayoutToolbarBinding.bind below; a
      // missing header breaks out before that call is made.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.mCommonEmpty;
      ViewStub mCommonEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mCommonEmpty == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.no_use;
      TextView noUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noUse == null) {
        break missingId;
      }

      return new LayoutCouponBinding((RelativeLayout) rootView, codeCoupon, binding_header,
          mCommonEmpty, mList, noUse);
    }
    // Names the first id that could not be found, so a layout without no_use, for example,
    // produces a message ending in id/no_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
