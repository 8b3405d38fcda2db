/*
 * Binds the layout_manual_auth_result view tree, rooted at a ConstraintLayout, to an object
 * holding typed references to its five required child views and to the root. bind looks the
 * children up by id in a fixed order and throws a NullPointerException naming the first missing
 * id. The container field is the root itself, cast rather than looked up.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutManualAuthResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final MaterialButton btnAfter;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GridView nations;

  @NonNull
  public final TextView tvTitle;

  private LayoutManualAuthResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton authButton, @NonNull MaterialButton btnAfter,
      @NonNull CheckBox cbAll, @NonNull ConstraintLayout container, @NonNull GridView nations,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.btnAfter = btnAfter;
    this.cbAll = cbAll;
    this.container = container;
    this.nations = nations;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching the view.
    // Attaching is done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_manual_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualAuthResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first lookup that comes back null breaks out of this block, leaving id on the view that
    // was not found.
    missingId: {
      id = R.id.auth_button;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.btn_after;
      MaterialButton btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      // This cast sits between lookups. If one of the first three children is missing, the
      // missing-id error wins. Otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nations;
      GridView nations = ViewBindings.findChildViewById(rootView, id);
      if (nations == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already held in
      // container.
      return new LayoutManualAuthResultBinding((ConstraintLayout) rootView, authButton, btnAfter,
          cbAll, container, nations, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
