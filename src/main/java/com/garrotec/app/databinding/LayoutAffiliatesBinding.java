/*
 * Gives typed access to the two children of layout_affiliates, a ShadowButton and a WebView, under
 * a LinearLayout root. inflate creates the view tree and passes it to bind. bind finds both by id,
 * or throws naming the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutAffiliatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowButton affiliateShare;

  @NonNull
  public final WebView webview;

  private LayoutAffiliatesBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowButton affiliateShare, @NonNull WebView webview) {
    this.rootView = rootView;
    this.affiliateShare = affiliateShare;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_affiliates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // affiliate_share is checked before webview, so when both are absent the error names
    // affiliate_share.
    missingId: {
      id = R.id.affiliate_share;
      ShadowButton affiliateShare = ViewBindings.findChildViewById(rootView, id);
      if (affiliateShare == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout; otherwise the cast throws.
      return new LayoutAffiliatesBinding((LinearLayout) rootView, affiliateShare, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
