/*
 * Binds layout_opertion_detail_change_item: an ImageView and three TextViews under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * child by id and returns a binding only when all four are present; getRoot hands back the root
 * afterwards.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOpertionDetailChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvSecondText;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only route to an instance and every field it sets is non-null.
   */
  private LayoutOpertionDetailChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvFirstText, @NonNull TextView tvSecondText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFirstText = tvFirstText;
    this.tvSecondText = tvSecondText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpertionDetailChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpertionDetailChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root. addView below attaches it only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_opertion_detail_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpertionDetailChangeItemBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order iv_icon, tv_first_text, tv_second_text, tv_time. id holds the
      // current one, so the first failure in that order is what gets reported.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_text;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      // A view found under tv_time that is not a TextView fails with ClassCastException on this
      // assignment, not with the missing-id error.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type surfaces here
      // as ClassCastException.
      return new LayoutOpertionDetailChangeItemBinding((ConstraintLayout) rootView, ivIcon,
          tvFirstText, tvSecondText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
