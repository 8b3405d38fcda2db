/*
 * Binds the views of the product home layout, whose root is a CoordinatorLayout and whose
 * descendants include an AppBarLayout, a Toolbar, a TabLayout, a RecyclerView, a
 * SwipeRefreshLayout, a RadioGroup and six RadioButtons. Both inflate overloads load the layout
 * and hand its root to bind. bind finds each required child by id in a fixed order and passes them
 * to the private constructor. Any missing id makes bind throw with that id's resource name, so a
 * binding is either complete or not created.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LayoutProductHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionSearch;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and getRoot return one
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dayHead;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final ImageView pEmptyImg;

  @NonNull
  public final TextView pEmptyTip;

  @NonNull
  public final RadioButton profit;

  @NonNull
  public final RadioButton profitRatio;

  @NonNull
  public final RadioButton quantity;

  @NonNull
  public final RadioButton refund;

  @NonNull
  public final RadioButton refundRatio;

  @NonNull
  public final HorizontalScrollView scrollSort;

  @NonNull
  public final RadioGroup sort;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final View splitDate;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the app's ShadowButton, so the view with this id must be that class or a subclass, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowButton tipOperator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton value;

  private LayoutProductHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionSearch, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView dayHead, @NonNull AppBarLayout header, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout loading, @NonNull ImageView pEmptyImg,
      @NonNull TextView pEmptyTip, @NonNull RadioButton profit, @NonNull RadioButton profitRatio,
      @NonNull RadioButton quantity, @NonNull RadioButton refund,
      @NonNull RadioButton refundRatio, @NonNull HorizontalScrollView scrollSort,
      @NonNull RadioGroup sort, @NonNull TextView sortHeader, @NonNull View splitDate,
      @NonNull TabLayout tabLayout, @NonNull ShadowButton tipOperator, @NonNull Toolbar toolbar,
      @NonNull RadioButton value) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.dayHead = dayHead;
    this.header = header;
    this.list = list;
    this.loading = loading;
    this.pEmptyImg = pEmptyImg;
    this.pEmptyTip = pEmptyTip;
    this.profit = profit;
    this.profitRatio = profitRatio;
    this.quantity = quantity;
    this.refund = refund;
    this.refundRatio = refundRatio;
    this.scrollSort = scrollSort;
    this.sort = sort;
    this.sortHeader = sortHeader;
    this.splitDate = splitDate;
    this.tabLayout = tabLayout;
    this.tipOperator = tipOperator;
    this.toolbar = toolbar;
    this.value = value;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_product_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Attachment happens before bind, so if a view is missing, bind throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view whose descendants hold every required id; the root must also be a
   * CoordinatorLayout for the casts to succeed.
   */
  @NonNull
  public static LayoutProductHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view not found;
    // reordering the steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.action_search;
      ImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      // The root is this view, and findChildViewById searches only beneath the root, so a cast is
      // used instead of a lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.day_head;
      TextView dayHead = ViewBindings.findChildViewById(rootView, id);
      if (dayHead == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.p_empty_img;
      ImageView pEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (pEmptyImg == null) {
        break missingId;
      }

      id = R.id.p_empty_tip;
      TextView pEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (pEmptyTip == null) {
        break missingId;
      }

      // The six RadioButtons are checked one at a time; if both profit and refund were absent,
      // only profit's id would be reported because it is checked first.
      id = R.id.profit;
      RadioButton profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profit_ratio;
      RadioButton profitRatio = ViewBindings.findChildViewById(rootView, id);
      if (profitRatio == null) {
        break missingId;
      }

      id = R.id.quantity;
      RadioButton quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.refund;
      RadioButton refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_ratio;
      RadioButton refundRatio = ViewBindings.findChildViewById(rootView, id);
      if (refundRatio == null) {
        break missingId;
      }

      id = R.id.scroll_sort;
      HorizontalScrollView scrollSort = ViewBindings.findChildViewById(rootView, id);
      if (scrollSort == null) {
        break missingId;
      }

      id = R.id.sort;
      RadioGroup sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_header;
      TextView sortHeader = ViewBindings.findChildViewById(rootView, id);
      if (sortHeader == null) {
        break missingId;
      }

      id = R.id.split_date;
      View splitDate = ViewBindings.findChildViewById(rootView, id);
      if (splitDate == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_operator;
      ShadowButton tipOperator = ViewBindings.findChildViewById(rootView, id);
      if (tipOperator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value;
      RadioButton value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; rootView is passed both as the root and as
      // coordinatorLayout.
      return new LayoutProductHomeBinding((CoordinatorLayout) rootView, actionSearch,
          coordinatorLayout, dayHead, header, list, loading, pEmptyImg, pEmptyTip, profit,
          profitRatio, quantity, refund, refundRatio, scrollSort, sort, sortHeader, splitDate,
          tabLayout, tipOperator, toolbar, value);
    }
    // getResourceName returns package, type and entry, so a missing list yields a message ending
    // in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, with the missing view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
