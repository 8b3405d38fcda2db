/*
 * Binds the layout_about layout, exposing its ConstraintLayout root plus seven children: a
 * TextView, two ImageViews, three ConstraintLayout rows and a plain View. The inflate overloads
 * create the tree and call bind, which looks children up in a fixed order and stops at the first
 * missing one. A constructed instance therefore holds non-null references to all seven.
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

public final class LayoutAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout menuPrivacy;

  @NonNull
  public final ConstraintLayout menuUpdate;

  /**
   * Named menuUserIterm to match the menu_user_iterm ID that bind looks up.
   */
  @NonNull
  public final ConstraintLayout menuUserIterm;

  /**
   * Held as plain View with no cast in bind, so its concrete class in the layout does not matter
   * here.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final ImageView updateMore;

  private LayoutAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentVersion, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout menuPrivacy, @NonNull ConstraintLayout menuUpdate,
      @NonNull ConstraintLayout menuUserIterm, @NonNull View redDot,
      @NonNull ImageView updateMore) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.ivLogo = ivLogo;
    this.menuPrivacy = menuPrivacy;
    this.menuUpdate = menuUpdate;
    this.menuUserIterm = menuUserIterm;
    this.redDot = redDot;
    this.updateMore = updateMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent, when given, only sets layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.current_version;
      TextView currentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      // Each typed lookup casts its result, so a view with this ID but of another class throws
      // ClassCastException instead of breaking out of the block.
      ConstraintLayout menuPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_update;
      ConstraintLayout menuUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuUpdate == null) {
        break missingId;
      }

      id = R.id.menu_user_iterm;
      ConstraintLayout menuUserIterm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuUserIterm == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.update_more;
      ImageView updateMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updateMore == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must itself be a ConstraintLayout
      // for this cast.
      return new LayoutAboutBinding((ConstraintLayout) rootView, currentVersion, ivLogo,
          menuPrivacy, menuUpdate, menuUserIterm, redDot, updateMore);
    }
    // id keeps the ID whose lookup returned null: if every view through menu_user_iterm exists but
    // red_dot does not, the message names red_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
