/*
 * Binds the views of layout_explore_tool_item: the root itself, one icon and three text views.
 * inflate builds the tree, attaches it only on request and calls bind. bind checks the icon and
 * then the three text views by ID before constructing the binding.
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

public final class LayoutExploreToolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and clItem return one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvToolLabel;

  @NonNull
  public final TextView tvToolName;

  private LayoutExploreToolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivIcon, @NonNull TextView tvTag,
      @NonNull TextView tvToolLabel, @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.tvTag = tvTag;
    this.tvToolLabel = tvToolLabel;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; attaching, if asked for, happens below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreToolItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a miss can be named after the labeled block.
    int id;
    missingId: {
      // Taken from the root with no lookup or null check, because findChildViewById searches only
      // descendants and could never return the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tool_label;
      TextView tvToolLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolLabel == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      return new LayoutExploreToolItemBinding((ConstraintLayout) rootView, clItem, ivIcon, tvTag,
          tvToolLabel, tvToolName);
    }
    // Example: if tv_tag is absent, iv_icon has already been found, id holds R.id.tv_tag, and the
    // message names it. tv_tool_label and tv_tool_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
