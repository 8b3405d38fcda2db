/*
 * Binds the rank section, which holds a RecyclerView for the ranking list, an index label and a
 * ViewStub for empty content. bind requires all three under a LinearLayout root. It checks them in
 * the order empty_content, rv_rank, tv_index and reports the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiAdOverviewRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, so this field then points at a
   * detached stub, and a second inflate call on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvIndex;

  private LayoutMultiAdOverviewRankBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyContent, @NonNull RecyclerView rvRank, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.rvRank = rvRank;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiAdOverviewRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAdOverviewRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_ad_overview_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAdOverviewRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_content;
      // The lookup is cast to ViewStub, so the child under empty_content must still be the stub
      // when bind runs.
      ViewStub emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      // If both rv_rank and tv_index are missing, the break happens here and only rv_rank is
      // named.
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // All three references are set; a root that is not a LinearLayout makes the cast throw.
      return new LayoutMultiAdOverviewRankBinding((LinearLayout) rootView, emptyContent, rvRank,
          tvIndex);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
