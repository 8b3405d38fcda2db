/*
 * Binds a web page screen. bind finds the included toolbar view and wraps it in its own
 * LayoutToolbarBinding, then finds the WebView. It throws, naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityH5WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding title;

  @NonNull
  public final WebView webView;

  private ActivityH5WebviewBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // The inflater does not attach, so root is the inflated layout. The code then adds it to the
    // parent itself when addToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_h5_webview, parent, false);
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5WebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      // The check is inverted: when title is missing, the block simply ends. Control then reaches
      // the error code with id still R.id.title.
      if (title != null) {
        // The included toolbar is bound before the WebView is looked up.
        LayoutToolbarBinding binding__title = LayoutToolbarBinding.bind(title);
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // Both views were found; the root must be a LinearLayout for the cast to succeed.
        return new ActivityH5WebviewBinding((LinearLayout) rootView, binding__title, webView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
