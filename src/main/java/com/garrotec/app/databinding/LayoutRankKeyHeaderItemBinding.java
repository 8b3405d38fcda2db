/*
 * Gives typed access to the views of the layout_rank_key_header_item layout. inflate creates that
 * layout and passes its root to bind, which finds ten required child views by id and hands them,
 * with the root, to the private constructor. Binding stops at the first id not found and throws a
 * NullPointerException naming that id, so a returned instance never holds a null view. The root
 * has no named field of its own and is reached only through getRoot.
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

public final class LayoutRankKeyHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * asinLayout and imgLayout are ConstraintLayouts found by id lookup under the root, not taken
   * from the root itself.
   */
  @NonNull
  public final ConstraintLayout asinLayout;

  @NonNull
  public final TextView bH;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView cH;

  @NonNull
  public final LinearLayout flg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView sH;

  @NonNull
  public final TextView title;

  private LayoutRankKeyHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout asinLayout, @NonNull TextView bH, @NonNull TextView brand,
      @NonNull TextView cH, @NonNull LinearLayout flg, @NonNull ImageView img,
      @NonNull ConstraintLayout imgLayout, @NonNull TextView nameTwo, @NonNull TextView sH,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.asinLayout = asinLayout;
    this.bH = bH;
    this.brand = brand;
    this.cH = cH;
    this.flg = flg;
    this.img = img;
    this.imgLayout = imgLayout;
    this.nameTwo = nameTwo;
    this.sH = sH;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankKeyHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankKeyHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The false flag
    // keeps the view detached until the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_key_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankKeyHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first missing
    // view. If both brand and title are absent, brand is reported because it is checked earlier.
    missingId: {
      id = R.id.asin_layout;
      ConstraintLayout asinLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (asinLayout == null) {
        break missingId;
      }

      id = R.id.b_h;
      TextView bH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bH == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.c_h;
      TextView cH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cH == null) {
        break missingId;
      }

      id = R.id.flg;
      LinearLayout flg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.s_h;
      TextView sH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sH == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass, so a wrong root type
      // shows up as a ClassCastException rather than as the missing-view message.
      return new LayoutRankKeyHeaderItemBinding((ConstraintLayout) rootView, asinLayout, bH, brand,
          cH, flg, img, imgLayout, nameTwo, sH, title);
    }
    // The labeled block and this local share the name missingId without clashing, since Java keeps
    // labels and variables in separate namespaces. The string is the resource name of the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
