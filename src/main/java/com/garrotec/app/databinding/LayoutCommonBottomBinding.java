/*
 * Binds the layout_common_bottom layout: a LinearLayout root holding an icon, a title and a
 * progress bar. The three-argument inflate inflates the tree detached, adds it to the parent only
 * when asked, and then calls bind. bind checks the three children in order and throws, naming the
 * first absent one. The root is exposed twice, through getRoot() and through the bottom field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCommonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ProgressBar progress;

  private LayoutCommonBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView bottomIcon, @NonNull TextView bottomTitle, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomIcon = bottomIcon;
    this.bottomTitle = bottomTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_bottom, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // bottom is the root itself, cast rather than searched, so it needs no id check. A root of
      // another type throws ClassCastException here, before any child is looked up.
      LinearLayout bottom = (LinearLayout) rootView;

      // The order is bottom_icon, bottom_title, progress. The first one missing stops the search,
      // with id left pointing at it.
      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutCommonBottomBinding((LinearLayout) rootView, bottom, bottomIcon, bottomTitle,
          progress);
    }
    // id holds whichever of bottom_icon, bottom_title or progress broke out first. It is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
