/*
 * Binds one item of the layout_category_analysis_detail_feature_item layout, rooted in a
 * LinearLayout, to a container, a bold title and a translation TextView. inflate creates the tree
 * and passes it to bind. bind checks ll_item, tv_title and tv_translation in turn, and the
 * constructor receives all three only after every check has passed. A missing child stops bind
 * with a NullPointerException that names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutCategoryAnalysisDetailFeatureItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is a separate reference from llItem, which
   * bind finds by id under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The lookup result is assigned straight to MediumBoldTextView, so the view with id tv_title
   * must be of that type or a subtype, or a ClassCastException results.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  private LayoutCategoryAnalysisDetailFeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_category_analysis_detail_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailFeatureItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup skips the remaining ones and jumps past this block, so only the first
    // missing id reaches the error message.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast needs a LinearLayout
      // root.
      return new LayoutCategoryAnalysisDetailFeatureItemBinding((LinearLayout) rootView, llItem,
          tvTitle, tvTranslation);
    }
    // Converts the id of the first view not found into its resource name for the message, for
    // example a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
