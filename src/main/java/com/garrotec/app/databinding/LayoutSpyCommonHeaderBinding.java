/*
 * Wraps a layout whose root is a ConstraintLayout and exposes seven descendants: three image views
 * and four text views. bind resolves them one after another and throws naming the first absent id,
 * so a holder exists only when all seven were found. inflate always funnels into bind, which also
 * accepts an existing hierarchy.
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

public final class LayoutSpyCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  /**
   * Separate from img; each ImageView field is resolved by its own id and none depends on another
   * being present.
   */
  @NonNull
  public final ImageView siteImg;

  @NonNull
  public final ImageView top;

  private LayoutSpyCommonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView name, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView name3, @NonNull ImageView siteImg, @NonNull ImageView top) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.siteImg = siteImg;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpyCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpyCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not let the inflater attach; attaching
    // is done by addView only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_spy_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpyCommonHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its search, so when a lookup fails the shared code after the
      // block reports exactly that id. The order is img, name, name1, name2, name3, site_img, top;
      // if name2 and top are both absent, only name2 is reported.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.site_img;
      ImageView siteImg = ViewBindings.findChildViewById(rootView, id);
      if (siteImg == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another type throws
      // ClassCastException after all lookups succeeded.
      return new LayoutSpyCommonHeaderBinding((ConstraintLayout) rootView, img, name, name1, name2,
          name3, siteImg, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
