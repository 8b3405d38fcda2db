/*
 * Holds typed, final references to the views of the layout_explore_product_detail tree, whose root
 * is a CoordinatorLayout. inflate builds the tree and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and wraps the loading view in a
 * LayoutProgressLoadingBinding. It constructs the object only after all lookups succeed, and any
 * absent view ends in an exception that names its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class LayoutExploreProductDetailBinding implements ViewBinding {
  /**
   * Same object as the public coordinatorLayout field; this private copy backs getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Not found by ID: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout llAiReview;

  @NonNull
  public final LinearLayout llAmazon;

  @NonNull
  public final LinearLayout llFbaCalculator;

  @NonNull
  public final LinearLayout llSt;

  @NonNull
  public final LinearLayout llTrackCalculator;

  /**
   * Holds a nested binding built from the view under the loading ID, not the view itself; the
   * views inside it are reached through this object.
   */
  @NonNull
  public final LayoutProgressLoadingBinding loading;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAddCollect;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView1;

  /**
   * Private; bind is the only caller, and it passes each argument only after its null check, with
   * the root appearing twice, as rootView and as coordinatorLayout.
   */
  private LayoutExploreProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull ConstraintLayout clHeader, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView image, @NonNull RelativeLayout llAiReview, @NonNull LinearLayout llAmazon,
      @NonNull LinearLayout llFbaCalculator, @NonNull LinearLayout llSt,
      @NonNull LinearLayout llTrackCalculator, @NonNull LayoutProgressLoadingBinding loading,
      @NonNull TabLayout mTab, @NonNull NoScrollViewPager mViewPager, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView text, @NonNull TextView tvAddCollect, @NonNull WebView webView,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clHeader = clHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.image = image;
    this.llAiReview = llAiReview;
    this.llAmazon = llAmazon;
    this.llFbaCalculator = llFbaCalculator;
    this.llSt = llSt;
    this.llTrackCalculator = llTrackCalculator;
    this.loading = loading;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tbSmallMenu = tbSmallMenu;
    this.text = text;
    this.tvAddCollect = tvAddCollect;
    this.webView = webView;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is this layout's root even when a
    // parent is given, while the parent still supplies layout params; a non-null parent is
    // required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_explore_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first ID, in the order
    // listed here, that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no failure branch; if the root
      // is not a CoordinatorLayout the cast throws ClassCastException instead of reaching the
      // missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_ai_review;
      RelativeLayout llAiReview = ViewBindings.findChildViewById(rootView, id);
      if (llAiReview == null) {
        break missingId;
      }

      id = R.id.ll_amazon;
      LinearLayout llAmazon = ViewBindings.findChildViewById(rootView, id);
      if (llAmazon == null) {
        break missingId;
      }

      id = R.id.ll_fba_calculator;
      LinearLayout llFbaCalculator = ViewBindings.findChildViewById(rootView, id);
      if (llFbaCalculator == null) {
        break missingId;
      }

      id = R.id.ll_st;
      LinearLayout llSt = ViewBindings.findChildViewById(rootView, id);
      if (llSt == null) {
        break missingId;
      }

      id = R.id.ll_track_calculator;
      LinearLayout llTrackCalculator = ViewBindings.findChildViewById(rootView, id);
      if (llTrackCalculator == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because it is only checked for presence before being wrapped by
      // LayoutProgressLoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutProgressLoadingBinding binding_loading = LayoutProgressLoadingBinding.bind(loading);

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_add_collect;
      TextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups above returned non-null views.
      return new LayoutExploreProductDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          banner, clHeader, coordinatorLayout, image, llAiReview, llAmazon, llFbaCalculator, llSt,
          llTrackCalculator, binding_loading, mTab, mViewPager, tbSmallMenu, text, tvAddCollect,
          webView, webView1);
    }
    // For example, if webView1 were absent, id would still hold R.id.webView1, and the message
    // would end with the name getResourceName gives it, of the form package:id/webView1.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding therefore fails at bind time, rather than
    // later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
