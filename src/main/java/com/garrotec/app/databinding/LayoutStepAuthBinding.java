/*
 * Gives typed access to the views of the step-auth layout: a MaterialButton, a TextView and two
 * ImageViews. Inflate builds R.layout.layout_step_auth and passes its root to bind, which looks up
 * all four by id before the private constructor runs, so an instance never holds a missing view.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutStepAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionKnow;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView mws;

  @NonNull
  public final ImageView primary;

  private LayoutStepAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionKnow, @NonNull TextView head, @NonNull ImageView mws,
      @NonNull ImageView primary) {
    this.rootView = rootView;
    this.actionKnow = actionKnow;
    this.head = head;
    this.mws = mws;
    this.primary = primary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view stays detached and the root's layout_ attributes from XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is this layout's root, not
    // the parent; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_step_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.action_know;
      MaterialButton actionKnow = ViewBindings.findChildViewById(rootView, id);
      if (actionKnow == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.mws;
      ImageView mws = ViewBindings.findChildViewById(rootView, id);
      if (mws == null) {
        break missingId;
      }

      id = R.id.primary;
      ImageView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // four lookups succeeded.
      return new LayoutStepAuthBinding((ConstraintLayout) rootView, actionKnow, head, mws, primary);
    }
    // id holds the first id that failed to resolve, so the message names that view, for example
    // package:id/mws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
