/*
 * Binds the common inventory header, a ConstraintLayout root with a LinearLayout container, two
 * images and five text labels, to public final fields. inflate builds the tree from
 * R.layout.layout_inventory_common_header and passes the root to bind. bind finds the eight
 * children in a fixed order and stores them in a new instance, which getRoot then exposes. The
 * first child not found ends binding with an exception that names its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInventoryCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView inventoryType;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView tvShopName;

  /**
   * Typed as ImageView, not TextView. If the layout put a TextView under tv_site_num_icon, bind
   * would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvSiteNumIcon;

  /**
   * Arguments follow the alphabetical order of the IDs, so nameThree comes before nameTwo. Because
   * these share the TextView type, swapping them still compiles but binds the wrong labels.
   */
  private LayoutInventoryCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView inImage,
      @NonNull TextView inventoryType, @NonNull TextView nameOne, @NonNull TextView nameThree,
      @NonNull TextView nameTwo, @NonNull TextView tvShopName, @NonNull ImageView tvSiteNumIcon) {
    this.rootView = rootView;
    this.content = content;
    this.inImage = inImage;
    this.inventoryType = inventoryType;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.tvShopName = tvShopName;
    this.tvSiteNumIcon = tvSiteNumIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the view itself. A true
    // attachToParent adds the view afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryCommonHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Labeled block. A null lookup breaks out with id still naming that child, and the code after
    // the block turns it into the error message.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.in_image;
      ImageView inImage = ViewBindings.findChildViewById(rootView, id);
      if (inImage == null) {
        break missingId;
      }

      id = R.id.inventory_type;
      TextView inventoryType = ViewBindings.findChildViewById(rootView, id);
      if (inventoryType == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      // name_three is checked before name_two, so if both are missing the error reports
      // name_three.
      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_site_num_icon;
      ImageView tvSiteNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNumIcon == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutInventoryCommonHeaderBinding((ConstraintLayout) rootView, content, inImage,
          inventoryType, nameOne, nameThree, nameTwo, tvShopName, tvSiteNumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
