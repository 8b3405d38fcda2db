/*
 * Binds the views of the layout_explore_scan layout to typed fields. inflate builds the view tree,
 * attaches it to a parent only on request, and hands the root to bind. bind looks up fourteen
 * required children by ID in a fixed order and wraps the two included sub-layouts in their own
 * bindings. It calls the private constructor only when every lookup has succeeded. Each instance
 * holds references into exactly one inflated tree.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExploreScanBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to this type, so
   * a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw view. bind builds it from the child with ID app_bar_layout,
   * and that layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clScanArea;

  /**
   * Like appBarLayout, this is a nested binding, built from the child with ID cl_search_item.
   */
  @NonNull
  public final LayoutExploreItemBinding clSearchItem;

  @NonNull
  public final ImageView line;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final MediumBoldTextView tvKeywords;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after every lookup has passed, so no field of a constructed instance is
   * null.
   */
  private LayoutExploreScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clScanArea, @NonNull LayoutExploreItemBinding clSearchItem,
      @NonNull ImageView line, @NonNull FrameLayout loading, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea, @NonNull TextView tvEmpty,
      @NonNull MediumBoldTextView tvKeywords, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clEmpty = clEmpty;
    this.clScanArea = clScanArea;
    this.clSearchItem = clSearchItem;
    this.line = line;
    this.loading = loading;
    this.rim = rim;
    this.scanArea = scanArea;
    this.tvEmpty = tvEmpty;
    this.tvKeywords = tvKeywords;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back unattached and its XML
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's own root rather than the parent. A
    // non-null parent still supplies matching layout parameters, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_explore_scan, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreScanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup misses, the break leaves it on that ID
    // so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, not the root itself.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Passes the found child to the included layout's own bind, which turns it into a nested
      // binding.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.cl_empty;
      // A view with this ID but of a different type makes the cast throw ClassCastException
      // instead of the missing-view error.
      ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_scan_area;
      ConstraintLayout clScanArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clScanArea == null) {
        break missingId;
      }

      id = R.id.cl_search_item;
      View clSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (clSearchItem == null) {
        break missingId;
      }
      LayoutExploreItemBinding binding_clSearchItem = LayoutExploreItemBinding.bind(clSearchItem);

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_keywords;
      MediumBoldTextView tvKeywords = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new LayoutExploreScanBinding((ConstraintLayout) rootView, binding_appBarLayout,
          clEmpty, clScanArea, binding_clSearchItem, line, loading, rim, scanArea, tvEmpty,
          tvKeywords, view1, view2, view3, view4);
    }
    // Example: if rim is absent, id still holds R.id.rim, getResourceName returns its name in
    // package:type/entry form, and the message names it. The lookups after rim, from scan_area to
    // view4, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
