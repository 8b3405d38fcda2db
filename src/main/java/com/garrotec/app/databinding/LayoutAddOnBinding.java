/*
 * Binds a section layout with a name text, a nested list and a button under a ConstraintLayout
 * root. inflate turns the layout resource into views and calls bind. bind finds the three children
 * by id in order and either returns the filled binding or throws a NullPointerException naming the
 * first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNest;

  @NonNull
  public final RecyclerView rvAddOn;

  @NonNull
  public final TextView tvAddOnName;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private LayoutAddOnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNest,
      @NonNull RecyclerView rvAddOn, @NonNull TextView tvAddOnName) {
    this.rootView = rootView;
    this.btnNest = btnNest;
    this.rvAddOn = rvAddOn;
    this.tvAddOnName = tvAddOnName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, using parent only for layout parameters; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves the block before the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.btn_nest;
      Button btnNest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNest == null) {
        break missingId;
      }

      id = R.id.rv_add_on;
      // The list is only found here; no adapter or layout manager is set in this binding.
      RecyclerView rvAddOn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddOn == null) {
        break missingId;
      }

      id = R.id.tv_add_on_name;
      TextView tvAddOnName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAddOnBinding((ConstraintLayout) rootView, btnNest, rvAddOn, tvAddOnName);
    }
    // Example: if btn_nest is found but rv_add_on is missing, tv_add_on_name is never searched for
    // and the message names rv_add_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
