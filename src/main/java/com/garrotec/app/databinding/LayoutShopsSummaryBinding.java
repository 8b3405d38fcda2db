/*
 * Binds the views of the shops summary layout: a SwipeRefreshLayout root holding a LineChart2, a
 * type-select row with a MaterialButton, thirteen title/value TextView pairs, separator views,
 * ConstraintLayout barriers and a trend container. inflate creates the tree and calls bind. bind
 * resolves each required view by id in a fixed order and returns a fully populated binding, or
 * throws a NullPointerException naming the first id it could not find. The constructor is private,
 * so a binding always comes from bind, and every field is non-null once one exists.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineChart2;
import com.google.android.material.button.MaterialButton;

public final class LayoutShopsSummaryBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind also stores this same object in loading.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView abnormalAction;

  @NonNull
  public final LineChart2 chart;

  @NonNull
  public final LinearLayout layoutTypeSelect;

  /**
   * Barriers are ConstraintLayout helpers that position other views. They are bound like any
   * child, and a missing one aborts bind just as a missing TextView would.
   */
  @NonNull
  public final Barrier lineFour;

  /**
   * Typed as plain View, unlike lineThree and lineFour, because bind looks it up with View as the
   * target type. Any view class with this id is accepted.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final Barrier lineThree;

  @NonNull
  public final View lineTwo;

  /**
   * Set to the root itself in bind, not found by id, so loading and getRoot refer to the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final MaterialButton shopCompareType;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title10;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title12;

  @NonNull
  public final TextView title13;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  @NonNull
  public final Barrier topLineOne;

  @NonNull
  public final Barrier topLineTwo;

  /**
   * Found by id anywhere under the root, so it may be nested inside other containers, not
   * necessarily a direct child.
   */
  @NonNull
  public final ConstraintLayout trendContent;

  @NonNull
  public final View vSplit1;

  @NonNull
  public final View vSplit2;

  /**
   * The value fields are declared and bound in alphabetical order of their word names, not numeric
   * order. Pair them with titles by name, not by position in this list.
   */
  @NonNull
  public final TextView valueEight;

  @NonNull
  public final TextView valueEleven;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueNine;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueTen;

  @NonNull
  public final TextView valueThirteen;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwl;

  @NonNull
  public final TextView valueTwo;

  /**
   * The parameter order, including title10 to title13 before title2, must match the argument list
   * in bind exactly. Most parameters are TextViews, so a positional swap compiles but binds the
   * wrong views.
   */
  private LayoutShopsSummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView abnormalAction, @NonNull LineChart2 chart,
      @NonNull LinearLayout layoutTypeSelect, @NonNull Barrier lineFour, @NonNull View lineOne,
      @NonNull Barrier lineThree, @NonNull View lineTwo, @NonNull SwipeRefreshLayout loading,
      @NonNull MaterialButton shopCompareType, @NonNull TextView title1, @NonNull TextView title10,
      @NonNull TextView title11, @NonNull TextView title12, @NonNull TextView title13,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView title7,
      @NonNull TextView title8, @NonNull TextView title9, @NonNull Barrier topLineOne,
      @NonNull Barrier topLineTwo, @NonNull ConstraintLayout trendContent, @NonNull View vSplit1,
      @NonNull View vSplit2, @NonNull TextView valueEight, @NonNull TextView valueEleven,
      @NonNull TextView valueFive, @NonNull TextView valueFour, @NonNull TextView valueNine,
      @NonNull TextView valueOne, @NonNull TextView valueSeven, @NonNull TextView valueSix,
      @NonNull TextView valueTen, @NonNull TextView valueThirteen, @NonNull TextView valueThree,
      @NonNull TextView valueTwl, @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.abnormalAction = abnormalAction;
    this.chart = chart;
    this.layoutTypeSelect = layoutTypeSelect;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.loading = loading;
    this.shopCompareType = shopCompareType;
    this.title1 = title1;
    this.title10 = title10;
    this.title11 = title11;
    this.title12 = title12;
    this.title13 = title13;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
    this.topLineOne = topLineOne;
    this.topLineTwo = topLineTwo;
    this.trendContent = trendContent;
    this.vSplit1 = vSplit1;
    this.vSplit2 = vSplit2;
    this.valueEight = valueEight;
    this.valueEleven = valueEleven;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueNine = valueNine;
    this.valueOne = valueOne;
    this.valueSeven = valueSeven;
    this.valueSix = valueSix;
    this.valueTen = valueTen;
    this.valueThirteen = valueThirteen;
    this.valueThree = valueThree;
    this.valueTwl = valueTwl;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The same object as loading. Callers attach this view and can use either field for refresh
    // control.
    return rootView;
  }

  @NonNull
  public static LayoutShopsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; a given parent
    // still supplies layout params, and attaching happens only below.
    View root = inflater.inflate(R.layout.layout_shops_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopsSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Each lookup sets id before searching, so when a null result breaks out, id names exactly
    // that view. A fully successful pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.abnormal_action;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local's type, so a view with the right id but the wrong class throws ClassCastException
      // rather than taking the missing-view path.
      TextView abnormalAction = ViewBindings.findChildViewById(rootView, id);
      if (abnormalAction == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart2 chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_type_select;
      LinearLayout layoutTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSelect == null) {
        break missingId;
      }

      id = R.id.line_four;
      Barrier lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_three;
      Barrier lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup: a root of any other class fails here with
      // ClassCastException, after the seven lookups above have already succeeded.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.shop_compare_type;
      MaterialButton shopCompareType = ViewBindings.findChildViewById(rootView, id);
      if (shopCompareType == null) {
        break missingId;
      }

      // Titles are checked in string order of their ids (title_1, title_10 to title_13, then
      // title_2 to title_9). For example, if both title_2 and title_10 are missing, title_10 is
      // reported because it is checked first.
      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_10;
      TextView title10 = ViewBindings.findChildViewById(rootView, id);
      if (title10 == null) {
        break missingId;
      }

      id = R.id.title_11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title_12;
      TextView title12 = ViewBindings.findChildViewById(rootView, id);
      if (title12 == null) {
        break missingId;
      }

      id = R.id.title_13;
      TextView title13 = ViewBindings.findChildViewById(rootView, id);
      if (title13 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title_8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title_9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      // The two top barriers are required like the rest; there is no optional lookup anywhere in
      // this method.
      id = R.id.top_line_one;
      Barrier topLineOne = ViewBindings.findChildViewById(rootView, id);
      if (topLineOne == null) {
        break missingId;
      }

      id = R.id.top_line_two;
      Barrier topLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (topLineTwo == null) {
        break missingId;
      }

      id = R.id.trend_content;
      ConstraintLayout trendContent = ViewBindings.findChildViewById(rootView, id);
      if (trendContent == null) {
        break missingId;
      }

      id = R.id.v_split_1;
      View vSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit1 == null) {
        break missingId;
      }

      id = R.id.v_split_2;
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      // Values are checked alphabetically by word (eight, eleven, five, ...). For example, if
      // value_one and value_five are both absent, value_five is reported first.
      id = R.id.value_eight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.value_eleven;
      TextView valueEleven = ViewBindings.findChildViewById(rootView, id);
      if (valueEleven == null) {
        break missingId;
      }

      id = R.id.value_five;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.value_four;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.value_nine;
      TextView valueNine = ViewBindings.findChildViewById(rootView, id);
      if (valueNine == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_seven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.value_six;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.value_ten;
      TextView valueTen = ViewBindings.findChildViewById(rootView, id);
      if (valueTen == null) {
        break missingId;
      }

      id = R.id.value_thirteen;
      TextView valueThirteen = ViewBindings.findChildViewById(rootView, id);
      if (valueThirteen == null) {
        break missingId;
      }

      id = R.id.value_three;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.value_twl;
      TextView valueTwl = ViewBindings.findChildViewById(rootView, id);
      if (valueTwl == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast a second time here, and
      // it is the same object already held in loading.
      return new LayoutShopsSummaryBinding((SwipeRefreshLayout) rootView, abnormalAction, chart,
          layoutTypeSelect, lineFour, lineOne, lineThree, lineTwo, loading, shopCompareType, title1,
          title10, title11, title12, title13, title2, title3, title4, title5, title6, title7,
          title8, title9, topLineOne, topLineTwo, trendContent, vSplit1, vSplit2, valueEight,
          valueEleven, valueFive, valueFour, valueNine, valueOne, valueSeven, valueSix, valueTen,
          valueThirteen, valueThree, valueTwl, valueTwo);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is joined onto
    // the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
