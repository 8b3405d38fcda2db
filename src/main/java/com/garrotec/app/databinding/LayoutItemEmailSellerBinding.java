/*
 * Binds the seller-side email item layout, a ConstraintLayout root holding seven required child
 * views. inflate creates the view tree detached, optionally adds it to a parent, and hands it to
 * bind. bind resolves the seven ids in declaration order. It either returns the filled holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutItemEmailSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyerMessageContent;

  @NonNull
  public final TextView buyerTime;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FlexboxLayout files;

  @NonNull
  public final TextView ic;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final TextView tvAi;

  /**
   * Private, so only bind builds instances.
   */
  private LayoutItemEmailSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyerMessageContent, @NonNull TextView buyerTime,
      @NonNull ConstraintLayout content, @NonNull FlexboxLayout files, @NonNull TextView ic,
      @NonNull ImageView ivAi, @NonNull TextView tvAi) {
    this.rootView = rootView;
    this.buyerMessageContent = buyerMessageContent;
    this.buyerTime = buyerTime;
    this.content = content;
    this.files = files;
    this.ic = ic;
    this.ivAi = ivAi;
    this.tvAi = tvAi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmailSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmailSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here would make inflate return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.layout_item_email_seller, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmailSellerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always holds the id that the throw reports.
    int id;
    // If content and files are both missing, the break happens at content, third in order, and
    // files is never looked up.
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

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.files;
      FlexboxLayout files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutItemEmailSellerBinding((ConstraintLayout) rootView, buyerMessageContent,
          buyerTime, content, files, ic, ivAi, tvAi);
    }
    // Turns the integer id into its full resource name, such as "com.garrotec.app:id/buyer_time",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
