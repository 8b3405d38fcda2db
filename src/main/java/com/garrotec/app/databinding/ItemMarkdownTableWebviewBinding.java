/*
 * Binds a layout whose root is a single WebView, which serves as both the value of getRoot and
 * tableWebView; bind performs no child lookups, only the null check and the cast.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class ItemMarkdownTableWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same reference as rootView; both fields are set from the one view passed to bind.
   */
  @NonNull
  public final WebView tableWebView;

  private ItemMarkdownTableWebviewBinding(@NonNull WebView rootView,
      @NonNull WebView tableWebView) {
    this.rootView = rootView;
    this.tableWebView = tableWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkdownTableWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkdownTableWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the WebView as the return value and still
    // lets parent supply its layout params.
    View root = inflater.inflate(R.layout.item_markdown_table_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkdownTableWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is anything other than a WebView.
    return new ItemMarkdownTableWebviewBinding((WebView) rootView, (WebView) rootView);
  }
}
