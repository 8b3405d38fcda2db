/*
 * Binds layout_sort_notice_date_select, a LinearLayout, to an object holding the dateTypeOutside
 * view and a nested LayoutMultiBottomTipBinding built from the included ic_bottom view. bind
 * checks date_type_outside first, then ic_bottom, and throws a NullPointerException naming
 * whichever is missing first. It builds the instance only after both are found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSortNoticeDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  /**
   * Holds a binding object rather than a view; it is made from the view found under ic_bottom, so
   * that part's children are reached through this field.
   */
  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  private LayoutSortNoticeDateSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortNoticeDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortNoticeDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_notice_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortNoticeDateSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.date_type_outside;
      View dateTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeOutside == null) {
        break missingId;
      }

      id = R.id.ic_bottom;
      // Looked up as a plain View; typed access to its contents comes from the binding made on the
      // next line.
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out and
      // no instance of this binding is created.
      LayoutMultiBottomTipBinding binding_icBottom = LayoutMultiBottomTipBinding.bind(icBottom);

      return new LayoutSortNoticeDateSelectBinding((LinearLayout) rootView, dateTypeOutside,
          binding_icBottom);
    }
    // For example, if date_type_outside exists but ic_bottom does not, id still holds ic_bottom
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
