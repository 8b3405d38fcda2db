/*
 * Binds the used quota item layout, exposing a divider line, a ProgressBar and three TextViews for
 * the quota name, remaining number and remaining percent. A caller obtains an instance through
 * inflate or bind, then writes values into the public fields; the binding itself sets no text or
 * progress. bind finds each of the five children under the ConstraintLayout root and refuses to
 * build a binding unless all of them exist.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPackageUsedQuotaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * The progress bar is only referenced here; its range and current value are left to whoever
   * fills the item.
   */
  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView tvQuotaName;

  @NonNull
  public final TextView tvRemainingNum;

  @NonNull
  public final TextView tvRemainingPercent;

  private LayoutPackageUsedQuotaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull ProgressBar syncProgress, @NonNull TextView tvQuotaName,
      @NonNull TextView tvRemainingNum, @NonNull TextView tvRemainingPercent) {
    this.rootView = rootView;
    this.line = line;
    this.syncProgress = syncProgress;
    this.tvQuotaName = tvQuotaName;
    this.tvRemainingNum = tvRemainingNum;
    this.tvRemainingPercent = tvRemainingPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageUsedQuotaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageUsedQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single path into bind whatever
    // attachToParent is; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_package_used_quota_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageUsedQuotaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a check breaks out of the block id names exactly
    // the view that failed.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tv_quota_name;
      TextView tvQuotaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_num;
      TextView tvRemainingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingNum == null) {
        break missingId;
      }

      // For example, a layout lacking tv_remaining_percent passes the first four checks, breaks
      // here, and the thrown message names tv_remaining_percent.
      id = R.id.tv_remaining_percent;
      TextView tvRemainingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPercent == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutPackageUsedQuotaItemBinding((ConstraintLayout) rootView, line, syncProgress,
          tvQuotaName, tvRemainingNum, tvRemainingPercent);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, matching the
    // other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
