/*
 * Gives typed access to the views of the layout_item_detail_buyermessage layout, rooted at a
 * ConstraintLayout, through six child views: five text views and one plain View named line. The
 * inflate overloads feed bind, which looks up each id under the root in order. It throws a
 * NullPointerException naming the first absent id, so bind returns no binding that has a null
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemDetailBuyermessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyerMessageContent;

  @NonNull
  public final TextView buyerTime;

  @NonNull
  public final TextView ic;

  /**
   * Typed as plain View, so whatever widget carries the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView viewAction;

  private LayoutItemDetailBuyermessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyerMessageContent, @NonNull TextView buyerTime, @NonNull TextView ic,
      @NonNull View line, @NonNull TextView translation, @NonNull TextView viewAction) {
    this.rootView = rootView;
    this.buyerMessageContent = buyerMessageContent;
    this.buyerTime = buyerTime;
    this.ic = ic;
    this.line = line;
    this.translation = translation;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDetailBuyermessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDetailBuyermessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the layout's root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_detail_buyermessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDetailBuyermessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyer_message_content;
      TextView buyerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (buyerMessageContent == null) {
        break missingId;
      }

      id = R.id.buyer_time;
      TextView buyerTime = ViewBindings.findChildViewById(rootView, id);
      if (buyerTime == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.view_action;
      TextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LayoutItemDetailBuyermessageBinding((ConstraintLayout) rootView,
          buyerMessageContent, buyerTime, ic, line, translation, viewAction);
    }
    // Example: a layout without view_action reaches this line after five successful lookups, with
    // id at view_action's id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
