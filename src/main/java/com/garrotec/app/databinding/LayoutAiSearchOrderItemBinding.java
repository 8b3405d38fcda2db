/*
 * Gives typed access to the five child views of the layout_ai_search_order_item layout, whose root
 * is a ConstraintLayout. inflate loads the layout, attaches it to parent only on request, and
 * hands the root to bind. bind resolves line2, ll_order, tv_contact, tv_order and tv_similarity in
 * that order and throws NullPointerException naming the first id it cannot find. A successful bind
 * guarantees that all five fields are non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAiSearchOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSimilarity;

  private LayoutAiSearchOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull LinearLayout llOrder, @NonNull TextView tvContact, @NonNull TextView tvOrder,
      @NonNull TextView tvSimilarity) {
    this.rootView = rootView;
    this.line2 = line2;
    this.llOrder = llOrder;
    this.tvContact = tvContact;
    this.tvOrder = tvOrder;
    this.tvSimilarity = tvSimilarity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiSearchOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiSearchOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added below only if requested, so bind
    // always gets this item's root.
    View root = inflater.inflate(R.layout.layout_ai_search_order_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiSearchOrderItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on an early break it still holds the id of the view that failed.
    int id;
    missingId: {
      // Each lookup searches every descendant of rootView, but not rootView itself. If tv_contact
      // is absent, line2 and ll_order are still found, then the break leaves id at
      // R.id.tv_contact.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_similarity;
      TextView tvSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarity == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutAiSearchOrderItemBinding((ConstraintLayout) rootView, line2, llOrder,
          tvContact, tvOrder, tvSimilarity);
    }
    // Turns the int id into its resource name, so the message reads like id/tv_similarity instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
