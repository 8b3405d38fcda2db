/*
 * Binds the four child views of the layout_asin_keywords_fast layout to public final fields: an
 * AppCompatButton, a nested ConstraintLayout and two text views. inflate creates the layout and
 * passes its root to bind. bind checks each child by id and either returns a complete binding or
 * throws a NullPointerException naming the missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinKeywordsFastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is taken as it stands from the btn_to_amzaon id in the layout.
   */
  @NonNull
  public final AppCompatButton btnToAmzaon;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvFilter;

  private LayoutAsinKeywordsFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnToAmzaon, @NonNull ConstraintLayout llFilter,
      @NonNull TextView tvDemo, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnToAmzaon = btnToAmzaon;
    this.llFilter = llFilter;
    this.tvDemo = tvDemo;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinKeywordsFastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinKeywordsFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and any attaching happens next, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_asin_keywords_fast, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinKeywordsFastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With btn_to_amzaon and ll_filter found but tv_demo missing, the third check breaks and the
    // message names tv_demo, and tv_filter is never looked up.
    missingId: {
      id = R.id.btn_to_amzaon;
      AppCompatButton btnToAmzaon = ViewBindings.findChildViewById(rootView, id);
      if (btnToAmzaon == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all four children are
      // found.
      return new LayoutAsinKeywordsFastBinding((ConstraintLayout) rootView, btnToAmzaon, llFilter,
          tvDemo, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
