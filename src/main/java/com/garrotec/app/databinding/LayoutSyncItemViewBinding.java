/*
 * Maps layout_sync_item_view onto a binding that holds a text view, an image view and a progress
 * bar. The two inflate overloads create the layout and delegate to bind. bind looks up the three
 * children in a fixed order and stops at the first absent one, so a binding exists only when all
 * three are present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSyncItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncFeatureName;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final ProgressBar syncLoading;

  private LayoutSyncItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syncFeatureName, @NonNull ImageView syncIcon,
      @NonNull ProgressBar syncLoading) {
    this.rootView = rootView;
    this.syncFeatureName = syncFeatureName;
    this.syncIcon = syncIcon;
    this.syncLoading = syncLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sync_item_view, parent, false);
    // When true, parent must be non-null, since the root is attached here by addView rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sync_feature_name;
      TextView syncFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (syncFeatureName == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_loading;
      // This is the last of three checks; reaching it means the text view and the image view were
      // both found.
      ProgressBar syncLoading = ViewBindings.findChildViewById(rootView, id);
      if (syncLoading == null) {
        break missingId;
      }

      return new LayoutSyncItemViewBinding((LinearLayout) rootView, syncFeatureName, syncIcon,
          syncLoading);
    }
    // id still holds the failing lookup: with the icon missing, the lookups stop after
    // R.id.sync_icon and the progress bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
