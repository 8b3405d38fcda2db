/*
 * Wraps the layout_ad_auth view tree in typed fields. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up the loading stub, progress bar and web frame by id, then
 * either returns a binding holding all of them or throws naming the first id it could not find.
 * The root LinearLayout is also exposed as container, so both fields point at one view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewStub mLoading;

  @NonNull
  public final ProgressBar percentProgress;

  @NonNull
  public final FrameLayout webContainer;

  private LayoutAdAuthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ViewStub mLoading, @NonNull ProgressBar percentProgress,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.container = container;
    this.mLoading = mLoading;
    this.percentProgress = percentProgress;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's own root, then adds it to parent
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id holding the failed lookup and
    // the code after the block can report it.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mLoading;
      ViewStub mLoading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mLoading == null) {
        break missingId;
      }

      id = R.id.percent_progress;
      ProgressBar percentProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (percentProgress == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new LayoutAdAuthBinding((LinearLayout) rootView, container, mLoading,
          percentProgress, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
