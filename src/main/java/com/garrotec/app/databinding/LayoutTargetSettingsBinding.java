/*
 * Binds layout_target_settings, a ConstraintLayout root with twenty-one required children: seven
 * TextViews, three EditTexts, three MaterialCheckBoxes, three plain View lines, three inner
 * ConstraintLayouts, a LinearLayout and a Barrier. inflate builds the layout and hands its root to
 * bind. bind resolves the ids one at a time, in the order the fields are declared, and either
 * returns a binding holding them all or throws a NullPointerException naming the first one
 * missing. The binding keeps no state beyond these final references, which callers read through
 * the public fields and getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutTargetSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child view resolved by bind and set once in the constructor.
   */
  @NonNull
  public final TextView actionSave;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView kpiMonth;

  @NonNull
  public final ConstraintLayout layoutProfit;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final ConstraintLayout layoutSales;

  /**
   * Typed as plain View, so a view of any class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View profitLine;

  @NonNull
  public final EditText profitPrice;

  @NonNull
  public final MaterialCheckBox profitSwitch;

  @NonNull
  public final TextView profitSymbol;

  @NonNull
  public final EditText rate;

  @NonNull
  public final View rateLine;

  @NonNull
  public final MaterialCheckBox rateSwitch;

  @NonNull
  public final TextView rateSymbol;

  @NonNull
  public final MaterialCheckBox saleSwitch;

  @NonNull
  public final View salesLine;

  @NonNull
  public final EditText salesPrice;

  @NonNull
  public final TextView salesSymbol;

  @NonNull
  public final TextView selectTip;

  /**
   * Barrier is a ConstraintLayout helper view, but it is still looked up and null-checked like the
   * visible children, so its id must exist in the layout.
   */
  @NonNull
  public final Barrier split;

  @NonNull
  public final TextView teamNameTitle;

  /**
   * Many parameters share a type, such as the seven TextViews. A reordering here would still
   * compile while assigning views to the wrong fields, so keep the order aligned with the call in
   * bind.
   */
  private LayoutTargetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull LinearLayout inputLayout, @NonNull TextView kpiMonth,
      @NonNull ConstraintLayout layoutProfit, @NonNull ConstraintLayout layoutRate,
      @NonNull ConstraintLayout layoutSales, @NonNull View profitLine,
      @NonNull EditText profitPrice, @NonNull MaterialCheckBox profitSwitch,
      @NonNull TextView profitSymbol, @NonNull EditText rate, @NonNull View rateLine,
      @NonNull MaterialCheckBox rateSwitch, @NonNull TextView rateSymbol,
      @NonNull MaterialCheckBox saleSwitch, @NonNull View salesLine, @NonNull EditText salesPrice,
      @NonNull TextView salesSymbol, @NonNull TextView selectTip, @NonNull Barrier split,
      @NonNull TextView teamNameTitle) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.inputLayout = inputLayout;
    this.kpiMonth = kpiMonth;
    this.layoutProfit = layoutProfit;
    this.layoutRate = layoutRate;
    this.layoutSales = layoutSales;
    this.profitLine = profitLine;
    this.profitPrice = profitPrice;
    this.profitSwitch = profitSwitch;
    this.profitSymbol = profitSymbol;
    this.rate = rate;
    this.rateLine = rateLine;
    this.rateSwitch = rateSwitch;
    this.rateSymbol = rateSymbol;
    this.saleSwitch = saleSwitch;
    this.salesLine = salesLine;
    this.salesPrice = salesPrice;
    this.salesSymbol = salesSymbol;
    this.selectTip = selectTip;
    this.split = split;
    this.teamNameTitle = teamNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View return type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static LayoutTargetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root. Attaching is left to addView below, which
    // requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_target_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_save;
      // This is the first of twenty-one checks. Each one ends the block at the first null, so
      // later ids are never searched once a lookup fails.
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.kpi_month;
      TextView kpiMonth = ViewBindings.findChildViewById(rootView, id);
      if (kpiMonth == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      // Inner containers are resolved by id like the other views. Because the search reaches
      // descendants of the root's children, views nested inside these containers are found as
      // well.
      ConstraintLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      ConstraintLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_sales;
      ConstraintLayout layoutSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutSales == null) {
        break missingId;
      }

      id = R.id.profit_line;
      View profitLine = ViewBindings.findChildViewById(rootView, id);
      if (profitLine == null) {
        break missingId;
      }

      id = R.id.profit_price;
      EditText profitPrice = ViewBindings.findChildViewById(rootView, id);
      if (profitPrice == null) {
        break missingId;
      }

      id = R.id.profit_switch;
      MaterialCheckBox profitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profitSwitch == null) {
        break missingId;
      }

      id = R.id.profit_symbol;
      TextView profitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (profitSymbol == null) {
        break missingId;
      }

      id = R.id.rate;
      // rate is an EditText, so a view of another class under R.id.rate throws ClassCastException
      // here, before the null check.
      EditText rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_line;
      View rateLine = ViewBindings.findChildViewById(rootView, id);
      if (rateLine == null) {
        break missingId;
      }

      id = R.id.rate_switch;
      MaterialCheckBox rateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rateSwitch == null) {
        break missingId;
      }

      id = R.id.rate_symbol;
      TextView rateSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rateSymbol == null) {
        break missingId;
      }

      id = R.id.sale_switch;
      MaterialCheckBox saleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saleSwitch == null) {
        break missingId;
      }

      id = R.id.sales_line;
      View salesLine = ViewBindings.findChildViewById(rootView, id);
      if (salesLine == null) {
        break missingId;
      }

      id = R.id.sales_price;
      EditText salesPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesPrice == null) {
        break missingId;
      }

      id = R.id.sales_symbol;
      TextView salesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (salesSymbol == null) {
        break missingId;
      }

      id = R.id.select_tip;
      TextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.split;
      Barrier split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.team_name_title;
      TextView teamNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast requires a ConstraintLayout root, and the arguments
      // follow the constructor's parameter order.
      return new LayoutTargetSettingsBinding((ConstraintLayout) rootView, actionSave, inputLayout,
          kpiMonth, layoutProfit, layoutRate, layoutSales, profitLine, profitPrice, profitSwitch,
          profitSymbol, rate, rateLine, rateSwitch, rateSymbol, saleSwitch, salesLine, salesPrice,
          salesSymbol, selectTip, split, teamNameTitle);
    }
    // id holds the failing lookup: if kpi_month is absent, the first two views were found, id is
    // R.id.kpi_month, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
