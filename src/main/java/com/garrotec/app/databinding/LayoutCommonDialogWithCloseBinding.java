/*
 * Binds layout_common_dialog_with_close, whose ConstraintLayout root holds a close button, an
 * action MaterialButton and a tip area with its text. inflate loads the layout and passes the root
 * to bind. bind resolves all four children by ID in field order and returns them in one immutable
 * holder. A missing child stops binding with a NullPointerException that names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonDialogWithCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain Button, so any Button subclass carrying this ID binds here.
   */
  @NonNull
  public final Button actionClose;

  @NonNull
  public final MaterialButton actionDo;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final LinearLayout tipLayout;

  private LayoutCommonDialogWithCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionClose, @NonNull MaterialButton actionDo, @NonNull TextView tipContent,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionDo = actionDo;
    this.tipContent = tipContent;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the addView below the only way the root gets attached. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_common_dialog_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogWithCloseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null. id then holds that view's ID; if tip_content and tip_layout
    // are both absent, only tip_content is named.
    missingId: {
      id = R.id.action_close;
      Button actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_do;
      MaterialButton actionDo = ViewBindings.findChildViewById(rootView, id);
      if (actionDo == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutCommonDialogWithCloseBinding((ConstraintLayout) rootView, actionClose,
          actionDo, tipContent, tipLayout);
    }
    // The int ID is turned into its full resource name, for example package:id/action_do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
