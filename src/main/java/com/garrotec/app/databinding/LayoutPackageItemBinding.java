/*
 * Binds the layout_package_item layout, whose root is a MaterialCardView, to twelve typed fields:
 * seven text views, three image views, a ConstraintLayout and a LinearLayout. The inflate
 * overloads create the tree and pass its root to bind, and bind may also be given a tree inflated
 * by other means. Bind looks up each id in a fixed order, stops at the first that has no view, and
 * turns that id into its full resource name for the exception message. Only when every lookup
 * succeeds does it call the private constructor, which stores each view once in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPackageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutCurrent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offline;

  @NonNull
  public final LinearLayout packageContent;

  @NonNull
  public final ImageView pkMore;

  @NonNull
  public final TextView pkRemain;

  @NonNull
  public final TextView pkType;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView viewDetail;

  private LayoutPackageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutCurrent, @NonNull TextView name, @NonNull TextView offline,
      @NonNull LinearLayout packageContent, @NonNull ImageView pkMore, @NonNull TextView pkRemain,
      @NonNull TextView pkType, @NonNull TextView preview, @NonNull TextView price,
      @NonNull ImageView viewDetail) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.layoutCurrent = layoutCurrent;
    this.name = name;
    this.offline = offline;
    this.packageContent = packageContent;
    this.pkMore = pkMore;
    this.pkRemain = pkRemain;
    this.pkType = pkType;
    this.preview = preview;
    this.price = price;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout params from the layout are not applied until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the inflater still
    // returns the card itself, which bind casts below.
    View root = inflater.inflate(R.layout.layout_package_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before the lookup so a break leaves the failing id for the message at the
      // end.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_current;
      ConstraintLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.package_content;
      LinearLayout packageContent = ViewBindings.findChildViewById(rootView, id);
      if (packageContent == null) {
        break missingId;
      }

      id = R.id.pk_more;
      ImageView pkMore = ViewBindings.findChildViewById(rootView, id);
      if (pkMore == null) {
        break missingId;
      }

      id = R.id.pk_remain;
      TextView pkRemain = ViewBindings.findChildViewById(rootView, id);
      if (pkRemain == null) {
        break missingId;
      }

      id = R.id.pk_type;
      TextView pkType = ViewBindings.findChildViewById(rootView, id);
      if (pkType == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // R.id.price is one app-wide constant, but the lookup only searches beneath rootView, so a
      // view with this id in another layout does not match here.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.view_detail;
      ImageView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Casting to MaterialCardView happens after all twelve lookups, so a wrong root type passes
      // every check and then throws ClassCastException.
      return new LayoutPackageItemBinding((MaterialCardView) rootView, description, icon,
          layoutCurrent, name, offline, packageContent, pkMore, pkRemain, pkType, preview, price,
          viewDetail);
    }
    // If package_content is absent, the search stops there and the text ends with
    // com.garrotec.app:id/package_content; later ids such as pk_more are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
