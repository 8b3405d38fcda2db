/*
 * Binds the stroked filter layout, a LinearLayout root with three filter labels, to typed fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up the labels in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonFilterWithStrokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The label ids match three of the six in the common filter layout, but these fields belong to a
   * separate view tree.
   */
  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  private LayoutCommonFilterWithStrokeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilter1, @NonNull TextView tvFilter2, @NonNull TextView tvFilter3) {
    this.rootView = rootView;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFilterWithStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterWithStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_filter_with_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterWithStrokeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_filter1 is absent, the block exits here and the message names tv_filter1, even if
      // the other two labels are also absent.
      id = R.id.tv_filter1;
      TextView tvFilter1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      TextView tvFilter2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter3;
      TextView tvFilter3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvFilter3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three labels are found.
      return new LayoutCommonFilterWithStrokeBinding((LinearLayout) rootView, tvFilter1, tvFilter2,
          tvFilter3);
    }
    // id holds the label whose lookup failed when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
