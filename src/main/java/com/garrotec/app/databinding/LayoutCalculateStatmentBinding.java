/*
 * Binds the statement layout: a LinearLayout root that must contain two ImageViews, two
 * ConstraintLayouts and two TextViews, each found by its own ID. Either inflate overload creates
 * the tree and passes its root to bind, which checks the six children in the order of the
 * constructor's parameters. If all six are present, the result holds them, and a binding is tied
 * to exactly one inflated tree.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCalculateStatmentBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind has already checked that it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView action3;

  @NonNull
  public final ConstraintLayout actionStatement2;

  @NonNull
  public final ConstraintLayout actionStatement3;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  private LayoutCalculateStatmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView action2,
      @NonNull ImageView action3, @NonNull ConstraintLayout actionStatement2,
      @NonNull ConstraintLayout actionStatement3, @NonNull TextView content2,
      @NonNull TextView content3) {
    this.rootView = rootView;
    this.action2 = action2;
    this.action3 = action3;
    this.actionStatement2 = actionStatement2;
    this.actionStatement3 = actionStatement3;
    this.content2 = content2;
    this.content3 = content3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculateStatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps no parent-specific LayoutParams until a caller
    // attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculateStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value equal to the layout
    // root. The inflater would return the parent instead if asked to attach. The parent still
    // supplies the LayoutParams type. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calculate_statment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculateStatmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, action_2 first and content_3 last, so the reported ID
      // depends on that order when several are missing.
      id = R.id.action_2;
      ImageView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      ImageView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_statement_2;
      ConstraintLayout actionStatement2 = ViewBindings.findChildViewById(rootView, id);
      if (actionStatement2 == null) {
        break missingId;
      }

      id = R.id.action_statement_3;
      ConstraintLayout actionStatement3 = ViewBindings.findChildViewById(rootView, id);
      if (actionStatement3 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new LayoutCalculateStatmentBinding((LinearLayout) rootView, action2, action3,
          actionStatement2, actionStatement3, content2, content3);
    }
    // Example: if action_2 and action_3 exist but action_statement_2 does not, id was last set to
    // R.id.action_statement_2. That name is reported, even if content_2 is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
