/*
 * Binds layout_pwd_work: a ConstraintLayout root holding a ShadowButton and a tip made of a text
 * view and an icon. inflate delegates to bind, which resolves the three children by id in order
 * and throws naming the first one absent, so a binding is only returned with every view present.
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

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPwdWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's unchecked cast requires the view with id done to be a ShadowButton; any other
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final ShadowButton done;

  @NonNull
  public final TextView doneTip;

  @NonNull
  public final ImageView doneTipIcon;

  private LayoutPwdWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowButton done,
      @NonNull TextView doneTip, @NonNull ImageView doneTipIcon) {
    this.rootView = rootView;
    this.done = done;
    this.doneTip = doneTip;
    this.doneTipIcon = doneTipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPwdWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPwdWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pwd_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPwdWorkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.done;
      ShadowButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.done_tip;
      TextView doneTip = ViewBindings.findChildViewById(rootView, id);
      if (doneTip == null) {
        break missingId;
      }

      id = R.id.done_tip_icon;
      ImageView doneTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneTipIcon == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new LayoutPwdWorkBinding((ConstraintLayout) rootView, done, doneTip, doneTipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
