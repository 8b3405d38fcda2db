/*
 * Binds the common filter input layout, a ConstraintLayout with three sort labels and a Barrier,
 * to typed fields. Both inflate overloads end in bind, which collects the children by id and
 * throws a NullPointerException naming the first one it cannot find. The root also serves as the
 * header filter field, so rootView and layoutHeaderFilter refer to the same object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonFilterInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutHeaderFilter;

  @NonNull
  public final TextView sortLeft;

  @NonNull
  public final TextView sortMid;

  @NonNull
  public final TextView sortRight;

  @NonNull
  public final Barrier split;

  private LayoutCommonFilterInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHeaderFilter, @NonNull TextView sortLeft,
      @NonNull TextView sortMid, @NonNull TextView sortRight, @NonNull Barrier split) {
    this.rootView = rootView;
    this.layoutHeaderFilter = layoutHeaderFilter;
    this.sortLeft = sortLeft;
    this.sortMid = sortMid;
    this.sortRight = sortRight;
    this.split = split;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFilterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_filter_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup. The child search does not include the
      // root itself, and this view can never be the one reported missing.
      ConstraintLayout layoutHeaderFilter = ((ConstraintLayout) rootView);

      id = R.id.sort_left;
      TextView sortLeft = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (sortLeft == null) {
        break missingId;
      }

      id = R.id.sort_mid;
      TextView sortMid = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (sortMid == null) {
        break missingId;
      }

      id = R.id.sort_right;
      TextView sortRight = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (sortRight == null) {
        break missingId;
      }

      // The Barrier is required too. If the layout lacks split, bind throws even when all three
      // sort labels are present.
      id = R.id.split;
      Barrier split = ((Barrier) ViewBindings.findChildViewById(rootView, id));
      if (split == null) {
        break missingId;
      }

      return new LayoutCommonFilterInputBinding((ConstraintLayout) rootView, layoutHeaderFilter,
          sortLeft, sortMid, sortRight, split);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
