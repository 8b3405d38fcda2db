/*
 * Binds the shop selection layout, a ConstraintLayout root with a confirm TextView and a
 * RecyclerView list. inflate builds the tree from R.layout.layout_shop_select and passes it to
 * bind. bind looks up both children in order and throws NullPointerException naming the first one
 * that is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final RecyclerView list;

  private LayoutShopSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionConfirm, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The caller's flag alone decides whether addView runs, and that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopSelectBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.action_confirm;
      // action_confirm is checked first, so when both views are absent the message reports
      // action_confirm, not list.
      TextView actionConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new LayoutShopSelectBinding((ConstraintLayout) rootView, actionConfirm, list);
    }
    // This is reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
