/*
 * Binds the views of the layout_ad_suggestion_item layout: an ImageView, a plain View and six
 * TextViews under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * passes its root to bind. bind fetches each child by ID in a fixed order and passes them all to
 * the private constructor. If any lookup returns null, bind throws a NullPointerException naming
 * that ID, so callers get either a binding with all eight children set or an exception.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvGroupTime;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvWeek;

  private LayoutAdSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull View line, @NonNull TextView tvDetail,
      @NonNull TextView tvDirections, @NonNull TextView tvGroupTime, @NonNull TextView tvSum,
      @NonNull TextView tvTypeName, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.tvDetail = tvDetail;
    this.tvDirections = tvDirections;
    this.tvGroupTime = tvGroupTime;
    this.tvSum = tvSum;
    this.tvTypeName = tvTypeName;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; it is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Each typed lookup is cast to its declared type at the assignment. A view that has the
      // right ID but a different class throws ClassCastException instead of the missing-ID error.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so a view of any class with this ID satisfies the
      // check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_group_time;
      TextView tvGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups succeeded. The cast then requires the root
      // itself to be a ConstraintLayout.
      return new LayoutAdSuggestionItemBinding((ConstraintLayout) rootView, ivLogo, line, tvDetail,
          tvDirections, tvGroupTime, tvSum, tvTypeName, tvWeek);
    }
    // id holds whichever lookup failed last. For example, if the first seven views exist but
    // tv_week is absent, id ends as R.id.tv_week, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
