/*
 * Binds the layout_item_member layout, whose whole tree is a single TextView, so no child lookups
 * are needed. bind only checks for null and casts the root, and both fields end up referring to
 * that one view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutItemMemberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView memberName;

  private LayoutItemMemberBinding(@NonNull TextView rootView, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMemberBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with the message "rootView" instead of a later
    // failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // memberName is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView memberName = (TextView) rootView;

    // Both arguments are the same object, so changing memberName also changes what getRoot
    // returns.
    return new LayoutItemMemberBinding((TextView) rootView, memberName);
  }
}
