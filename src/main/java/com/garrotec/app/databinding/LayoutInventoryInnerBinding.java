/*
 * Wraps an inflated inventory layout whose root is a ConstraintLayout and which holds two included
 * sub-layouts, each exposed as its own binding object. Both inflate overloads end in bind. bind
 * looks up the two children by id and binds each with its own class, and only then calls the
 * private constructor, so an instance exists only when both children were found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutInventoryInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LayoutNewCommonTabPageScrollBinding page;

  private LayoutInventoryInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMultiProductHeaderBinding header,
      @NonNull LayoutNewCommonTabPageScrollBinding page) {
    this.rootView = rootView;
    this.header = header;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent only supplies layout parameters;
    // attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break id holds the one that failed; for
      // example, if header is found but page is not, the message names page.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutNewCommonTabPageScrollBinding binding_page = LayoutNewCommonTabPageScrollBinding.bind(page);

      return new LayoutInventoryInnerBinding((ConstraintLayout) rootView, binding_header,
          binding_page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
