/*
 * Gives typed access to the views of the layout_item_buyermessage resource: four text views, a
 * detail image and a title container, all under a RelativeLayout root. inflate produces the view
 * tree and passes its root to bind. bind checks that all six ids resolve before building the
 * object, so a caller gets either a fully populated binding or a NullPointerException naming the
 * missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Holds no state besides the final view references, so one instance stays tied to the single view
 * tree it was bound to.
 */
public final class LayoutItemBuyermessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageDetail;

  @NonNull
  public final TextView messageExpiredTime;

  @NonNull
  public final TextView messageResponsed;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RelativeLayout messageTitleLayout;

  private LayoutItemBuyermessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageContent, @NonNull ImageView messageDetail,
      @NonNull TextView messageExpiredTime, @NonNull TextView messageResponsed,
      @NonNull TextView messageTitle, @NonNull RelativeLayout messageTitleLayout) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageDetail = messageDetail;
    this.messageExpiredTime = messageExpiredTime;
    this.messageResponsed = messageResponsed;
    this.messageTitle = messageTitle;
    this.messageTitleLayout = messageTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBuyermessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBuyermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout parameters without adding it. The optional addView follows.
    View root = inflater.inflate(R.layout.layout_item_buyermessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree of this layout can be bound this way. Each call does six fresh lookups and
   * returns a new binding object.
   */
  @NonNull
  public static LayoutItemBuyermessageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_detail;
      ImageView messageDetail = ViewBindings.findChildViewById(rootView, id);
      if (messageDetail == null) {
        break missingId;
      }

      id = R.id.message_expired_time;
      TextView messageExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (messageExpiredTime == null) {
        break missingId;
      }

      id = R.id.message_responsed;
      TextView messageResponsed = ViewBindings.findChildViewById(rootView, id);
      if (messageResponsed == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_layout;
      RelativeLayout messageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups. A root that is not a RelativeLayout but has every
      // child therefore throws ClassCastException, not the missing-view error.
      return new LayoutItemBuyermessageBinding((RelativeLayout) rootView, messageContent,
          messageDetail, messageExpiredTime, messageResponsed, messageTitle, messageTitleLayout);
    }
    // Only the failure path reaches here, with id holding the last id set before the break, which
    // is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
