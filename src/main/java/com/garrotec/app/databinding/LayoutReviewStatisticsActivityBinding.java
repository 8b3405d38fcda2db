/*
 * Binds the review-statistics screen layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up, by ID, an included filter section, an empty-state
 * ViewStub, a RecyclerView and a SwipeRefreshLayout, and keeps each one for direct access. The
 * filter section is wrapped in its own LayoutCommonFilterBinding, so its inner views are reached
 * through icFilter. If a required view is absent, binding stops with an exception that names that
 * view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReviewStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final ViewStub mEmpty;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private LayoutReviewStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull ViewStub mEmpty,
      @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.mEmpty = mEmpty;
    this.mList = mList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet. The view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewStatisticsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. Lookups run in field order and stop at that point, and later views are never
    // searched.
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding instead of being stored as a plain
      // View.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.mEmpty;
      ViewStub mEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mEmpty == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups have succeeded.
      return new LayoutReviewStatisticsActivityBinding((ConstraintLayout) rootView, binding_icFilter,
          mEmpty, mList, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
