/*
 * Binds layout_operation_index_item, whose single required child is the cbIndex CheckBox under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, and bind either
 * returns the binding or throws naming the missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOperationIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once construction finishes, since bind is the only caller of the private constructor
   * and it checks this view first.
   */
  @NonNull
  public final CheckBox cbIndex;

  private LayoutOperationIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbIndex) {
    this.rootView = rootView;
    this.cbIndex = cbIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_operation_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationIndexItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_index;
      // A view with this id that is not a CheckBox fails with ClassCastException on assignment,
      // not with the missing-id error below.
      CheckBox cbIndex = ViewBindings.findChildViewById(rootView, id);
      if (cbIndex == null) {
        break missingId;
      }

      return new LayoutOperationIndexItemBinding((ConstraintLayout) rootView, cbIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
