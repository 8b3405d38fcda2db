/*
 * Holds the action ImageView and name TextView of layout_keyword_item_add under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which resolves both children by id
 * and throws for the first one not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutKeywordItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to get an instance, and both views are non-null in every one.
   */
  private LayoutKeywordItemAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.action = action;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root itself reaches bind; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_keyword_item_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordItemAddBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // action is checked before name, so a layout lacking both views reports action.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails the
      // cast.
      return new LayoutKeywordItemAddBinding((ConstraintLayout) rootView, action, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
