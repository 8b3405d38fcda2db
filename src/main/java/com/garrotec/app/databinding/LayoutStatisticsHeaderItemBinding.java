/*
 * Gives typed access to the four text views of the statistics header item layout. Inflate builds
 * R.layout.layout_statistics_header_item and hands the root to bind. Bind finds each text view by
 * id under that root and only then calls the private constructor, so a built instance never holds
 * a missing view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutStatisticsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newCriticalReview;

  @NonNull
  public final TextView newReview;

  @NonNull
  public final TextView upCriticalReview;

  @NonNull
  public final TextView upReview;

  private LayoutStatisticsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newCriticalReview, @NonNull TextView newReview,
      @NonNull TextView upCriticalReview, @NonNull TextView upReview) {
    this.rootView = rootView;
    this.newCriticalReview = newCriticalReview;
    this.newReview = newReview;
    this.upCriticalReview = upCriticalReview;
    this.upReview = upReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is unattached and the root's layout_ attributes from XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the header's own root, which bind needs;
    // attachToParent true then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_statistics_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsHeaderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.new_critical_review;
      TextView newCriticalReview = ViewBindings.findChildViewById(rootView, id);
      if (newCriticalReview == null) {
        break missingId;
      }

      id = R.id.new_review;
      TextView newReview = ViewBindings.findChildViewById(rootView, id);
      if (newReview == null) {
        break missingId;
      }

      id = R.id.up_critical_review;
      TextView upCriticalReview = ViewBindings.findChildViewById(rootView, id);
      if (upCriticalReview == null) {
        break missingId;
      }

      id = R.id.up_review;
      TextView upReview = ViewBindings.findChildViewById(rootView, id);
      if (upReview == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; binding a tree whose root is another type
      // fails here with a ClassCastException even after all four children were found.
      return new LayoutStatisticsHeaderItemBinding((LinearLayout) rootView, newCriticalReview,
          newReview, upCriticalReview, upReview);
    }
    // Here id still holds the first id that was not found, and getResourceName turns it into a
    // readable name such as package:id/up_review for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
