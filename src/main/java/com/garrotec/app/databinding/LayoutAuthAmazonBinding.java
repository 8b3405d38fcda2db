/*
 * Binds layout_auth_amazon: a LinearLayout root, also exposed as container, holding the activeHelp
 * Button, a ViewStub, a TextView, a ProgressBar and a FrameLayout. The inflate overloads funnel
 * into bind. bind resolves the five child ids in order, takes container straight from the root,
 * and calls the private constructor only when every lookup succeeds.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAuthAmazonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activeHelp;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the ViewStub found at bind time. A ViewStub removes itself from the hierarchy when
   * inflated, so this field keeps referring to the stub rather than to the view that replaces it.
   */
  @NonNull
  public final ViewStub mLoading;

  @NonNull
  public final TextView manualAuth;

  @NonNull
  public final ProgressBar percentProgress;

  @NonNull
  public final FrameLayout webContainer;

  private LayoutAuthAmazonBinding(@NonNull LinearLayout rootView, @NonNull Button activeHelp,
      @NonNull LinearLayout container, @NonNull ViewStub mLoading, @NonNull TextView manualAuth,
      @NonNull ProgressBar percentProgress, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.activeHelp = activeHelp;
    this.container = container;
    this.mLoading = mLoading;
    this.manualAuth = manualAuth;
    this.percentProgress = percentProgress;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, which bind expects; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_auth_amazon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthAmazonBinding bind(@NonNull View rootView) {
    // On a break, id still names the view whose lookup failed. container has no id step because it
    // is the root, so it can never be the one reported.
    int id;
    missingId: {
      id = R.id.active_help;
      Button activeHelp = ViewBindings.findChildViewById(rootView, id);
      if (activeHelp == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mLoading;
      ViewStub mLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLoading == null) {
        break missingId;
      }

      id = R.id.manual_auth;
      TextView manualAuth = ViewBindings.findChildViewById(rootView, id);
      if (manualAuth == null) {
        break missingId;
      }

      id = R.id.percent_progress;
      ProgressBar percentProgress = ViewBindings.findChildViewById(rootView, id);
      if (percentProgress == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, the same type that container was cast to.
      return new LayoutAuthAmazonBinding((LinearLayout) rootView, activeHelp, container, mLoading,
          manualAuth, percentProgress, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
