/*
 * Binds the update layout: a LinearLayout root and five required children (two text views, a
 * progress bar, a ShadowButton and a Button), each exposed as a typed public field. Both inflate
 * overloads finish in bind, so a caller gets either a complete binding or an exception. bind can
 * also wrap a root view that was inflated elsewhere. The private constructor sets every field
 * once, so the binding keeps the exact views found when it was built.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final ShadowButton downloadInstall;

  @NonNull
  public final Button updateClose;

  @NonNull
  public final TextView version;

  private LayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ProgressBar downProgress, @NonNull ShadowButton downloadInstall,
      @NonNull Button updateClose, @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.downProgress = downProgress;
    this.downloadInstall = downloadInstall;
    this.updateClose = updateClose;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's own
    // root. bind needs that root, whereas attaching here would make inflate return the parent. The
    // parent only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.layout_update, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.down_progress;
      ProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.download_install;
      ShadowButton downloadInstall = ViewBindings.findChildViewById(rootView, id);
      if (downloadInstall == null) {
        break missingId;
      }

      id = R.id.update_close;
      Button updateClose = ViewBindings.findChildViewById(rootView, id);
      if (updateClose == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Control reaches here only when all five lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutUpdateBinding((LinearLayout) rootView, content, downProgress,
          downloadInstall, updateClose, version);
    }
    // id still holds the lookup that failed. For example, if down_progress is absent, its resource
    // name ends up in the message and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
