/*
 * Wraps the layout_free_limit view tree: a ConstraintLayout root holding one Button, two TextViews
 * and one ImageView, exposed as final typed fields. inflate builds the tree and passes it to bind.
 * bind looks up the four ids in field order and throws on the first one that is absent, so any
 * binding it returns has all four views set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button freeLimitPay;

  @NonNull
  public final TextView limitTip;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final ImageView tipImg;

  /**
   * Private; only bind creates instances, and only after all four lookups succeed.
   */
  private LayoutFreeLimitBinding(@NonNull ConstraintLayout rootView, @NonNull Button freeLimitPay,
      @NonNull TextView limitTip, @NonNull TextView limitTitle, @NonNull ImageView tipImg) {
    this.rootView = rootView;
    this.freeLimitPay = freeLimitPay;
    this.limitTip = limitTip;
    this.limitTitle = limitTitle;
    this.tipImg = tipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is deferred to addView below, so the view
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.layout_free_limit, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeLimitBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view, the break leaves id at that view's id, and the message below
    // reports it. For example, if only limit_title is absent, free_limit_pay and limit_tip pass
    // and the error names limit_title.
    missingId: {
      id = R.id.free_limit_pay;
      Button freeLimitPay = ViewBindings.findChildViewById(rootView, id);
      if (freeLimitPay == null) {
        break missingId;
      }

      id = R.id.limit_tip;
      TextView limitTip = ViewBindings.findChildViewById(rootView, id);
      if (limitTip == null) {
        break missingId;
      }

      id = R.id.limit_title;
      TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFreeLimitBinding((ConstraintLayout) rootView, freeLimitPay, limitTip,
          limitTitle, tipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
