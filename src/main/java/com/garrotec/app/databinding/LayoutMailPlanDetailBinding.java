/*
 * Wraps the mail plan detail layout so callers reach its children through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child under that root and wraps the two included layouts in their own
 * bindings. It fails with the ID of the first child it cannot find. The object only holds
 * references set once by the private constructor, and only bind calls that constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMailPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMailPlanItemBinding item;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final LayoutMailHlchartSummaryBinding summary;

  private LayoutMailPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMailPlanItemBinding item, @NonNull SwipeRefreshLayout mSwipeRefresh,
      @NonNull LayoutMailHlchartSummaryBinding summary) {
    this.rootView = rootView;
    this.item = item;
    this.mSwipeRefresh = mSwipeRefresh;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here while attach stays false, so the returned view is the
    // layout's own root, which bind needs; attaching through the inflater would return the parent
    // instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_mail_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailPlanDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Binding the included item at once runs its four child checks now, so a missing view inside
      // the item throws from LayoutMailPlanItemBinding.bind, naming the inner ID.
      LayoutMailPlanItemBinding binding_item = LayoutMailPlanItemBinding.bind(item);

      id = R.id.mSwipeRefresh;
      // The result is cast to SwipeRefreshLayout, so a child with this ID but another widget type
      // throws ClassCastException instead of taking the null branch.
      SwipeRefreshLayout mSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      LayoutMailHlchartSummaryBinding binding_summary = LayoutMailHlchartSummaryBinding.bind(summary);

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutMailPlanDetailBinding((ConstraintLayout) rootView, binding_item,
          mSwipeRefresh, binding_summary);
    }
    // id still holds the last ID tried, so getResourceName yields the missing view's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
