/*
 * Binds the layout_category_pool_img_item layout, exposing its LinearLayout root and the single
 * ImageView with id mPoolImage. inflate creates the view tree and passes it to bind, which finds
 * the image by id and throws a NullPointerException naming the id if it is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCategoryPoolImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mPoolImage;

  private LayoutCategoryPoolImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mPoolImage) {
    this.rootView = rootView;
    this.mPoolImage = mPoolImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryPoolImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryPoolImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_category_pool_img_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryPoolImgItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.mPoolImage;
      ImageView mPoolImage = ViewBindings.findChildViewById(rootView, id);
      if (mPoolImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutCategoryPoolImgItemBinding((LinearLayout) rootView, mPoolImage);
    }
    // getResourceName gives the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
