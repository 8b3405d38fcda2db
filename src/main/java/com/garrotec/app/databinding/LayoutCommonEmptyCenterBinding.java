/*
 * Binds layout_common_empty_center, which has the same three children as the other empty-state
 * layouts: an image, a tip and a sub tip under a LinearLayout root. inflate loads the layout and
 * passes the root to bind. bind resolves each child by ID and returns an immutable holder of them.
 * bind alone serves views inflated elsewhere.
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

public final class LayoutCommonEmptyCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubTip;

  @NonNull
  public final TextView emptyTip;

  private LayoutCommonEmptyCenterBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonEmptyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false hands attaching to the addView call below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_common_empty_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id still set. If empty_image is absent, it is reported
    // even when the others are missing too.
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

      // The cast runs only after all children are found. A root of another type then throws
      // ClassCastException.
      return new LayoutCommonEmptyCenterBinding((LinearLayout) rootView, emptyImage, emptySubTip,
          emptyTip);
    }
    // The full resource name, such as package:id/empty_tip, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
