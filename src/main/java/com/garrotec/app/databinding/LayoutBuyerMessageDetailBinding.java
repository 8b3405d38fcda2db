/*
 * Gives typed access to the buyer message detail layout, including an included order item wrapped
 * in its own LayoutBuyerMessageOrderItemBinding. bind looks up each child of the ConstraintLayout
 * root by id and delegates the included view to that class's bind. It builds the binding only when
 * every lookup succeeds. A missing view makes bind throw with the resource name of the id it
 * failed on.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionShare;

  /**
   * A nested binding, so the order item's inner views are reached as item.mOrderId and so on,
   * rather than by searching the whole detail layout.
   */
  @NonNull
  public final LayoutBuyerMessageOrderItemBinding item;

  /**
   * Typed as plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mIgnore;

  @NonNull
  public final RecyclerView mMessageList;

  @NonNull
  public final RecyclerView mOrderList;

  @NonNull
  public final TextView mReply;

  @NonNull
  public final TextView switchMoreOrder;

  private LayoutBuyerMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionShare,
      @NonNull LayoutBuyerMessageOrderItemBinding item, @NonNull View line,
      @NonNull TextView mIgnore, @NonNull RecyclerView mMessageList,
      @NonNull RecyclerView mOrderList, @NonNull TextView mReply,
      @NonNull TextView switchMoreOrder) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionShare = actionShare;
    this.item = item;
    this.line = line;
    this.mIgnore = mIgnore;
    this.mMessageList = mMessageList;
    this.mOrderList = mOrderList;
    this.mReply = mReply;
    this.switchMoreOrder = switchMoreOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.layout_buyer_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMessageDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionShare;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.item;
      // Only the included view's presence is checked here; its contents are checked by the nested
      // bind below.
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups, so a missing view inside the included layout
      // throws from the nested bind, naming that inner id. The included root must be a
      // RelativeLayout because the nested bind casts it.
      LayoutBuyerMessageOrderItemBinding itemBinding = LayoutBuyerMessageOrderItemBinding.bind(item);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mIgnore;
      TextView mIgnore = ViewBindings.findChildViewById(rootView, id);
      if (mIgnore == null) {
        break missingId;
      }

      id = R.id.mMessageList;
      RecyclerView mMessageList = ViewBindings.findChildViewById(rootView, id);
      if (mMessageList == null) {
        break missingId;
      }

      id = R.id.mOrderList;
      RecyclerView mOrderList = ViewBindings.findChildViewById(rootView, id);
      if (mOrderList == null) {
        break missingId;
      }

      id = R.id.mReply;
      TextView mReply = ViewBindings.findChildViewById(rootView, id);
      if (mReply == null) {
        break missingId;
      }

      id = R.id.switchMoreOrder;
      TextView switchMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchMoreOrder == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw included view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBuyerMessageDetailBinding((ConstraintLayout) rootView, actionLayout,
          actionShare, itemBinding, line, mIgnore, mMessageList, mOrderList, mReply,
          switchMoreOrder);
    }
    // id still names the lookup that failed; for example, a missing line view reports line's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
