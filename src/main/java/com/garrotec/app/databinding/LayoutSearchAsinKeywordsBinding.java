/*
 * Binds the views of the layout_search_asin_keywords layout, rooted in a SwipeRefreshLayout, to
 * final fields, including three ViewStub placeholders and a nested binding for an included layout.
 * Both inflate methods finish in bind, which resolves each id in field order and builds the nested
 * LayoutCommonMarketplaceSearchBinding as soon as the filter view is found. It calls the private
 * constructor only after every lookup succeeds, and the first absent id stops it with a
 * NullPointerException naming that id. The root fills two slots, so getRoot() and the refresh
 * field return the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SwitchTranslationView;

public final class LayoutSearchAsinKeywordsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the stub itself; once a stub is inflated it leaves the hierarchy, so the inflated
   * content must be taken from ViewStub.inflate()'s return value rather than through this field.
   */
  @NonNull
  public final ViewStub asinEmpty;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same stub rule as asinEmpty.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Wraps the included layout's views through that binding's own bind on the included root, so its
   * views are reached as fields of this object rather than directly here.
   */
  @NonNull
  public final LayoutCommonMarketplaceSearchBinding filter;

  /**
   * Same stub rule as asinEmpty.
   */
  @NonNull
  public final ViewStub historyEmpty;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout rlAsin;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView sort;

  @NonNull
  public final SwitchTranslationView stvTranslation;

  @NonNull
  public final NestedScrollView svHistory;

  @NonNull
  public final SwipeRefreshLayout svKeywords;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvAsinNum;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvKeywordsNum;

  private LayoutSearchAsinKeywordsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub asinEmpty, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewStub empty, @NonNull LayoutCommonMarketplaceSearchBinding filter,
      @NonNull ViewStub historyEmpty, @NonNull LinearLayout llHistory,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout rlAsin,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvList, @NonNull TextView sort,
      @NonNull SwitchTranslationView stvTranslation, @NonNull NestedScrollView svHistory,
      @NonNull SwipeRefreshLayout svKeywords, @NonNull Toolbar tbSmallMenu,
      @NonNull TextView tvAsinNum, @NonNull TextView tvDemo, @NonNull TextView tvKeywordsNum) {
    this.rootView = rootView;
    this.asinEmpty = asinEmpty;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.filter = filter;
    this.historyEmpty = historyEmpty;
    this.llHistory = llHistory;
    this.refresh = refresh;
    this.rlAsin = rlAsin;
    this.rvHistory = rvHistory;
    this.rvKeywords = rvKeywords;
    this.rvList = rvList;
    this.sort = sort;
    this.stvTranslation = stvTranslation;
    this.svHistory = svHistory;
    this.svKeywords = svKeywords;
    this.tbSmallMenu = tbSmallMenu;
    this.tvAsinNum = tvAsinNum;
    this.tvDemo = tvDemo;
    this.tvKeywordsNum = tvKeywordsNum;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutSearchAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout root that bind needs, while still
    // letting the inflater build layout params for parent; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_asin_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the three stubs still in the hierarchy, since an inflated stub is no longer there to
   * be found and its lookup would end in the missing-view error.
   */
  @NonNull
  public static LayoutSearchAsinKeywordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.asin_empty;
      ViewStub asinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (asinEmpty == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids here are checked, so any failure it raises
      // comes ahead of a missing id further down this list.
      LayoutCommonMarketplaceSearchBinding binding_filter = LayoutCommonMarketplaceSearchBinding.bind(filter);

      id = R.id.history_empty;
      ViewStub historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // The root is taken as refresh directly; a root that is not a SwipeRefreshLayout fails here
      // with ClassCastException before the remaining lookups run.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rl_asin;
      ConstraintLayout rlAsin = ViewBindings.findChildViewById(rootView, id);
      if (rlAsin == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.stv_translation;
      SwitchTranslationView stvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (stvTranslation == null) {
        break missingId;
      }

      id = R.id.sv_history;
      NestedScrollView svHistory = ViewBindings.findChildViewById(rootView, id);
      if (svHistory == null) {
        break missingId;
      }

      id = R.id.sv_keywords;
      SwipeRefreshLayout svKeywords = ViewBindings.findChildViewById(rootView, id);
      if (svKeywords == null) {
        break missingId;
      }

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_asin_num;
      TextView tvAsinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAsinNum == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_keywords_num;
      TextView tvKeywordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsNum == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeds, so each field of the new binding is
      // non-null.
      return new LayoutSearchAsinKeywordsBinding((SwipeRefreshLayout) rootView, asinEmpty,
          coordinatorLayout, empty, binding_filter, historyEmpty, llHistory, refresh, rlAsin,
          rvHistory, rvKeywords, rvList, sort, stvTranslation, svHistory, svKeywords, tbSmallMenu,
          tvAsinNum, tvDemo, tvKeywordsNum);
    }
    // For a missing rv_keywords the message ends in ":id/rv_keywords" after the package name, the
    // form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
