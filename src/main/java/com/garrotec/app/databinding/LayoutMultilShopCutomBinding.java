/*
 * Binds a LinearLayout holding a heading TextView and a RecyclerView of shops to typed fields.
 * inflate inflates the layout detached, adds it to the parent only on request, then calls bind.
 * bind looks up both children in order and, if either is absent, throws naming the first missing
 * ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultilShopCutomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final RecyclerView multilShops;

  private LayoutMultilShopCutomBinding(@NonNull LinearLayout rootView, @NonNull TextView head,
      @NonNull RecyclerView multilShops) {
    this.rootView = rootView;
    this.head = head;
    this.multilShops = multilShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultilShopCutomBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent and never attaches, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultilShopCutomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.layout_multil_shop_cutom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultilShopCutomBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.head;
      TextView head = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.multil_shops;
      RecyclerView multilShops = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (multilShops == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast expects a LinearLayout root.
      return new LayoutMultilShopCutomBinding((LinearLayout) rootView, head, multilShops);
    }
    // id holds the ID of the failed lookup, so a missing multil_shops with head present reports
    // multil_shops.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
