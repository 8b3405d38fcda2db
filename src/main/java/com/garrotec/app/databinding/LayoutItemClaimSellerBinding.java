/*
 * Gives typed access to the views of the layout_item_claim_seller layout, a card whose root is a
 * MaterialCardView with ten required text and image children. Callers either use one of the two
 * inflate overloads, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks each child up once, in a fixed order, and stops at the first absent id with a
 * NullPointerException that names it. A binding that is returned therefore has all eleven
 * references set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind through the private constructor, so every public field is final
 * and points at a view that was found.
 */
public final class LayoutItemClaimSellerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView claimDone;

  @NonNull
  public final TextView claimLast;

  @NonNull
  public final TextView claimNext;

  @NonNull
  public final TextView claimTodo;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView sellerIc;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView todo;

  private LayoutItemClaimSellerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView claimDone, @NonNull TextView claimLast, @NonNull TextView claimNext,
      @NonNull TextView claimTodo, @NonNull TextView done, @NonNull TextView last,
      @NonNull TextView next, @NonNull ImageView sellerIc, @NonNull TextView shopName,
      @NonNull TextView todo) {
    this.rootView = rootView;
    this.claimDone = claimDone;
    this.claimLast = claimLast;
    this.claimNext = claimNext;
    this.claimTodo = claimTodo;
    this.done = done;
    this.last = last;
    this.next = next;
    this.sellerIc = sellerIc;
    this.shopName = shopName;
    this.todo = todo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClaimSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root that it must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClaimSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // stays false so the returned view is the layout's own root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_item_claim_seller, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClaimSellerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.claim_done;
      // The result takes the variable's type, so a view under this id that is not a TextView
      // throws ClassCastException instead of counting as missing.
      TextView claimDone = ViewBindings.findChildViewById(rootView, id);
      if (claimDone == null) {
        break missingId;
      }

      id = R.id.claim_last;
      TextView claimLast = ViewBindings.findChildViewById(rootView, id);
      if (claimLast == null) {
        break missingId;
      }

      id = R.id.claim_next;
      TextView claimNext = ViewBindings.findChildViewById(rootView, id);
      if (claimNext == null) {
        break missingId;
      }

      id = R.id.claim_todo;
      TextView claimTodo = ViewBindings.findChildViewById(rootView, id);
      if (claimTodo == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.seller_ic;
      ImageView sellerIc = ViewBindings.findChildViewById(rootView, id);
      if (sellerIc == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.todo;
      TextView todo = ViewBindings.findChildViewById(rootView, id);
      if (todo == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a MaterialCardView
      // throws ClassCastException here.
      return new LayoutItemClaimSellerBinding((MaterialCardView) rootView, claimDone, claimLast,
          claimNext, claimTodo, done, last, next, sellerIc, shopName, todo);
    }
    // Example: if claim_done is found but claim_last is not, id still equals claim_last's id, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
