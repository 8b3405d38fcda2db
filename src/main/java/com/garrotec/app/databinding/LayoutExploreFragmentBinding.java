/*
 * Wraps a view tree inflated from R.layout.layout_explore_fragment in one object, whose final
 * fields point at 27 child views and one nested binding, so callers reach them without repeated
 * lookups. Control runs from either inflate overload into bind. bind looks every id up under the
 * root and stops at the first one absent; otherwise it hands all references to the private
 * constructor. Nothing changes after construction, and each instance belongs to the one root view
 * it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutExploreFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, so callers
   * always see it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clFree;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Holds the nested binding for the ic_input view, not the view itself, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNewInputSearchBinding icInput;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final NestedScrollView llTool2;

  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated it removes itself from its
   * parent, so from then on this field points at a detached view and the inflated content must be
   * reached another way.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView moreTip;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvOperations;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAmazonProduct;

  @NonNull
  public final MediumBoldTextView tvIntegralQuota;

  @NonNull
  public final TextView tvKeywordLabel;

  @NonNull
  public final TextView tvMyProduct;

  @NonNull
  public final TextView tvOperationsLabel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPointTip;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvToolLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private LayoutExploreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDel, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clFree, @NonNull ConstraintLayout clRating,
      @NonNull ConstraintLayout clSearch, @NonNull LayoutNewInputSearchBinding icInput,
      @NonNull ImageView ivIntegral, @NonNull ImageView ivScan, @NonNull ImageView leftIcon,
      @NonNull LinearLayout llRegion, @NonNull NestedScrollView llTool2, @NonNull ViewStub loading,
      @NonNull TextView moreTip, @NonNull ImageView rightIcon, @NonNull RecyclerView rvKeyword,
      @NonNull RecyclerView rvOperations, @NonNull RecyclerView rvTool, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAmazonProduct,
      @NonNull MediumBoldTextView tvIntegralQuota, @NonNull TextView tvKeywordLabel,
      @NonNull TextView tvMyProduct, @NonNull TextView tvOperationsLabel, @NonNull TextView tvPay,
      @NonNull TextView tvPointTip, @NonNull TextView tvRateLabel, @NonNull TextView tvToolLabel) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.appBarLayout = appBarLayout;
    this.clFree = clFree;
    this.clRating = clRating;
    this.clSearch = clSearch;
    this.icInput = icInput;
    this.ivIntegral = ivIntegral;
    this.ivScan = ivScan;
    this.leftIcon = leftIcon;
    this.llRegion = llRegion;
    this.llTool2 = llTool2;
    this.loading = loading;
    this.moreTip = moreTip;
    this.rightIcon = rightIcon;
    this.rvKeyword = rvKeyword;
    this.rvOperations = rvOperations;
    this.rvTool = rvTool;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAmazonProduct = tvAmazonProduct;
    this.tvIntegralQuota = tvIntegralQuota;
    this.tvKeywordLabel = tvKeywordLabel;
    this.tvMyProduct = tvMyProduct;
    this.tvOperationsLabel = tvOperationsLabel;
    this.tvPay = tvPay;
    this.tvPointTip = tvPointTip;
    this.tvRateLabel = tvRateLabel;
    this.tvToolLabel = tvToolLabel;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, the type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the caller must add the
   * returned root to a container before it is shown.
   */
  @NonNull
  public static LayoutExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static LayoutExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params of the
    // parent's type without adding it; the add is done separately just below.
    View root = inflater.inflate(R.layout.layout_explore_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind throws, a root already added to parent stays
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, but rootView must itself be a
   * ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static LayoutExploreFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found,
    // skips the return and falls through to the throw. Lookups run in the listed order: if iv_scan
    // and tv_pay are both absent, id stops at R.id.iv_scan and only that view is named.
    missingId: {
      id = R.id.action_del;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view with this id but another class
      // throws ClassCastException instead of giving null.
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_free;
      ConstraintLayout clFree = ViewBindings.findChildViewById(rootView, id);
      if (clFree == null) {
        break missingId;
      }

      id = R.id.cl_rating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.ic_input;
      // Looked up as a plain View, because only its subtree matters here; the next step binds it.
      View icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }
      // Runs once ic_input is known to be present and before iv_integral is searched, so anything
      // the nested bind reports surfaces ahead of the later ids.
      LayoutNewInputSearchBinding binding_icInput = LayoutNewInputSearchBinding.bind(icInput);

      id = R.id.iv_integral;
      ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_tool2;
      NestedScrollView llTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llTool2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more_tip;
      TextView moreTip = ViewBindings.findChildViewById(rootView, id);
      if (moreTip == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_operations;
      RecyclerView rvOperations = ViewBindings.findChildViewById(rootView, id);
      if (rvOperations == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_amazon_product;
      TextView tvAmazonProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazonProduct == null) {
        break missingId;
      }

      id = R.id.tv_integral_quota;
      MediumBoldTextView tvIntegralQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralQuota == null) {
        break missingId;
      }

      id = R.id.tv_keyword_label;
      TextView tvKeywordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_product;
      TextView tvMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProduct == null) {
        break missingId;
      }

      id = R.id.tv_operations_label;
      TextView tvOperationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point_tip;
      TextView tvPointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTip == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_tool_label;
      TextView tvToolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToolLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null as the field
      // annotations require. The argument order must match the constructor's parameter order,
      // since many share the TextView type and a swap would still compile.
      return new LayoutExploreFragmentBinding((ConstraintLayout) rootView, actionDel, appBarLayout,
          clFree, clRating, clSearch, binding_icInput, ivIntegral, ivScan, leftIcon, llRegion,
          llTool2, loading, moreTip, rightIcon, rvKeyword, rvOperations, rvTool, toolbar,
          toolbarTitle, tvAmazonProduct, tvIntegralQuota, tvKeywordLabel, tvMyProduct,
          tvOperationsLabel, tvPay, tvPointTip, tvRateLabel, tvToolLabel);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.garrotec.app:id/action_del, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException even though it reports a layout element that is not
    // there, not a null dereference in this code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
