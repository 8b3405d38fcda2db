/*
 * Binds layout_sort_date_select2, made of a LinearLayout root, a date_type_outside child and an
 * included block with ID ic_bottom. The included block is itself bound as a
 * LayoutMultiBottomTipBinding. Bind resolves date_type_outside first and ic_bottom second,
 * throwing an exception that names the first one it cannot find. The nested binding is created
 * only after its container view is found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortDateSelect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  /**
   * This is the binding of the included layout, built by LayoutMultiBottomTipBinding.bind from the
   * view found under ic_bottom. It is not a plain View.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  private LayoutSortDateSelect2Binding(@NonNull LinearLayout rootView,
      @NonNull View dateTypeOutside, @NonNull LayoutMultiBottomTipBinding icBottom) {
    this.rootView = rootView;
    this.dateTypeOutside = dateTypeOutside;
    this.icBottom = icBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortDateSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortDateSelect2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_date_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortDateSelect2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      // The included layout's root is looked up by ic_bottom, the ID on the include in this
      // layout.
      id = R.id.ic_bottom;
      View icBottomView = ViewBindings.findChildViewById(rootView, id);
      if (icBottomView == null) {
        break missingId;
      }
      // Any required views inside the included block are checked by the nested bind call. An
      // exception it raises passes through unchanged instead of reaching the missing-ID message
      // below.
      LayoutMultiBottomTipBinding icBottom = LayoutMultiBottomTipBinding.bind(icBottomView);

      return new LayoutSortDateSelect2Binding((LinearLayout) rootView, dateTypeOutside, icBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
