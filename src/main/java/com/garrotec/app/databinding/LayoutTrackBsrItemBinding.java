/*
 * Wraps the layout_track_bsr_item layout, a ConstraintLayout root holding one CheckBox, in an
 * object with typed final fields. Both inflate overloads end in bind, which finds cb_bsr among the
 * root's descendants and throws, naming that ID, if it is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTrackBsrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBsr;

  private LayoutTrackBsrItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBsr) {
    this.rootView = rootView;
    this.cbBsr = cbBsr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackBsrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackBsrItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only lends layout params. Attaching follows only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_track_bsr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackBsrItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.cb_bsr;
      CheckBox cbBsr = ViewBindings.findChildViewById(rootView, id);
      if (cbBsr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // CheckBox has been found.
      return new LayoutTrackBsrItemBinding((ConstraintLayout) rootView, cbBsr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
