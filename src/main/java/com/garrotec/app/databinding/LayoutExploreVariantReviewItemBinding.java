/*
 * Binds layout_explore_variant_review_item, a ConstraintLayout root holding a FlexboxLayout and
 * three text views, into final fields. The clContent field is the root itself, cast before any
 * lookup, so a root of another type fails with a ClassCastException before any child is checked.
 * bind then checks the four children in order and throws with the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutExploreVariantReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference act on the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final AppCompatTextView tvAsin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EllipsizeMidTextView tvStyle;

  private LayoutExploreVariantReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FlexboxLayout fl,
      @NonNull AppCompatTextView tvAsin, @NonNull TextView tvName,
      @NonNull EllipsizeMidTextView tvStyle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fl = fl;
    this.tvAsin = tvAsin;
    this.tvName = tvName;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreVariantReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching so that the returned view is the new root, not the parent.
   * The view is added afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutExploreVariantReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_variant_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreVariantReviewItemBinding bind(@NonNull View rootView) {
    // Done outside the labeled block because the root needs no id lookup; a wrong root type throws
    // a ClassCastException here, before any child is looked up.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    // Any missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.fl;
      FlexboxLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      AppCompatTextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_style;
      // The declared type makes the assignment fail with a ClassCastException if the view found
      // under tv_style is of any other class.
      EllipsizeMidTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // Runs only when all four children were found; the root is passed twice, as rootView and as
      // clContent.
      return new LayoutExploreVariantReviewItemBinding((ConstraintLayout) rootView, clContent, fl,
          tvAsin, tvName, tvStyle);
    }
    // The message carries the full resource name, for example "com.garrotec.app:id/fl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
