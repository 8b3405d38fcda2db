/*
 * Binds layout_sort_smart_rule_select, a LinearLayout, to an object holding a nested
 * LayoutSmartPriceRulesBinding for the view under rule and a plain sortTypeOutside view. bind
 * finds rule and builds its nested binding first, then looks up sort_type_outside. It throws a
 * NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSortSmartRuleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding made from the view under rule, so that part's children are reached through this
   * object rather than through separate lookups.
   */
  @NonNull
  public final LayoutSmartPriceRulesBinding rule;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSortSmartRuleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSmartPriceRulesBinding rule, @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.rule = rule;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortSmartRuleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortSmartRuleSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_sort_smart_rule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortSmartRuleSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.rule;
      View rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }
      // Runs before sort_type_outside is checked, so a failure in the nested bind surfaces even
      // when that later child is also missing.
      LayoutSmartPriceRulesBinding binding_rule = LayoutSmartPriceRulesBinding.bind(rule);

      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // Argument order matches the constructor: root, nested rule binding, then the outside view;
      // a root that is not a LinearLayout throws ClassCastException here.
      return new LayoutSortSmartRuleSelectBinding((LinearLayout) rootView, binding_rule,
          sortTypeOutside);
    }
    // If rule is found but sort_type_outside is not, id holds sort_type_outside and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
