/*
 * Inflates or wraps the popup_window_shop layout and gathers its bottom tip section, list, outside
 * area, select-all checkbox, close and confirm text views. inflate always funnels into bind, which
 * checks six ids in a fixed order, wraps the included bottom layout in its own binding and throws
 * on the first id not found. Only a fully resolved binding is returned, with the root cast to
 * LinearLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

public final class PopupWindowShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  @NonNull
  public final HeiMaxRecyclerView list;

  @NonNull
  public final View settledTypeOutside;

  @NonNull
  public final CheckBox tvAllShop;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  private PopupWindowShopBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMultiBottomTipBinding icBottom, @NonNull HeiMaxRecyclerView list,
      @NonNull View settledTypeOutside, @NonNull CheckBox tvAllShop, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.icBottom = icBottom;
    this.list = list;
    this.settledTypeOutside = settledTypeOutside;
    this.tvAllShop = tvAllShop;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; attachment, if requested, is
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_window_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShopBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the id just tried, so the message
    // below names that view; for example, a layout lacking tv_close but holding everything before
    // it reports tv_close.
    missingId: {
      id = R.id.ic_bottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, so icBottom is exposed as a
      // LayoutMultiBottomTipBinding rather than a bare View; this happens before the list lookup,
      // so anything that bind throws comes ahead of later missing ids.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      id = R.id.list;
      HeiMaxRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      id = R.id.tv_all_shop;
      CheckBox tvAllShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShop == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child is found, so a wrong root type shows up
      // as ClassCastException.
      return new PopupWindowShopBinding((LinearLayout) rootView, binding_icBottom, list,
          settledTypeOutside, tvAllShop, tvClose, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
