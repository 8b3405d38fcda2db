/*
 * Wraps R.layout.layout_new_select_pk, whose ConstraintLayout root holds fifteen required child
 * views, among them a tab layout, a view pager, a view stub and several text views. inflate
 * creates the tree and hands it to bind, which finds each view under the root in declaration order
 * and passes them all to the private constructor. The fields are final and public, so callers read
 * the views directly, and the binding has no other state. A missing view or a root of another type
 * makes bind throw rather than return.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutNewSelectPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final LinearLayout llNest;

  /**
   * loading is the ViewStub itself as found at bind time; inflating the stub later swaps it out of
   * the hierarchy, and this field keeps pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub loading;

  /**
   * placeholder is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RelativeLayout rlMonthYear;

  @NonNull
  public final ConstraintLayout switchContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNest;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYear;

  /**
   * viewPage and tabLayout are bound separately, and nothing here links the tabs to the pager, so
   * callers set that up.
   */
  @NonNull
  public final ViewPager viewPage;

  private LayoutNewSelectPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPage, @NonNull LinearLayout llNest, @NonNull ViewStub loading,
      @NonNull View placeholder, @NonNull RelativeLayout rlMonthYear,
      @NonNull ConstraintLayout switchContent, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDiscount, @NonNull TextView tvMoney, @NonNull TextView tvMonth,
      @NonNull TextView tvNest, @NonNull TextView tvOldPrice, @NonNull TextView tvUnit,
      @NonNull TextView tvYear, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.clPage = clPage;
    this.llNest = llNest;
    this.loading = loading;
    this.placeholder = placeholder;
    this.rlMonthYear = rlMonthYear;
    this.switchContent = switchContent;
    this.tabLayout = tabLayout;
    this.tvDiscount = tvDiscount;
    this.tvMoney = tvMoney;
    this.tvMonth = tvMonth;
    this.tvNest = tvNest;
    this.tvOldPrice = tvOldPrice;
    this.tvUnit = tvUnit;
    this.tvYear = tvYear;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSelectPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSelectPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it shape the layout params; the attach is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_select_pk, parent, false);
    // The view is added before bind runs, so if bind then throws, root is left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSelectPkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view;
    // only the return inside the block escapes the error path.
    missingId: {
      id = R.id.cl_page;
      // Lookups run in declaration order, so if several views are missing the exception names the
      // first: cl_page before ll_nest, and so on.
      ConstraintLayout clPage = ViewBindings.findChildViewById(rootView, id);
      if (clPage == null) {
        break missingId;
      }

      id = R.id.ll_nest;
      LinearLayout llNest = ViewBindings.findChildViewById(rootView, id);
      if (llNest == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rl_month_year;
      RelativeLayout rlMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthYear == null) {
        break missingId;
      }

      id = R.id.switch_content;
      ConstraintLayout switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_nest;
      TextView tvNest = ViewBindings.findChildViewById(rootView, id);
      if (tvNest == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, and the
      // views found above are then discarded.
      return new LayoutNewSelectPkBinding((ConstraintLayout) rootView, clPage, llNest, loading,
          placeholder, rlMonthYear, switchContent, tabLayout, tvDiscount, tvMoney, tvMonth, tvNest,
          tvOldPrice, tvUnit, tvYear, viewPage);
    }
    // The message carries the full resource name, e.g. "com.garrotec.app:id/cl_page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
