/*
 * Wraps the layout_category_types layout in an object holding typed references to its LinearLayout
 * root and five child views. inflate creates the view tree and hands its root to bind. bind looks
 * each child up by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Callers keep the binding and read its public fields instead of searching
 * the tree themselves.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;

public final class LayoutCategoryTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryClose;

  @NonNull
  public final TextView categoryHead;

  @NonNull
  public final RecyclerView categoryTypes;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  @NonNull
  public final TextView updateClose;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * this is what lets every field be marked non-null.
   */
  private LayoutCategoryTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryClose, @NonNull TextView categoryHead,
      @NonNull RecyclerView categoryTypes, @NonNull SwitchTranslationView stvTranslation,
      @NonNull TextView updateClose) {
    this.rootView = rootView;
    this.categoryClose = categoryClose;
    this.categoryHead = categoryHead;
    this.categoryTypes = categoryTypes;
    this.stvTranslation = stvTranslation;
    this.updateClose = updateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attaching is done by hand: with
    // attachToRoot true, LayoutInflater returns the parent instead of the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.layout_category_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so at a break id names the view that failed: if
    // category_close and category_head are found but category_types is not, id is
    // R.id.category_types and the message ends in id/category_types.
    missingId: {
      id = R.id.category_close;
      RelativeLayout categoryClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryClose == null) {
        break missingId;
      }

      id = R.id.category_head;
      TextView categoryHead = ViewBindings.findChildViewById(rootView, id);
      if (categoryHead == null) {
        break missingId;
      }

      id = R.id.category_types;
      RecyclerView categoryTypes = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypes == null) {
        break missingId;
      }

      id = R.id.stv_translation;
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.update_close;
      TextView updateClose = ViewBindings.findChildViewById(rootView, id);
      if (updateClose == null) {
        break missingId;
      }

      return new LayoutCategoryTypesBinding((LinearLayout) rootView, categoryClose, categoryHead, categoryTypes, stvTranslation, updateClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
