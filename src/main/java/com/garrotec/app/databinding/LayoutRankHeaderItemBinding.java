/*
 * Binds layout_rank_header_item: a ConstraintLayout root with two nested ConstraintLayout groups,
 * an image and text views for title, brand, name_two and darkhorse_flg. inflate hands the inflated
 * root to bind. bind resolves the seven children by id in declaration order and throws naming the
 * first one absent, and the private constructor then stores them in final fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRankHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both asinLayout and imgLayout are descendants distinct from the root, which is held only in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout asinLayout;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView darkhorseFlg;

  /**
   * The ids img and img_layout are also used by layout_qa_item, but each bind searches only under
   * its own root, so the two bindings do not clash.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView title;

  private LayoutRankHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout asinLayout, @NonNull TextView brand, @NonNull TextView darkhorseFlg,
      @NonNull ImageView img, @NonNull ConstraintLayout imgLayout, @NonNull TextView nameTwo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.asinLayout = asinLayout;
    this.brand = brand;
    this.darkhorseFlg = darkhorseFlg;
    this.img = img;
    this.imgLayout = imgLayout;
    this.nameTwo = nameTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent; addView below performs the attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.asin_layout;
      // The helper walks the root's children in order and searches each subtree depth-first, so if
      // an id appears twice, the first one reached is returned.
      ConstraintLayout asinLayout = ViewBindings.findChildViewById(rootView, id);
      if (asinLayout == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.darkhorse_flg;
      TextView darkhorseFlg = ViewBindings.findChildViewById(rootView, id);
      if (darkhorseFlg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRankHeaderItemBinding((ConstraintLayout) rootView, asinLayout, brand,
          darkhorseFlg, img, imgLayout, nameTwo, title);
    }
    // Reached only by a break, and id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
