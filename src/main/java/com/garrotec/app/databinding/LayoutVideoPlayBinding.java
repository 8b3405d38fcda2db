/*
 * Binds layout_video_play and gives typed access to a FrameLayout, an ImageView and a WebView.
 * inflate always inflates detached from the parent and adds the root manually when asked. bind
 * then resolves fl_view, iv_back and video_webView in that order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the WebView found under the root; the binding only keeps the reference and does no setup
   * or teardown on it.
   */
  @NonNull
  public final WebView videoWebView;

  private LayoutVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flView,
      @NonNull ImageView ivBack, @NonNull WebView videoWebView) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivBack = ivBack;
    this.videoWebView = videoWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception message below reports whichever of the
    // three lookups failed. A missing iv_back, for example, yields a name ending in :id/iv_back.
    missingId: {
      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.video_webView;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      // Even when all three children exist, a root of any type other than ConstraintLayout ends in
      // a ClassCastException here.
      return new LayoutVideoPlayBinding((ConstraintLayout) rootView, flView, ivBack, videoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
