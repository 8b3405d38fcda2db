/*
 * Wraps a settings row, a ConstraintLayout root with one RadioButton and one TextView, and exposes
 * both children as final fields. inflate builds the row and passes it to bind. bind requires both
 * children and throws a NullPointerException naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutColumnSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemName;

  @NonNull
  public final TextView sort;

  private LayoutColumnSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemName, @NonNull TextView sort) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.sort = sort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the row and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind receives the row's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.layout_column_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColumnSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // item_name is checked before sort, so if both are missing the message names item_name.
      id = R.id.item_name;
      RadioButton itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; any other root type throws
      // ClassCastException.
      return new LayoutColumnSettingItemBinding((ConstraintLayout) rootView, itemName, sort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
