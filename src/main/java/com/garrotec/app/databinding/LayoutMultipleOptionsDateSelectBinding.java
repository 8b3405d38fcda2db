/*
 * Binds a LinearLayout-rooted layout: a MultiRowsRadioGroup, ten RadioButtons, a plain View, and
 * the binding of an included layout. The inflate overloads read the layout and delegate to bind.
 * bind resolves thirteen child ids in a fixed order. It returns an instance only when every lookup
 * succeeds, and the included layout is wrapped in its own binding along the way. The first absent
 * id stops the search and is reported in a NullPointerException carrying its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultipleOptionsDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  /**
   * The binding of the included layout found under ic_bottom, not the view itself. Its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  @NonNull
  public final RadioButton lastFifteenDay;

  @NonNull
  public final RadioButton lastMonth;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton lastWeek;

  @NonNull
  public final RadioButton selfDefineDay;

  /**
   * Typed only as View, so bind accepts any view class under settled_type_outside.
   */
  @NonNull
  public final View settledTypeOutside;

  @NonNull
  public final RadioButton thisMonth;

  @NonNull
  public final RadioButton thisWeek;

  @NonNull
  public final RadioButton today;

  @NonNull
  public final RadioButton yesterday;

  /**
   * Private and called only from bind, so an instance exists only after every lookup in bind has
   * succeeded.
   */
  private LayoutMultipleOptionsDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull LayoutMultiBottomTipBinding icBottom,
      @NonNull RadioButton lastFifteenDay, @NonNull RadioButton lastMonth,
      @NonNull RadioButton lastSevenDay, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton lastWeek, @NonNull RadioButton selfDefineDay,
      @NonNull View settledTypeOutside, @NonNull RadioButton thisMonth,
      @NonNull RadioButton thisWeek, @NonNull RadioButton today, @NonNull RadioButton yesterday) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.icBottom = icBottom;
    this.lastFifteenDay = lastFifteenDay;
    this.lastMonth = lastMonth;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.lastWeek = lastWeek;
    this.selfDefineDay = selfDefineDay;
    this.settledTypeOutside = settledTypeOutside;
    this.thisMonth = thisMonth;
    this.thisWeek = thisWeek;
    this.today = today;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleOptionsDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleOptionsDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the root is attached by addView below. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_multiple_options_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleOptionsDateSelectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // Lookups follow a fixed order, so when several views are missing the error names the
    // earliest. For example, with days_group present and ic_bottom absent, id stays at
    // R.id.ic_bottom and none of the eleven later ids are checked.
    missingId: {
      id = R.id.days_group;
      MultiRowsRadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.ic_bottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found, before the radio buttons are looked
      // up. Any exception from that nested bind therefore surfaces before later ids are checked.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      id = R.id.last_fifteen_day;
      RadioButton lastFifteenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastFifteenDay == null) {
        break missingId;
      }

      id = R.id.last_month;
      RadioButton lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.last_seven_day;
      RadioButton lastSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDay == null) {
        break missingId;
      }

      id = R.id.last_thirty_day;
      RadioButton lastThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDay == null) {
        break missingId;
      }

      id = R.id.last_week;
      RadioButton lastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lastWeek == null) {
        break missingId;
      }

      id = R.id.self_define_day;
      RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      id = R.id.this_month;
      RadioButton thisMonth = ViewBindings.findChildViewById(rootView, id);
      if (thisMonth == null) {
        break missingId;
      }

      id = R.id.this_week;
      RadioButton thisWeek = ViewBindings.findChildViewById(rootView, id);
      if (thisWeek == null) {
        break missingId;
      }

      id = R.id.today;
      RadioButton today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.yesterday;
      RadioButton yesterday = ViewBindings.findChildViewById(rootView, id);
      if (yesterday == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, or it throws ClassCastException
      // after all lookups have passed.
      return new LayoutMultipleOptionsDateSelectBinding((LinearLayout) rootView, daysGroup,
          binding_icBottom, lastFifteenDay, lastMonth, lastSevenDay, lastThirtyDay, lastWeek,
          selfDefineDay, settledTypeOutside, thisMonth, thisWeek, today, yesterday);
    }
    // Converts the id left by the failed lookup into a package:id/name string, such as one ending
    // in id/ic_bottom in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
