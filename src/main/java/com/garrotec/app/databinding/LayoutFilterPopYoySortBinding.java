/*
 * Binds the layout_filter_pop_yoy_sort layout, whose root is a MultiRowsRadioGroup holding the
 * rbPop and rbYoy radio buttons. bind looks up the two buttons and then reuses the root, cast to
 * MultiRowsRadioGroup, as sortTypeGroup. A missing button throws a NullPointerException naming its
 * id.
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

public final class LayoutFilterPopYoySortBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbPop;

  @NonNull
  public final RadioButton rbYoy;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutFilterPopYoySortBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbPop, @NonNull RadioButton rbYoy,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbPop = rbPop;
    this.rbYoy = rbYoy;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterPopYoySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopYoySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below is made on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter_pop_yoy_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopYoySortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    missingId: {
      id = R.id.rb_pop;
      RadioButton rbPop = ViewBindings.findChildViewById(rootView, id);
      if (rbPop == null) {
        break missingId;
      }

      id = R.id.rb_yoy;
      RadioButton rbYoy = ViewBindings.findChildViewById(rootView, id);
      if (rbYoy == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and it runs after both buttons are found; a root of any
      // other type fails here with ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutFilterPopYoySortBinding((MultiRowsRadioGroup) rootView, rbPop, rbYoy,
          sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
