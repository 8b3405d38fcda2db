/*
 * Holds the views of one analysis item row: a ProgressBar and two TextViews under a
 * ConstraintLayout root. inflate builds the row from its layout resource and passes it to bind,
 * and bind can also wrap a row that was inflated elsewhere. An instance is created only after all
 * three children are found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  private LayoutRefundAnalysisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar syncProgress, @NonNull TextView tvName, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.syncProgress = syncProgress;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refund_analysis_item, parent, false);
    // Requires a non-null parent when true; the inflater itself is always told not to attach, so
    // the row is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundAnalysisItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order sync_progress, tv_name, tv_percent, and the first one that returns
    // null breaks out with id still on that entry. For example, id equals R.id.tv_name when the
    // progress bar exists but the name view does not.
    missingId: {
      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new LayoutRefundAnalysisItemBinding((ConstraintLayout) rootView, syncProgress, tvName,
          tvPercent);
    }
    // Turns the failing id into its resource name for the exception text; the NullPointerException
    // propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
