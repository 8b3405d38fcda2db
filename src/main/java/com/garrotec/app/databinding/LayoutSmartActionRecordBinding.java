/*
 * Gives typed access to the layout_smart_action_record layout, a ConstraintLayout root whose two
 * children, cl_filter and page, are each wrapped in their own nested binding. bind finds cl_filter
 * first and binds it, then finds page and binds it, and throws naming the id when either view is
 * absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSmartActionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the filter section; its child views are reached through its own fields.
   */
  @NonNull
  public final LayoutCommonFilterBinding clFilter;

  @NonNull
  public final LayoutFindSourceRecommendFrgmentBinding page;

  private LayoutSmartActionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding clFilter,
      @NonNull LayoutFindSourceRecommendFrgmentBinding page) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartActionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartActionRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_action_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartActionRecordBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_filter;
      View clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }
      // Anything LayoutCommonFilterBinding.bind throws propagates directly and skips the missingId
      // message below.
      LayoutCommonFilterBinding binding_clFilter = LayoutCommonFilterBinding.bind(clFilter);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // The filter section is already bound before page is looked up, so a missing page still
      // throws after that nested bind has run.
      LayoutFindSourceRecommendFrgmentBinding binding_page = LayoutFindSourceRecommendFrgmentBinding.bind(page);

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSmartActionRecordBinding((ConstraintLayout) rootView, binding_clFilter,
          binding_page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
