/*
 * Wraps the view tree of the layout_gp_select_pk layout so callers reach its nineteen named
 * children through typed final fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind, and
 * both paths end in bind. bind resolves every child in a fixed order and only then builds the
 * instance through the private constructor. The included toolbar is wrapped in its own
 * LayoutSelectPkToolbarBinding, so its children are reached through title. An instance holds
 * nothing beyond these view references.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutGpSelectPkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clCredit;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final LinearLayout llNest;

  /**
   * Holds the stub itself; once ViewStub.inflate() runs, the stub leaves the hierarchy and this
   * field keeps pointing at the detached stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvCredit;

  @NonNull
  public final ConstraintLayout switchContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a view, so getRoot() on it gives the included layout's root.
   */
  @NonNull
  public final LayoutSelectPkToolbarBinding title;

  @NonNull
  public final TextView tvBuyCredit;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNest;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever left null.
   */
  private LayoutGpSelectPkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAdd,
      @NonNull ConstraintLayout clCredit, @NonNull ConstraintLayout clPage,
      @NonNull LinearLayout llNest, @NonNull ViewStub loading, @NonNull View placeholder,
      @NonNull RecyclerView rvAdd, @NonNull RecyclerView rvCredit,
      @NonNull ConstraintLayout switchContent, @NonNull TabLayout tabLayout,
      @NonNull LayoutSelectPkToolbarBinding title, @NonNull TextView tvBuyCredit,
      @NonNull TextView tvCredit, @NonNull TextView tvMoney, @NonNull TextView tvNest,
      @NonNull TextView tvOldPrice, @NonNull TextView tvTip, @NonNull TextView tvUnit,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clCredit = clCredit;
    this.clPage = clPage;
    this.llNest = llNest;
    this.loading = loading;
    this.placeholder = placeholder;
    this.rvAdd = rvAdd;
    this.rvCredit = rvCredit;
    this.switchContent = switchContent;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvBuyCredit = tvBuyCredit;
    this.tvCredit = tvCredit;
    this.tvMoney = tvMoney;
    this.tvNest = tvNest;
    this.tvOldPrice = tvOldPrice;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpSelectPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_* attributes on the root get no parent to build layout params
    // from, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpSelectPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // the addView below does the attaching, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_gp_select_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every child filled in or throws, so there is no partially filled
   * result. For example, if cl_add and cl_credit are found but cl_page is not, the block is left
   * with id equal to R.id.cl_page and the exception names that view.
   */
  @NonNull
  public static LayoutGpSelectPkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break always leaves the id of the first
    // missing view in id.
    missingId: {
      id = R.id.cl_add;
      // findChildViewById searches only below rootView and skips rootView itself; the generic
      // result is cast at this assignment, so a view of another type under this id throws
      // ClassCastException.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_credit;
      ConstraintLayout clCredit = ViewBindings.findChildViewById(rootView, id);
      if (clCredit == null) {
        break missingId;
      }

      id = R.id.cl_page;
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

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_credit;
      RecyclerView rvCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvCredit == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to its own bind, which checks its
      // own children and can throw before any of the lookups below run.
      LayoutSelectPkToolbarBinding titleBinding = LayoutSelectPkToolbarBinding.bind(title);

      id = R.id.tv_buy_credit;
      TextView tvBuyCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutGpSelectPkBinding((ConstraintLayout) rootView, clAdd, clCredit, clPage,
          llNest, loading, placeholder, rvAdd, rvCredit, switchContent, tabLayout, titleBinding,
          tvBuyCredit, tvCredit, tvMoney, tvNest, tvOldPrice, tvTip, tvUnit, viewPage);
    }
    // getResourceName gives the id's full package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id it cannot name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
