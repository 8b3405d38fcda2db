/*
 * Wraps the layout_new_ad_rule_apply tree: a RelativeLayout root with plain child views plus three
 * included sub-layouts. Each included sub-layout is exposed as its own binding object, not as a
 * view. bind finds each child by id in a fixed order. For an included sub-layout it finds that
 * sub-layout's root view and hands it at once to the matching binding's bind, before looking up
 * the next id. One instance therefore gives callers typed access to this layout's views and to the
 * views of the included ones.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutNewAdRuleApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final TextView confirmAction;

  @NonNull
  public final MaterialButton filterTypeOne;

  @NonNull
  public final MaterialButton filterTypeTwo;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Holds a nested binding, built in bind from the view with id ll_title, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding llTitle;

  /**
   * Nested binding built from the view with id page.
   */
  @NonNull
  public final LayoutCommonContentListBinding page;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlFilter;

  /**
   * Nested binding built from the view with id rl_input.
   */
  @NonNull
  public final LayoutInputSearchBinding rlInput;

  /**
   * Private; bind is the only caller, after it has found every view and built the three nested
   * bindings.
   */
  private LayoutNewAdRuleApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull TextView confirmAction,
      @NonNull MaterialButton filterTypeOne, @NonNull MaterialButton filterTypeTwo,
      @NonNull LinearLayout llFilter, @NonNull LayoutToolbarBinding llTitle,
      @NonNull LayoutCommonContentListBinding page, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlFilter, @NonNull LayoutInputSearchBinding rlInput) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.confirmAction = confirmAction;
    this.filterTypeOne = filterTypeOne;
    this.filterTypeTwo = filterTypeTwo;
    this.llFilter = llFilter;
    this.llTitle = llTitle;
    this.page = page;
    this.refresh = refresh;
    this.rlFilter = rlFilter;
    this.rlInput = rlInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAdRuleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAdRuleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. The parent
    // only selects the layout params type and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_ad_rule_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAdRuleApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break reports the first id that was missing. For
    // example, if ll_title is absent, id holds ll_title, LayoutToolbarBinding.bind is never
    // called, and page through rl_input are not searched for.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      TextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.filter_type_one;
      MaterialButton filterTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeOne == null) {
        break missingId;
      }

      id = R.id.filter_type_two;
      MaterialButton filterTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTwo == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View; the typed wrapper comes from the nested bind call just below.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // page, refresh, rl_filter and rl_input are checked.
      LayoutToolbarBinding binding_llTitle = LayoutToolbarBinding.bind(llTitle);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutCommonContentListBinding binding_page = LayoutCommonContentListBinding.bind(page);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_input;
      View rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }
      LayoutInputSearchBinding binding_rlInput = LayoutInputSearchBinding.bind(rlInput);

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException after all lookups and nested binds have succeeded.
      return new LayoutNewAdRuleApplyBinding((RelativeLayout) rootView, btnAdd, confirmAction,
          filterTypeOne, filterTypeTwo, llFilter, binding_llTitle, binding_page, refresh, rlFilter,
          binding_rlInput);
    }
    // Reached only by a break. The full resource name of the recorded id goes into the message of
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
