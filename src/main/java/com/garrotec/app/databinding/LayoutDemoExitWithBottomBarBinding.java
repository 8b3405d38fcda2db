/*
 * Binds the R.layout.layout_demo_exit_with_bottom_bar tree, whose root is a FrameLayout, to three
 * TextViews and to the root itself. inflate creates the tree and calls bind. bind looks up
 * action_exit_demo, help_button and out_button under the root, throws with the first missing id,
 * and reuses the root as demoLayout without searching for it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutDemoExitWithBottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionExitDemo;

  /**
   * The same object as the root returned by getRoot, because bind assigns the cast root to both
   * fields.
   */
  @NonNull
  public final FrameLayout demoLayout;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TextView outButton;

  private LayoutDemoExitWithBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionExitDemo, @NonNull FrameLayout demoLayout,
      @NonNull TextView helpButton, @NonNull TextView outButton) {
    this.rootView = rootView;
    this.actionExitDemo = actionExitDemo;
    this.demoLayout = demoLayout;
    this.helpButton = helpButton;
    this.outButton = outButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemoExitWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemoExitWithBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent below when requested. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_demo_exit_with_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemoExitWithBottomBarBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.action_exit_demo;
      TextView actionExitDemo = ViewBindings.findChildViewById(rootView, id);
      if (actionExitDemo == null) {
        break missingId;
      }

      // demoLayout needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException when the root is not a FrameLayout, and it runs before help_button is
      // checked.
      FrameLayout demoLayout = (FrameLayout) rootView;

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.out_button;
      TextView outButton = ViewBindings.findChildViewById(rootView, id);
      if (outButton == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts act on the same reference, so rootView and
      // demoLayout end up identical.
      return new LayoutDemoExitWithBottomBarBinding((FrameLayout) rootView, actionExitDemo,
          demoLayout, helpButton, outButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id at this point is one of the three looked-up ids and never the root's, since the root is
    // not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
