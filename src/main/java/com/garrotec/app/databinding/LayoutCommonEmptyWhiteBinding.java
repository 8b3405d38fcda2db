/*
 * Binds layout_common_empty_white: a RelativeLayout root holding an image and a tip text. inflate
 * loads the layout and hands the root to bind. bind finds both children by ID and returns them in
 * an immutable holder. A missing child is reported by name through a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonEmptyWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTip;

  private LayoutCommonEmptyWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor sized by a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_empty_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to that view. If both children are absent,
    // empty_image is named.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookups. Another root type throws ClassCastException
      // here.
      return new LayoutCommonEmptyWhiteBinding((RelativeLayout) rootView, emptyImage, emptyTip);
    }
    // The message shows the full name, for example package:id/empty_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
