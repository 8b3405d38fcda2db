/*
 * Gives typed access to the views of the layout_item_detail_sellermessage layout, whose root is a
 * LinearLayout, through its three text views sellerFlg, sellerMessageContent and sellerSendTime.
 * The inflate overloads pass their result to bind. bind finds each view by id under the root and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemDetailSellermessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sellerFlg;

  @NonNull
  public final TextView sellerMessageContent;

  @NonNull
  public final TextView sellerSendTime;

  private LayoutItemDetailSellermessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sellerFlg, @NonNull TextView sellerMessageContent,
      @NonNull TextView sellerSendTime) {
    this.rootView = rootView;
    this.sellerFlg = sellerFlg;
    this.sellerMessageContent = sellerMessageContent;
    this.sellerSendTime = sellerSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDetailSellermessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDetailSellermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the layout's own root is returned. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_detail_sellermessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDetailSellermessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seller_flg;
      TextView sellerFlg = ViewBindings.findChildViewById(rootView, id);
      if (sellerFlg == null) {
        break missingId;
      }

      id = R.id.seller_message_content;
      TextView sellerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (sellerMessageContent == null) {
        break missingId;
      }

      id = R.id.seller_send_time;
      TextView sellerSendTime = ViewBindings.findChildViewById(rootView, id);
      if (sellerSendTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutItemDetailSellermessageBinding((LinearLayout) rootView, sellerFlg,
          sellerMessageContent, sellerSendTime);
    }
    // id holds the failed lookup. For example, a missing seller_send_time leaves id at that
    // resource, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
