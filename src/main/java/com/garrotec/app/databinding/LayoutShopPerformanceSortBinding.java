/*
 * Holds typed references to the shop performance sort layout. Its root is a MultiRowsRadioGroup
 * that contains four radio buttons. Both inflate overloads build the tree from
 * R.layout.layout_shop_performance_sort and pass it to bind. bind finds each button by ID and
 * throws if any is absent. The root object is exposed twice, through getRoot() and as
 * sortTypeGroup.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceSortBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbCount;

  @NonNull
  public final RadioButton rbCr;

  @NonNull
  public final RadioButton rbPr;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutShopPerformanceSortBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbCount, @NonNull RadioButton rbCr, @NonNull RadioButton rbPr,
      @NonNull RadioButton rbSearch, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbCount = rbCount;
    this.rbCr = rbCr;
    this.rbPr = rbPr;
    this.rbSearch = rbSearch;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopPerformanceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root from it. The false
    // flag keeps the root detached, so attaching happens only below, at the caller's request.
    View root = inflater.inflate(R.layout.layout_shop_performance_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument overload passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceSortBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the error names the first absent button in this
      // order. If rb_cr and rb_search are both missing, the message names rb_cr.
      id = R.id.rb_count;
      RadioButton rbCount = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCount == null) {
        break missingId;
      }

      id = R.id.rb_cr;
      RadioButton rbCr = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCr == null) {
        break missingId;
      }

      id = R.id.rb_pr;
      RadioButton rbPr = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPr == null) {
        break missingId;
      }

      id = R.id.rb_search;
      RadioButton rbSearch = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      // The group is the root itself, so it needs no lookup. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutShopPerformanceSortBinding((MultiRowsRadioGroup) rootView, rbCount, rbCr, rbPr,
          rbSearch, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
