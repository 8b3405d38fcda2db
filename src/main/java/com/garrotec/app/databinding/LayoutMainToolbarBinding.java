/*
 * Binds the layout_main_toolbar view tree, whose root is an AppBarLayout, to an object with one
 * typed field per required toolbar view. Both inflate overloads end in bind, which looks up
 * fourteen children by id in a fixed order. If any are missing, it throws a NullPointerException
 * naming only the earliest one in that order. The appBarLayout field is never looked up, because
 * it is the root view itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.TipBadgeView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and are set once in the private constructor. That constructor is reached
 * only after every lookup in bind succeeds.
 */
public final class LayoutMainToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same AppBarLayout object as rootView, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout changeRegion;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView currentRegion;

  @NonNull
  public final Flow flowIcons;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon1;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final ImageView selectReasion;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TipBadgeView tbvTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutMainToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout changeRegion,
      @NonNull ConstraintLayout clIcon, @NonNull ImageView currentRegion,
      @NonNull Flow flowIcons, @NonNull ImageView leftIcon, @NonNull LinearLayout llToolbar,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIcon1, @NonNull TextView rightMenu,
      @NonNull ImageView selectReasion, @NonNull TextView subtitle, @NonNull TipBadgeView tbvTag,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.changeRegion = changeRegion;
    this.clIcon = clIcon;
    this.currentRegion = currentRegion;
    this.flowIcons = flowIcons;
    this.leftIcon = leftIcon;
    this.llToolbar = llToolbar;
    this.rightIcon = rightIcon;
    this.rightIcon1 = rightIcon1;
    this.rightMenu = rightMenu;
    this.selectReasion = selectReasion;
    this.subtitle = subtitle;
    this.tbvTag = tbvTag;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. Because
    // of that, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A missing child breaks out of this block with id set to that child's id. Control then drops
    // to the exception code after the block.
    missingId: {
      // The root is cast before any lookup. A root that is not an AppBarLayout therefore throws
      // ClassCastException even when every child is present.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.change_region;
      // The generic lookup casts its result to the declared type. A view with the right id but a
      // different class throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout changeRegion = ViewBindings.findChildViewById(rootView, id);
      if (changeRegion == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.current_region;
      ImageView currentRegion = ViewBindings.findChildViewById(rootView, id);
      if (currentRegion == null) {
        break missingId;
      }

      id = R.id.flow_icons;
      Flow flowIcons = ViewBindings.findChildViewById(rootView, id);
      if (flowIcons == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      ImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.select_reasion;
      ImageView selectReasion = ViewBindings.findChildViewById(rootView, id);
      if (selectReasion == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tbv_tag;
      // The same cast rule applies to the app widget: the view under tbv_tag must be a
      // TipBadgeView.
      TipBadgeView tbvTag = ViewBindings.findChildViewById(rootView, id);
      if (tbvTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as appBarLayout, so both
      // fields point to one object.
      return new LayoutMainToolbarBinding((AppBarLayout) rootView, appBarLayout, changeRegion,
          clIcon, currentRegion, flowIcons, leftIcon, llToolbar, rightIcon, rightIcon1, rightMenu,
          selectReasion, subtitle, tbvTag, toolbar, toolbarTitle);
    }
    // Resolves the failing int id to its resource name, so the message names the view instead of
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, giving the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
