/*
 * Binds layout_view_amazon_site, whose ConstraintLayout root holds seven children: a
 * MediumBoldTextView, an ImageView, two LinearLayouts, a ViewStub, a TextView and a WebView. bind
 * resolves the seven children in a fixed order and stops at the first absent one, reporting its
 * resource name in a NullPointerException. Otherwise every field is set and non-null. inflate
 * creates the hierarchy detached and attaches it only when the caller asks.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutViewAmazonSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView actionCal;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCredit;

  /**
   * Holds the ViewStub itself, not what it inflates to. Once the stub inflates it leaves the
   * hierarchy, so bind expects the stub to still be present under the root.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final WebView webContent;

  private LayoutViewAmazonSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView actionCal, @NonNull ImageView ivIntegral,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llCredit, @NonNull ViewStub loading,
      @NonNull TextView tvPay, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.actionCal = actionCal;
    this.ivIntegral = ivIntegral;
    this.llButton = llButton;
    this.llCredit = llCredit;
    this.loading = loading;
    this.tvPay = tvPay;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAmazonSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAmazonSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_amazon_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAmazonSiteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run action_cal, iv_integral, ll_button, ll_credit, loading, tv_pay and
    // web_content. If two views are absent, only the earlier one is named, because id keeps the
    // value set just before the failing lookup.
    missingId: {
      id = R.id.action_cal;
      MediumBoldTextView actionCal = ViewBindings.findChildViewById(rootView, id);
      if (actionCal == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement, and it is checked only after all
      // seven lookups pass.
      return new LayoutViewAmazonSiteBinding((ConstraintLayout) rootView, actionCal, ivIntegral,
          llButton, llCredit, loading, tvPay, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
