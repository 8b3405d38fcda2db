/*
 * Wraps one inflated card layout and keeps typed references to its image and text children, so
 * callers can fill a card without repeated view lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and fails at
 * the first missing one, naming its resource. Every field is final and is set once in the private
 * constructor, so an instance can only be obtained through inflate or bind. The root must be a
 * MaterialCardView, and getRoot returns it with that type.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutTrendItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, whose covariant
   * return type gives callers the card type instead of a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * more and trendImage are the only ImageView children bound here; every other public child field
   * is a TextView.
   */
  @NonNull
  public final ImageView more;

  /**
   * title1 to title9 are bound from the ids title_1 to title_9; the Java field names drop the
   * underscore that the layout ids carry.
   */
  @NonNull
  public final TextView title1;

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
  public final TextView trendBuybtn;

  @NonNull
  public final TextView trendFasin;

  @NonNull
  public final ImageView trendImage;

  @NonNull
  public final TextView trendProfit;

  @NonNull
  public final TextView trendPv;

  @NonNull
  public final TextView trendSales;

  @NonNull
  public final TextView trendSell;

  @NonNull
  public final TextView trendSku;

  @NonNull
  public final TextView trendTitle;

  /**
   * Only value_one, value_four, value_seven and value_nine are bound, so only these four value
   * views are reachable through this binding.
   */
  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueNine;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueSeven;

  /**
   * Private so that instances come only from bind, which passes a view here only after the lookup
   * for it succeeded.
   */
  private LayoutTrendItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView more,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView title8, @NonNull TextView title9,
      @NonNull TextView trendBuybtn, @NonNull TextView trendFasin, @NonNull ImageView trendImage,
      @NonNull TextView trendProfit, @NonNull TextView trendPv, @NonNull TextView trendSales,
      @NonNull TextView trendSell, @NonNull TextView trendSku, @NonNull TextView trendTitle,
      @NonNull TextView valueFour, @NonNull TextView valueNine, @NonNull TextView valueOne,
      @NonNull TextView valueSeven) {
    this.rootView = rootView;
    this.more = more;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
    this.trendBuybtn = trendBuybtn;
    this.trendFasin = trendFasin;
    this.trendImage = trendImage;
    this.trendProfit = trendProfit;
    this.trendPv = trendPv;
    this.trendSales = trendSales;
    this.trendSell = trendSell;
    this.trendSku = trendSku;
    this.trendTitle = trendTitle;
    this.valueFour = valueFour;
    this.valueNine = valueNine;
    this.valueOne = valueOne;
    this.valueSeven = valueSeven;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the XML root have no container type
    // from which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type, while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.layout_trend_item, parent, false);
    // Attaching here, after inflation, keeps root pointing at the card itself; letting the
    // inflater attach would make it return the parent, which bind cannot cast to the card type.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the remaining lookups and the
    // return, so control reaches the throw with id still naming the missing view.
    missingId: {
      // Example: if more, title_1 and title_2 are found but title_3 is not, id holds R.id.title_3
      // at the break, and the thrown message ends with id/title_3.
      id = R.id.more;
      // findChildViewById searches the root's descendants and skips the root itself, so every id
      // looked up here must belong to a child of the card.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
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

      id = R.id.trend_buybtn;
      TextView trendBuybtn = ViewBindings.findChildViewById(rootView, id);
      if (trendBuybtn == null) {
        break missingId;
      }

      id = R.id.trend_fasin;
      TextView trendFasin = ViewBindings.findChildViewById(rootView, id);
      if (trendFasin == null) {
        break missingId;
      }

      id = R.id.trend_image;
      ImageView trendImage = ViewBindings.findChildViewById(rootView, id);
      if (trendImage == null) {
        break missingId;
      }

      id = R.id.trend_profit;
      TextView trendProfit = ViewBindings.findChildViewById(rootView, id);
      if (trendProfit == null) {
        break missingId;
      }

      id = R.id.trend_pv;
      TextView trendPv = ViewBindings.findChildViewById(rootView, id);
      if (trendPv == null) {
        break missingId;
      }

      id = R.id.trend_sales;
      TextView trendSales = ViewBindings.findChildViewById(rootView, id);
      if (trendSales == null) {
        break missingId;
      }

      id = R.id.trend_sell;
      TextView trendSell = ViewBindings.findChildViewById(rootView, id);
      if (trendSell == null) {
        break missingId;
      }

      id = R.id.trend_sku;
      TextView trendSku = ViewBindings.findChildViewById(rootView, id);
      if (trendSku == null) {
        break missingId;
      }

      id = R.id.trend_title;
      TextView trendTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendTitle == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a MaterialCardView,
      // even when all the children were found.
      return new LayoutTrendItemBinding((MaterialCardView) rootView, more, title1, title2, title3,
          title4, title5, title6, title7, title8, title9, trendBuybtn, trendFasin, trendImage,
          trendProfit, trendPv, trendSales, trendSell, trendSku, trendTitle, valueFour, valueNine,
          valueOne, valueSeven);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. This line is reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child means the layout and the binding disagree, so bind fails at once rather than
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
