/*
 * Holds typed references to five children of the R.layout.layout_device tree, under a
 * ConstraintLayout root: a MaterialButton, three TextViews and a plain View with id line. inflate
 * creates the tree and passes its root to bind. bind finds each child by id in the order
 * action_del, current_device, line, name, update and throws naming the first one that is absent.
 * The root is cast and the instance built only after all five are found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionDel;

  @NonNull
  public final TextView currentDevice;

  /**
   * Typed as View, so any widget with this id passes the lookup, and callers must cast it to use
   * subclass methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView update;

  private LayoutDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionDel, @NonNull TextView currentDevice, @NonNull View line,
      @NonNull TextView name, @NonNull TextView update) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.currentDevice = currentDevice;
    this.line = line;
    this.name = name;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root's layout_ attributes produce no
   * LayoutParams until a container adds it.
   */
  @NonNull
  public static LayoutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // Example: if both line and name are absent, only line is reported, because the break at the
    // first miss skips every later lookup.
    missingId: {
      id = R.id.action_del;
      MaterialButton actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.current_device;
      TextView currentDevice = ViewBindings.findChildViewById(rootView, id);
      if (currentDevice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when bind receives a root of another
      // type.
      return new LayoutDeviceBinding((ConstraintLayout) rootView, actionDel, currentDevice, line,
          name, update);
    }
    // The resource name, not the raw integer, goes into the message, so the failing child is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
