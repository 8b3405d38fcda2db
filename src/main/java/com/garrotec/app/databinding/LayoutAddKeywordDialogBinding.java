/*
 * Binds a small dialog layout on a LinearLayout root, with a text field for the keyword and cancel
 * and confirm buttons. inflate creates the views and passes them to bind, which checks the three
 * children in order. It throws a NullPointerException naming the first one that is absent;
 * otherwise it returns a binding holding all three.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddKeywordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final MaterialButton confirmAction;

  @NonNull
  public final EditText keywordContent;

  /**
   * Private, so only bind can construct it, after its null checks.
   */
  private LayoutAddKeywordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelAction, @NonNull MaterialButton confirmAction,
      @NonNull EditText keywordContent) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.confirmAction = confirmAction;
    this.keywordContent = keywordContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddKeywordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddKeywordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_add_keyword_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddKeywordDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps to the throw below, with id left at the failed lookup.
    missingId: {
      id = R.id.cancel_action;
      MaterialButton cancelAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      MaterialButton confirmAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      // Example: if both buttons are found but keyword_content is not, the exception names
      // keyword_content.
      id = R.id.keyword_content;
      EditText keywordContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keywordContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutAddKeywordDialogBinding((LinearLayout) rootView, cancelAction, confirmAction,
          keywordContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
