/*
 * Binds the views of a screen layout into one object of final fields; the layout has a coordinator
 * root, an app bar, a day radio group and an embedded tab page section. inflate creates the tree
 * and delegates to bind. bind looks up each required view in a fixed order, wraps the included
 * page layout in its own binding, and only then calls the private constructor. If any lookup
 * misses, bind throws an exception naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class LayoutSalesShopsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind; coordinatorLayout refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionSelectShop;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton changeCurrency;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the ViewStub found at bind time; if callers inflate it, they receive a different view,
   * and this field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RadioGroup groupDay;

  @NonNull
  public final RadioButton lastToday;

  @NonNull
  public final RadioButton lastYesterDay;

  /**
   * A nested binding over the included layout with id page, rather than a plain View.
   */
  @NonNull
  public final LayoutCommonTabPageContentBinding page;

  @NonNull
  public final RadioButton self;

  @NonNull
  public final TextView shopNameTotal;

  @NonNull
  public final TextView storeTitle;

  /**
   * Only bind calls this, so every argument has already been found or built.
   */
  private LayoutSalesShopsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionSelectShop, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton changeCurrency, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewStub empty, @NonNull RadioGroup groupDay, @NonNull RadioButton lastToday,
      @NonNull RadioButton lastYesterDay, @NonNull LayoutCommonTabPageContentBinding page,
      @NonNull RadioButton self, @NonNull TextView shopNameTotal, @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.actionSelectShop = actionSelectShop;
    this.appBarLayout = appBarLayout;
    this.changeCurrency = changeCurrency;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.groupDay = groupDay;
    this.lastToday = lastToday;
    this.lastYesterDay = lastYesterDay;
    this.page = page;
    this.self = self;
    this.shopNameTotal = shopNameTotal;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root itself. Attaching, when asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sales_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so on any break id is the one that failed. For example,
   * a layout lacking only self leaves id as R.id.self.
   */
  @NonNull
  public static LayoutSalesShopsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_select_shop;
      TextView actionSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectShop == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.change_currency;
      MaterialButton changeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (changeCurrency == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here,
      // before the later lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.group_day;
      RadioGroup groupDay = ViewBindings.findChildViewById(rootView, id);
      if (groupDay == null) {
        break missingId;
      }

      id = R.id.last_today;
      RadioButton lastToday = ViewBindings.findChildViewById(rootView, id);
      if (lastToday == null) {
        break missingId;
      }

      id = R.id.last_yester_day;
      RadioButton lastYesterDay = ViewBindings.findChildViewById(rootView, id);
      if (lastYesterDay == null) {
        break missingId;
      }

      id = R.id.page;
      // Looked up as a plain View and then handed to the nested binding's bind, which wraps it.
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutCommonTabPageContentBinding binding_page = LayoutCommonTabPageContentBinding.bind(page);

      id = R.id.self;
      RadioButton self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.shop_name_total;
      TextView shopNameTotal = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTotal == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // Every lookup and the nested bind have completed here.
      return new LayoutSalesShopsBinding((CoordinatorLayout) rootView, actionSelectShop,
          appBarLayout, changeCurrency, coordinatorLayout, empty, groupDay, lastToday,
          lastYesterDay, binding_page, self, shopNameTotal, storeTitle);
    }
    // Reports the resource name, such as "com.garrotec.app:id/group_day", instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
