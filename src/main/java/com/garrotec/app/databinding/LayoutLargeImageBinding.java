/*
 * Binds the R.layout.layout_large_image tree, a LinearLayout root holding a SquareImageView with
 * ID large_img. Both inflate overloads end in bind, which does the single lookup and either builds
 * the binding or throws an exception naming the missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SquareImageView;

public final class LayoutLargeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as SquareImageView, so the large_img view in this layout must be that
   * class or a subclass. The same ID name is typed as a plain ImageView in LayoutLargeImgBinding,
   * which binds a different layout.
   */
  @NonNull
  public final SquareImageView largeImg;

  private LayoutLargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView largeImg) {
    this.rootView = rootView;
    this.largeImg = largeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent,
    // while the returned view is still the root itself.
    View root = inflater.inflate(R.layout.layout_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLargeImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.large_img;
      SquareImageView largeImg = ViewBindings.findChildViewById(rootView, id);
      if (largeImg == null) {
        break missingId;
      }

      // The cast happens only after large_img is found; a root of another type throws
      // ClassCastException here.
      return new LayoutLargeImageBinding((LinearLayout) rootView, largeImg);
    }
    // Here id always names large_img, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
