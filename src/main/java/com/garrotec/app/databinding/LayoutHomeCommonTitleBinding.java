/*
 * Holds typed references to the four child views of the layout_home_common_title layout. The
 * inflate overloads build the tree and pass its root to bind, which looks the children up in a
 * fixed order and throws naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it when building the instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutHomeCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final MediumBoldTextView headerTitle;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, with all four views already checked to be non-null.
   */
  private LayoutHomeCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDel, @NonNull MediumBoldTextView headerTitle,
      @NonNull TextView moreTip, @NonNull TextView time) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.headerTitle = headerTitle;
    this.moreTip = moreTip;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added by addView only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutHomeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCommonTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id tracks the lookup in progress, so if the time view is absent after the other three were
    // found, the message names R.id.time.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.header_title;
      MediumBoldTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all lookups, so a wrong root type shows up as a
      // ClassCastException only when every child was found.
      return new LayoutHomeCommonTitleBinding((ConstraintLayout) rootView, actionDel, headerTitle,
          moreTip, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
