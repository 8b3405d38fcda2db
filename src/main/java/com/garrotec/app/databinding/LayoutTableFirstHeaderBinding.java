/*
 * Wraps layout_table_first_header, whose ConstraintLayout root contains two ConstraintLayouts, a
 * TextView and an ImageView. Inflation goes through the overloads into bind. bind finds each child
 * by id, in the order the fields are declared, and returns a binding only if all four exist;
 * otherwise it reports the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutTableFirstHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout maxLayout;

  @NonNull
  public final ConstraintLayout minLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView span;

  private LayoutTableFirstHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout maxLayout, @NonNull ConstraintLayout minLayout,
      @NonNull TextView name, @NonNull ImageView span) {
    this.rootView = rootView;
    this.maxLayout = maxLayout;
    this.minLayout = minLayout;
    this.name = name;
    this.span = span;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableFirstHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableFirstHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent's layout params. It is attached by addView
    // below only when requested, and that then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_table_first_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableFirstHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.max_layout;
      // Nested containers are found the same way as leaf views. The search also looks inside child
      // containers, so these ids may sit at any depth under the root.
      ConstraintLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.min_layout;
      ConstraintLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.span;
      ImageView span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      return new LayoutTableFirstHeaderBinding((ConstraintLayout) rootView, maxLayout, minLayout,
          name, span);
    }
    // The labeled block exits to here with id set to the failed lookup, for example R.id.span when
    // the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
