/*
 * Binds the category_popup_item layout's check box, progress bar and two text views into typed
 * fields, using the same inflate-then-bind path. bind throws with the resource name of the first
 * missing child. The root must be a ConstraintLayout and is exposed twice, through getRoot and as
 * clItem.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class CategoryPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvValue;

  private CategoryPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clItem, @NonNull ProgressBar progress,
      @NonNull TextView tvTranslation, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clItem = clItem;
    this.progress = progress;
    this.tvTranslation = tvTranslation;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item's own root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.category_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPopupItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast runs before progress, tv_translation and tv_value are looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException even when those children exist; no
      // null check is needed because this is the view passed in.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new CategoryPopupItemBinding((ConstraintLayout) rootView, checkBox, clItem, progress,
          tvTranslation, tvValue);
    }
    // Example: with check_box present but tv_translation missing, id was last set to
    // R.id.tv_translation, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
