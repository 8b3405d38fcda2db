/*
 * Gives typed access to the views of the layout_contrast_asin_keywords layout, whose root is a
 * SwipeRefreshLayout holding a toolbar, three RecyclerViews, a second SwipeRefreshLayout, a
 * NestedScrollView, two ViewStubs and several text and layout views. Both inflate overloads create
 * the tree and pass it to bind, which looks up every required child by id once and hands them to
 * the private constructor. The fields then stay fixed to those instances, so code using this
 * holder reaches the views without further searches.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutContrastAsinKeywordsBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ViewStub placeholder; once it is inflated the stub leaves the hierarchy, and this field
   * still points at the stub rather than at the view that replaced it.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ViewStub historyEmpty;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Refers to the same SwipeRefreshLayout as rootView, so getRoot() and refresh are one object and
   * refreshing state set through either affects the same widget.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlAsin;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView sort;

  @NonNull
  public final NestedScrollView svHistory;

  /**
   * A separate SwipeRefreshLayout found by id below the root and distinct from refresh, so its
   * refresh indicator is not the root's.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout svKeywords;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvKeywordsNum;

  private LayoutContrastAsinKeywordsBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub empty,
      @NonNull ViewStub historyEmpty, @NonNull LinearLayout llHistory,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlAsin, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvKeywords, @NonNull RecyclerView rvList, @NonNull TextView sort,
      @NonNull NestedScrollView svHistory,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout svKeywords,
      @NonNull Toolbar tbSmallMenu, @NonNull TextView tvDemo, @NonNull TextView tvHint,
      @NonNull TextView tvKeywordsNum) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.historyEmpty = historyEmpty;
    this.llHistory = llHistory;
    this.refresh = refresh;
    this.rlAsin = rlAsin;
    this.rvHistory = rvHistory;
    this.rvKeywords = rvKeywords;
    this.rvList = rvList;
    this.sort = sort;
    this.svHistory = svHistory;
    this.svKeywords = svKeywords;
    this.tbSmallMenu = tbSmallMenu;
    this.tvDemo = tvDemo;
    this.tvHint = tvHint;
    this.tvKeywordsNum = tvKeywordsNum;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContrastAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContrastAsinKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent used only for the root's layout params. Attachment
    // follows, so bind always gets the layout's root and not the parent.
    final View root = inflater.inflate(R.layout.layout_contrast_asin_keywords, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContrastAsinKeywordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the first child that was
    // not found. The checks run in declaration order and stop at the first gap.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history_empty;
      ViewStub historyEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // No lookup here: the child search covers only descendants of rootView, so the root itself
      // is taken as refresh by a cast, which throws ClassCastException if the layout root is
      // another type.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

      id = R.id.rl_asin;
      RelativeLayout rlAsin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAsin == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sv_history;
      NestedScrollView svHistory = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svHistory == null) {
        break missingId;
      }

      id = R.id.sv_keywords;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout svKeywords = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (svKeywords == null) {
        break missingId;
      }

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_keywords_num;
      TextView tvKeywordsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsNum == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every field of the holder is
      // non-null.
      return new LayoutContrastAsinKeywordsBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, coordinatorLayout,
          empty, historyEmpty, llHistory, refresh, rlAsin, rvHistory, rvKeywords, rvList, sort,
          svHistory, svKeywords, tbSmallMenu, tvDemo, tvHint, tvKeywordsNum);
    }
    // Turns the failing id into a resource name for the exception message; a layout lacking
    // tv_hint, for example, yields a message ending in id/tv_hint. Only that first missing view is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
