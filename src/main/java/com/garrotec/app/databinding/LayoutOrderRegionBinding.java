/*
 * Gives typed, final references to the layout_order_region layout under a ConstraintLayout root.
 * The references cover a bottom-sheet LinearLayoutCompat, a CoordinatorLayout, a ViewStub, two
 * nested bindings (a filter and a loading view), an ImageView, a RecyclerView, a spacer view and a
 * WebView. Both inflate overloads lead to bind, which resolves ten children in a fixed order. bind
 * returns a complete binding or throws a NullPointerException with the first missing resource
 * name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOrderRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the ViewStub as found at bind time; ViewStub.inflate replaces the stub in its parent, so
   * after that this field still points to a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutOrderRegionFilterBinding icFilter;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final WebView webView;

  private LayoutOrderRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull ConstraintLayout clSpace,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub empty,
      @NonNull LayoutOrderRegionFilterBinding icFilter, @NonNull ImageView ivSwitch,
      @NonNull LayoutCommonLoadBinding loading, @NonNull RecyclerView rvList,
      @NonNull View viewSpace, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clSpace = clSpace;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.icFilter = icFilter;
    this.ivSwitch = ivSwitch;
    this.loading = loading;
    this.rvList = rvList;
    this.viewSpace = viewSpace;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_order_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionBinding bind(@NonNull View rootView) {
    int id;
    // Without explicit casts, findChildViewById takes its type from each variable, so a view of
    // the wrong type surfaces as ClassCastException at the assignment while a null still reaches
    // the check.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cl_space;
      ConstraintLayout clSpace = ViewBindings.findChildViewById(rootView, id);
      if (clSpace == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The filter include is wrapped by LayoutOrderRegionFilterBinding.bind as soon as it is
      // found, before iv_switch is searched; a throw from that call ends bind early.
      LayoutOrderRegionFilterBinding binding_icFilter = LayoutOrderRegionFilterBinding.bind(icFilter);

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading include gets its own LayoutCommonLoadBinding the same way, before rv_list is
      // looked up.
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all ten lookups succeed, so a wrong root
      // type is reported last.
      return new LayoutOrderRegionBinding((ConstraintLayout) rootView, bottomSheet, clSpace,
          coordinatorLayout, empty, binding_icFilter, ivSwitch, binding_loading, rvList, viewSpace,
          webView);
    }
    // Example: with every view up to rv_list found but view_space absent, id is R.id.view_space
    // and the message ends in a name of the form package:id/view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
