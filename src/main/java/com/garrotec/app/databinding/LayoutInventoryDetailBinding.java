/*
 * Binds the inventory detail layout, a LinearLayout root holding a tip label and a RecyclerView,
 * to typed fields. inflate builds the tree from R.layout.layout_inventory_detail and passes the
 * root to bind. bind finds inventory_tip_info, then list, and returns a binding whose getRoot
 * gives back the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inventoryTipInfo;

  /**
   * Only the view is bound here and no adapter is set, so the list shows no items until a caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView list;

  private LayoutInventoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inventoryTipInfo, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.inventoryTipInfo = inventoryTipInfo;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but never attaches the view. When
    // attachToParent is true, parent is used directly on the next lines and must be non-null.
    View root = inflater.inflate(R.layout.layout_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.inventory_tip_info;
      TextView inventoryTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTipInfo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new LayoutInventoryDetailBinding((LinearLayout) rootView, inventoryTipInfo, list);
    }
    // id holds whichever lookup failed last. If list is absent, the message ends with its resource
    // name, for example a value ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
