/*
 * Binds the layout_pic_change_item layout: a ConstraintLayout root holding an ImageView, two
 * RecyclerViews and a TextView. Inflate builds the tree and passes its root to bind. bind finds
 * the four children by id and throws on the first one absent; otherwise it hands them to the
 * private constructor in parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPicChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * rvNewPic and rvOldPic are separate RecyclerViews bound from different ids, R.id.rv_new_pic and
   * R.id.rv_old_pic. Swapping them in bind or in the constructor would still compile, because both
   * have the same type.
   */
  @NonNull
  public final RecyclerView rvNewPic;

  @NonNull
  public final RecyclerView rvOldPic;

  @NonNull
  public final TextView tvPicTime;

  private LayoutPicChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvNewPic, @NonNull RecyclerView rvOldPic,
      @NonNull TextView tvPicTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvNewPic = rvNewPic;
    this.rvOldPic = rvOldPic;
    this.tvPicTime = tvPicTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind working on the layout root; a given parent only supplies
    // layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.layout_pic_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicChangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: if iv_icon is found but rv_new_pic is not, id holds R.id.rv_new_pic, and
      // rv_old_pic and tv_pic_time are never searched.
      id = R.id.rv_new_pic;
      RecyclerView rvNewPic = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPic == null) {
        break missingId;
      }

      id = R.id.rv_old_pic;
      RecyclerView rvOldPic = ViewBindings.findChildViewById(rootView, id);
      if (rvOldPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_time;
      TextView tvPicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTime == null) {
        break missingId;
      }

      return new LayoutPicChangeItemBinding((ConstraintLayout) rootView, ivIcon, rvNewPic, rvOldPic,
          tvPicTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
