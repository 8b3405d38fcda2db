/*
 * Gives typed access to the buyer message order item layout, whose root is a RelativeLayout. It is
 * used standalone through inflate and also nested, when LayoutBuyerMessageDetailBinding calls bind
 * on an included view. bind finds five children by id and reuses the root as mOrderInfoHeader. It
 * throws naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerMessageOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView mOrderId;

  @NonNull
  public final ImageView mOrderImage;

  @NonNull
  public final TextView mOrderInfo;

  /**
   * Same object as the root; bind assigns both from the view it is given.
   */
  @NonNull
  public final RelativeLayout mOrderInfoHeader;

  @NonNull
  public final TextView mOrderSales;

  private LayoutBuyerMessageOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull TextView mOrderId,
      @NonNull ImageView mOrderImage, @NonNull TextView mOrderInfo,
      @NonNull RelativeLayout mOrderInfoHeader, @NonNull TextView mOrderSales) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.mOrderId = mOrderId;
    this.mOrderImage = mOrderImage;
    this.mOrderInfo = mOrderInfo;
    this.mOrderInfoHeader = mOrderInfoHeader;
    this.mOrderSales = mOrderSales;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMessageOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMessageOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this item's root; addView attaches it when asked.
    View root = inflater.inflate(R.layout.layout_buyer_message_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMessageOrderItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error below can name it.
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.mOrderId;
      TextView mOrderId = ViewBindings.findChildViewById(rootView, id);
      if (mOrderId == null) {
        break missingId;
      }

      id = R.id.mOrderImage;
      ImageView mOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (mOrderImage == null) {
        break missingId;
      }

      id = R.id.mOrderInfo;
      TextView mOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (mOrderInfo == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so this view is the root cast
      // directly. When called from the detail binding, the included view must therefore be a
      // RelativeLayout, or this throws ClassCastException.
      RelativeLayout mOrderInfoHeader = (RelativeLayout) rootView;

      id = R.id.mOrderSales;
      TextView mOrderSales = ViewBindings.findChildViewById(rootView, id);
      if (mOrderSales == null) {
        break missingId;
      }

      return new LayoutBuyerMessageOrderItemBinding((RelativeLayout) rootView, imageLayout, mOrderId,
          mOrderImage, mOrderInfo, mOrderInfoHeader, mOrderSales);
    }
    // For example, a missing mOrderSales reports that id's full resource name, even though the
    // four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
