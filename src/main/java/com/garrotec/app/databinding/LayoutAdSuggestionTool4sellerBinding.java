/*
 * Binds a layout whose root is a ConstraintLayout holding another ConstraintLayout, a ViewStub, an
 * included layout, a SwipeRefreshLayout, a RecyclerView and two MediumBoldTextView children.
 * inflate loads the layout and hands its root to bind. bind looks up seven ids in order and wraps
 * the included layout in its own binding class. It fails on the first missing id with an exception
 * that carries that id's resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionTool4sellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFocus;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this field
   * then no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Stored as the included layout's binding object rather than a View, so its children are reached
   * through this field.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvAdd;

  @NonNull
  public final MediumBoldTextView tvFocus;

  private LayoutAdSuggestionTool4sellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFocus, @NonNull ViewStub empty,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull RecyclerView rvList, @NonNull MediumBoldTextView tvAdd,
      @NonNull MediumBoldTextView tvFocus) {
    this.rootView = rootView;
    this.clFocus = clFocus;
    this.empty = empty;
    this.icFilter = icFilter;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionTool4sellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then adds the root manually so the parent's layout params
   * still apply; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static LayoutAdSuggestionTool4sellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_suggestion_tool4seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call fails.
   */
  @NonNull
  public static LayoutAdSuggestionTool4sellerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cl_focus;
      ConstraintLayout clFocus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFocus == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Found as a plain View because it is the root of an included layout, then handed to that
      // layout's binding class.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // This runs before id moves on, so an exception thrown here leaves the remaining four
      // lookups unrun.
      LayoutCommonFilterBinding icFilterBinding = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      MediumBoldTextView tvAdd = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      MediumBoldTextView tvFocus = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeeded.
      return new LayoutAdSuggestionTool4sellerBinding((ConstraintLayout) rootView, clFocus, empty,
          icFilterBinding, refreshLoading, rvList, tvAdd, tvFocus);
    }
    // Reports the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
