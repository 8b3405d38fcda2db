/*
 * Binds a layout whose root is a CoordinatorLayout holding a ViewPager, an action LinearLayout,
 * two MaterialButtons and four ImageViews. bind resolves each child id in order, jumps to a
 * NullPointerException naming the first missing one, and constructs the instance only after every
 * lookup succeeds. The root is exposed twice, through getRoot and through the coordinatorLayout
 * field, and both refer to the same object. inflate always delegates to bind, so instances built
 * either way hold the same guarantees.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ViewPager container;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView mFiveIndicator;

  @NonNull
  public final ImageView mFourIndicator;

  @NonNull
  public final MaterialButton mGoLogin;

  @NonNull
  public final MaterialButton mGoRegister;

  @NonNull
  public final ImageView mThreeIndicator;

  @NonNull
  public final ImageView mTwoIndicator;

  private LayoutOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ViewPager container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView mFiveIndicator,
      @NonNull ImageView mFourIndicator, @NonNull MaterialButton mGoLogin,
      @NonNull MaterialButton mGoRegister, @NonNull ImageView mThreeIndicator,
      @NonNull ImageView mTwoIndicator) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.mFiveIndicator = mFiveIndicator;
    this.mFourIndicator = mFourIndicator;
    this.mGoLogin = mGoLogin;
    this.mGoRegister = mGoRegister;
    this.mThreeIndicator = mThreeIndicator;
    this.mTwoIndicator = mTwoIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the CoordinatorLayout root, which bind casts, rather
    // than parent. When attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs partway through the checks. If action_layout and container are present but
      // the root is another class, ClassCastException is thrown here before mFiveIndicator is
      // looked up. If action_layout were absent, the NullPointerException path would be taken
      // first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mFiveIndicator;
      ImageView mFiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mFiveIndicator == null) {
        break missingId;
      }

      id = R.id.mFourIndicator;
      ImageView mFourIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mFourIndicator == null) {
        break missingId;
      }

      id = R.id.mGoLogin;
      // A view found under this id must be a MaterialButton; a view of an unrelated class fails
      // the cast on assignment.
      MaterialButton mGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (mGoLogin == null) {
        break missingId;
      }

      id = R.id.mGoRegister;
      MaterialButton mGoRegister = ViewBindings.findChildViewById(rootView, id);
      if (mGoRegister == null) {
        break missingId;
      }

      id = R.id.mThreeIndicator;
      ImageView mThreeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mThreeIndicator == null) {
        break missingId;
      }

      id = R.id.mTwoIndicator;
      ImageView mTwoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mTwoIndicator == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already held in coordinatorLayout.
      return new LayoutOnboardingBinding((CoordinatorLayout) rootView, actionLayout, container,
          coordinatorLayout, mFiveIndicator, mFourIndicator, mGoLogin, mGoRegister, mThreeIndicator,
          mTwoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
