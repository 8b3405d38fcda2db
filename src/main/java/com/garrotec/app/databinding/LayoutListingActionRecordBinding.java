/*
 * Binds the action record layout, whose root is a ConstraintLayout holding a SwipeRefreshLayout, a
 * TextView and two included sub-layouts. bind checks four ids in order. For the two includes it
 * wraps the found view in that layout's own binding class, so callers reach the inner views
 * through clContent and rlInput. Any missing id ends the lookup and raises a NullPointerException
 * that names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListingActionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included content list layout, built from the view found under cl_content rather
   * than kept as a plain view.
   */
  @NonNull
  public final LayoutCommonContentListBinding clContent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LayoutCommonInputBinding rlInput;

  @NonNull
  public final TextView self;

  private LayoutListingActionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonContentListBinding clContent,
      @NonNull SwipeRefreshLayout refresh, @NonNull LayoutCommonInputBinding rlInput,
      @NonNull TextView self) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.refresh = refresh;
    this.rlInput = rlInput;
    this.self = self;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingActionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingActionRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listing_action_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingActionRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      View clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      // The nested bind runs as soon as cl_content is found, before refresh, rl_input and self are
      // checked. So an exception from it comes ahead of any missing-id error for those later
      // views.
      LayoutCommonContentListBinding binding_clContent = LayoutCommonContentListBinding.bind(clContent);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_input;
      View rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }
      LayoutCommonInputBinding binding_rlInput = LayoutCommonInputBinding.bind(rlInput);

      id = R.id.self;
      TextView self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutListingActionRecordBinding((ConstraintLayout) rootView, binding_clContent,
          refresh, binding_rlInput, self);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
