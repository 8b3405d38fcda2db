/*
 * Holds references to the layout_shop_item views, a ConstraintLayout root with a header line and
 * four TextViews: current, error, shop name and switch shop. Both inflate overloads inflate the
 * layout and pass it to bind. bind resolves the five children in declaration order and constructs
 * the binding only when all of them are present, throwing otherwise.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSwitchShop;

  /**
   * Each argument is stored as given; the private constructor is reachable only from bind, which
   * guarantees none is null.
   */
  private LayoutShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull View headerLine,
      @NonNull TextView tvCurrent, @NonNull TextView tvError, @NonNull TextView tvShopName,
      @NonNull TextView tvSwitchShop) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.tvCurrent = tvCurrent;
    this.tvError = tvError;
    this.tvShopName = tvShopName;
    this.tvSwitchShop = tvSwitchShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null, and the root is returned unattached for
    // the caller to place.
    View root = inflater.inflate(R.layout.layout_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header_line, tv_current, tv_error, tv_shop_name, tv_switch_shop; if tv_error and
    // tv_switch_shop are both missing, the break happens at tv_error and only that id is reported.
    missingId: {
      id = R.id.header_line;
      // headerLine is kept as a plain View, so any view class with this id is accepted.
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_switch_shop;
      TextView tvSwitchShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchShop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutShopItemBinding((ConstraintLayout) rootView, headerLine, tvCurrent, tvError,
          tvShopName, tvSwitchShop);
    }
    // getResourceName turns the int id into a readable name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
