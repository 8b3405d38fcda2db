/*
 * Binds the layout_trend_cp_title layout, a LinearLayout root, to typed fields for eight text
 * views and two nested linear layouts. The inflate methods inflate the layout and hand its root to
 * bind. bind looks up each of the ten ids in order and throws on the first one it cannot find;
 * otherwise the private constructor stores all of them in final fields.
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

public final class LayoutTrendCpTitleBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. bind does not look it up by id; it casts the root
   * directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgValue;

  @NonNull
  public final TextView avgValueUpdate;

  @NonNull
  public final TextView currentAvg;

  /**
   * A LinearLayout found by id below the root, not the root itself, so changes to it affect only
   * its own subtree.
   */
  @NonNull
  public final LinearLayout currentAvgLayout;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView currentTop;

  @NonNull
  public final LinearLayout currentTopLayout;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView topValue;

  @NonNull
  public final TextView topValueUpdate;

  /**
   * Only bind calls this, once all ten lookups have succeeded.
   */
  private LayoutTrendCpTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView avgValue,
      @NonNull TextView avgValueUpdate, @NonNull TextView currentAvg,
      @NonNull LinearLayout currentAvgLayout, @NonNull TextView currentTitle,
      @NonNull TextView currentTop, @NonNull LinearLayout currentTopLayout,
      @NonNull TextView currentValue, @NonNull TextView topValue,
      @NonNull TextView topValueUpdate) {
    this.rootView = rootView;
    this.avgValue = avgValue;
    this.avgValueUpdate = avgValueUpdate;
    this.currentAvg = currentAvg;
    this.currentAvgLayout = currentAvgLayout;
    this.currentTitle = currentTitle;
    this.currentTop = currentTop;
    this.currentTopLayout = currentTopLayout;
    this.currentValue = currentValue;
    this.topValue = topValue;
    this.topValueUpdate = topValueUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendCpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendCpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below, so bind receives the
    // inflated root rather than parent. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_trend_cp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendCpTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw; control reaches the return only
    // when all ten views are found.
    missingId: {
      id = R.id.avg_value;
      TextView avgValue = ViewBindings.findChildViewById(rootView, id);
      if (avgValue == null) {
        break missingId;
      }

      id = R.id.avg_value_update;
      TextView avgValueUpdate = ViewBindings.findChildViewById(rootView, id);
      if (avgValueUpdate == null) {
        break missingId;
      }

      id = R.id.current_avg;
      TextView currentAvg = ViewBindings.findChildViewById(rootView, id);
      if (currentAvg == null) {
        break missingId;
      }

      id = R.id.current_avg_layout;
      LinearLayout currentAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAvgLayout == null) {
        break missingId;
      }

      id = R.id.current_title;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.current_top;
      TextView currentTop = ViewBindings.findChildViewById(rootView, id);
      if (currentTop == null) {
        break missingId;
      }

      id = R.id.current_top_layout;
      LinearLayout currentTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTopLayout == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.top_value;
      TextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      id = R.id.top_value_update;
      TextView topValueUpdate = ViewBindings.findChildViewById(rootView, id);
      if (topValueUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new LayoutTrendCpTitleBinding((LinearLayout) rootView, avgValue, avgValueUpdate,
          currentAvg, currentAvgLayout, currentTitle, currentTop, currentTopLayout, currentValue,
          topValue, topValueUpdate);
    }
    // id still holds the failed lookup, so the message names it, for example
    // "com.garrotec.app:id/top_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
