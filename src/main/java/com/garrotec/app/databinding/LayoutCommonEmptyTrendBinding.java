/*
 * Binds layout_common_empty_trend, whose LinearLayout root holds an image, a tip and a sub tip.
 * inflate loads the layout and passes the root to bind. bind finds the three children by ID and
 * wraps them with the root in an immutable holder. Binding stops with a NullPointerException
 * naming the first child it cannot find.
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

public final class LayoutCommonEmptyTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubTip;

  @NonNull
  public final TextView emptyTip;

  private LayoutCommonEmptyTrendBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonEmptyTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container: not attached, and its layout parameters are not
    // resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView call below. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_common_empty_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyTrendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the lookup that failed, so the exception below names that view. The
    // search order is image, sub tip, tip.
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

      // The root cast comes last. A wrong root type shows as ClassCastException only when every
      // child was found.
      return new LayoutCommonEmptyTrendBinding((LinearLayout) rootView, emptyImage, emptySubTip,
          emptyTip);
    }
    // An ID such as that of empty_sub_tip reads as package:id/empty_sub_tip in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
