/*
 * Binds the views of layout_email_empty to typed fields, including four nested
 * LayoutNotAuthTipBinding holders for the included tip layouts. bind looks up each ID in a fixed
 * order. For each tip it finds the include's root view and hands it to
 * LayoutNotAuthTipBinding.bind before it goes on. The first missing ID ends the walk with a
 * NullPointerException that names it. Otherwise the root, cast to ConstraintLayout, goes with
 * every result to the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once built. Callers reach views inside the tips through the
 * nested holders, for example clTip2 and then its own fields.
 */
public final class LayoutEmailEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auth;

  /**
   * clTip1 through clTip4 each wrap a separate subtree, so the same tip layout's views exist four
   * times, each under its own holder.
   */
  @NonNull
  public final LayoutNotAuthTipBinding clTip1;

  @NonNull
  public final LayoutNotAuthTipBinding clTip2;

  @NonNull
  public final LayoutNotAuthTipBinding clTip3;

  @NonNull
  public final LayoutNotAuthTipBinding clTip4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llWeb;

  /**
   * The cast in bind needs the layout to use MediumBoldTextView or a subclass for this ID. A plain
   * TextView throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTip;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final MediumBoldTextView tvWebLabel;

  private LayoutEmailEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auth,
      @NonNull LayoutNotAuthTipBinding clTip1, @NonNull LayoutNotAuthTipBinding clTip2,
      @NonNull LayoutNotAuthTipBinding clTip3, @NonNull LayoutNotAuthTipBinding clTip4,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage1, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llWeb, @NonNull MediumBoldTextView tvTip, @NonNull TextView tvUrl,
      @NonNull TextView tvWeb, @NonNull MediumBoldTextView tvWebLabel) {
    this.rootView = rootView;
    this.auth = auth;
    this.clTip1 = clTip1;
    this.clTip2 = clTip2;
    this.clTip3 = clTip3;
    this.clTip4 = clTip4;
    this.ivClose = ivClose;
    this.ivImage1 = ivImage1;
    this.ivLogo = ivLogo;
    this.llWeb = llWeb;
    this.tvTip = tvTip;
    this.tvUrl = tvUrl;
    this.tvWeb = tvWeb;
    this.tvWebLabel = tvWebLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is used directly for addView.
   */
  @NonNull
  public static LayoutEmailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attaches nothing itself, so root stays this layout's own root
    // and gets layout params built for parent.
    View root = inflater.inflate(R.layout.layout_email_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auth;
      TextView auth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.cl_tip1;
      // The include's root is fetched as a plain View because only the nested binding needs its
      // concrete type.
      View clTip1 = ViewBindings.findChildViewById(rootView, id);
      if (clTip1 == null) {
        break missingId;
      }
      // The nested bind sees only this subtree. Any exception it raises propagates from here, and
      // no LayoutEmailEmptyBinding is built.
      LayoutNotAuthTipBinding binding_clTip1 = LayoutNotAuthTipBinding.bind(clTip1);

      id = R.id.cl_tip2;
      View clTip2 = ViewBindings.findChildViewById(rootView, id);
      if (clTip2 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip2 = LayoutNotAuthTipBinding.bind(clTip2);

      id = R.id.cl_tip3;
      View clTip3 = ViewBindings.findChildViewById(rootView, id);
      if (clTip3 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip3 = LayoutNotAuthTipBinding.bind(clTip3);

      id = R.id.cl_tip4;
      View clTip4 = ViewBindings.findChildViewById(rootView, id);
      if (clTip4 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip4 = LayoutNotAuthTipBinding.bind(clTip4);

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MediumBoldTextView tvTip = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_web_label;
      MediumBoldTextView tvWebLabel = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebLabel == null) {
        break missingId;
      }

      // Reaching this line means every lookup and all four nested binds succeeded. The final
      // rootView cast is the only check left.
      return new LayoutEmailEmptyBinding((ConstraintLayout) rootView, auth, binding_clTip1,
          binding_clTip2, binding_clTip3, binding_clTip4, ivClose, ivImage1, ivLogo, llWeb, tvTip,
          tvUrl, tvWeb, tvWebLabel);
    }
    // For a missing tip container the message names the include's ID, e.g.
    // "com.garrotec.app:id/cl_tip3", not a view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
