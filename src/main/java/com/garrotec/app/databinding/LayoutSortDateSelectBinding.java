/*
 * Binds the layout_sort_date_select layout, with a LinearLayout root, to typed fields for its
 * date_type_outside view and its nested ic_bottom tip. Both inflate overloads funnel into bind,
 * which looks up the two children in order and wraps ic_bottom in a LayoutMultiBottomTipBinding.
 * It calls the private constructor only when both children were found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSortDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  private LayoutSortDateSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens once through addView
    // when asked.
    View root = inflater.inflate(R.layout.layout_sort_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortDateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      id = R.id.ic_bottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      return new LayoutSortDateSelectBinding((LinearLayout) rootView, dateTypeOutside,
          binding_icBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is whichever of date_type_outside or ic_bottom was looked up last, so the message names
    // the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
