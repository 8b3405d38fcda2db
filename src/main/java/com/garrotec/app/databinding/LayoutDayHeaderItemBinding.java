/*
 * Binds the layout_day_header_item layout, a LinearLayout root holding one TextView, itemDate.
 * inflate creates the view detached, adds it to the parent when asked, and hands it to bind, which
 * throws if item_date is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Layout views container with input inflated resource ID: R.layout.layout_day_header_item.
 *
 * Use {@link LayoutDayHeaderItemBinding#bind(View)} to bind the container views from
 * the input.
 */
public final class LayoutDayHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  /**
   * Reached only through bind, so itemDate is never null.
   */
  private LayoutDayHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate) {
    this.rootView = rootView;
    this.itemDate = itemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_day_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; a miss leaves id at item_date and jumps to the error below.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException even when item_date
      // is present.
      return new LayoutDayHeaderItemBinding((LinearLayout) rootView, itemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
