/*
 * Binds the layout_ai_review_variant_item layout to typed fields. inflate loads the layout, and
 * bind finds its single required EllipsizeMidTextView or throws if it is absent. The root
 * ConstraintLayout is exposed twice, through getRoot() and clContent, because bind passes the same
 * object for both.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

public final class LayoutAiReviewVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EllipsizeMidTextView tvStyle;

  private LayoutAiReviewVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EllipsizeMidTextView tvStyle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind receives the
    // item root, not the parent.
    View root = inflater.inflate(R.layout.layout_ai_review_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewVariantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before any child lookup takes place.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_style;
      EllipsizeMidTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new LayoutAiReviewVariantItemBinding((ConstraintLayout) rootView, rootView1, tvStyle);
    }
    // Reached only when tv_style was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
