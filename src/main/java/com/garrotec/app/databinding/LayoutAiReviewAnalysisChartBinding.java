/*
 * Binds the views of the layout_ai_review_analysis_chart layout to typed fields. inflate loads the
 * layout and passes its root to bind. bind resolves seven child ids in order, wraps the two rating
 * includes in LayoutReviewRatingItemBinding instances and takes the tree map as a TreeMapLayout
 * widget. The result holds only the references it was built with. A missing id, or a root that is
 * not a ConstraintLayout, makes bind throw instead of returning a partial binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.treemap.TreeMapLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReviewAnalysisChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final ConstraintLayout clTree;

  /**
   * Both rating fields use the same binding type; they are told apart only by the include id that
   * bind looks up for each, ic_parent_rating or ic_variant_rating.
   */
  @NonNull
  public final LayoutReviewRatingItemBinding icParentRating;

  @NonNull
  public final LayoutReviewRatingItemBinding icVariantRating;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final TreeMapLayout treemap;

  @NonNull
  public final TextView tvLabel;

  private LayoutAiReviewAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPage, @NonNull ConstraintLayout clTree,
      @NonNull LayoutReviewRatingItemBinding icParentRating,
      @NonNull LayoutReviewRatingItemBinding icVariantRating, @NonNull RecyclerView rvVariant,
      @NonNull TreeMapLayout treemap, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clPage = clPage;
    this.clTree = clTree;
    this.icParentRating = icParentRating;
    this.icVariantRating = icVariantRating;
    this.rvVariant = rvVariant;
    this.treemap = treemap;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout params declared in the layout are not applied until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attaching is done by addView
    // below; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_ai_review_analysis_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewAnalysisChartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it on the id that
    // was not found; once one is missing, the ids after it are not checked.
    missingId: {
      id = R.id.cl_page;
      ConstraintLayout clPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPage == null) {
        break missingId;
      }

      id = R.id.cl_tree;
      ConstraintLayout clTree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTree == null) {
        break missingId;
      }

      id = R.id.ic_parent_rating;
      View icParentRating = ViewBindings.findChildViewById(rootView, id);
      if (icParentRating == null) {
        break missingId;
      }
      // Binding the include here, right after its null check, means a failure inside the nested
      // bind stops the chain before ic_variant_rating is looked up.
      LayoutReviewRatingItemBinding binding_icParentRating = LayoutReviewRatingItemBinding.bind(icParentRating);

      id = R.id.ic_variant_rating;
      View icVariantRating = ViewBindings.findChildViewById(rootView, id);
      if (icVariantRating == null) {
        break missingId;
      }
      LayoutReviewRatingItemBinding binding_icVariantRating = LayoutReviewRatingItemBinding.bind(icVariantRating);

      id = R.id.rv_variant;
      RecyclerView rvVariant = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.treemap;
      // The cast requires the view under treemap to be a TreeMapLayout; another widget type there
      // throws ClassCastException rather than taking the missing-id path.
      TreeMapLayout treemap = (TreeMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (treemap == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new LayoutAiReviewAnalysisChartBinding((ConstraintLayout) rootView, clPage, clTree,
          binding_icParentRating, binding_icVariantRating, rvVariant, treemap, tvLabel);
    }
    // Converts the saved id to its resource name for the message, so a missing tv_label yields an
    // error naming the tv_label entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
