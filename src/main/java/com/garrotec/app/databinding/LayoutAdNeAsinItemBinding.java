/*
 * Binds a small item layout: a RelativeLayout root with an ImageView at action_del and a TextView
 * at neg_asin. inflate builds the tree and bind finds both children, throwing for the first absent
 * one, then wraps them with the root.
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

public final class LayoutAdNeAsinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final TextView negAsin;

  private LayoutAdNeAsinItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionDel,
      @NonNull TextView negAsin) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.negAsin = negAsin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdNeAsinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdNeAsinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; addView below attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_ne_asin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdNeAsinItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      // Checked only after action_del is found, so if both are missing the error names action_del.
      id = R.id.neg_asin;
      TextView negAsin = ViewBindings.findChildViewById(rootView, id);
      if (negAsin == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type fails with
      // ClassCastException only after both children exist.
      return new LayoutAdNeAsinItemBinding((RelativeLayout) rootView, actionDel, negAsin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
