/*
 * Binds the Reduncy item layout: a LinearLayout root with seven required text and layout views
 * plus two included sub-layouts, header and item, each wrapped in its own binding class. bind
 * looks up every id in declaration order, stops at the first one that is absent and reports it by
 * name. The two included roots are handed to their own bind methods, so callers reach the inner
 * views through typed fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemReduncyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header layout, built by LayoutInventoryCommonHeaderBinding.bind from
   * the view found under R.id.header.
   */
  @NonNull
  public final LayoutInventoryCommonHeaderBinding header;

  @NonNull
  public final TextView inventoryNum;

  /**
   * Binding of the included quantity layout, built by LayoutReduncyQuantityBinding.bind from the
   * view found under R.id.item.
   */
  @NonNull
  public final LayoutReduncyQuantityBinding item;

  @NonNull
  public final TextView reserveIn;

  @NonNull
  public final TextView thirtyDaySell;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  private LayoutItemReduncyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInventoryCommonHeaderBinding header, @NonNull TextView inventoryNum,
      @NonNull LayoutReduncyQuantityBinding item, @NonNull TextView reserveIn,
      @NonNull TextView thirtyDaySell, @NonNull LinearLayout title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.header = header;
    this.inventoryNum = inventoryNum;
    this.item = item;
    this.reserveIn = reserveIn;
    this.thirtyDaySell = thirtyDaySell;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReduncyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReduncyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_reduncy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReduncyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, since the exact types of its inner views are handled by the
      // included layout's own binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before inventory_num and the later ids
      // are searched.
      LayoutInventoryCommonHeaderBinding binding_header = LayoutInventoryCommonHeaderBinding.bind(header);

      id = R.id.inventory_num;
      TextView inventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      LayoutReduncyQuantityBinding binding_item = LayoutReduncyQuantityBinding.bind(item);

      id = R.id.reserve_in;
      TextView reserveIn = ViewBindings.findChildViewById(rootView, id);
      if (reserveIn == null) {
        break missingId;
      }

      id = R.id.thirty_day_sell;
      TextView thirtyDaySell = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaySell == null) {
        break missingId;
      }

      // title and title_1 to title_3 are each searched from the root on their own. For example,
      // with title_2 absent, id holds R.id.title_2 at the throw even though title and title_1 were
      // found.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Passes the two nested bindings rather than their root views, so the header and item fields
      // expose the sub-layouts' views.
      return new LayoutItemReduncyBinding((LinearLayout) rootView, binding_header, inventoryNum,
          binding_item, reserveIn, thirtyDaySell, title, title1, title2, title3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
