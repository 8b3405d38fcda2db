/*
 * Binds the layout_expried layout, whose LinearLayout root holds a ShadowButton, an image and two
 * text views, to typed fields. inflate builds the view tree and bind resolves the four children in
 * the order buy_now, empty_image, empty_sub_tip, empty_tip, stopping at the first one absent.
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
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExpriedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowButton buyNow;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubTip;

  @NonNull
  public final TextView emptyTip;

  /**
   * Reached only through bind, after all four lookups returned non-null views.
   */
  private LayoutExpriedBinding(@NonNull LinearLayout rootView, @NonNull ShadowButton buyNow,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubTip, @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.buyNow = buyNow;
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
  public static LayoutExpriedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent false the root comes back
    // unattached, and with true the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_expried, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpriedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.buy_now;
      ShadowButton buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; getRoot returns this same object.
      return new LayoutExpriedBinding((LinearLayout) rootView, buyNow, emptyImage, emptySubTip,
          emptyTip);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
