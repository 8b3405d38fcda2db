/*
 * Wraps the layout_multi_product_summary_item layout, whose ConstraintLayout root is exposed both
 * through getRoot and as clItem, together with four required TextViews. inflate builds the view
 * tree and passes its root to bind. bind looks up each TextView by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYoy;

  private LayoutMultiProductSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvLabel, @NonNull TextView tvPop,
      @NonNull TextView tvValue, @NonNull TextView tvYoy) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvLabel = tvLabel;
    this.tvPop = tvPop;
    this.tvValue = tvValue;
    this.tvYoy = tvYoy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards when attachToParent is set, so bind always
   * gets the inflated root, not parent. parent must be non-null in that case.
   */
  @NonNull
  public static LayoutMultiProductSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_product_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Done before any id is assigned, so a root of the wrong type throws ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_yoy;
      TextView tvYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvYoy == null) {
        break missingId;
      }

      return new LayoutMultiProductSummaryItemBinding((ConstraintLayout) rootView, clItem, tvLabel,
          tvPop, tvValue, tvYoy);
    }
    // id still holds the value set for the failed lookup, e.g. R.id.tv_value when tv_label and
    // tv_pop were found but tv_value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
