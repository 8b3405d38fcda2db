/*
 * Binds R.layout.layout_bg_text_change_item, which has a ConstraintLayout root, to one icon and
 * five text views. inflate creates the tree and bind resolves each child by id. bind creates the
 * instance only when all six are found; otherwise it throws a NullPointerException with the
 * resource name of the first missing id.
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

public final class LayoutBgTextChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBgFirstText;

  @NonNull
  public final TextView tvBgSecondText;

  @NonNull
  public final TextView tvBgTime;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind; every reference is stored unchanged in a final
   * field.
   */
  private LayoutBgTextChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAdd, @NonNull TextView tvBgFirstText,
      @NonNull TextView tvBgSecondText, @NonNull TextView tvBgTime, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAdd = tvAdd;
    this.tvBgFirstText = tvBgFirstText;
    this.tvBgSecondText = tvBgSecondText;
    this.tvBgTime = tvBgTime;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgTextChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, and parent only supplies layout params. When attachToParent
   * is true, parent must be non-null for addView.
   */
  @NonNull
  public static LayoutBgTextChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bg_text_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: iv_icon, tv_add, tv_bg_first_text, tv_bg_second_text, tv_bg_time,
   * tv_delete. If tv_add and tv_delete are both absent, the exception reports tv_add and the later
   * lookups are skipped.
   */
  @NonNull
  public static LayoutBgTextChangeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bg_first_text;
      TextView tvBgFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgFirstText == null) {
        break missingId;
      }

      id = R.id.tv_bg_second_text;
      TextView tvBgSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgSecondText == null) {
        break missingId;
      }

      id = R.id.tv_bg_time;
      TextView tvBgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after all six children are present.
      return new LayoutBgTextChangeItemBinding((ConstraintLayout) rootView, ivIcon, tvAdd,
          tvBgFirstText, tvBgSecondText, tvBgTime, tvDelete);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
