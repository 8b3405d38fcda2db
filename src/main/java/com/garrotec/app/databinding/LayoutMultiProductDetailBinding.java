/*
 * Gives callers typed, final references to the children of the layout_multi_product_detail layout,
 * which is rooted at a ConstraintLayout. Its required children include an app bar, a coordinator
 * layout, a toolbar, a radio button, a list and seven included layouts. bind looks up the sixteen
 * children by id in declaration order and wraps each included view in its own binding class as
 * soon as it is found. The private constructor runs only after every lookup has succeeded. inflate
 * creates the tree and delegates to bind, so both entry points go through the same checks.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Included layout wrapped in a LayoutCommonFilterBinding; its inner views are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LayoutProductInventoryBinding inventory;

  @NonNull
  public final View line;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  /**
   * Same binding type as rating: the one included layout appears twice, and the distinct ids
   * nature and rating keep the two instances apart.
   */
  @NonNull
  public final LayoutProductRatingBinding nature;

  @NonNull
  public final LayoutProductRatingBinding rating;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding tabLayout;

  /**
   * The androidx appcompat Toolbar, so bind's cast requires that class, not the platform toolbar,
   * for id tbSmallMenu.
   */
  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvGotoMap;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that all
   * sixteen references are non-null.
   */
  private LayoutMultiProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clProduct, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutCommonFilterBinding filter, @NonNull LayoutMultiProductHeaderBinding header,
      @NonNull LayoutProductInventoryBinding inventory, @NonNull View line,
      @NonNull LayoutCommonLoadBinding loading, @NonNull LayoutProductRatingBinding nature,
      @NonNull LayoutProductRatingBinding rating, @NonNull RadioButton rbDate,
      @NonNull RecyclerView rvSummary, @NonNull LayoutNewCommonTabPageNoScrollBinding tabLayout,
      @NonNull Toolbar tbSmallMenu, @NonNull TextView tvGotoMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clDate = clDate;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.header = header;
    this.inventory = inventory;
    this.line = line;
    this.loading = loading;
    this.nature = nature;
    this.rating = rating;
    this.rbDate = rbDate;
    this.rvSummary = rvSummary;
    this.tabLayout = tabLayout;
    this.tbSmallMenu = tbSmallMenu;
    this.tvGotoMap = tvGotoMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching, when requested, happens afterward with
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A failed lookup breaks out of this block with id holding the id that was not found. For
    // example, if header is missing, id stays R.id.header, and the later lookups and nested bind
    // calls are skipped.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // Only the numeric value of R.id.coordinatorLayout matters here; the field name of the id
      // does not have to match the naming style of the others.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.inventory;
      View inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }
      LayoutProductInventoryBinding binding_inventory = LayoutProductInventoryBinding.bind(inventory);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.nature;
      View nature = ViewBindings.findChildViewById(rootView, id);
      if (nature == null) {
        break missingId;
      }
      // nature and rating are bound by separate calls on separate views, so each nested binding
      // looks up its children only inside its own include.
      LayoutProductRatingBinding binding_nature = LayoutProductRatingBinding.bind(nature);

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      LayoutProductRatingBinding binding_rating = LayoutProductRatingBinding.bind(rating);

      id = R.id.rb_date;
      RadioButton rbDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The included tab view gets its own binding, so its children are found relative to
      // tabLayout, not to rootView.
      LayoutNewCommonTabPageNoScrollBinding binding_tabLayout = LayoutNewCommonTabPageNoScrollBinding.bind(tabLayout);

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_goto_map;
      TextView tvGotoMap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoMap == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and all seven nested bind calls have completed.
      return new LayoutMultiProductDetailBinding((ConstraintLayout) rootView, appBarLayout, clDate,
          clProduct, coordinatorLayout, binding_filter, binding_header, binding_inventory, line,
          binding_loading, binding_nature, binding_rating, rbDate, rvSummary, binding_tabLayout,
          tbSmallMenu, tvGotoMap);
    }
    // getResourceName yields the full package:type/entry name of the first missing view, which the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
