/*
 * Binds an alert detail screen with title, date and content text views. inflate creates the tree,
 * and bind resolves the three views, throwing with the name of the first one not found.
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

public final class ActivityNewPkAlertDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView detailTitle;

  private ActivityNewPkAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailContent, @NonNull TextView detailDate, @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.detailDate = detailDate;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPkAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPkAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is this layout's own root view. Attaching is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_pk_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPkAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, then date, then title. If several views are missing, the first in that
    // order is reported.
    missingId: {
      id = R.id.detail_content;
      TextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_date;
      TextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityNewPkAlertDetailBinding((ConstraintLayout) rootView, detailContent,
          detailDate, detailTitle);
    }
    // Converts the failing id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
