/*
 * Gives typed access to the views of a layout with a confirm action, two scope chips, a status
 * chip group and a scope label. The inflate overloads build the view tree and pass its root to
 * bind, which can also be called on a tree that already exists. bind looks up each required child
 * by ID and either returns a binding with every field set or throws, so no field of a returned
 * instance is null.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutNewAdRuleSaveBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmAction;

  @NonNull
  public final Chip scopeAll;

  @NonNull
  public final Chip scopeOpen;

  @NonNull
  public final ChipGroup statusGroup;

  @NonNull
  public final TextView tvScope;

  private LayoutNewAdRuleSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmAction, @NonNull Chip scopeAll, @NonNull Chip scopeOpen,
      @NonNull ChipGroup statusGroup, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.confirmAction = confirmAction;
    this.scopeAll = scopeAll;
    this.scopeOpen = scopeOpen;
    this.statusGroup = statusGroup;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAdRuleSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it.
   */
  @NonNull
  public static LayoutNewAdRuleSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the root stays
    // detached, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_new_ad_rule_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAdRuleSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the ID of the view that was not found;
      // when several are missing, the first in this order is reported.
      id = R.id.confirm_action;
      TextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.scope_all;
      Chip scopeAll = ViewBindings.findChildViewById(rootView, id);
      if (scopeAll == null) {
        break missingId;
      }

      id = R.id.scope_open;
      Chip scopeOpen = ViewBindings.findChildViewById(rootView, id);
      if (scopeOpen == null) {
        break missingId;
      }

      id = R.id.status_group;
      ChipGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      return new LayoutNewAdRuleSaveBinding((ConstraintLayout) rootView, confirmAction, scopeAll,
          scopeOpen, statusGroup, tvScope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
