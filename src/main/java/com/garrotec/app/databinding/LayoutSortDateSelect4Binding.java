/*
 * Binds the layout_sort_date_select4 layout, whose root is a LinearLayout, to typed fields for its
 * date_type_outside view, its nested ic_bottom tip and its text1 label. Both inflate overloads end
 * in bind, which finds each child by id and wraps ic_bottom in a LayoutMultiBottomTipBinding. The
 * instance is built only after all lookups succeed, so a returned binding never holds a missing
 * view.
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

public final class LayoutSortDateSelect4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateTypeOutside;

  @NonNull
  public final LayoutMultiBottomTipBinding icBottom;

  @NonNull
  public final TextView text1;

  private LayoutSortDateSelect4Binding(@NonNull LinearLayout rootView,
      @NonNull View dateTypeOutside, @NonNull LayoutMultiBottomTipBinding icBottom,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.dateTypeOutside = dateTypeOutside;
    this.icBottom = icBottom;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortDateSelect4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortDateSelect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the view is added
    // once, below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sort_date_select4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortDateSelect4Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared error path, where id still holds the id that was
    // being searched for.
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

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new LayoutSortDateSelect4Binding((LinearLayout) rootView, dateTypeOutside,
          binding_icBottom, text1);
    }
    // Lookups stop at the first gap, so if ic_bottom and text1 are both absent, only ic_bottom is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
