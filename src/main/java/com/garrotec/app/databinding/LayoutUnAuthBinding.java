/*
 * Wraps layout_un_auth, a LinearLayout holding an add button, an image and a tip text. inflate
 * builds the tree and passes its root to bind. bind resolves the three children by id in order and
 * returns them with the root, or throws NullPointerException naming the first one that is absent.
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

public final class LayoutUnAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain Button; the view with id add_btn must be a Button or a subclass, or assigning
   * the lookup result fails with ClassCastException.
   */
  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView authEmptyImage;

  @NonNull
  public final TextView authEmptyTip;

  private LayoutUnAuthBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView authEmptyImage, @NonNull TextView authEmptyTip) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.authEmptyImage = authEmptyImage;
    this.authEmptyTip = authEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root rather than parent; attaching, if requested,
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.layout_un_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnAuthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookups run add_btn, auth_empty_image, auth_empty_tip. If the image is absent, the tip is
      // never searched and the message names auth_empty_image.
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.auth_empty_image;
      ImageView authEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (authEmptyImage == null) {
        break missingId;
      }

      id = R.id.auth_empty_tip;
      TextView authEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (authEmptyTip == null) {
        break missingId;
      }

      return new LayoutUnAuthBinding((LinearLayout) rootView, addBtn, authEmptyImage, authEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
