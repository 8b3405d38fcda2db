/*
 * Wraps the layout_home_shop_cmpare layout, whose root LinearLayout is its only bound view;
 * inflate creates the layout and passes it to bind, which needs no child lookups and so never
 * reports a missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeShopCmpareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShops;

  private LayoutHomeShopCmpareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShops) {
    this.rootView = rootView;
    this.layoutShops = layoutShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeShopCmpareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeShopCmpareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_shop_cmpare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeShopCmpareBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the name rootView, since the NonNull annotation
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched for: layoutShops and getRoot return the same object, and a
    // root of another type throws ClassCastException.
    LinearLayout layoutShops = (LinearLayout) rootView;

    return new LayoutHomeShopCmpareBinding((LinearLayout) rootView, layoutShops);
  }
}
