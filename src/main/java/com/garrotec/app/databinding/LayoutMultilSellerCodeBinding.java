/*
 * Binds a RelativeLayout coupon layout to typed fields so callers can reach each child without
 * their own lookups; the layout holds a title TextView, a RecyclerView of sellers and a Button.
 * inflate inflates the root detached, attaches it manually when asked and then calls bind. bind
 * checks the three children in a fixed order and either builds the binding or throws for the first
 * one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultilSellerCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final RecyclerView sellers;

  @NonNull
  public final Button useNow;

  private LayoutMultilSellerCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponTitle, @NonNull RecyclerView sellers, @NonNull Button useNow) {
    this.rootView = rootView;
    this.couponTitle = couponTitle;
    this.sellers = sellers;
    this.useNow = useNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultilSellerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultilSellerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multil_seller_code, parent, false);
    if (attachToParent) {
      // parent is required whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultilSellerCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.coupon_title;
      TextView couponTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.sellers;
      RecyclerView sellers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sellers == null) {
        break missingId;
      }

      id = R.id.use_now;
      Button useNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (useNow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutMultilSellerCodeBinding((RelativeLayout) rootView, couponTitle, sellers,
          useNow);
    }
    // id names the lookup that failed, so if coupon_title and sellers are present but use_now is
    // absent, the message reports use_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
