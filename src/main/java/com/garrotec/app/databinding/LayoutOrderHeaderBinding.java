/*
 * Binds the views of the layout_order_header layout to final, typed fields: ten required views
 * below a LinearLayout root, eight TextViews plus one LinearLayout and one RelativeLayout. inflate
 * creates the views and hands the root to bind. bind alone can attach fields to a header that
 * already exists, as LayoutOrderInfoBinding does for its included header. An instance is built
 * only when every id resolves; otherwise bind throws, naming the first id missing in its lookup
 * order.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOrderHeaderBinding implements ViewBinding {
  /**
   * bind casts this root to LinearLayout, so any layout that includes this header must keep a
   * LinearLayout as the header's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isPromotion;

  @NonNull
  public final TextView orderItemId;

  @NonNull
  public final TextView orderItemStatus;

  @NonNull
  public final TextView orderItemTime;

  @NonNull
  public final TextView orderItemTimeTitle;

  @NonNull
  public final TextView orderItemType;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderTagLayout;

  @NonNull
  public final TextView orderTagged;

  /**
   * The only RelativeLayout field; bind assigns its lookup to a RelativeLayout local, so if the
   * layout changes this view's tag, this field's type must change too or binding throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout orderTimeHeader;

  /**
   * Private: only bind creates instances, after checking every view; the parameter order matches
   * the lookups.
   */
  private LayoutOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView isPromotion,
      @NonNull TextView orderItemId, @NonNull TextView orderItemStatus,
      @NonNull TextView orderItemTime, @NonNull TextView orderItemTimeTitle,
      @NonNull TextView orderItemType, @NonNull TextView orderStatus,
      @NonNull LinearLayout orderTagLayout, @NonNull TextView orderTagged,
      @NonNull RelativeLayout orderTimeHeader) {
    this.rootView = rootView;
    this.isPromotion = isPromotion;
    this.orderItemId = orderItemId;
    this.orderItemStatus = orderItemStatus;
    this.orderItemTime = orderItemTime;
    this.orderItemTimeTitle = orderItemTimeTitle;
    this.orderItemType = orderItemType;
    this.orderStatus = orderStatus;
    this.orderTagLayout = orderTagLayout;
    this.orderTagged = orderTagged;
    this.orderTimeHeader = orderTimeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so that the inflater returns the header
    // root rather than the parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_order_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Worked case: if order_item_time_title is missing, the first four lookups succeed, id is left
    // at R.id.order_item_time_title, the break skips to the error path, and the message ends in
    // id/order_item_time_title.
    missingId: {
      id = R.id.is_promotion;
      TextView isPromotion = ViewBindings.findChildViewById(rootView, id);
      if (isPromotion == null) {
        break missingId;
      }

      id = R.id.order_item_id;
      TextView orderItemId = ViewBindings.findChildViewById(rootView, id);
      if (orderItemId == null) {
        break missingId;
      }

      id = R.id.order_item_status;
      TextView orderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderItemStatus == null) {
        break missingId;
      }

      id = R.id.order_item_time;
      TextView orderItemTime = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTime == null) {
        break missingId;
      }

      id = R.id.order_item_time_title;
      TextView orderItemTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTimeTitle == null) {
        break missingId;
      }

      id = R.id.order_item_type;
      TextView orderItemType = ViewBindings.findChildViewById(rootView, id);
      if (orderItemType == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_tag_layout;
      LinearLayout orderTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTagLayout == null) {
        break missingId;
      }

      id = R.id.order_tagged;
      TextView orderTagged = ViewBindings.findChildViewById(rootView, id);
      if (orderTagged == null) {
        break missingId;
      }

      id = R.id.order_time_header;
      RelativeLayout orderTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeHeader == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast to LinearLayout comes last.
      return new LayoutOrderHeaderBinding((LinearLayout) rootView, isPromotion, orderItemId,
          orderItemStatus, orderItemTime, orderItemTimeTitle, orderItemType, orderStatus,
          orderTagLayout, orderTagged, orderTimeHeader);
    }
    // Runs only after a break; it resolves the id that failed into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
