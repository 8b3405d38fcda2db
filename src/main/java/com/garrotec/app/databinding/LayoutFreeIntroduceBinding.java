/*
 * Holds typed references to the fifteen child views of the layout_free_introduce layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every required id in a fixed order and
 * calls the private constructor only once all of them are found, so a binding never carries a null
 * view. The fields are final and set once, which ties each binding to the one tree it was built
 * from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeIntroduceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout atozContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout emailContent;

  @NonNull
  public final View end;

  @NonNull
  public final Button freePay;

  @NonNull
  public final ImageView imAtoz;

  @NonNull
  public final ImageView imAutoEmail;

  @NonNull
  public final ImageView imInventory;

  @NonNull
  public final ImageView imSellers;

  @NonNull
  public final LinearLayout inventoryContent;

  @NonNull
  public final TextView morePay;

  @NonNull
  public final LinearLayout sellerContent;

  @NonNull
  public final View start;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without checking them again.
   */
  private LayoutFreeIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout atozContent, @NonNull ImageView close, @NonNull ScrollView content,
      @NonNull LinearLayout emailContent, @NonNull View end, @NonNull Button freePay,
      @NonNull ImageView imAtoz, @NonNull ImageView imAutoEmail, @NonNull ImageView imInventory,
      @NonNull ImageView imSellers, @NonNull LinearLayout inventoryContent,
      @NonNull TextView morePay, @NonNull LinearLayout sellerContent, @NonNull View start,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.atozContent = atozContent;
    this.close = close;
    this.content = content;
    this.emailContent = emailContent;
    this.end = end;
    this.freePay = freePay;
    this.imAtoz = imAtoz;
    this.imAutoEmail = imAutoEmail;
    this.imInventory = imInventory;
    this.imSellers = imSellers;
    this.inventoryContent = inventoryContent;
    this.morePay = morePay;
    this.sellerContent = sellerContent;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attachment is always false,
    // so the call returns the inflated root itself, which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_free_introduce, parent, false);
    // Attaching is done by hand here instead; with attachToParent true and a null parent, this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeIntroduceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup breaks out of this block on its first null, skipping the constructor and falling
    // through to the error path. The order of the checks therefore decides which id is reported
    // when several views are missing.
    missingId: {
      id = R.id.atoz_content;
      LinearLayout atozContent = ViewBindings.findChildViewById(rootView, id);
      if (atozContent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_content;
      LinearLayout emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.end;
      View end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.free_pay;
      Button freePay = ViewBindings.findChildViewById(rootView, id);
      if (freePay == null) {
        break missingId;
      }

      id = R.id.im_atoz;
      ImageView imAtoz = ViewBindings.findChildViewById(rootView, id);
      if (imAtoz == null) {
        break missingId;
      }

      id = R.id.im_auto_email;
      ImageView imAutoEmail = ViewBindings.findChildViewById(rootView, id);
      if (imAutoEmail == null) {
        break missingId;
      }

      id = R.id.im_inventory;
      ImageView imInventory = ViewBindings.findChildViewById(rootView, id);
      if (imInventory == null) {
        break missingId;
      }

      id = R.id.im_sellers;
      ImageView imSellers = ViewBindings.findChildViewById(rootView, id);
      if (imSellers == null) {
        break missingId;
      }

      id = R.id.inventory_content;
      LinearLayout inventoryContent = ViewBindings.findChildViewById(rootView, id);
      if (inventoryContent == null) {
        break missingId;
      }

      id = R.id.more_pay;
      TextView morePay = ViewBindings.findChildViewById(rootView, id);
      if (morePay == null) {
        break missingId;
      }

      id = R.id.seller_content;
      LinearLayout sellerContent = ViewBindings.findChildViewById(rootView, id);
      if (sellerContent == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new LayoutFreeIntroduceBinding((ConstraintLayout) rootView, atozContent, close,
          content, emailContent, end, freePay, imAtoz, imAutoEmail, imInventory, imSellers,
          inventoryContent, morePay, sellerContent, start, title);
    }
    // Turns the numeric id of the failed lookup into its resource name, in the package:id/name
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with an exception naming the first absent id, instead of
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
