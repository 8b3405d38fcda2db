/*
 * Holds typed references to the layout_ad_placement_item_item layout: a ConstraintLayout root with
 * a label, a proportion text and a value text. inflate produces the root and bind resolves
 * tv_label, tv_proportion and tv_value in that order. It builds the binding only when every lookup
 * succeeds and otherwise throws with the first missing resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdPlacementItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, unlike the other two fields. The generic result of
   * findChildViewById is cast to this type, so the view with this id must be one.
   */
  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvValue;

  private LayoutAdPlacementItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLabel, @NonNull TextView tvProportion,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvProportion = tvProportion;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. A requested attach is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_placement_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementItemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when tv_value alone is absent the break leaves id set
    // to tv_value and the message names it.
    missingId: {
      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutAdPlacementItemItemBinding((ConstraintLayout) rootView, tvLabel, tvProportion,
          tvValue);
    }
    // Only reached by a break. The resource name of id is looked up so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
