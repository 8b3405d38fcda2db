/*
 * Binds the layout_ai_review_analysis_detail_fragment layout to four typed child fields: an
 * empty-state ViewStub, a header LinearLayout, a RecyclerView and a text view. Either inflate
 * overload loads the layout and calls bind, which resolves the four ids in order and throws on the
 * first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReviewAnalysisDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself; inflating it takes the stub out of the hierarchy, so the inflated
   * content must come from the return value of ViewStub.inflate, not from this field.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvCell;

  @NonNull
  public final TextView tvOriginal;

  private LayoutAiReviewAnalysisDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull LinearLayout llHeader, @NonNull RecyclerView rvCell,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.empty = empty;
    this.llHeader = llHeader;
    this.rvCell = rvCell;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it afterwards; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_ai_review_analysis_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewAnalysisDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out, id still names the first missing
    // view and no later id is tried.
    missingId: {
      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_cell;
      RecyclerView rvCell = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCell == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutAiReviewAnalysisDetailFragmentBinding((ConstraintLayout) rootView, empty,
          llHeader, rvCell, tvOriginal);
    }
    // Converts the saved id to a readable resource name, so a missing rv_cell gives a message
    // naming rv_cell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
