/*
 * Binds one history-list item, a ConstraintLayout root with eight required children, to typed
 * final fields. inflate builds the item from its layout resource and passes the root to bind. bind
 * uses the root itself as clContent, looks up the remaining views by id in a fixed order, and
 * builds the instance only when all are found. The first absent id makes it throw a
 * NullPointerException that names that id.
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

public final class LayoutAsinContrastHistoryItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootView. bind casts the root instead of searching for a child, so
   * clContent and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivFirstPic;

  @NonNull
  public final ImageView ivSecondPic;

  /**
   * Typed as plain View, so any view class carrying the line id satisfies the lookup; no cast can
   * fail for this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvFirstAsin;

  @NonNull
  public final TextView tvFirstTag;

  @NonNull
  public final TextView tvSecondAsin;

  @NonNull
  public final TextView tvSecondTag;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of an instance is
   * null.
   */
  private LayoutAsinContrastHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivFirstPic,
      @NonNull ImageView ivSecondPic, @NonNull View line, @NonNull ImageView more,
      @NonNull TextView tvFirstAsin, @NonNull TextView tvFirstTag, @NonNull TextView tvSecondAsin,
      @NonNull TextView tvSecondTag) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivFirstPic = ivFirstPic;
    this.ivSecondPic = ivSecondPic;
    this.line = line;
    this.more = more;
    this.tvFirstAsin = tvFirstAsin;
    this.tvFirstTag = tvFirstTag;
    this.tvSecondAsin = tvSecondAsin;
    this.tvSecondTag = tvSecondTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinContrastHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinContrastHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. When
    // attachToParent is true, the next step adds the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_asin_contrast_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinContrastHistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // at once. The id variable is still unassigned at that point but is never read on that path.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_first_pic;
      // The lookup's result takes the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException on assignment rather than being treated as missing.
      ImageView ivFirstPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPic == null) {
        break missingId;
      }

      id = R.id.iv_second_pic;
      ImageView ivSecondPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_first_asin;
      TextView tvFirstAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAsin == null) {
        break missingId;
      }

      id = R.id.tv_first_tag;
      TextView tvFirstTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTag == null) {
        break missingId;
      }

      id = R.id.tv_second_asin;
      TextView tvSecondAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAsin == null) {
        break missingId;
      }

      id = R.id.tv_second_tag;
      TextView tvSecondTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTag == null) {
        break missingId;
      }

      return new LayoutAsinContrastHistoryItemBinding((ConstraintLayout) rootView, clContent,
          ivFirstPic, ivSecondPic, line, more, tvFirstAsin, tvFirstTag, tvSecondAsin, tvSecondTag);
    }
    // id is whichever id was assigned just before the break. For example, if both pictures, line
    // and more are found but tv_first_asin is absent, the message names tv_first_asin's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
