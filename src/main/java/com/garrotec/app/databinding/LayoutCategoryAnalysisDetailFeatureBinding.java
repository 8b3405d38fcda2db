/*
 * Binds the layout_category_analysis_detail_feature layout, rooted in a NestedScrollView, to three
 * typed fields: an included empty-content view wrapped in its own binding, a RecyclerView and a
 * label TextView. Callers either inflate it, which also runs bind, or call bind on an existing
 * tree. bind checks the children in the order ic_empty, tv_index, tv_label and throws
 * NullPointerException naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCategoryAnalysisDetailFeatureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps the view found under id ic_empty, so callers use that binding's fields rather than the
   * raw view.
   */
  @NonNull
  public final LayoutCommonContentEmptyBinding icEmpty;

  @NonNull
  public final RecyclerView tvIndex;

  @NonNull
  public final TextView tvLabel;

  private LayoutCategoryAnalysisDetailFeatureBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCommonContentEmptyBinding icEmpty, @NonNull RecyclerView tvIndex,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvIndex = tvIndex;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; attachment happens below so the returned
    // root is the layout itself.
    View root = inflater.inflate(R.layout.layout_category_analysis_detail_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On a break, id keeps the last id tried; for example, if tv_index is missing, id is
    // R.id.tv_index and the later lookup of tv_label is skipped.
    missingId: {
      id = R.id.ic_empty;
      View icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before tv_index is looked
      // up.
      LayoutCommonContentEmptyBinding binding_icEmpty = LayoutCommonContentEmptyBinding.bind(icEmpty);

      id = R.id.tv_index;
      RecyclerView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root fails with ClassCastException.
      return new LayoutCategoryAnalysisDetailFeatureBinding((NestedScrollView) rootView,
          binding_icEmpty, tvIndex, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
