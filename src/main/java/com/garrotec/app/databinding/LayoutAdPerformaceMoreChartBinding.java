/*
 * Binds R.layout.layout_ad_performace_more_chart to a ConstraintLayout root holding two included
 * layouts and a ViewStub. bind finds the root view of each include by ID and passes it to that
 * layout's own bind, so icFilter and page are whole bindings rather than single views. The stub is
 * kept as a stub. A missing ID ends binding with a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPerformaceMoreChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the child found at ic_filter. The views inside that include are reached through this
   * binding's own fields.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding page;

  /**
   * Kept as the stub. After it is inflated it leaves the hierarchy, and this field still points at
   * the stub.
   */
  @NonNull
  public final ViewStub vsLoading;

  private LayoutAdPerformaceMoreChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull LayoutNewCommonTabPageNoScrollBinding page, @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.page = page;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformaceMoreChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformaceMoreChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_ad_performace_more_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformaceMoreChartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The nested bind calls run in the middle of this chain, so any exception they raise escapes
    // at once, before page or vs_loading are checked.
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutNewCommonTabPageNoScrollBinding binding_page = LayoutNewCommonTabPageNoScrollBinding.bind(page);

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAdPerformaceMoreChartBinding((ConstraintLayout) rootView, binding_icFilter,
          binding_page, vsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
