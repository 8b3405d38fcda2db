/*
 * Provides typed references to the views of the layout_credits_inform_dialog layout: a statement
 * text, a checkbox and two action texts. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the four ids in a fixed order and returns the holder only if every one
 * exists; otherwise it throws with the resource name of the first absent id. All fields are final,
 * so binding a new tree means using the new object rather than updating an old one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCreditsInformDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  /**
   * Declared as CheckBox, so the view with this id must be a CheckBox or a subclass. Otherwise the
   * assignment from the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbNever;

  @NonNull
  public final TextView statement;

  private LayoutCreditsInformDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel, @NonNull CheckBox cbNever,
      @NonNull TextView statement) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.cbNever = cbNever;
    this.statement = statement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditsInformDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent, so no layout params are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditsInformDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_credits_inform_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditsInformDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.cb_never;
      CheckBox cbNever = ViewBindings.findChildViewById(rootView, id);
      if (cbNever == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the LinearLayout root of this
      // layout, not one of its children.
      return new LayoutCreditsInformDialogBinding((LinearLayout) rootView, actionAgree, actionCancel,
          cbNever, statement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
