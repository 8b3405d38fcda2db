/*
 * Binds the not-authorized layout, whose root is a ConstraintLayout, to typed fields: an action
 * container, five tip blocks, three images, a spacer, three TextViews and a MediumBoldTextView.
 * inflate delegates to bind, which checks the fourteen ids in a fixed order. Each tip block is
 * wrapped in a LayoutNotAuthTipBinding as soon as it is found. The first id that resolves to no
 * view is turned into its resource name and thrown in a NullPointerException, so no binding is
 * ever returned with some fields unset.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutCommonNotAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  /**
   * Each tip field holds a binding for an included layout rather than a bare view, so callers
   * reach the tip's contents through LayoutNotAuthTipBinding.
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
  public final LayoutNotAuthTipBinding clTip5;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTip;

  private LayoutCommonNotAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull LayoutNotAuthTipBinding clTip1,
      @NonNull LayoutNotAuthTipBinding clTip2, @NonNull LayoutNotAuthTipBinding clTip3,
      @NonNull LayoutNotAuthTipBinding clTip4, @NonNull LayoutNotAuthTipBinding clTip5,
      @NonNull ImageView emptyImage, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull View space, @NonNull TextView tvAuth, @NonNull TextView tvDemo,
      @NonNull TextView tvTime, @NonNull MediumBoldTextView tvTip) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clTip1 = clTip1;
    this.clTip2 = clTip2;
    this.clTip3 = clTip3;
    this.clTip4 = clTip4;
    this.clTip5 = clTip5;
    this.emptyImage = emptyImage;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.space = space;
    this.tvAuth = tvAuth;
    this.tvDemo = tvDemo;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNotAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and calls parent.addView itself when attachToParent is true; that
   * path requires a non-null parent.
   */
  @NonNull
  public static LayoutCommonNotAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_not_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNotAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the throw. At that point id still
    // holds the last id assigned, which is the one whose lookup gave null.
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_tip1;
      // Looked up as a plain View, then wrapped by LayoutNotAuthTipBinding.bind on the next step.
      // The wrapping runs before cl_tip2 is tried, so anything that nested bind throws surfaces
      // ahead of the later lookups.
      View clTip1 = ViewBindings.findChildViewById(rootView, id);
      if (clTip1 == null) {
        break missingId;
      }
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

      id = R.id.cl_tip5;
      View clTip5 = ViewBindings.findChildViewById(rootView, id);
      if (clTip5 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip5 = LayoutNotAuthTipBinding.bind(clTip5);

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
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

      id = R.id.tv_tip;
      MediumBoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen lookups succeed. A root
      // of another type raises ClassCastException instead of the missing-view error.
      return new LayoutCommonNotAuthBinding((ConstraintLayout) rootView, clAction,
          binding_clTip1, binding_clTip2, binding_clTip3, binding_clTip4, binding_clTip5,
          emptyImage, ivClose, ivLogo, space, tvAuth, tvDemo, tvTime, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing iv_logo yields a message ending in id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
