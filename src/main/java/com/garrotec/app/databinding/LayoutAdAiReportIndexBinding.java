/*
 * Wraps the layout_ad_ai_report_index layout so its three TextViews are reachable as typed fields.
 * Both inflate overloads end in bind, which finds the children by id in a fixed order. A binding
 * is built only when all three are found; otherwise bind throws a NullPointerException naming the
 * first missing id.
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

public final class LayoutAdAiReportIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvValue;

  private LayoutAdAiReportIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvPop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvPop = tvPop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAiReportIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent only supplies layout params; the root
    // is added by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_ad_ai_report_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAiReportIndexBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run tv_key, tv_pop, tv_value, and id is set before each one; if tv_key is found but
    // tv_pop is not, the block is left with id at tv_pop.
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the view passed to bind, including an included view handed in by another
      // binding, to be a LinearLayout.
      return new LayoutAdAiReportIndexBinding((LinearLayout) rootView, tvKey, tvPop, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
