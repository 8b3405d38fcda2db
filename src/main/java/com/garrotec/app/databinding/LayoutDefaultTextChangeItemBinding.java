/*
 * Gives typed access to six children of the R.layout.layout_default_text_change_item tree, two
 * ImageViews and four TextViews, held in public final fields. The static inflate methods create
 * the tree from the layout resource and pass its root to bind, and bind can also be called on a
 * root the caller inflated itself. bind looks up each child by id under the root and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Otherwise it casts the
 * root to LinearLayout and builds the instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Has no setters or mutable state, so the references fixed at construction stay tied to the one
 * view tree they were taken from.
 */
public final class LayoutDefaultTextChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCompared;

  @NonNull
  public final TextView tvDefaultFirstText;

  @NonNull
  public final TextView tvDefaultSecondText;

  @NonNull
  public final TextView tvDefaultTime;

  /**
   * Takes every child already resolved and non-null. Callers outside this class cannot reach it
   * and go through bind.
   */
  private LayoutDefaultTextChangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompared, @NonNull ImageView ivIcon, @NonNull TextView tvCompared,
      @NonNull TextView tvDefaultFirstText, @NonNull TextView tvDefaultSecondText,
      @NonNull TextView tvDefaultTime) {
    this.rootView = rootView;
    this.ivCompared = ivCompared;
    this.ivIcon = ivIcon;
    this.tvCompared = tvCompared;
    this.tvDefaultFirstText = tvDefaultFirstText;
    this.tvDefaultSecondText = tvDefaultSecondText;
    this.tvDefaultTime = tvDefaultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams, so
   * the root has none until a container adds it.
   */
  @NonNull
  public static LayoutDefaultTextChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultTextChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching, when requested, happens on the next line so that bind always
    // receives the new root itself.
    View root = inflater.inflate(R.layout.layout_default_text_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultTextChangeItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // Example: if tv_compared is missing, both ImageViews are found, id is set to
    // R.id.tv_compared, and the break skips the remaining three lookups and the constructor, so
    // the message names tv_compared.
    missingId: {
      id = R.id.iv_compared;
      ImageView ivCompared = ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_compared;
      TextView tvCompared = ViewBindings.findChildViewById(rootView, id);
      if (tvCompared == null) {
        break missingId;
      }

      id = R.id.tv_default_first_text;
      TextView tvDefaultFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFirstText == null) {
        break missingId;
      }

      id = R.id.tv_default_second_text;
      TextView tvDefaultSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSecondText == null) {
        break missingId;
      }

      id = R.id.tv_default_time;
      TextView tvDefaultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast with ClassCastException,
      // after the six lookups.
      return new LayoutDefaultTextChangeItemBinding((LinearLayout) rootView, ivCompared, ivIcon,
          tvCompared, tvDefaultFirstText, tvDefaultSecondText, tvDefaultTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
