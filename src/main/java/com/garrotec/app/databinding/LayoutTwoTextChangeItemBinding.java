/*
 * Wraps layout_two_text_change_item, a row with an icon and two text/time pairs, the tv_form_*
 * views and the tv_to_* views. inflate produces the view tree and passes its root to bind. bind
 * resolves the five children in order and returns them with the root, or throws on the first one
 * it cannot find. Nothing is written to the views here; callers fill them through the public
 * fields.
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

public final class LayoutTwoTextChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconNest;

  @NonNull
  public final TextView tvFormText;

  @NonNull
  public final TextView tvFormTime;

  @NonNull
  public final TextView tvToText;

  @NonNull
  public final TextView tvToTime;

  private LayoutTwoTextChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconNest, @NonNull TextView tvFormText, @NonNull TextView tvFormTime,
      @NonNull TextView tvToText, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.ivIconNest = ivIconNest;
    this.tvFormText = tvFormText;
    this.tvFormTime = tvFormTime;
    this.tvToText = tvToText;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoTextChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoTextChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; when attachToParent is true,
    // the root is added to parent afterwards, but bind still receives the root itself.
    View root = inflater.inflate(R.layout.layout_two_text_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoTextChangeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Five lookups run in order: iv_icon_nest, tv_form_text, tv_form_time, tv_to_text, tv_to_time.
    // Each one assigns id first, so a break leaves id on the failing view. If only tv_to_time is
    // absent, the first four succeed and the exception names tv_to_time.
    missingId: {
      id = R.id.iv_icon_nest;
      ImageView ivIconNest = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNest == null) {
        break missingId;
      }

      id = R.id.tv_form_text;
      TextView tvFormText = ViewBindings.findChildViewById(rootView, id);
      if (tvFormText == null) {
        break missingId;
      }

      id = R.id.tv_form_time;
      TextView tvFormTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTime == null) {
        break missingId;
      }

      id = R.id.tv_to_text;
      TextView tvToText = ViewBindings.findChildViewById(rootView, id);
      if (tvToText == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the constructor then just stores all six
      // references.
      return new LayoutTwoTextChangeItemBinding((ConstraintLayout) rootView, ivIconNest, tvFormText,
          tvFormTime, tvToText, tvToTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
