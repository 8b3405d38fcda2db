/*
 * Binds R.layout.layout_adjust_budget_record_sort, a LinearLayout holding a plain View, two
 * RadioButtons and a MultiRowsRadioGroup, to final fields. inflate creates the tree and calls
 * bind. bind resolves the four children in order, breaks out at the first missing id, and
 * otherwise builds the binding.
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

public final class LayoutAdjustBudgetRecordSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the lookup below accepts any view class under that id.
   */
  @NonNull
  public final View dateTypeOutside;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbFail;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutAdjustBudgetRecordSortBinding(@NonNull LinearLayout rootView,
      @NonNull View dateTypeOutside, @NonNull RadioButton rbAll, @NonNull RadioButton rbFail,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.dateTypeOutside = dateTypeOutside;
    this.rbAll = rbAll;
    this.rbFail = rbFail;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustBudgetRecordSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustBudgetRecordSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. When attachToParent is true, the root is added
    // through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adjust_budget_record_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustBudgetRecordSortBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_fail;
      RadioButton rbFail = ViewBindings.findChildViewById(rootView, id);
      if (rbFail == null) {
        break missingId;
      }

      id = R.id.sort_type_group;
      // findChildViewById is generic, so the declared type decides the result. A view of another
      // class under this id throws ClassCastException at this assignment rather than a
      // missing-view error.
      MultiRowsRadioGroup sortTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeGroup == null) {
        break missingId;
      }

      return new LayoutAdjustBudgetRecordSortBinding((LinearLayout) rootView, dateTypeOutside,
          rbAll, rbFail, sortTypeGroup);
    }
    // For example, if rb_fail is absent, date_type_outside and rb_all were found, id is
    // R.id.rb_fail, and its resource name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
