/*
 * Wraps R.layout.layout_new_user_dialog: a ConstraintLayout root with a close button, a content
 * container, a logo frame, a confirm text and four content text views. inflate builds the tree and
 * hands it to bind, which finds the eight views in declaration order. Only if all are present and
 * the root is a ConstraintLayout does bind pass them to the private constructor. The resulting
 * fields are final, so the binding holds no state beyond these references.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewUserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout logo;

  /**
   * tvConfirm is a TextView while btnClose is a Button; both are plain view references here, and
   * any click handling is left to the caller.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  private LayoutNewUserDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout logo, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clContent = clContent;
    this.logo = logo;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so its layout params apply; attaching is done below by hand, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_user_dialog, parent, false);
    // The view is added before bind runs, so if bind then throws, the inflated tree stays attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the view that failed, skipping the
    // constructor.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.logo;
      FrameLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvContent1 to tvContent3 are checked after tvContent, so when several are missing the
      // error names the earliest in this order.
      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewUserDialogBinding((ConstraintLayout) rootView, btnClose, clContent, logo,
          tvConfirm, tvContent, tvContent1, tvContent2, tvContent3);
    }
    // The message gives the full name, e.g. "Missing required view with ID:
    // com.garrotec.app:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
