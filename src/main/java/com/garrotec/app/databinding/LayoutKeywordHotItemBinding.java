/*
 * Holds typed references to the eighteen required children of layout_keyword_hot_item, whose root
 * is a MaterialCardView; they include a LineChart3, a ProgressBar, a RadioGroup and three
 * RadioButtons held as separate fields. inflate inflates the layout and passes the root to bind,
 * which looks up each child by id in field order and throws on the first one absent, so a returned
 * instance has every field set. Unlike LayoutItemWarningBinding, the header id here binds a
 * ConstraintLayout directly rather than a nested binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart3;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutKeywordHotItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionBuy;

  @NonNull
  public final TextView actionType;

  @NonNull
  public final LineChart3 chart;

  @NonNull
  public final ConstraintLayout expandLayout;

  /**
   * The same R.id.header id is a plain ConstraintLayout in this layout; each bind resolves it only
   * under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icType;

  @NonNull
  public final TextView keywordName;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton oneYear;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final ProgressBar percent;

  @NonNull
  public final TextView searchHot;

  @NonNull
  public final TextView searchHotValue;

  @NonNull
  public final RadioButton sixMonth;

  /**
   * oneYear, sixMonth and twoYear are bound as separate fields, each found by its own id under the
   * root rather than read from this group.
   */
  @NonNull
  public final RadioGroup timeSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RadioButton twoYear;

  @NonNull
  public final TextView type;

  /**
   * Parameters follow the field order, which is also the lookup order in bind; adding or removing
   * a view means changing the field, this signature, the lookup and the constructor call together.
   */
  private LayoutKeywordHotItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionBuy, @NonNull TextView actionType, @NonNull LineChart3 chart,
      @NonNull ConstraintLayout expandLayout, @NonNull ConstraintLayout header,
      @NonNull ImageView icType, @NonNull TextView keywordName, @NonNull LinearLayout llType,
      @NonNull RadioButton oneYear, @NonNull LinearLayout payLayout, @NonNull ProgressBar percent,
      @NonNull TextView searchHot, @NonNull TextView searchHotValue, @NonNull RadioButton sixMonth,
      @NonNull RadioGroup timeSelect, @NonNull TextView tvTip, @NonNull RadioButton twoYear,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.actionType = actionType;
    this.chart = chart;
    this.expandLayout = expandLayout;
    this.header = header;
    this.icType = icType;
    this.keywordName = keywordName;
    this.llType = llType;
    this.oneYear = oneYear;
    this.payLayout = payLayout;
    this.percent = percent;
    this.searchHot = searchHot;
    this.searchHotValue = searchHotValue;
    this.sixMonth = sixMonth;
    this.timeSelect = timeSelect;
    this.tvTip = tvTip;
    this.twoYear = twoYear;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the MaterialCardView type rather than View, so card methods need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutKeywordHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, goes to bind; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_keyword_hot_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordHotItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step writes id before its lookup, so a break leaves the failing id behind. Example: if
    // percent and tv_tip are both absent, the block exits at percent and tv_tip is never checked.
    missingId: {
      id = R.id.action_buy;
      MaterialButton actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.action_type;
      TextView actionType = ViewBindings.findChildViewById(rootView, id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.chart;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      LineChart3 chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_type;
      ImageView icType = ViewBindings.findChildViewById(rootView, id);
      if (icType == null) {
        break missingId;
      }

      id = R.id.keyword_name;
      TextView keywordName = ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.one_year;
      RadioButton oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      ProgressBar percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.search_hot;
      TextView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_hot_value;
      TextView searchHotValue = ViewBindings.findChildViewById(rootView, id);
      if (searchHotValue == null) {
        break missingId;
      }

      id = R.id.six_month;
      RadioButton sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.time_select;
      RadioGroup timeSelect = ViewBindings.findChildViewById(rootView, id);
      if (timeSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.two_year;
      RadioButton twoYear = ViewBindings.findChildViewById(rootView, id);
      if (twoYear == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a MaterialCardView
      // fails this cast.
      return new LayoutKeywordHotItemBinding((MaterialCardView) rootView, actionBuy, actionType,
          chart, expandLayout, header, icType, keywordName, llType, oneYear, payLayout, percent,
          searchHot, searchHotValue, sixMonth, timeSelect, tvTip, twoYear, type);
    }
    // getResourceName gives a name of the form package:type/entry, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
