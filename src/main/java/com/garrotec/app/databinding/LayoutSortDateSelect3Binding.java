/*
 * Binds layout_sort_date_select3 in the same way as the other date-select binding here: a
 * LinearLayout root, a date_type_outside child and an ic_bottom include. The include is wrapped in
 * its own LayoutMultiBottomTipBinding. The inflate overloads feed bind, which checks
 * date_type_outside and then ic_bottom, and either returns the composed binding or throws an
 * exception naming the missing ID.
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

public final class LayoutSortDateSelect3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  private LayoutSortDateSelect3Binding(@NonNull LinearLayout rootView,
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
  public static LayoutSortDateSelect3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortDateSelect3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater while attach stays false. Attaching, if requested,
    // happens in the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sort_date_select3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortDateSelect3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      // The id variable is set to ic_bottom only after date_type_outside has resolved. So if both
      // are absent, the exception names date_type_outside.
      id = R.id.ic_bottom;
      View icBottomView = ViewBindings.findChildViewById(rootView, id);
      if (icBottomView == null) {
        break missingId;
      }
      LayoutMultiBottomTipBinding icBottom = LayoutMultiBottomTipBinding.bind(icBottomView);

      // The nested binding is built before this constructor call, so a successful return means
      // both the top-level child and the include's own views were found.
      return new LayoutSortDateSelect3Binding((LinearLayout) rootView, dateTypeOutside, icBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
