/*
 * Binds the layout_category_analysis_detail_competing layout, whose root is a NestedScrollView, to
 * two typed fields: the included date view wrapped in its own binding, and a RecyclerView. inflate
 * builds the tree and delegates to bind. bind looks the two children up in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCategoryAnalysisDetailCompetingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built from the view with id date before tv_index is checked, so this nested bind runs even
   * when tv_index turns out to be missing.
   */
  @NonNull
  public final LayoutCompetitorOldDateSelectBinding date;

  /**
   * Despite its prefix, this holds a RecyclerView.
   */
  @NonNull
  public final RecyclerView tvIndex;

  private LayoutCategoryAnalysisDetailCompetingBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCompetitorOldDateSelectBinding date, @NonNull RecyclerView tvIndex) {
    this.rootView = rootView;
    this.date = date;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailCompetingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailCompetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_analysis_detail_competing, parent, false);
    // parent must be non-null here; the root is attached by hand so that bind receives the
    // inflated root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailCompetingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      LayoutCompetitorOldDateSelectBinding binding_date = LayoutCompetitorOldDateSelectBinding.bind(date);

      id = R.id.tv_index;
      RecyclerView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Assumes the layout root is a NestedScrollView; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LayoutCategoryAnalysisDetailCompetingBinding((NestedScrollView) rootView,
          binding_date, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
