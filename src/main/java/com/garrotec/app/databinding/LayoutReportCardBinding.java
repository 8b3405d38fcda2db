/*
 * Binds the layout_report_card layout, a ConstraintLayout holding fifteen views (four ImageViews,
 * ten TextViews and one LinearLayout), to typed fields so callers can fill in the card without
 * repeated id lookups. The two inflate overloads inflate the layout and pass the root to bind, and
 * bind may also be called on a root inflated elsewhere. bind resolves every child by id in
 * declaration order, stops at the first one missing and throws a NullPointerException naming it.
 * Only when all fifteen are found does it call the private constructor, which stores them in final
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReportCardBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts the root to ConstraintLayout, so a layout whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIc;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView profitH;

  /**
   * Typed as LinearLayout, so if report_content becomes another ViewGroup type in the layout, bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout reportContent;

  @NonNull
  public final TextView storeCountH;

  @NonNull
  public final TextView storeProfit;

  /**
   * Each updown TextView has a matching ImageView field with the Icon suffix; the two are looked
   * up separately, so either one can be reported missing on its own.
   */
  @NonNull
  public final TextView storeProfitUpdown;

  @NonNull
  public final ImageView storeProfitUpdownIcon;

  @NonNull
  public final TextView storeSales;

  @NonNull
  public final TextView storeSalesCount;

  @NonNull
  public final TextView storeSalesCountUpdown;

  @NonNull
  public final ImageView storeSalesCountUpdownIcon;

  @NonNull
  public final TextView storeSalesH;

  @NonNull
  public final TextView storeSalesUpdown;

  @NonNull
  public final ImageView storeSalesUpdownIcon;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, so every argument has
   * already been checked non-null.
   */
  private LayoutReportCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIc,
      @NonNull TextView cardName, @NonNull TextView profitH,
      @NonNull LinearLayout reportContent, @NonNull TextView storeCountH,
      @NonNull TextView storeProfit, @NonNull TextView storeProfitUpdown,
      @NonNull ImageView storeProfitUpdownIcon, @NonNull TextView storeSales,
      @NonNull TextView storeSalesCount, @NonNull TextView storeSalesCountUpdown,
      @NonNull ImageView storeSalesCountUpdownIcon, @NonNull TextView storeSalesH,
      @NonNull TextView storeSalesUpdown, @NonNull ImageView storeSalesUpdownIcon) {
    this.rootView = rootView;
    this.cardIc = cardIc;
    this.cardName = cardName;
    this.profitH = profitH;
    this.reportContent = reportContent;
    this.storeCountH = storeCountH;
    this.storeProfit = storeProfit;
    this.storeProfitUpdown = storeProfitUpdown;
    this.storeProfitUpdownIcon = storeProfitUpdownIcon;
    this.storeSales = storeSales;
    this.storeSalesCount = storeSalesCount;
    this.storeSalesCountUpdown = storeSalesCountUpdown;
    this.storeSalesCountUpdownIcon = storeSalesCountUpdownIcon;
    this.storeSalesH = storeSalesH;
    this.storeSalesUpdown = storeSalesUpdown;
    this.storeSalesUpdownIcon = storeSalesUpdownIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflate(inflater, null, false): the root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // All fifteen lookups follow the same steps: set id, search, break on null. Adding a view to
    // the layout means adding a step here, a constructor parameter and a field. With card_ic and
    // card_name found but profit_h missing, the break leaves id as R.id.profit_h and nothing after
    // it is searched.
    missingId: {
      id = R.id.card_ic;
      // findChildViewById searches below rootView and returns the match as the declared type, so a
      // view with this id but another class surfaces as ClassCastException here.
      ImageView cardIc = ViewBindings.findChildViewById(rootView, id);
      if (cardIc == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.profit_h;
      TextView profitH = ViewBindings.findChildViewById(rootView, id);
      if (profitH == null) {
        break missingId;
      }

      id = R.id.report_content;
      LinearLayout reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.store_count_h;
      TextView storeCountH = ViewBindings.findChildViewById(rootView, id);
      if (storeCountH == null) {
        break missingId;
      }

      id = R.id.store_profit;
      TextView storeProfit = ViewBindings.findChildViewById(rootView, id);
      if (storeProfit == null) {
        break missingId;
      }

      id = R.id.store_profit_updown;
      TextView storeProfitUpdown = ViewBindings.findChildViewById(rootView, id);
      if (storeProfitUpdown == null) {
        break missingId;
      }

      id = R.id.store_profit_updown_icon;
      ImageView storeProfitUpdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeProfitUpdownIcon == null) {
        break missingId;
      }

      id = R.id.store_sales;
      TextView storeSales = ViewBindings.findChildViewById(rootView, id);
      if (storeSales == null) {
        break missingId;
      }

      id = R.id.store_sales_count;
      TextView storeSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesCount == null) {
        break missingId;
      }

      id = R.id.store_sales_count_updown;
      TextView storeSalesCountUpdown = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesCountUpdown == null) {
        break missingId;
      }

      id = R.id.store_sales_count_updown_icon;
      ImageView storeSalesCountUpdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesCountUpdownIcon == null) {
        break missingId;
      }

      id = R.id.store_sales_h;
      TextView storeSalesH = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesH == null) {
        break missingId;
      }

      id = R.id.store_sales_updown;
      TextView storeSalesUpdown = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesUpdown == null) {
        break missingId;
      }

      id = R.id.store_sales_updown_icon;
      ImageView storeSalesUpdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeSalesUpdownIcon == null) {
        break missingId;
      }

      // All fifteen references are non-null here, and the holder is fully built in one constructor
      // call.
      return new LayoutReportCardBinding((ConstraintLayout) rootView, cardIc, cardName, profitH,
          reportContent, storeCountH, storeProfit, storeProfitUpdown, storeProfitUpdownIcon,
          storeSales, storeSalesCount, storeSalesCountUpdown, storeSalesCountUpdownIcon,
          storeSalesH, storeSalesUpdown, storeSalesUpdownIcon);
    }
    // Reached only through break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
