/*
 * Binds the shipment notice card from layout_notice_shipment_item, rooted at a MaterialCardView.
 * bind resolves seven ids under the root in a fixed order; header is an included layout, so its
 * view is wrapped by LayoutCommonHeaderStyle1Binding before the remaining lookups continue. Every
 * other child is stored as found, and the first absent id stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutNoticeShipmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView hReceive;

  @NonNull
  public final LayoutCommonHeaderStyle1Binding header;

  /**
   * Typed as plain View because bind only checks that line2 exists and never casts it to a
   * narrower widget class.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView receive;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView updateTime;

  private LayoutNoticeShipmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView hReceive, @NonNull LayoutCommonHeaderStyle1Binding header,
      @NonNull View line2, @NonNull TextView receive, @NonNull RelativeLayout rlShop,
      @NonNull TextView tvSite, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.hReceive = hReceive;
    this.header = header;
    this.line2 = line2;
    this.receive = receive;
    this.rlShop = rlShop;
    this.tvSite = tvSite;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notice_shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeShipmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h_receive;
      TextView hReceive = ViewBindings.findChildViewById(rootView, id);
      if (hReceive == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before line2 and later ids are
      // checked, so an exception from inside the included layout surfaces even when a later
      // sibling is also missing.
      LayoutCommonHeaderStyle1Binding binding_header = LayoutCommonHeaderStyle1Binding.bind(header);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // All seven references are non-null here, matching the @NonNull fields; the root cast throws
      // ClassCastException if the layout root is not a MaterialCardView.
      return new LayoutNoticeShipmentItemBinding((MaterialCardView) rootView, hReceive,
          binding_header, line2, receive, rlShop, tvSite, updateTime);
    }
    // For example a card without rl_shop reports rl_shop even if tv_site and update_time are also
    // absent, because those two were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
