/*
 * Wraps the views of the store layout, whose root is a ScrollView, in one object with a typed,
 * non-null field per view. A caller gets an instance from inflate, which builds the layout and
 * then calls bind, or from bind on a view tree it already has. bind looks up each required id in a
 * fixed order beneath the root and stops at the first id it cannot find. Three of the fields are
 * bindings for nested layouts rather than views, and each is built by calling that layout's own
 * bind on the matching child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStoreFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; bind fills it by casting the view it was
   * given to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionSet;

  @NonNull
  public final TextView bestSkuHead;

  /**
   * A binding for a nested layout rather than a view: bind finds the child with id best_sku_layout
   * and passes it to LayoutAdValueItemBinding.bind, so the nested views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutAdValueItemBinding bestSkuLayout;

  /**
   * Nested binding over the best_sku_product child, built by LayoutCommonHeaderStyle1Binding.bind
   * in the same way as bestSkuLayout.
   */
  @NonNull
  public final LayoutCommonHeaderStyle1Binding bestSkuProduct;

  @NonNull
  public final MaterialCardView bestTeamContent;

  @NonNull
  public final TextView bestTeamHead;

  /**
   * Uses the same binding class as bestSkuLayout, but it is a separate instance over the
   * best_team_layout subtree, so the two never share views.
   */
  @NonNull
  public final LayoutAdValueItemBinding bestTeamLayout;

  @NonNull
  public final TextView bestTeamName;

  @NonNull
  public final ConstraintLayout currentMonthLayout;

  @NonNull
  public final TextView historyKpiSummary;

  @NonNull
  public final LinearLayout historyMonthLayout;

  @NonNull
  public final LinearLayout kpiItemProfitLayout;

  @NonNull
  public final LinearLayout kpiItemProfitRateLayout;

  @NonNull
  public final LinearLayout kpiItemSaleLayout;

  @NonNull
  public final LinearLayout kpiItemsLayout;

  @NonNull
  public final TextView monthCurrent;

  @NonNull
  public final TextView monthEnd;

  /**
   * Typed as ProgressBar rather than TextView, so bind casts the month_percent view to
   * ProgressBar.
   */
  @NonNull
  public final ProgressBar monthPercent;

  @NonNull
  public final TextView monthSelect;

  @NonNull
  public final TextView monthStart;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView teamKpiBestSkuTeam;

  @NonNull
  public final TextView teamKpiBestSkuTeamName;

  @NonNull
  public final TextView teamKpiCurrentProfit;

  @NonNull
  public final TextView teamKpiCurrentProfitRate;

  @NonNull
  public final TextView teamKpiCurrentSale;

  @NonNull
  public final TextView teamKpiProfitPercent;

  @NonNull
  public final TextView teamKpiProfitRatePercent;

  @NonNull
  public final TextView teamKpiProfitRateResult;

  @NonNull
  public final TextView teamKpiProfitRateTarget;

  @NonNull
  public final TextView teamKpiProfitRateValue;

  @NonNull
  public final TextView teamKpiProfitResult;

  @NonNull
  public final TextView teamKpiProfitTarget;

  @NonNull
  public final TextView teamKpiProfitValue;

  @NonNull
  public final TextView teamKpiSalePercent;

  @NonNull
  public final TextView teamKpiSaleResult;

  @NonNull
  public final TextView teamKpiSaleTarget;

  @NonNull
  public final TextView teamKpiSaleValue;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null. The argument order in bind's call must match this parameter list exactly, because
   * many neighbouring parameters share the type TextView and a swap would still compile.
   */
  private LayoutStoreFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView actionSet,
      @NonNull TextView bestSkuHead, @NonNull LayoutAdValueItemBinding bestSkuLayout,
      @NonNull LayoutCommonHeaderStyle1Binding bestSkuProduct,
      @NonNull MaterialCardView bestTeamContent, @NonNull TextView bestTeamHead,
      @NonNull LayoutAdValueItemBinding bestTeamLayout, @NonNull TextView bestTeamName,
      @NonNull ConstraintLayout currentMonthLayout, @NonNull TextView historyKpiSummary,
      @NonNull LinearLayout historyMonthLayout, @NonNull LinearLayout kpiItemProfitLayout,
      @NonNull LinearLayout kpiItemProfitRateLayout, @NonNull LinearLayout kpiItemSaleLayout,
      @NonNull LinearLayout kpiItemsLayout, @NonNull TextView monthCurrent,
      @NonNull TextView monthEnd, @NonNull ProgressBar monthPercent, @NonNull TextView monthSelect,
      @NonNull TextView monthStart, @NonNull TextView monthTitle,
      @NonNull TextView teamKpiBestSkuTeam, @NonNull TextView teamKpiBestSkuTeamName,
      @NonNull TextView teamKpiCurrentProfit, @NonNull TextView teamKpiCurrentProfitRate,
      @NonNull TextView teamKpiCurrentSale, @NonNull TextView teamKpiProfitPercent,
      @NonNull TextView teamKpiProfitRatePercent, @NonNull TextView teamKpiProfitRateResult,
      @NonNull TextView teamKpiProfitRateTarget, @NonNull TextView teamKpiProfitRateValue,
      @NonNull TextView teamKpiProfitResult, @NonNull TextView teamKpiProfitTarget,
      @NonNull TextView teamKpiProfitValue, @NonNull TextView teamKpiSalePercent,
      @NonNull TextView teamKpiSaleResult, @NonNull TextView teamKpiSaleTarget,
      @NonNull TextView teamKpiSaleValue) {
    this.rootView = rootView;
    this.actionSet = actionSet;
    this.bestSkuHead = bestSkuHead;
    this.bestSkuLayout = bestSkuLayout;
    this.bestSkuProduct = bestSkuProduct;
    this.bestTeamContent = bestTeamContent;
    this.bestTeamHead = bestTeamHead;
    this.bestTeamLayout = bestTeamLayout;
    this.bestTeamName = bestTeamName;
    this.currentMonthLayout = currentMonthLayout;
    this.historyKpiSummary = historyKpiSummary;
    this.historyMonthLayout = historyMonthLayout;
    this.kpiItemProfitLayout = kpiItemProfitLayout;
    this.kpiItemProfitRateLayout = kpiItemProfitRateLayout;
    this.kpiItemSaleLayout = kpiItemSaleLayout;
    this.kpiItemsLayout = kpiItemsLayout;
    this.monthCurrent = monthCurrent;
    this.monthEnd = monthEnd;
    this.monthPercent = monthPercent;
    this.monthSelect = monthSelect;
    this.monthStart = monthStart;
    this.monthTitle = monthTitle;
    this.teamKpiBestSkuTeam = teamKpiBestSkuTeam;
    this.teamKpiBestSkuTeamName = teamKpiBestSkuTeamName;
    this.teamKpiCurrentProfit = teamKpiCurrentProfit;
    this.teamKpiCurrentProfitRate = teamKpiCurrentProfitRate;
    this.teamKpiCurrentSale = teamKpiCurrentSale;
    this.teamKpiProfitPercent = teamKpiProfitPercent;
    this.teamKpiProfitRatePercent = teamKpiProfitRatePercent;
    this.teamKpiProfitRateResult = teamKpiProfitRateResult;
    this.teamKpiProfitRateTarget = teamKpiProfitRateTarget;
    this.teamKpiProfitRateValue = teamKpiProfitRateValue;
    this.teamKpiProfitResult = teamKpiProfitResult;
    this.teamKpiProfitTarget = teamKpiProfitTarget;
    this.teamKpiProfitValue = teamKpiProfitValue;
    this.teamKpiSalePercent = teamKpiSalePercent;
    this.teamKpiSaleResult = teamKpiSaleResult;
    this.teamKpiSaleTarget = teamKpiSaleTarget;
    this.teamKpiSaleValue = teamKpiSaleValue;
  }

  /**
   * Returns the same ScrollView that bind was given, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root has no parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static LayoutStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The parent is still passed to the inflater when attachToParent is false, which lets
   * the root's layout parameters be built for that parent type.
   */
  @NonNull
  public static LayoutStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here because inflating with attach set to true returns the parent
    // instead of the layout's root, and bind would then cast the parent to ScrollView.
    View root = inflater.inflate(R.layout.layout_store_fragment, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. The lookups search under the root itself, so they give
      // the same result whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in declaration order and keeps the last id it tried in id. Any null
   * lookup breaks out of the labeled block, which turns that id into a NullPointerException. If
   * every view is found, the block returns a new binding, so the throw after the block is reached
   * only through a break. There is no partial result: either every field is filled or no binding
   * is returned.
   */
  @NonNull
  public static LayoutStoreFragmentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The label turns each null check into a jump to the error path, so one throw statement serves
    // every id. Only the first missing id in this order is reported, even when several are absent.
    missingId: {
      id = R.id.action_set;
      // The cast is unchecked: if a view with this id exists but is not a TextView, a
      // ClassCastException is thrown here instead of the missing-view error.
      TextView actionSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSet == null) {
        break missingId;
      }

      id = R.id.best_sku_head;
      TextView bestSkuHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestSkuHead == null) {
        break missingId;
      }

      id = R.id.best_sku_layout;
      // Looked up as a plain View with no cast, because only its nested binding is stored. If a
      // view inside the nested layout is missing, LayoutAdValueItemBinding.bind reports that
      // nested id rather than an id from this layout.
      View bestSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSkuLayout == null) {
        break missingId;
      }
      LayoutAdValueItemBinding binding_bestSkuLayout = LayoutAdValueItemBinding.bind(bestSkuLayout);

      id = R.id.best_sku_product;
      View bestSkuProduct = ViewBindings.findChildViewById(rootView, id);
      if (bestSkuProduct == null) {
        break missingId;
      }
      LayoutCommonHeaderStyle1Binding binding_bestSkuProduct = LayoutCommonHeaderStyle1Binding.bind(bestSkuProduct);

      id = R.id.best_team_content;
      // Cast to MaterialCardView; the same rule as the TextView casts holds if the view found has
      // another type.
      MaterialCardView bestTeamContent = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bestTeamContent == null) {
        break missingId;
      }

      id = R.id.best_team_head;
      TextView bestTeamHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestTeamHead == null) {
        break missingId;
      }

      id = R.id.best_team_layout;
      View bestTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestTeamLayout == null) {
        break missingId;
      }
      LayoutAdValueItemBinding binding_bestTeamLayout = LayoutAdValueItemBinding.bind(bestTeamLayout);

      id = R.id.best_team_name;
      TextView bestTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestTeamName == null) {
        break missingId;
      }

      id = R.id.current_month_layout;
      ConstraintLayout currentMonthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentMonthLayout == null) {
        break missingId;
      }

      id = R.id.history_kpi_summary;
      TextView historyKpiSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyKpiSummary == null) {
        break missingId;
      }

      id = R.id.history_month_layout;
      LinearLayout historyMonthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyMonthLayout == null) {
        break missingId;
      }

      id = R.id.kpi_item_profit_layout;
      LinearLayout kpiItemProfitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpiItemProfitLayout == null) {
        break missingId;
      }

      id = R.id.kpi_item_profit_rate_layout;
      LinearLayout kpiItemProfitRateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpiItemProfitRateLayout == null) {
        break missingId;
      }

      id = R.id.kpi_item_sale_layout;
      LinearLayout kpiItemSaleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpiItemSaleLayout == null) {
        break missingId;
      }

      id = R.id.kpi_items_layout;
      LinearLayout kpiItemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpiItemsLayout == null) {
        break missingId;
      }

      id = R.id.month_current;
      TextView monthCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthCurrent == null) {
        break missingId;
      }

      id = R.id.month_end;
      TextView monthEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthEnd == null) {
        break missingId;
      }

      id = R.id.month_percent;
      // If month_percent is present but is not a ProgressBar, the cast fails with
      // ClassCastException before the null check runs.
      ProgressBar monthPercent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (monthPercent == null) {
        break missingId;
      }

      id = R.id.month_select;
      TextView monthSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthSelect == null) {
        break missingId;
      }

      id = R.id.month_start;
      TextView monthStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthStart == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.team_kpi_best_sku_team;
      TextView teamKpiBestSkuTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiBestSkuTeam == null) {
        break missingId;
      }

      id = R.id.team_kpi_best_sku_team_name;
      TextView teamKpiBestSkuTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiBestSkuTeamName == null) {
        break missingId;
      }

      id = R.id.team_kpi_current_profit;
      TextView teamKpiCurrentProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiCurrentProfit == null) {
        break missingId;
      }

      id = R.id.team_kpi_current_profit_rate;
      TextView teamKpiCurrentProfitRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiCurrentProfitRate == null) {
        break missingId;
      }

      id = R.id.team_kpi_current_sale;
      TextView teamKpiCurrentSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiCurrentSale == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_percent;
      TextView teamKpiProfitPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitPercent == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_rate_percent;
      TextView teamKpiProfitRatePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitRatePercent == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_rate_result;
      TextView teamKpiProfitRateResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitRateResult == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_rate_target;
      TextView teamKpiProfitRateTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitRateTarget == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_rate_value;
      TextView teamKpiProfitRateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitRateValue == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_result;
      TextView teamKpiProfitResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitResult == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_target;
      TextView teamKpiProfitTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitTarget == null) {
        break missingId;
      }

      id = R.id.team_kpi_profit_value;
      TextView teamKpiProfitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiProfitValue == null) {
        break missingId;
      }

      id = R.id.team_kpi_sale_percent;
      TextView teamKpiSalePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiSalePercent == null) {
        break missingId;
      }

      id = R.id.team_kpi_sale_result;
      TextView teamKpiSaleResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiSaleResult == null) {
        break missingId;
      }

      id = R.id.team_kpi_sale_target;
      TextView teamKpiSaleTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiSaleTarget == null) {
        break missingId;
      }

      id = R.id.team_kpi_sale_value;
      // The last required lookup; the constructor below is reached only once this one also
      // succeeds.
      TextView teamKpiSaleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamKpiSaleValue == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a ScrollView
      // fails here with ClassCastException even when every child id is present.
      return new LayoutStoreFragmentBinding((ScrollView) rootView, actionSet, bestSkuHead,
          binding_bestSkuLayout, binding_bestSkuProduct, bestTeamContent, bestTeamHead,
          binding_bestTeamLayout, bestTeamName, currentMonthLayout, historyKpiSummary,
          historyMonthLayout, kpiItemProfitLayout, kpiItemProfitRateLayout, kpiItemSaleLayout,
          kpiItemsLayout, monthCurrent, monthEnd, monthPercent, monthSelect, monthStart, monthTitle,
          teamKpiBestSkuTeam, teamKpiBestSkuTeamName, teamKpiCurrentProfit, teamKpiCurrentProfitRate,
          teamKpiCurrentSale, teamKpiProfitPercent, teamKpiProfitRatePercent, teamKpiProfitRateResult,
          teamKpiProfitRateTarget, teamKpiProfitRateValue, teamKpiProfitResult, teamKpiProfitTarget,
          teamKpiProfitValue, teamKpiSalePercent, teamKpiSaleResult, teamKpiSaleTarget,
          teamKpiSaleValue);
    }
    // id still holds the id whose lookup returned null. For example, if month_end is the first id
    // not found, every later lookup is skipped and getResourceName gives its full name in the
    // package:id/month_end form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that full name, so it ends with id/month_end in the
    // example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
