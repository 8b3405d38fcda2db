/*
 * Binds one keyword-index item, a ConstraintLayout root with five required TextViews, to typed
 * final fields. inflate builds the tree from its layout resource and passes the root to bind. bind
 * uses the root itself as clItem, looks up each TextView by id in a fixed order, and builds the
 * instance only when all are found. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAsinContrastKeywordsIndexItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvFirstTag;

  @NonNull
  public final TextView tvSecondTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is private, so an instance exists only after bind has found every required view.
   */
  private LayoutAsinContrastKeywordsIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvFirstTag,
      @NonNull TextView tvSecondTag, @NonNull TextView tvTitle, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvFirstTag = tvFirstTag;
    this.tvSecondTag = tvSecondTag;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinContrastKeywordsIndexItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The item is inflated with no parent: it stays detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinContrastKeywordsIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_asin_contrast_keywords_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinContrastKeywordsIndexItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, while id is still unassigned but never read.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_first_tag;
      TextView tvFirstTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTag == null) {
        break missingId;
      }

      id = R.id.tv_second_tag;
      TextView tvSecondTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new LayoutAsinContrastKeywordsIndexItemBinding((ConstraintLayout) rootView, clItem,
          tvFirstTag, tvSecondTag, tvTitle, tvValue1, tvValue2);
    }
    // id is the last one assigned before the break. For example, if tv_first_tag, tv_second_tag
    // and tv_title are found but tv_value1 is not, the message names tv_value1's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
