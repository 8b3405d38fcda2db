/*
 * Collects the views of the layout_day_hour_settings layout, a ConstraintLayout root with ten
 * named descendants, among them two nested ConstraintLayouts, an EditText and a bare View, into
 * final typed fields. Each inflate overload inflates detached, attaches to a parent on request,
 * and calls bind, which searches the ten ids in a fixed order and either returns a holder with
 * every field set or throws naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Layout views container with input inflated resource ID: R.layout.layout_day_hour_settings.
 *
 * Use {@link LayoutDayHourSettingsBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDayHourSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both contentPrice and layoutPrice are ConstraintLayouts found by id under the root.
   */
  @NonNull
  public final ConstraintLayout contentPrice;

  @NonNull
  public final TextView hPrice;

  @NonNull
  public final TextView hTime;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  /**
   * The only editable view in this holder; its type is EditText, so a plain TextView with id
   * update_price would fail the lookup cast.
   */
  @NonNull
  public final EditText updatePrice;

  /**
   * Typed as plain View, so any view class with id v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind is the sole caller and passes ten non-null children plus the root.
   */
  private LayoutDayHourSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentPrice, @NonNull TextView hPrice, @NonNull TextView hTime,
      @NonNull ConstraintLayout layoutPrice, @NonNull TextView mark, @NonNull TextView symbol,
      @NonNull TextView time, @NonNull TextView tip, @NonNull EditText updatePrice,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.contentPrice = contentPrice;
    this.hPrice = hPrice;
    this.hTime = hTime;
    this.layoutPrice = layoutPrice;
    this.mark = mark;
    this.symbol = symbol;
    this.time = time;
    this.tip = tip;
    this.updatePrice = updatePrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayHourSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayHourSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means root is the layout's own ConstraintLayout, which the cast in bind
    // expects; with attachToRoot true, parent would be returned instead.
    View root = inflater.inflate(R.layout.layout_day_hour_settings, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayHourSettingsBinding bind(@NonNull View rootView) {
    // Written before each lookup so the error path knows which of the ten children was missing.
    int id;
    missingId: {
      // Ten lookups follow in this order; if, say, tip and v_line are both missing, the block
      // stops at tip and never reaches update_price or v_line.
      id = R.id.content_price;
      ConstraintLayout contentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentPrice == null) {
        break missingId;
      }

      id = R.id.h_price;
      TextView hPrice = ViewBindings.findChildViewById(rootView, id);
      if (hPrice == null) {
        break missingId;
      }

      id = R.id.h_time;
      TextView hTime = ViewBindings.findChildViewById(rootView, id);
      if (hTime == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.update_price;
      EditText updatePrice = ViewBindings.findChildViewById(rootView, id);
      if (updatePrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes last, after every child has been found.
      return new LayoutDayHourSettingsBinding((ConstraintLayout) rootView, contentPrice, hPrice,
          hTime, layoutPrice, mark, symbol, time, tip, updatePrice, vLine);
    }
    // Reports a name such as "com.garrotec.app:id/update_price" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
