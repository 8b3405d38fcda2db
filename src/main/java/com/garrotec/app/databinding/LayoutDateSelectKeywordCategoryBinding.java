/*
 * Binds the layout_date_select_keyword_category layout, whose MultiRowsRadioGroup root carries
 * five radio buttons starting with last24h, to final typed fields. Inflation always routes through
 * bind, which looks each child up once and refuses to build the holder if any is absent. The root
 * doubles as daysGroup, so code using the group and code using getRoot() work on one view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

/**
 * Layout views container with input inflated resource ID:
 * R.layout.layout_date_select_keyword_category.
 *
 * Use {@link LayoutDateSelectKeywordCategoryBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDateSelectKeywordCategoryBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  /**
   * Set only by bind after a non-null lookup, like every public field here, so readers need no
   * null checks.
   */
  @NonNull
  public final RadioButton last24h;

  @NonNull
  public final RadioButton lastFifteenDay;

  @NonNull
  public final RadioButton lastSevenDay;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton selfDefineDay;

  /**
   * Private, so a holder exists only after bind has found every child.
   */
  private LayoutDateSelectKeywordCategoryBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton last24h,
      @NonNull RadioButton lastFifteenDay, @NonNull RadioButton lastSevenDay,
      @NonNull RadioButton lastThirtyDay, @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.last24h = last24h;
    this.lastFifteenDay = lastFifteenDay;
    this.lastSevenDay = lastSevenDay;
    this.lastThirtyDay = lastThirtyDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectKeywordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectKeywordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind working on the layout's own root; passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_date_select_keyword_category, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectKeywordCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; the error path after the labeled block reads it to name the
    // missing view.
    int id;
    missingId: {
      // Casting the root first means a wrongly typed root fails with ClassCastException ahead of
      // any missing-child error.
      MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

      // Checks run last24h first and self_define_day last, so with two children missing the
      // message reports the earlier one, for example last_24h before last_thirty_day.
      id = R.id.last_24h;
      RadioButton last24h = ViewBindings.findChildViewById(rootView, id);
      if (last24h == null) {
        break missingId;
      }

      id = R.id.last_fifteen_day;
      RadioButton lastFifteenDay = ViewBindings.findChildViewById(rootView, id);
      if (lastFifteenDay == null) {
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

      id = R.id.self_define_day;
      RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      return new LayoutDateSelectKeywordCategoryBinding((MultiRowsRadioGroup) rootView, daysGroup,
          last24h, lastFifteenDay, lastSevenDay, lastThirtyDay, selfDefineDay);
    }
    // The message names the missing view, for example "com.garrotec.app:id/last_24h".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
