/*
 * Binds the three child views of the layout_keyword_item_suggest layout, two ImageViews and a
 * TextView under a ConstraintLayout root. inflate creates the tree, optionally adds it to the
 * parent, and hands it to bind. bind resolves the views in the order action, ic_type, name and
 * throws on the first one not found.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordItemSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView icType;

  @NonNull
  public final TextView name;

  private LayoutKeywordItemSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView action, @NonNull ImageView icType, @NonNull TextView name) {
    this.rootView = rootView;
    this.action = action;
    this.icType = icType;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned binding wraps the item
    // root. A non-null parent only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.layout_keyword_item_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordItemSuggestBinding bind(@NonNull View rootView) {
    // Shared by all three lookups so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ic_type;
      ImageView icType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new LayoutKeywordItemSuggestBinding((ConstraintLayout) rootView, action, icType, name);
    }
    // Example: if ic_type is absent, action is found first and id still holds ic_type's value
    // here, so the message names ic_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
