/*
 * Binds a small item layout: a LinearLayout root holding two TextViews, categoryType and
 * tvTranslation. inflate builds the view from the layout resource and passes it to bind. bind
 * finds both children by id and fails with a NullPointerException naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryType;

  @NonNull
  public final TextView tvTranslation;

  private LayoutCategoryTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryType, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.categoryType = categoryType;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens here, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_category_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // categoryType is checked before tvTranslation. If both are missing, only category_type is
    // named in the error.
    missingId: {
      id = R.id.category_type;
      TextView categoryType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutCategoryTypeItemBinding((LinearLayout) rootView, categoryType,
          tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
