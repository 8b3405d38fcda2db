/*
 * Wraps the layout_header_view view tree, holding typed references to one image view, four text
 * views and one plain View. Callers inflate through either inflate overload or bind an existing
 * root; both paths reach bind, which resolves the six children in a fixed order and throws on the
 * first one that is missing. The finished instance keeps the root for getRoot and otherwise holds
 * only the views it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final TextView actionKnow;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final TextView time;

  /**
   * Typed only as View, so callers need a cast for anything widget-specific.
   */
  @NonNull
  public final View topSplit;

  private LayoutHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDel, @NonNull TextView actionKnow, @NonNull TextView headerTitle,
      @NonNull TextView moreTip, @NonNull TextView time, @NonNull View topSplit) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.actionKnow = actionKnow;
    this.headerTitle = headerTitle;
    this.moreTip = moreTip;
    this.time = time;
    this.topSplit = topSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the explicit addView below attaches the
    // root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in declaration order and reports only the first one missing; for example, if
   * action_del and action_know exist but header_title does not, the exception names header_title
   * even if later views are also absent.
   */
  @NonNull
  public static LayoutHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.action_know;
      TextView actionKnow = ViewBindings.findChildViewById(rootView, id);
      if (actionKnow == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.more_tip;
      TextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_split;
      View topSplit = ViewBindings.findChildViewById(rootView, id);
      if (topSplit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new LayoutHeaderViewBinding((ConstraintLayout) rootView, actionDel, actionKnow,
          headerTitle, moreTip, time, topSplit);
    }
    // id was assigned just before the failing lookup, so getResourceName turns it into the full
    // name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
