/*
 * Gives typed access to the four views of layout_sync_progress: three text views and a progress
 * bar. inflate builds the layout and calls bind, which fetches each view by id. bind wraps them
 * with the root only after every lookup returns non-null; otherwise it throws a
 * NullPointerException whose message names the missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSyncProgressBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot. bind casts the bound view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView syncContent;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView syncTip;

  private LayoutSyncProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView percent,
      @NonNull TextView syncContent, @NonNull ProgressBar syncProgress, @NonNull TextView syncTip) {
    this.rootView = rootView;
    this.percent = percent;
    this.syncContent = syncContent;
    this.syncProgress = syncProgress;
    this.syncTip = syncTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the root; addView below
    // does that when asked.
    View root = inflater.inflate(R.layout.layout_sync_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncProgressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.percent;
      // ViewBindings.findChildViewById searches the child views of rootView, not rootView itself,
      // so the root's own id cannot satisfy this lookup.
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.sync_content;
      TextView syncContent = ViewBindings.findChildViewById(rootView, id);
      if (syncContent == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.sync_tip;
      TextView syncTip = ViewBindings.findChildViewById(rootView, id);
      if (syncTip == null) {
        break missingId;
      }

      return new LayoutSyncProgressBinding((LinearLayout) rootView, percent, syncContent,
          syncProgress, syncTip);
    }
    // Resources.getResourceName returns the package:type/entry form, so the message shows the id
    // as declared; for instance, it ends in id/sync_tip when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
