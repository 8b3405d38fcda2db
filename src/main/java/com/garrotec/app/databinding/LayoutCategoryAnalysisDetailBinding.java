/*
 * Holds typed references to the views of the layout_category_analysis_detail layout, so callers
 * reach them through fields instead of id lookups. Either inflate builds the view tree and passes
 * it to bind, or bind is called on a tree inflated elsewhere. bind finds each required child under
 * the root, wraps the tab child in its own binding, and fills the final fields. It throws if any
 * child is absent, so a returned instance never holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutCategoryAnalysisDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the view it is given to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  /**
   * Holds a binding wrapped around the view with id tab rather than the raw view.
   */
  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding tab;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvProduct;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutCategoryAnalysisDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProduct,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SwitchTranslationView stvTranslation,
      @NonNull LayoutNewCommonTabPageNoScrollBinding tab, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView tvCategory, @NonNull TextView tvKeyword, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.stvTranslation = stvTranslation;
    this.tab = tab;
    this.tbSmallMenu = tbSmallMenu;
    this.tvCategory = tvCategory;
    this.tvKeyword = tvKeyword;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the new root through
   * addView.
   */
  @NonNull
  public static LayoutCategoryAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; passing parent still lets the inflater build layout parameters
    // for it.
    View root = inflater.inflate(R.layout.layout_category_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryAnalysisDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out to the code after this labeled block, where id still holds the
    // id being searched. For example, if app_bar_layout is found but cl_product is not, id equals
    // R.id.cl_product at the break, and the message names that view.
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

      id = R.id.stv_translation;
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws leaves this
      // method uncaught.
      LayoutNewCommonTabPageNoScrollBinding binding_tab = LayoutNewCommonTabPageNoScrollBinding.bind(tab);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      return new LayoutCategoryAnalysisDetailBinding((ConstraintLayout) rootView, appBarLayout,
          clProduct, coordinatorLayout, stvTranslation, binding_tab, tbSmallMenu, tvCategory,
          tvKeyword, tvProduct);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
