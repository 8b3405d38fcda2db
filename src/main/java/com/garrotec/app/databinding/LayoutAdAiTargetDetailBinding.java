/*
 * Wraps the layout_ad_ai_target_detail layout, rooted in a ConstraintLayout, so its app bar,
 * coordinator, toolbar, search EditText with a cancel image, filter and product containers and two
 * value text views are reachable as typed fields. The product and tabLayout children are wrapped
 * in LayoutSmallProductInfoBinding and LayoutNewCommonTabPageNoScrollBinding through those
 * classes' own bind methods. Both inflate overloads end in bind, which resolves ids in a fixed
 * order and throws a NullPointerException naming the first id that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutAdAiTargetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * Holds a nested binding built from the view found under the product id, not the view itself;
   * tabLayout below is set up the same way.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding product;

  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding tabLayout;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Private and called only from bind, once all 14 lookups have found a view.
   */
  private LayoutAdAiTargetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProduct,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText etSearch,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llProduct, @NonNull LayoutSmallProductInfoBinding product,
      @NonNull LayoutNewCommonTabPageNoScrollBinding tabLayout, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView tvFilter, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.llEdit = llEdit;
    this.llFilter = llFilter;
    this.llProduct = llProduct;
    this.product = product;
    this.tabLayout = tabLayout;
    this.tbSmallMenu = tbSmallMenu;
    this.tvFilter = tvFilter;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAiTargetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiTargetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached by addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_ai_target_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiTargetDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are checked from app_bar_layout down to tv_value2, with id set before each lookup. If
    // cl_product and tv_filter are both missing, the message names cl_product.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // The nested bind runs before tabLayout and the later ids are checked, and any exception it
      // throws passes out of this bind unchanged.
      LayoutSmallProductInfoBinding binding_product = LayoutSmallProductInfoBinding.bind(product);

      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Like product, this wraps the found view. A failure inside this nested call stops bind
      // before tbSmallMenu, tv_filter, tv_value1 and tv_value2 are looked up.
      LayoutNewCommonTabPageNoScrollBinding binding_tabLayout = LayoutNewCommonTabPageNoScrollBinding.bind(tabLayout);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // Reached only if every lookup found a view. The cast throws ClassCastException when the
      // view passed to bind is not a ConstraintLayout.
      return new LayoutAdAiTargetDetailBinding((ConstraintLayout) rootView, appBarLayout, clProduct,
          coordinatorLayout, etSearch, ivCancel, llEdit, llFilter, llProduct, binding_product,
          binding_tabLayout, tbSmallMenu, tvFilter, tvValue1, tvValue2);
    }
    // The message uses the resource entry name of the first missing id; getResourceName throws
    // Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
