/*
 * Binds the views of the competitor track detail layout to typed, final fields so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and passes them to
 * the private constructor. The root must be a CoordinatorLayout and is stored twice, as rootView
 * and as coordinatorLayout, while the app bar is wrapped in its own nested LayoutToolbarBinding.
 * bind either returns a binding with every field filled or throws, so no instance ever holds a
 * null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;
import com.garrotec.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCompetitorTrackDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a View; the app bar's root and children are reached through
   * that binding's own fields and getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final ConstraintLayout clProduct;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, so after that this field no longer
   * refers to an attached view.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private LayoutCompetitorTrackDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull ConstraintLayout clProduct,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivProduct,
      @NonNull ImageView ivRegion, @NonNull LinearLayout llStatus, @NonNull ViewStub loading,
      @NonNull TabLayout mTab, @NonNull NoScrollViewPager mViewPager, @NonNull Toolbar tbSmallMenu,
      @NonNull ImageView top, @NonNull TextView tvAsin, @NonNull TextView tvFrequency,
      @NonNull TextView tvPrice, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvRate, @NonNull TextView tvSales, @NonNull TextView tvStatus,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.ivProduct = ivProduct;
    this.ivRegion = ivRegion;
    this.llStatus = llStatus;
    this.loading = loading;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tbSmallMenu = tbSmallMenu;
    this.top = top;
    this.tvAsin = tvAsin;
    this.tvFrequency = tvFrequency;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvSales = tvSales;
    this.tvStatus = tvStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because inflating with
    // attach true would return the parent instead of the layout root that bind needs. The parent
    // still supplies layout params. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_competitor_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorTrackDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Apart from returning a binding, the only way out of this block is a break, so the error code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        // The nested bind runs before cl_product is looked up, so a missing child inside the app
        // bar throws from LayoutToolbarBinding, ahead of every later check here.
        LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);
        id = R.id.cl_product;
        ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
        if (clProduct == null) {
          break missingId;
        }

        // The root is cast only after the app bar and cl_product lookups succeed; a root of
        // another type fails with ClassCastException rather than the missing-view error.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        // Lookups run in a fixed order and stop at the first null, so only the earliest missing
        // view is reported; for example, with both iv_region and tv_price absent the message names
        // iv_region.
        id = R.id.iv_product;
        ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivProduct == null) {
          break missingId;
        }

        id = R.id.iv_region;
        ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
        if (ivRegion == null) {
          break missingId;
        }

        id = R.id.ll_status;
        LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
        if (llStatus == null) {
          break missingId;
        }

        id = R.id.loading;
        ViewStub loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
          break missingId;
        }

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

        id = R.id.top;
        ImageView top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        id = R.id.tv_asin;
        TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
        if (tvAsin == null) {
          break missingId;
        }

        id = R.id.tv_frequency;
        TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
        if (tvFrequency == null) {
          break missingId;
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_product_name;
        EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
        if (tvProductName == null) {
          break missingId;
        }

        id = R.id.tv_rate;
        TextView tvRate = ViewBindings.findChildViewById(rootView, id);
        if (tvRate == null) {
          break missingId;
        }

        id = R.id.tv_sales;
        TextView tvSales = ViewBindings.findChildViewById(rootView, id);
        if (tvSales == null) {
          break missingId;
        }

        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_update_time;
        TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdateTime == null) {
          break missingId;
        }

        // All 18 child lookups succeeded; the root is cast again here, so rootView and
        // coordinatorLayout end up the same object.
        return new LayoutCompetitorTrackDetailBinding((CoordinatorLayout) rootView,
            binding_appBarLayout, clProduct, coordinatorLayout, ivProduct, ivRegion, llStatus,
            loading, mTab, mViewPager, tbSmallMenu, top, tvAsin, tvFrequency, tvPrice,
            tvProductName, tvRate, tvSales, tvStatus, tvUpdateTime);
      }
    }
    // Turns the failing int id into its full resource name, such as
    // com.garrotec.app:id/cl_product, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
