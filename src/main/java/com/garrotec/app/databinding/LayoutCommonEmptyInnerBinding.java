/*
 * Binds layout_common_empty_inner: a LinearLayout root with an image, a tip and a sub tip. inflate
 * loads the layout and calls bind with the root. bind looks up each child by ID and stores the
 * results with the root in one immutable holder. A child that is not found ends binding with a
 * NullPointerException that names it.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonEmptyInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubTip;

  @NonNull
  public final TextView emptyTip;

  private LayoutCommonEmptyInnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubTip, @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubTip = emptySubTip;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView call below does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_empty_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id on the child just tried. Lookups go image, sub tip, tip, and only the
    // first missing one is named.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_sub_tip;
      TextView emptySubTip = ViewBindings.findChildViewById(rootView, id);
      if (emptySubTip == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and fails with ClassCastException at
      // this cast.
      return new LayoutCommonEmptyInnerBinding((LinearLayout) rootView, emptyImage, emptySubTip,
          emptyTip);
    }
    // The message carries the resolved name, such as package:id/empty_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
