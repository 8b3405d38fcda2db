/*
 * Binds the header layout's root LinearLayout and five required children to typed final fields.
 * inflate builds the tree from the layout resource, then hands it to bind. bind looks up each
 * child by id and builds the instance only when all five are found. The first absent id ends
 * binding with a NullPointerException that names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAsinCommonHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView asinAsin;

  @NonNull
  public final ImageView asinImage;

  @NonNull
  public final TextView asinSku;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final Button pageViewAmazon;

  /**
   * This is the inflated root. getRoot() returns it, and it is the view a caller adds to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is private, so bind is the only way to create an instance, and it runs only after every
   * lookup has succeeded.
   */
  private LayoutAsinCommonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asinAsin, @NonNull ImageView asinImage, @NonNull TextView asinSku,
      @NonNull LinearLayout imageLayout, @NonNull Button pageViewAmazon) {
    this.rootView = rootView;
    this.asinAsin = asinAsin;
    this.asinImage = asinImage;
    this.asinSku = asinSku;
    this.imageLayout = imageLayout;
    this.pageViewAmazon = pageViewAmazon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent, if given, only shapes layout
    // params. Attaching is done explicitly so the view is added once.
    View root = inflater.inflate(R.layout.layout_asin_common_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinCommonHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // Lookups run in the order written. If several views are absent, only the first in that order
    // is reported.
    missingId: {
      id = R.id.asin_asin;
      TextView asinAsin = ViewBindings.findChildViewById(rootView, id);
      if (asinAsin == null) {
        break missingId;
      }

      id = R.id.asin_image;
      ImageView asinImage = ViewBindings.findChildViewById(rootView, id);
      if (asinImage == null) {
        break missingId;
      }

      id = R.id.asin_sku;
      TextView asinSku = ViewBindings.findChildViewById(rootView, id);
      if (asinSku == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.page_view_amazon;
      Button pageViewAmazon = ViewBindings.findChildViewById(rootView, id);
      if (pageViewAmazon == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException, never the missing-id error.
      return new LayoutAsinCommonHeaderBinding((LinearLayout) rootView, asinAsin, asinImage,
          asinSku, imageLayout, pageViewAmazon);
    }
    // id holds the id of the view that was not found. For example, a tree lacking only
    // page_view_amazon produces a message with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
