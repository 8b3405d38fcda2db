/*
 * Binds the layout_asin_keywords_index_item layout to typed fields: one Barrier and four text
 * views, plus clItem. Unlike the other children, clItem is not looked up by id; bind uses the root
 * itself, so clItem and getRoot return the same object. inflate creates the layout and passes its
 * root to bind, which throws a NullPointerException naming the first child id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinKeywordsIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView, so a change made through either reference shows through the other.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvValue;

  private LayoutAsinKeywordsIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clItem, @NonNull TextView tvOther,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clItem = clItem;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinKeywordsIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinKeywordsIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself reaches bind.
    View root = inflater.inflate(R.layout.layout_asin_keywords_index_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinKeywordsIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // barrier is checked before the root is cast below. A missing barrier is therefore reported
      // as a missing id, while a present barrier under a root that is not a ConstraintLayout leads
      // to a ClassCastException at the cast.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root view itself is the cl_item layout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // A missing tv_other reports its own id. cl_item can never be reported missing, since it is
      // taken from the root rather than looked up.
      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as clItem.
      return new LayoutAsinKeywordsIndexItemBinding((ConstraintLayout) rootView, barrier, clItem,
          tvOther, tvTitle, tvTitle1, tvValue);
    }
    // Names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
