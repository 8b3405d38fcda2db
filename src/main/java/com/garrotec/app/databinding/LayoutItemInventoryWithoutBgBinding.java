/*
 * Binds a LinearLayout holding three sales text views from
 * R.layout.layout_item_inventory_without_bg. inflate builds the tree, and bind finds
 * fifth_day_sell, seven_day_sell and thirty_day_sell by id, throwing on the first one that is
 * absent.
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

public final class LayoutItemInventoryWithoutBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fifthDaySell;

  @NonNull
  public final TextView sevenDaySell;

  /**
   * Uses the same id, thirty_day_sell, as a field in LayoutItemInventoryBinding; each bind
   * searches only under its own root, so the two never mix.
   */
  @NonNull
  public final TextView thirtyDaySell;

  private LayoutItemInventoryWithoutBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fifthDaySell, @NonNull TextView sevenDaySell,
      @NonNull TextView thirtyDaySell) {
    this.rootView = rootView;
    this.fifthDaySell = fifthDaySell;
    this.sevenDaySell = sevenDaySell;
    this.thirtyDaySell = thirtyDaySell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInventoryWithoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInventoryWithoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_inventory_without_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInventoryWithoutBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both fifth_day_sell and thirty_day_sell are absent, only fifth_day_sell is reported,
      // because the checks stop at the first failure.
      id = R.id.fifth_day_sell;
      TextView fifthDaySell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthDaySell == null) {
        break missingId;
      }

      id = R.id.seven_day_sell;
      TextView sevenDaySell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sevenDaySell == null) {
        break missingId;
      }

      id = R.id.thirty_day_sell;
      TextView thirtyDaySell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaySell == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutItemInventoryWithoutBgBinding((LinearLayout) rootView, fifthDaySell,
          sevenDaySell, thirtyDaySell);
    }
    // For example, a missing seven_day_sell gives "Missing required view with ID:
    // com.garrotec.app:id/seven_day_sell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
