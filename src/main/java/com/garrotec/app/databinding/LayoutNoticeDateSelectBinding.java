/*
 * Binds the date-range picker layout: inflate builds the view tree from layout_notice_date_select
 * and hands it to bind, which casts the root to MultiRowsRadioGroup and looks up four RadioButton
 * children by id before building the holder. The root group is exposed twice, as getRoot() and as
 * daysGroup. A missing child stops binding with a NullPointerException naming that id, so callers
 * get either a fully populated binding or none.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutNoticeDateSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so checks
   * or listeners set through either field act on the one group.
   */
  @NonNull
  public final MultiRowsRadioGroup daysGroup;

  @NonNull
  public final RadioButton lastThirtyDay;

  @NonNull
  public final RadioButton lastToday;

  @NonNull
  public final RadioButton lastYesterDay;

  @NonNull
  public final RadioButton selfDefineDay;

  private LayoutNoticeDateSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastThirtyDay,
      @NonNull RadioButton lastToday, @NonNull RadioButton lastYesterDay,
      @NonNull RadioButton selfDefineDay) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.lastThirtyDay = lastThirtyDay;
    this.lastToday = lastToday;
    this.lastYesterDay = lastYesterDay;
    this.selfDefineDay = selfDefineDay;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToParent false so the root gets the parent's layout
   * params without being added; the view is added here only when asked, so a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static LayoutNoticeDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notice_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeDateSelectBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the layout root is not a MultiRowsRadioGroup.
    MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

    int id;
    // id always holds the last lookup attempted, so breaking out names the first missing view,
    // e.g. "Missing required view with ID: com.garrotec.app:id/last_today".
    missingId: {
      id = R.id.last_thirty_day;
      RadioButton lastThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDay == null) {
        break missingId;
      }

      id = R.id.last_today;
      RadioButton lastToday = ViewBindings.findChildViewById(rootView, id);
      if (lastToday == null) {
        break missingId;
      }

      id = R.id.last_yester_day;
      RadioButton lastYesterDay = ViewBindings.findChildViewById(rootView, id);
      if (lastYesterDay == null) {
        break missingId;
      }

      id = R.id.self_define_day;
      RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineDay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast repeats the one made for
      // daysGroup.
      return new LayoutNoticeDateSelectBinding((MultiRowsRadioGroup) rootView, daysGroup,
          lastThirtyDay, lastToday, lastYesterDay, selfDefineDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
