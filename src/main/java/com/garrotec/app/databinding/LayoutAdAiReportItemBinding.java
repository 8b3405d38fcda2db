/*
 * Wraps the layout_ad_ai_report_item layout, rooted in a ConstraintLayout, so its barrier, two
 * flexbox rows, linear containers, text views and image view are reachable as typed fields. Five
 * of its children are includes: ll_acos, ll_frequency, ll_order, ll_sales and ll_spend. Each
 * include is wrapped in its own LayoutAdAiReportIndexBinding by calling that class's bind on the
 * included root, so the tv_key, tv_pop and tv_value inside each include are resolved separately.
 * Both inflate overloads end in bind, which checks ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAdAiReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout flValue;

  @NonNull
  public final FlexboxLayout flValue1;

  /**
   * Holds a nested binding rather than a view; the same is true of llFrequency, llOrder, llSales
   * and llSpend. Each was built from the view found under its own include id.
   */
  @NonNull
  public final LayoutAdAiReportIndexBinding llAcos;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LayoutAdAiReportIndexBinding llFrequency;

  @NonNull
  public final LinearLayout llMetricFirstRow;

  @NonNull
  public final LinearLayout llMetricSecondRow;

  @NonNull
  public final LayoutAdAiReportIndexBinding llOrder;

  @NonNull
  public final LayoutAdAiReportIndexBinding llSales;

  @NonNull
  public final LayoutAdAiReportIndexBinding llSpend;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final TextView tvAcos;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvAiLabel;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvExist;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final ImageView tvProduct;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStrategy;

  @NonNull
  public final TextView tvSuggestionContent;

  @NonNull
  public final TextView tvSuggestionLabel;

  /**
   * Private and called only from bind, after every lookup has returned a view, so none of these
   * fields is null.
   */
  private LayoutAdAiReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FlexboxLayout flValue, @NonNull FlexboxLayout flValue1,
      @NonNull LayoutAdAiReportIndexBinding llAcos, @NonNull LinearLayout llAi,
      @NonNull LayoutAdAiReportIndexBinding llFrequency,
      @NonNull LinearLayout llMetricFirstRow, @NonNull LinearLayout llMetricSecondRow,
      @NonNull LayoutAdAiReportIndexBinding llOrder, @NonNull LayoutAdAiReportIndexBinding llSales,
      @NonNull LayoutAdAiReportIndexBinding llSpend, @NonNull LinearLayout llSuggestion,
      @NonNull TextView tvAcos, @NonNull TextView tvAiContent, @NonNull TextView tvAiLabel,
      @NonNull TextView tvAsin, @NonNull TextView tvExist, @NonNull TextView tvPlan,
      @NonNull ImageView tvProduct, @NonNull TextView tvShopName, @NonNull TextView tvSku,
      @NonNull TextView tvStrategy, @NonNull TextView tvSuggestionContent,
      @NonNull TextView tvSuggestionLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flValue = flValue;
    this.flValue1 = flValue1;
    this.llAcos = llAcos;
    this.llAi = llAi;
    this.llFrequency = llFrequency;
    this.llMetricFirstRow = llMetricFirstRow;
    this.llMetricSecondRow = llMetricSecondRow;
    this.llOrder = llOrder;
    this.llSales = llSales;
    this.llSpend = llSpend;
    this.llSuggestion = llSuggestion;
    this.tvAcos = tvAcos;
    this.tvAiContent = tvAiContent;
    this.tvAiLabel = tvAiLabel;
    this.tvAsin = tvAsin;
    this.tvExist = tvExist;
    this.tvPlan = tvPlan;
    this.tvProduct = tvProduct;
    this.tvShopName = tvShopName;
    this.tvSku = tvSku;
    this.tvStrategy = tvStrategy;
    this.tvSuggestionContent = tvSuggestionContent;
    this.tvSuggestionLabel = tvSuggestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAiReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and parent lends only layout params. The root is added by
    // addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_ai_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiReportItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so leaving this block keeps the first absent id. When
    // several children are missing, the lookup order decides which one the message names.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, so a child may
      // sit at any depth under the root.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fl_value;
      FlexboxLayout flValue = ViewBindings.findChildViewById(rootView, id);
      if (flValue == null) {
        break missingId;
      }

      id = R.id.fl_value1;
      FlexboxLayout flValue1 = ViewBindings.findChildViewById(rootView, id);
      if (flValue1 == null) {
        break missingId;
      }

      id = R.id.ll_acos;
      // Kept as a plain View because only the nested binding needs a concrete type;
      // LayoutAdAiReportIndexBinding.bind casts it to LinearLayout.
      View llAcos = ViewBindings.findChildViewById(rootView, id);
      if (llAcos == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later outer id is checked. A missing tv_key,
      // tv_pop or tv_value inside this include therefore throws from the nested call with that
      // inner id, and the outer ids after ll_acos are never reached.
      LayoutAdAiReportIndexBinding binding_llAcos = LayoutAdAiReportIndexBinding.bind(llAcos);

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_frequency;
      View llFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }
      // Bound on its own root, so the tv_value found here is the one inside ll_frequency and never
      // the one inside ll_acos.
      LayoutAdAiReportIndexBinding binding_llFrequency = LayoutAdAiReportIndexBinding.bind(llFrequency);

      id = R.id.ll_metric_first_row;
      LinearLayout llMetricFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llMetricFirstRow == null) {
        break missingId;
      }

      id = R.id.ll_metric_second_row;
      LinearLayout llMetricSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llMetricSecondRow == null) {
        break missingId;
      }

      id = R.id.ll_order;
      View llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }
      LayoutAdAiReportIndexBinding binding_llOrder = LayoutAdAiReportIndexBinding.bind(llOrder);

      id = R.id.ll_sales;
      View llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }
      LayoutAdAiReportIndexBinding binding_llSales = LayoutAdAiReportIndexBinding.bind(llSales);

      id = R.id.ll_spend;
      View llSpend = ViewBindings.findChildViewById(rootView, id);
      if (llSpend == null) {
        break missingId;
      }
      // ll_spend is the last include in the lookup order; any failure after it names an outer id
      // of this layout.
      LayoutAdAiReportIndexBinding binding_llSpend = LayoutAdAiReportIndexBinding.bind(llSpend);

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_acos;
      TextView tvAcos = ViewBindings.findChildViewById(rootView, id);
      if (tvAcos == null) {
        break missingId;
      }

      id = R.id.tv_ai_content;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_label;
      TextView tvAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_exist;
      TextView tvExist = ViewBindings.findChildViewById(rootView, id);
      if (tvExist == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_product;
      // The generic lookup result is cast on assignment to ImageView. A different widget under
      // tv_product fails with ClassCastException, not with the missing-view message.
      ImageView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_content;
      TextView tvSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionContent == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_label;
      TextView tvSuggestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionLabel == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new LayoutAdAiReportItemBinding((ConstraintLayout) rootView, barrier, flValue, flValue1,
          binding_llAcos, llAi, binding_llFrequency, llMetricFirstRow, llMetricSecondRow,
          binding_llOrder, binding_llSales, binding_llSpend, llSuggestion, tvAcos, tvAiContent,
          tvAiLabel, tvAsin, tvExist, tvPlan, tvProduct, tvShopName, tvSku, tvStrategy,
          tvSuggestionContent, tvSuggestionLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_sku
    // is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
