/*
 * Binds layout_variant_review_item and exposes a ConstraintLayout container, a TextView and an
 * EllipsizeMidTextView. bind checks tv_name and then tv_style, and throws a NullPointerException
 * naming the first missing ID. The container is not looked up at all but taken from the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVariantReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EllipsizeMidTextView tvStyle;

  private LayoutVariantReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvName,
      @NonNull EllipsizeMidTextView tvStyle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvName = tvName;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVariantReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVariantReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added to parent only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_variant_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVariantReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants, so the root cannot be found by ID.
    // clContent and rootView end up as the same object, and a root that is not a ConstraintLayout
    // fails at the cast before any lookup runs.
    missingId: {
      // The root view itself is the content layout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_style;
      EllipsizeMidTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // Both first constructor arguments are the same instance, so changes made through clContent
      // also affect the view that getRoot returns.
      return new LayoutVariantReviewItemBinding((ConstraintLayout) rootView, clContent, tvName,
          tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
