/*
 * Gives typed access to the views of layout_feature_auth: an action container, two image views, a
 * spacer view, three text views and a WebView. inflate builds the tree and passes it to bind,
 * which finds all eight children by id in a fixed order before constructing the object, and throws
 * naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFeatureAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so any view class at R.id.space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvTime;

  /**
   * Found under R.id.webView, so a layout WebView with any other id fails bind.
   */
  @NonNull
  public final WebView webView;

  private LayoutFeatureAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull View space, @NonNull TextView tvAuth, @NonNull TextView tvDemo,
      @NonNull TextView tvTime, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.space = space;
    this.tvAuth = tvAuth;
    this.tvDemo = tvDemo;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as this layout's
    // root; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.layout_feature_auth, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureAuthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here with id unchanged, so the exception below names exactly the
    // view that was not found.
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup, so a missing WebView is reported only when all seven earlier ids are present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast only now; a root that is not a ConstraintLayout throws ClassCastException
      // after all lookups pass.
      return new LayoutFeatureAuthBinding((ConstraintLayout) rootView, clAction, ivClose, ivLogo,
          space, tvAuth, tvDemo, tvTime, webView);
    }
    // Example: without iv_logo, id still holds R.id.iv_logo and the message ends with its
    // package:id/iv_logo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
