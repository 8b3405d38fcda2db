/*
 * Binds the layout_asin_search_item layout, a ConstraintLayout root with one ImageView and two
 * TextViews, to final typed fields. inflate loads the layout and calls bind, which checks the
 * three children in the order iv_pic, tv_asin, tv_name and stops at the first one that is absent.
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

public final class LayoutAsinSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, so getRoot and clContent give back one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvName;

  private LayoutAsinSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPic, @NonNull TextView tvAsin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPic = ivPic;
    this.tvAsin = tvAsin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the caller's attachToParent choice alone decides
    // whether it is added to parent. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_asin_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here and falls through to the throw, with id still
    // naming that view. For example, a layout lacking tv_name passes the first two checks and
    // reports tv_name.
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutAsinSearchItemBinding((ConstraintLayout) rootView, clContent, ivPic, tvAsin,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
